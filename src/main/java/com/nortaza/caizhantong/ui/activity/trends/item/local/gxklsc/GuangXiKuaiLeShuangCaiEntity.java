/*
 * Holds one draw as seven ball values, a draw number and a time string, plus an optional highlight
 * list, and derives the chart statistics from the first five balls on demand. Each statistic
 * getter reads the current fields on every call and caches nothing, so a setter call shows up in
 * the next read. Every statistic comes back as a String. The pairwise getters compare all ten
 * unordered pairs of b1..b5, so the input order of the balls never changes their results.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.gxklsc;

import kotlin.jvm.internal.Intrinsics;

import helpers.ViewStyler;

import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

import analysis.AcValue;

import kotlin.collections.ArraysKt;

public final class GuangXiKuaiLeShuangCaiEntity extends TrendBaseEntity {
    /**
     * Not set by the constructor, so it stays null until setLightList is called; readers must
     * handle null.
     */
    private List<Integer> lightList;
    private int b1;
    private int b2;
    private int b3;
    private int b4;
    private int b5;
    private int b6;
    private int b7;
    private int no;
    private String time;

    /**
     * time must be non-null, because Intrinsics.checkNotNullParameter throws before any field is
     * assigned; the ball values are stored with no range check.
     */
    public GuangXiKuaiLeShuangCaiEntity(int b1, int b2, int b3, int b4, int b5, int b6, int b7, int no, String time) {
        super();
        Intrinsics.checkNotNullParameter(time, "time");
        this.b1 = b1;
        this.b2 = b2;
        this.b3 = b3;
        this.b4 = b4;
        this.b5 = b5;
        this.b6 = b6;
        this.b7 = b7;
        this.no = no;
        this.time = time;
    }

    /**
     * Only b1..b5 go into AcValue.of; b6 and b7 never enter.
     */
    public final String getAC() {
        // A new list is built on each call, so changes made through setB1..setB5 are always seen.
        return String.valueOf(AcValue.of(ArraysKt.asList(new Integer[]{Integer.valueOf(this.b1), Integer.valueOf(this.b2), Integer.valueOf(this.b3), Integer.valueOf(this.b4), Integer.valueOf(this.b5)})));
    }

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

    // Counts the pairs of equal numbers among the first five balls
    public final String getChongHao() {
        // Ten checks cover every pair, so three equal balls count three pairs: 5,5,5,8,9 gives 3,
        // and 5,5,8,8,9 gives 2.
        int count = this.b1 == this.b2 ? 1 : 0;
        if (this.b1 == this.b3) {
            count++;
        }
        if (this.b1 == this.b4) {
            count++;
        }
        if (this.b1 == this.b5) {
            count++;
        }
        if (this.b2 == this.b3) {
            count++;
        }
        if (this.b2 == this.b4) {
            count++;
        }
        if (this.b2 == this.b5) {
            count++;
        }
        if (this.b3 == this.b4) {
            count++;
        }
        if (this.b3 == this.b5) {
            count++;
        }
        // The tenth pair, b4 with b5, is folded into the returned value instead of a separate if.
        return String.valueOf(this.b4 == this.b5 ? count + 1 : count);
    }

    // Numbers from 12 up count as big, the rest as small; result is "big:small"
    public final String getDaXiaoBi() {
        // b1 seeds exactly one of the two counters, so the two always add up to 5; 3,12,15,7,20
        // gives 3 big and 2 small.
        int bigCount = this.b1 < 12 ? 0 : 1;
        int smallCount = this.b1 < 12 ? 1 : 0;
        if (this.b2 < 12) {
            smallCount++;
        } else {
            bigCount++;
        }
        if (this.b3 < 12) {
            smallCount++;
        } else {
            bigCount++;
        }
        if (this.b4 < 12) {
            smallCount++;
        } else {
            bigCount++;
        }
        if (this.b5 < 12) {
            smallCount++;
        } else {
            bigCount++;
        }
        return ViewStyler.joinInts(bigCount, smallCount, ":");
    }

    public final String getHeZhi() {
        // Plain int sum of b1..b5 with b6 and b7 left out; 1,2,3,4,5 gives "15".
        return String.valueOf(this.b1 + this.b2 + this.b3 + this.b4 + this.b5);
    }

    // Result is "odd:even" over the first five balls
    public final String getJuOuBi() {
        // A negative odd value has remainder -1, which is not 0, so it still counts as odd;
        // 1,2,3,4,5 gives 3 odd and 2 even.
        int oddCount = this.b1 % 2 == 0 ? 0 : 1;
        int evenCount = this.b1 % 2 == 0 ? 1 : 0;
        if (this.b2 % 2 == 0) {
            evenCount++;
        } else {
            oddCount++;
        }
        if (this.b3 % 2 == 0) {
            evenCount++;
        } else {
            oddCount++;
        }
        if (this.b4 % 2 == 0) {
            evenCount++;
        } else {
            oddCount++;
        }
        if (this.b5 % 2 == 0) {
            evenCount++;
        } else {
            oddCount++;
        }
        return ViewStyler.joinInts(oddCount, evenCount, ":");
    }

    // Largest difference between any two of the first five balls
    public final String getKuaDu() {
        // The ternary yields the same value as the bare absolute difference. The running maximum
        // over all ten pairs equals the largest ball minus the smallest: 3,12,7,20,1 gives "19".
        int abs = Math.abs(this.b1 - this.b2) > 0 ? Math.abs(this.b1 - this.b2) : 0;
        if (Math.abs(this.b1 - this.b3) > abs) {
            abs = Math.abs(this.b1 - this.b3);
        }
        if (Math.abs(this.b1 - this.b4) > abs) {
            abs = Math.abs(this.b1 - this.b4);
        }
        if (Math.abs(this.b1 - this.b5) > abs) {
            abs = Math.abs(this.b1 - this.b5);
        }
        if (Math.abs(this.b2 - this.b3) > abs) {
            abs = Math.abs(this.b2 - this.b3);
        }
        if (Math.abs(this.b2 - this.b4) > abs) {
            abs = Math.abs(this.b2 - this.b4);
        }
        if (Math.abs(this.b2 - this.b5) > abs) {
            abs = Math.abs(this.b2 - this.b5);
        }
        if (Math.abs(this.b3 - this.b4) > abs) {
            abs = Math.abs(this.b3 - this.b4);
        }
        if (Math.abs(this.b3 - this.b5) > abs) {
            abs = Math.abs(this.b3 - this.b5);
        }
        if (Math.abs(this.b4 - this.b5) > abs) {
            abs = Math.abs(this.b4 - this.b5);
        }
        return String.valueOf(abs);
    }

    // Counts the pairs of numbers that differ by exactly one
    public final String getLianHao() {
        // Each pair counts on its own, so repeated values add up: 3,4,5,9,20 gives 2, and
        // 4,5,5,9,20 also gives 2, because 4 pairs with each 5.
        int count = Math.abs(this.b1 - this.b2) == 1 ? 1 : 0;
        if (Math.abs(this.b1 - this.b3) == 1) {
            count++;
        }
        if (Math.abs(this.b1 - this.b4) == 1) {
            count++;
        }
        if (Math.abs(this.b1 - this.b5) == 1) {
            count++;
        }
        if (Math.abs(this.b2 - this.b3) == 1) {
            count++;
        }
        if (Math.abs(this.b2 - this.b4) == 1) {
            count++;
        }
        if (Math.abs(this.b2 - this.b5) == 1) {
            count++;
        }
        if (Math.abs(this.b3 - this.b4) == 1) {
            count++;
        }
        if (Math.abs(this.b3 - this.b5) == 1) {
            count++;
        }
        return String.valueOf(Math.abs(this.b4 - this.b5) == 1 ? count + 1 : count);
    }

    /**
     * May return null when no list was ever set.
     */
    public final List<Integer> getLightList() {
        return this.lightList;
    }

    public final int getNo() {
        return this.no;
    }

    public final String getTime() {
        return this.time;
    }

    /**
     * Setters accept any int; the derived getters pick up the new value on their next call.
     */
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

    public final void setLightList(List<Integer> list) {
        this.lightList = list;
    }

    public final void setNo(int no) {
        this.no = no;
    }

    public final void setTime(String str) {
        // Applies the same non-null rule as the constructor, so time can never become null.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.time = str;
    }
}
