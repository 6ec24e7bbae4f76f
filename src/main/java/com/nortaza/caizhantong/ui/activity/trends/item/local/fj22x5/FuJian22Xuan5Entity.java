/*
 * Holds one drawing of five numbers with its issue number and time, and derives trend figures from
 * the five ball fields: sum, span, AC value, count of equal pairs, count of pairs one apart, and
 * big-to-small and odd-to-even counts. Each figure is computed anew on every call from the current
 * fields, so a setter's change shows in the next call. The highlight list is separate from the
 * balls and stays null until setLightList is called.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.fj22x5;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import styling.ViewStyler;

import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

import analysis.AcValue;

import kotlin.collections.ArraysKt;

public final class FuJian22Xuan5Entity extends TrendBaseEntity {

    private String time;

    private int ball1;

    private int ball2;

    private int ball3;

    private int ball4;

    private int ball5;

    private int no;

    /**
     * Not set by the constructor, so it is null until setLightList is called and readers must
     * allow for null.
     */
    private List<Integer> lightList;

    public FuJian22Xuan5Entity(int ball1, int ball2, int ball3, int ball4, int ball5, int no, @NonNull String time) {
        this.ball1 = ball1;
        this.ball2 = ball2;
        this.ball3 = ball3;
        this.ball4 = ball4;
        this.ball5 = ball5;
        this.no = no;
        this.time = time;
    }

    public final String getAC() {
        // Wraps the five balls in a list in ball order and turns the result of AcValue.of into a
        // String.
        return String.valueOf(AcValue.of(ArraysKt.toList(new Integer[]{ball1, ball2, ball3, ball4, ball5})));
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

    /**
     * Checks all ten pairs of positions, so a value seen k times adds k*(k-1)/2: for 3,3,3,5,7 the
     * pairs 1-2, 1-3 and 2-3 match and the result is "3".
     */
    public final String getChongHao() {
        int i = 0;
        if (ball1 == ball2) {
            i = 0 + 1;
        }
        if (ball1 == ball3) {
            i += 1;
        }
        if (ball1 == ball4) {
            i += 1;
        }
        if (ball1 == ball5) {
            i += 1;
        }
        if (ball2 == ball3) {
            i += 1;
        }
        if (ball2 == ball4) {
            i += 1;
        }
        if (ball2 == ball5) {
            i += 1;
        }
        if (ball3 == ball4) {
            i += 1;
        }
        if (ball3 == ball5) {
            i += 1;
        }
        if (ball4 == ball5) {
            i += 1;
        }
        return String.valueOf(i);
    }

    public final String getDaXiaoBi() {
        // i counts big numbers, i3 counts small numbers
        int i = 1;
        int i3 = 0;

        // i starts at 1 as if ball1 were big and is reset here when it is not; a value below 12
        // counts as small, 12 and above as big.
        if (ball1 < 12) {
            i3 = 1;

            i = 0;
        }
        if (ball2 < 12) {
            i3 += 1;
        } else {
            i += 1;
        }
        if (ball3 < 12) {
            i3 += 1;
        } else {
            i += 1;
        }
        if (ball4 < 12) {
            i3 += 1;
        } else {
            i += 1;
        }
        if (ball5 < 12) {
            i3 = i3 + 1;
        } else {
            i += 1;
        }
        // The big count goes first: for 1,5,12,15,20 this passes 3 and 2 with ":" as separator.
        return ViewStyler.formatRatio(i, i3, ":");
    }

    public final int getHeZhi() {
        return ball1 + ball2 + ball3 + ball4 + ball5;
    }

    public final String getJuOuBi() {
        // i counts odd numbers, i2 counts even numbers
        int i = 1;
        int i2 = 0;
        // Odd is tested as not even, so a negative odd value, whose remainder is -1, still counts
        // as odd; ball1 starts out counted as odd and is moved to even here.
        if (ball1 % 2 == 0) {
            i2 = 1;
            i = 0;
        }
        if (ball2 % 2 == 0) {
            i2 += 1;
        } else {
            i += 1;
        }
        if (ball3 % 2 == 0) {
            i2 += 1;
        } else {
            i += 1;
        }
        if (ball4 % 2 == 0) {
            i2 += 1;
        } else {
            i += 1;
        }
        if (ball5 % 2 == 0) {
            i2 += 1;
        } else {
            i += 1;
        }

        // The odd count goes first: for 1,2,3,4,5 this passes 3 and 2.
        return ViewStyler.formatRatio(i, i2, ":");
    }

    /**
     * Takes the largest absolute difference over all ten pairs, which equals the largest ball
     * minus the smallest: 2,9,15,4,20 gives "18", and five equal balls give "0".
     */
    public final String getKuaDu() {
        int i = 0;
        boolean abs = Math.abs(ball1 - ball2) > i;
        if (abs) {
            i = Math.abs(ball1 - ball2);
        }
        if (Math.abs(ball1 - ball3) > i) {
            i = Math.abs(ball1 - ball3);
        }
        if (Math.abs(ball1 - ball4) > i) {
            i = Math.abs(ball1 - ball4);
        }
        if (Math.abs(ball1 - ball5) > i) {
            i =Math.abs(ball1 - ball5);
        }
        if (Math.abs(ball2 - ball3) > i) {
            i =Math.abs(ball2 - ball3);
        }
        if (Math.abs(ball2 - ball4) > i) {
            i =Math.abs(ball2 - ball4);
        }
        if (Math.abs(ball2 - ball5) > i) {
            i =Math.abs(ball2 - ball5);
        }
        if (Math.abs(ball3 - ball4) > i) {
            i =Math.abs(ball3 - ball4);
        }
        if (Math.abs(ball3 - ball5) > i) {
            i =Math.abs(ball3 - ball5);
        }
        if (Math.abs(ball4 - ball5) > i) {
            i =Math.abs(ball4 - ball5);
        }

        return String.valueOf(i);
    }

    /**
     * Counts pairs one apart in any positions, not only neighbours, and repeated values count
     * again: 4,5,5,9,10 has 4-5 twice and 9-10 once, giving "3".
     */
    public final String getLianHao() {
        int i = 0;
        if (Math.abs(ball1 - ball2) == 1) {
            i = 0 + 1;
        }
        if (Math.abs(ball1 - ball3) == 1) {
            i += 1;
        }
        if (Math.abs(ball1 - ball4) == 1) {
            i += 1;
        }
        if (Math.abs(ball1 - ball5) == 1) {
            i += 1;
        }
        if (Math.abs(ball2 - ball3) == 1) {
            i += 1;
        }
        if (Math.abs(ball2 - ball4) == 1) {
            i += 1;
        }
        if (Math.abs(ball2 - ball5) == 1) {
            i += 1;
        }
        if (Math.abs(ball3 - ball4) == 1) {
            i += 1;
        }
        if (Math.abs(ball3 - ball5) == 1) {
            i += 1;
        }
        if (Math.abs(ball4 - ball5) == 1) {
            i += 1;
        }
        return String.valueOf(i);
    }

    @Nullable
    public final List<Integer> getLightList() {
        return this.lightList;
    }

    public final int getNo() {
        return this.no;
    }

    public final  String getTime() {
        return this.time;
    }

    public final void setB1(int i) {
        this.ball1 = i;
    }

    public final void setB2(int i) {
        this.ball2 = i;
    }

    public final void setB3(int i) {
        this.ball3 = i;
    }

    public final void setB4(int i) {
        this.ball4 = i;
    }

    public final void setB5(int i) {
        this.ball5 = i;
    }

    public final void setLightList(@Nullable List<Integer> list) {
        this.lightList = list;
    }

    public final void setNo(int i) {
        this.no = i;
    }

    public final void setTime( String str) {
        this.time = str;
    }
}
