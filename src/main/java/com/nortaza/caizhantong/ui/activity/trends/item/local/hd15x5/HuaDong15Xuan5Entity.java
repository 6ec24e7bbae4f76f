/*
 * Holds one five-number draw with its issue number and time, and works out draw statistics from
 * the balls on each call: sum, span, matching pairs, AC value, big/small ratio, odd/even ratio and
 * adjacent pairs. Results come back as strings, and the ratios are built by
 * ViewStyler.formatRatio. Nothing is cached, so a setter call changes every later result. The
 * pairwise counts check all ten ball pairs, so ball order never changes them.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hd15x5;

import styling.ViewStyler;

import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

import analysis.AcValue;

import kotlin.collections.ArraysKt;

public final class HuaDong15Xuan5Entity extends TrendBaseEntity {
    private int ball1;
    private int ball2;
    private int ball3;
    private int ball4;
    private int ball5;
    private int no;
    private String time;

    /**
     * Stored as given by setLightList and stays null until then; this class only returns it.
     */
    private List<Integer> lightList;

    public HuaDong15Xuan5Entity(int b1, int b2, int b3, int b4, int b5, int no, String time) {
        super();
        this.ball1 = b1;
        this.ball2 = b2;
        this.ball3 = b3;
        this.ball4 = b4;
        this.ball5 = b5;
        this.no = no;
        this.time = time;
    }

    public final int getB1() {
        return this.ball1;
    }

    public final int getB2() {
        return this.ball2;
    }

    public final int getB3() {
        return this.ball3;
    }

    public final int getB4() {
        return this.ball4;
    }

    public final int getB5() {
        return this.ball5;
    }

    public final String getTime() {
        return this.time;
    }

    public final int getNo() {
        return this.no;
    }

    public final void setLightList(List<Integer> list) {
        this.lightList = list;
    }

    public final List<Integer> getLightList() {
        return this.lightList;
    }

    /**
     * Plain sum of the five balls, e.g. 1, 3, 5, 7, 9 gives "25".
     */
    public final String getHeZhi() {
        return String.valueOf(this.ball1 + this.ball2 + this.ball3 + this.ball4 + this.ball5);
    }

    /**
     * Starts at 0 and keeps the largest absolute difference over all ten pairs, which equals max
     * minus min. For example, 2, 7, 7, 11, 15 gives "13", and five equal balls give "0".
     */
    public final String getKuaDu() {
        int max = 0;
        if (Math.abs(ball1 - ball2) > 0) max = Math.abs(ball1 - ball2);
        if (Math.abs(ball1 - ball3) > max) max = Math.abs(ball1 - ball3);
        if (Math.abs(ball1 - ball4) > max) max = Math.abs(ball1 - ball4);
        if (Math.abs(ball1 - ball5) > max) max = Math.abs(ball1 - ball5);
        if (Math.abs(ball2 - ball3) > max) max = Math.abs(ball2 - ball3);
        if (Math.abs(ball2 - ball4) > max) max = Math.abs(ball2 - ball4);
        if (Math.abs(ball2 - ball5) > max) max = Math.abs(ball2 - ball5);
        if (Math.abs(ball3 - ball4) > max) max = Math.abs(ball3 - ball4);
        if (Math.abs(ball3 - ball5) > max) max = Math.abs(ball3 - ball5);
        if (Math.abs(ball4 - ball5) > max) max = Math.abs(ball4 - ball5);
        return String.valueOf(max);
    }

    /**
     * Counts equal pairs, not repeated balls, so 4, 4, 4, 9, 10 gives "3" (three pairs among the
     * three 4s).
     */
    public final String getChongHao() {
        int chong = 0;
        if (ball1 == ball2) chong++;
        if (ball1 == ball3) chong++;
        if (ball1 == ball4) chong++;
        if (ball1 == ball5) chong++;
        if (ball2 == ball3) chong++;
        if (ball2 == ball4) chong++;
        if (ball2 == ball5) chong++;
        if (ball3 == ball4) chong++;
        if (ball3 == ball5) chong++;
        if (ball4 == ball5) chong++;
        return String.valueOf(chong);
    }

    public final String getAC() {
        // The balls go to AcValue.of as a list in ball1 to ball5 order.
        return String.valueOf(AcValue.of(ArraysKt.toList(new Integer[]{ball1, ball2, ball3, ball4, ball5})));
    }

    public final String getDaXiaoBi() {
        int da = 0;
        int xiao = 0;
        // Balls below 12 count as small and 12 or more as big; big is passed first. For example,
        // 3, 8, 12, 14, 15 passes (3, 2, ":").
        if (ball1 < 12) xiao++; else da++;
        if (ball2 < 12) xiao++; else da++;
        if (ball3 < 12) xiao++; else da++;
        if (ball4 < 12) xiao++; else da++;
        if (ball5 < 12) xiao++; else da++;
        return ViewStyler.formatRatio(da, xiao, ":");
    }

    public final String getJuOuBi() {
        int ji = 0;
        int ou = 0;
        // A negative odd ball has remainder -1, not 0, so it still counts as odd. The odd count is
        // passed first.
        if (ball1 % 2 == 0) ou++; else ji++;
        if (ball2 % 2 == 0) ou++; else ji++;
        if (ball3 % 2 == 0) ou++; else ji++;
        if (ball4 % 2 == 0) ou++; else ji++;
        if (ball5 % 2 == 0) ou++; else ji++;
        return ViewStyler.formatRatio(ji, ou, ":");
    }

    public final String getLianHao() {
        // Counts pairs whose difference is exactly 1 among all ten pairs, so 3, 4, 5, 9, 11 gives
        // "2" and a repeat such as 3, 4, 4 counts each 3–4 pair.
        int lian = 0;
        if (Math.abs(ball1 - ball2) == 1) lian++;
        if (Math.abs(ball1 - ball3) == 1) lian++;
        if (Math.abs(ball1 - ball4) == 1) lian++;
        if (Math.abs(ball1 - ball5) == 1) lian++;
        if (Math.abs(ball2 - ball3) == 1) lian++;
        if (Math.abs(ball2 - ball4) == 1) lian++;
        if (Math.abs(ball2 - ball5) == 1) lian++;
        if (Math.abs(ball3 - ball4) == 1) lian++;
        if (Math.abs(ball3 - ball5) == 1) lian++;
        if (Math.abs(ball4 - ball5) == 1) lian++;
        return String.valueOf(lian);
    }

    public final void setB1(int b1) {
        this.ball1 = b1;
    }

    public final void setB2(int b2) {
        this.ball2 = b2;
    }

    public final void setB3(int b3) {
        this.ball3 = b3;
    }

    public final void setB4(int b4) {
        this.ball4 = b4;
    }

    public final void setB5(int b5) {
        this.ball5 = b5;
    }

    public final void setNo(int no) {
        this.no = no;
    }

    public final void setTime(String time) {
        this.time = time;
    }
}
