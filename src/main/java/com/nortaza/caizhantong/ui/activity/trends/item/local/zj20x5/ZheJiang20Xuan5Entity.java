/*
 * Holds one draw: a period number, five ball values, a time string and an optional list of numbers
 * to highlight. It derives the row figures shown by the trend view from the five balls on each
 * call, with no caching. Each figure is returned as a String for drawing: the sum, the span, the
 * count of equal pairs, the AC value, the size ratio, the parity ratio and the count of pairs that
 * differ by exactly 1. The pairwise figures check all ten ball pairs in turn.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.zj20x5;

import a4.ViewStyler;

import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

import analysis.AcValue;

import kotlin.collections.ArraysKt;

/**
 * 浙江20选五实体
 */
public final class ZheJiang20Xuan5Entity extends TrendBaseEntity {
    /**
     * The trend view shows only no % 1000 and uses the last digits to pick label colour and row
     * borders.
     */
    private int no; // 期数
    private int b1; // 第一球
    private int b2; // 第二球
    private int b3; // 第三球
    private int b4; // 第四球
    private int b5; // 第五球
    private String time; // 开盘时间
    /**
     * This stays null until setLightList is called, and a null value means nothing is highlighted.
     */
    private List<Integer> lightList; // 显示需要高亮的数字列表

    /**
     * The balls come before the period number in the argument order, which differs from the field
     * order above.
     */
    public ZheJiang20Xuan5Entity(int b1, int b2, int b3, int b4, int b5, int no, String time) {
        super();
        this.b1 = b1;
        this.b2 = b2;
        this.b3 = b3;
        this.b4 = b4;
        this.b5 = b5;
        this.no = no;
        this.time = time;
    }

    public final int getNo() {
        return no;
    }

    public final void setNo(int no) {
        this.no = no;
    }

    public final int getB1() {
        return b1;
    }

    public final void setB1(int b1) {
        this.b1 = b1;
    }

    public final int getB2() {
        return b2;
    }

    public final void setB2(int b2) {
        this.b2 = b2;
    }

    public final int getB3() {
        return b3;
    }

    public final void setB3(int b3) {
        this.b3 = b3;
    }

    public final int getB4() {
        return b4;
    }

    public final void setB4(int b4) {
        this.b4 = b4;
    }

    public final int getB5() {
        return b5;
    }

    public final void setB5(int b5) {
        this.b5 = b5;
    }

    public final String getTime() {
        return time;
    }

    public final void setTime(String str) {
        this.time = str;
    }

    public final List<Integer> getLightList() {
        return lightList;
    }

    public final void setLightList(List<Integer> lightList) {
        this.lightList = lightList;
    }

    /**
     * Sum of the five balls; for example 3, 7, 12, 15, 20 gives "57".
     */
    public final String getHeZhi() {
        return String.valueOf(this.b1 + this.b2 + this.b3 + this.b4 + this.b5);
    }

    /**
     * Keeps the largest absolute difference over all ten pairs, which equals the highest ball
     * minus the lowest. 3, 7, 12, 15, 20 gives "17", and five equal balls give "0".
     */
    public final String getKuaDu() {
        int kuaDu = Math.abs(this.b1 - this.b2) > 0 ? Math.abs(this.b1 - this.b2) : 0;

        if (Math.abs(this.b1 - this.b3) > kuaDu) {
            kuaDu = Math.abs(this.b1 - this.b3);
        }

        if (Math.abs(this.b1 - this.b4) > kuaDu) {
            kuaDu = Math.abs(this.b1 - this.b4);
        }

        if (Math.abs(this.b1 - this.b5) > kuaDu) {
            kuaDu = Math.abs(this.b1 - this.b5);
        }

        if (Math.abs(this.b2 - this.b3) > kuaDu) {
            kuaDu = Math.abs(this.b2 - this.b3);
        }

        if (Math.abs(this.b2 - this.b4) > kuaDu) {
            kuaDu = Math.abs(this.b2 - this.b4);
        }

        if (Math.abs(this.b2 - this.b5) > kuaDu) {
            kuaDu = Math.abs(this.b2 - this.b5);
        }

        if (Math.abs(this.b3 - this.b4) > kuaDu) {
            kuaDu = Math.abs(this.b3 - this.b4);
        }

        if (Math.abs(this.b3 - this.b5) > kuaDu) {
            kuaDu = Math.abs(this.b3 - this.b5);
        }

        if (Math.abs(this.b4 - this.b5) > kuaDu) {
            kuaDu = Math.abs(this.b4 - this.b5);
        }

        return String.valueOf(kuaDu);
    }

