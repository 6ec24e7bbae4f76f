/*
 * Holds one draw's five values b1 to b5 with its number and time, and derives trend statistics
 * from them on demand: sum, AC value, equal-pair count, big/small and odd/even ratios, largest
 * pairwise gap and count of pairs one apart. No statistic is cached, so each getter recomputes
 * from the current fields and reflects any earlier setB1 to setB5 call. lightList is not filled
 * here and stays null until setLightList is called.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hlj22x5;

import styles.ViewStyler;

import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

import analysis.AcValue;

import kotlin.collections.ArraysKt;

public final class HeiLongJiang22Xuan5Entity extends TrendBaseEntity {

    /**
     * Null until setLightList stores a list; getLightList hands back that same reference.
     */
    private List<Integer> lightList;
    private int b1;
    private int b2;
    private int b3;
    private int b4;
    private int b5;
    private int no;
    private String time;

    public HeiLongJiang22Xuan5Entity(int b1, int b2, int b3, int b4, int b5, int no, String time) {
        this.b1 = b1;
        this.b2 = b2;
        this.b3 = b3;
        this.b4 = b4;
        this.b5 = b5;
        this.no = no;
        this.time = time;
    }

    /**
     * Boxes b1 to b5 into a list in that order, passes it to AcValue.of and turns whatever it
     * returns into a string.
     */
    public final String getAC() {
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

    // 重号：相同号码的两两配对数
    public final String getChongHao() {
        // Tests all ten unordered pairs; for 3,3,3,7,9 the pairs b1-b2, b1-b3 and b2-b3 match,
        // giving "3", and five distinct values give "0". The first match sets i to 1 and the last
        // pair returns i + 1 directly; both act as increments because i starts at 0.
        int i = 0;
        if (this.b1 == this.b2) {
            i = 1;
        }
        if (this.b1 == this.b3) {
            i += 1;
        }
        if (this.b1 == this.b4) {
            i += 1;
        }
        if (this.b1 == this.b5) {
            i += 1;
        }
        if (this.b2 == this.b3) {
            i += 1;
        }
        if (this.b2 == this.b4) {
            i += 1;
        }
        if (this.b2 == this.b5) {
            i += 1;
        }
        if (this.b3 == this.b4) {
            i += 1;
        }
        if (this.b3 == this.b5) {
            i += 1;
        }
        if (this.b4 == this.b5) {
            return String.valueOf(i + 1);
        }
        return String.valueOf(i);
    }

    // 大小比：大号(>=12)个数:小号个数
    public final String getDaXiaoBi() {
        // Starts by assuming b1 is big (1:0) and swaps to 0:1 when b1 is below 12, so each of the
        // five values lands in exactly one count and the two counts always sum to 5. For
        // 3,12,15,8,20 this passes 3, 2 and ":" to ViewStyler.join.
        int big = 1;
        int small = 0;
        if (this.b1 < 12) {
            small = 1;
            big = 0;
        }
        if (this.b2 < 12) {
            small++;
        } else {
            big++;
        }
        if (this.b3 < 12) {
            small++;
        } else {
            big++;
        }
        if (this.b4 < 12) {
            small++;
        } else {
            big++;
        }
        if (this.b5 < 12) {
            small++;
        } else {
            big++;
        }
        return ViewStyler.join(big, small, ":");
    }

    /**
     * Plain int sum of the five values, e.g. 3 + 12 + 15 + 8 + 20 = 50.
     */
    public final int getHeZhi() {
        return this.b1 + this.b2 + this.b3 + this.b4 + this.b5;
    }

    // 奇偶比：奇数个数:偶数个数
    public final String getJuOuBi() {
        // Same seeding as getDaXiaoBi: b1 is assumed odd and swapped when even. A negative odd
        // value leaves remainder -1, not 0, so it still counts as odd. For 1,2,3,4,5 the counts
        // are 3 odd and 2 even.
        int odd = 1;
        int even = 0;
        if (this.b1 % 2 == 0) {
            even = 1;
            odd = 0;
        }
        if (this.b2 % 2 == 0) {
            even++;
        } else {
            odd++;
        }
        if (this.b3 % 2 == 0) {
            even++;
        } else {
            odd++;
        }
        if (this.b4 % 2 == 0) {
            even++;
        } else {
            odd++;
        }
        if (this.b5 % 2 == 0) {
            even++;
        } else {
            odd++;
        }
        return ViewStyler.join(odd, even, ":");
    }

    // 跨度：两两差值的最大值
    public final String getKuaDu() {
        // Keeps the largest absolute difference over all ten pairs, which equals the maximum minus
        // the minimum; for 3,12,15,8,20 it is 20 - 3 = 17, and five equal values give "0".
        int abs2 = Math.abs(this.b1 - this.b2) > 0 ? Math.abs(this.b1 - this.b2) : 0;
        if (Math.abs(this.b1 - this.b3) > abs2) {
            abs2 = Math.abs(this.b1 - this.b3);
        }
        if (Math.abs(this.b1 - this.b4) > abs2) {
            abs2 = Math.abs(this.b1 - this.b4);
        }
        if (Math.abs(this.b1 - this.b5) > abs2) {
            abs2 = Math.abs(this.b1 - this.b5);
        }
        if (Math.abs(this.b2 - this.b3) > abs2) {
            abs2 = Math.abs(this.b2 - this.b3);
        }
        if (Math.abs(this.b2 - this.b4) > abs2) {
            abs2 = Math.abs(this.b2 - this.b4);
        }
        if (Math.abs(this.b2 - this.b5) > abs2) {
            abs2 = Math.abs(this.b2 - this.b5);
        }
        if (Math.abs(this.b3 - this.b4) > abs2) {
            abs2 = Math.abs(this.b3 - this.b4);
        }
        if (Math.abs(this.b3 - this.b5) > abs2) {
            abs2 = Math.abs(this.b3 - this.b5);
        }
        if (Math.abs(this.b4 - this.b5) > abs2) {
            abs2 = Math.abs(this.b4 - this.b5);
        }
        return String.valueOf(abs2);
    }

    // 连号：差值为 1 的两两配对数
    public final String getLianHao() {
        // Counts pairs whose difference is exactly 1 regardless of position, so 3,4,5,9,8 gives 3
        // (3-4, 4-5, 9-8); a repeated value counts once per partner, so 3,4,4,10,20 gives 2.
        int i = 0;
        if (Math.abs(this.b1 - this.b2) == 1) {
            i = 1;
        }
        if (Math.abs(this.b1 - this.b3) == 1) {
            i += 1;
        }
        if (Math.abs(this.b1 - this.b4) == 1) {
            i += 1;
        }
        if (Math.abs(this.b1 - this.b5) == 1) {
            i += 1;
        }
        if (Math.abs(this.b2 - this.b3) == 1) {
            i += 1;
        }
        if (Math.abs(this.b2 - this.b4) == 1) {
            i += 1;
        }
        if (Math.abs(this.b2 - this.b5) == 1) {
            i += 1;
        }
        if (Math.abs(this.b3 - this.b4) == 1) {
            i += 1;
        }
        if (Math.abs(this.b3 - this.b5) == 1) {
            i += 1;
        }
        if (Math.abs(this.b4 - this.b5) == 1) {
            return String.valueOf(i + 1);
        }
        return String.valueOf(i);
    }

    /**
     * Returns the stored reference, null if setLightList was never called.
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

    public final void setB1(int i) {
        this.b1 = i;
    }

    public final void setB2(int i) {
        this.b2 = i;
    }

    public final void setB3(int i) {
        this.b3 = i;
    }

    public final void setB4(int i) {
        this.b4 = i;
    }

    public final void setB5(int i) {
        this.b5 = i;
    }

    public final void setLightList(List<Integer> lightList) {
        this.lightList = lightList;
    }

    public final void setNo(int no) {
        this.no = no;
    }

    public final void setTime(String str) {
        this.time = str;
    }
}
