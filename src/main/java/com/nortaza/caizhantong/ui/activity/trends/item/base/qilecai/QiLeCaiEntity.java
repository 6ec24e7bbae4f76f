/*
 * Holds one draw row for QLCTrendView: seven numbers b1 to b7, an extra number r1, a draw number
 * no, a non-null time and an optional lightList. The view plots each b value in columns 1 to 30
 * and shows r1 only when it is above 0. It prints the last three digits of no, and lightList picks
 * which b numbers are drawn in the highlight paint.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.qilecai;

import kotlin.jvm.internal.Intrinsics;

import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

public final class QiLeCaiEntity extends TrendBaseEntity {
    private int b1;
    private int b2;
    private int b3;
    private int b4;
    private int b5;
    private int b6;
    private int b7;
    /**
     * Left null by the constructor; QLCTrendView checks for null before calling contains.
     */
    private List<Integer> lightList;
    private int no;
    private int r1;
    private String time;

    public final int getB1() {
        return this.b1;
    }

    public final int getB2() {
        return this.b2;
    }

    public final int getB3() {
        return this.b3;
    }

    public final int getB4() {
        return this.b4;
    }

    public final int getB5() {
        return this.b5;
    }

    public final int getB6() {
        return this.b6;
    }

    public final int getB7() {
        return this.b7;
    }

    public final List<Integer> getLightList() {
        return this.lightList;
    }

    public final int getNo() {
        return this.no;
    }

    public final int getR1() {
        return this.r1;
    }

    public final String getTime() {
        return this.time;
    }

    public final void setB1(int b1) {
        this.b1 = b1;
    }

    public final void setB2(int b2) {
        this.b2 = b2;
    }

    public final void setB3(int b3) {
        this.b3 = b3;
    }

    public final void setB4(int b4) {
        this.b4 = b4;
    }

    public final void setB5(int b5) {
        this.b5 = b5;
    }

    public final void setB6(int b6) {
        this.b6 = b6;
    }

    public final void setB7(int b7) {
        this.b7 = b7;
    }

    public final void setLightList(List<Integer> lightList) {
        this.lightList = lightList;
    }

    public final void setNo(int no) {
        this.no = no;
    }

    public final void setR1(int r1) {
        this.r1 = r1;
    }

    public final void setTime(String time) {
        // A null argument throws before assignment, keeping time non-null.
        Intrinsics.checkNotNullParameter(time, "<set-?>");
        this.time = time;
    }

    /**
     * The parameter order differs from the field order: r1 comes before no. A positional call must
     * pass the extra number ninth to last and the draw number second to last, or the two columns
     * swap.
     */
    public QiLeCaiEntity(int b1, int b2, int b3, int b4, int b5, int b6, int b7, int r1, int no, String time) {
        Intrinsics.checkNotNullParameter(time, "time");
        this.b1 = b1;
        this.b2 = b2;
        this.b3 = b3;
        this.b4 = b4;
        this.b5 = b5;
        this.b6 = b6;
        this.b7 = b7;
        this.r1 = r1;
        this.no = no;
        this.time = time;
    }
}