    /**
     * Counts equal pairs rather than repeated values: 5, 5, 5, 8, 9 gives three pairs, so "3".
     */
    public final String getChongHao() {
        int chongHao = 0;

        if (this.b1 == this.b2) {
            chongHao++;
        }
        if (this.b1 == this.b3) {
            chongHao++;
        }
        if (this.b1 == this.b4) {
            chongHao++;
        }
        if (this.b1 == this.b5) {
            chongHao++;
        }

        if (this.b2 == this.b3) {
            chongHao++;
        }
        if (this.b2 == this.b4) {
            chongHao++;
        }
        if (this.b2 == this.b5) {
            chongHao++;
        }

        if (this.b3 == this.b4) {
            chongHao++;
        }
        if (this.b3 == this.b5) {
            chongHao++;
        }
        if (this.b4 == this.b5) {
            chongHao++;
        }

        return String.valueOf(chongHao);
    }


    /**
     * The five balls are passed in ball order, as a list, to AcValue.of.
     */
    public final String getAC() {
        return String.valueOf(AcValue.of(ArraysKt.toList(new Integer[]{this.b1, this.b2, this.b3, this.b4, this.b5})));
    }

    // 大小比 小于12为小
    public final String getDaXiaoBi() {
        // a counts balls of 12 or more and b counts balls under 12, and the two always add up to
        // 5. For 3, 7, 12, 15, 20, a = 3 and b = 2.
        int a = 0;
        int b = 0;
        if (this.b1 < 12) {
            b++;
        } else {
            a++;
        }

        if (this.b2 < 12) {
            b++;
        } else {
            a++;
        }
        if (this.b3 < 12) {
            b++;
        } else {
            a++;
        }
        if (this.b4 < 12) {
            b++;
        } else {
            a++;
        }
        if (this.b5 < 12) {
            b++;
        } else {
            a++;
        }

        // The large count goes first, then the small count, joined with ":".
        return ViewStyler.joinRatio(a, b, ":");
    }

    // 奇偶比
    public final String getJuOuBi() {
        // a counts odd balls and b counts even balls. For 3, 7, 12, 15, 20, a = 3 and b = 2, again
        // with the odd count passed first.
        int a = 0;
        int b = 0;

        if (this.b1 % 2 == 0) {
            b++;
        } else {
            a++;
        }

        if (this.b2 % 2 == 0) {
            b++;
        } else {
            a++;
        }
        if (this.b3 % 2 == 0) {
            b++;
        } else {
            a++;
        }
        if (this.b4 % 2 == 0) {
            b++;
        } else {
            a++;
        }
        if (this.b5 % 2 == 0) {
            b++;
        } else {
            a++;
        }

        return ViewStyler.joinRatio(a, b, ":");
    }

    // 连号
    public final String getLianHao() {
        // Counts pairs differing by exactly 1 in either order, whatever their positions. 3, 4, 5,
        // 10, 12 gives (3,4) and (4,5), so "2". Duplicates each count on their own, so 4, 4, 5
        // contributes 2.
        int n = 0;
        if (Math.abs(this.b1 - this.b2) == 1) {
            n++;
        }
        if (Math.abs(this.b1 - this.b3) == 1) {
            n++;
        }
        if (Math.abs(this.b1 - this.b4) == 1) {
            n++;
        }
        if (Math.abs(this.b1 - this.b5) == 1) {
            n++;
        }

        if (Math.abs(this.b2 - this.b3) == 1) {
            n++;
        }
        if (Math.abs(this.b2 - this.b4) == 1) {
            n++;
        }
        if (Math.abs(this.b2 - this.b5) == 1) {
            n++;
        }

        if (Math.abs(this.b3 - this.b4) == 1) {
            n++;
        }
        if (Math.abs(this.b3 - this.b5) == 1) {
            n++;
        }

        if (Math.abs(this.b4 - this.b5) == 1) {
            n++;
        }


        return String.valueOf(n);
    }
}
