/*
 * Holds one draw of seven numbers with its issue number and time, and works out display statistics
 * from the seven fields on every call: the sum, a value from AcValue, the largest gap, odd/even
 * and size splits, and counts of adjacent and repeated pairs. Nothing derived is cached, so each
 * getter reflects any setter calls made before it. The pairwise getters compare all 21 unordered
 * pairs of the seven fields, so they give the same result whether or not the numbers are sorted.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.gd36x7;

import a4.ViewStyler;

import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

import analysis.AcValue;

import kotlin.collections.ArraysKt;

public final class GuangDong36Xuan7Entity extends TrendBaseEntity {

    private int ball1;
    private int ball2;
    private int ball3;
    private int ball4;
    private int ball5;
    private int ball6;
    private int ball7;
    private int no;
    private String time;

    /**
     * Only setLightList changes this, and the constructor leaves it null. The setter keeps the
     * caller's list itself rather than a copy, so later changes to that list show through
     * getLightList.
     */
    private List<Integer> lightList;

    public GuangDong36Xuan7Entity(int ball1, int ball2, int ball3, int ball4, int ball5, int ball6, int ball7, int no, String time) {
        this.ball1 = ball1;
        this.ball2 = ball2;
        this.ball3 = ball3;
        this.ball4 = ball4;
        this.ball5 = ball5;
        this.ball6 = ball6;
        this.ball7 = ball7;
        this.no = no;
        this.time = time;
    }

    /**
     * The B1 to B7 accessors map one to one onto ball1 to ball7, and each setter changes the input
     * of every derived getter below.
     */
    public int getB1() {
        return ball1;
    }

    public void setB1(int ball1) {
        this.ball1 = ball1;
    }

    public int getB2() {
        return ball2;
    }

    public void setB2(int ball2) {
        this.ball2 = ball2;
    }

    public int getB3() {
        return ball3;
    }

    public void setB3(int ball3) {
        this.ball3 = ball3;
    }

    public int getB4() {
        return ball4;
    }

    public void setB4(int ball4) {
        this.ball4 = ball4;
    }

    public int getB5() {
        return ball5;
    }

    public void setB5(int ball5) {
        this.ball5 = ball5;
    }

    public int getB6() {
        return ball6;
    }

    public void setB6(int ball6) {
        this.ball6 = ball6;
    }

    public int getB7() {
        return ball7;
    }

    public void setB7(int ball7) {
        this.ball7 = ball7;
    }

    /**
     * Returns the sum of all seven fields as text; for example 1, 5, 9, 14, 20, 27, 33 gives
     * "109".
     */
    public String getHeZhi() {
        return String.valueOf(ball1 + ball2 + ball3 + ball4 + ball5 + ball6 + ball7);
    }

    /**
     * The numbers go to AcValue.of boxed as Integer, in field order with ball1 first.
     */
    public String getAC() {
        Integer[] integers = {ball1, ball2, ball3, ball4, ball5, ball6, ball7};
        return String.valueOf(AcValue.of(ArraysKt.toList(integers)));
    }

    /**
     * Keeps the largest absolute difference over every pair, which equals the maximum minus the
     * minimum; for example 3, 8, 12, 20, 25, 30, 35 gives 35 - 3 = "32". Seven equal numbers give
     * "0".
     */
    public String getKuaDu() {
        int i = Math.abs(ball2 - ball1) > 0 ? Math.abs(ball2 - ball1) : 0;
        if (Math.abs(ball3 - ball1) > i) {
            i = Math.abs(ball3 - ball1);
        }
        if (Math.abs(ball4 - ball1) > i) {
            i = Math.abs(ball4 - ball1);
        }
        if (Math.abs(ball5 - ball1) > i) {
            i = Math.abs(ball5 - ball1);
        }
        if (Math.abs(ball6 - ball1) > i) {
            i = Math.abs(ball6 - ball1);
        }
        if (Math.abs(ball7 - ball1) > i) {
            i = Math.abs(ball7 - ball1);
        }
        if (Math.abs(ball3 - ball2) > i) {
            i = Math.abs(ball3 - ball2);
        }
        if (Math.abs(ball4 - ball2) > i) {
            i = Math.abs(ball4 - ball2);
        }
        if (Math.abs(ball5 - ball2) > i) {
            i = Math.abs(ball5 - ball2);
        }
        if (Math.abs(ball6 - ball2) > i) {
            i = Math.abs(ball6 - ball2);
        }
        if (Math.abs(ball7 - ball2) > i) {
            i = Math.abs(ball7 - ball2);
        }
        if (Math.abs(ball4 - ball3) > i) {
            i = Math.abs(ball4 - ball3);
        }
        if (Math.abs(ball5 - ball3) > i) {
            i = Math.abs(ball5 - ball3);
        }
        if (Math.abs(ball6 - ball3) > i) {
            i = Math.abs(ball6 - ball3);
        }
        if (Math.abs(ball7 - ball3) > i) {
            i = Math.abs(ball7 - ball3);
        }
        if (Math.abs(ball5 - ball4) > i) {
            i = Math.abs(ball5 - ball4);
        }
        if (Math.abs(ball6 - ball4) > i) {
            i = Math.abs(ball6 - ball4);
        }
        if (Math.abs(ball7 - ball4) > i) {
            i = Math.abs(ball7 - ball4);
        }
        if (Math.abs(ball6 - ball5) > i) {
            i = Math.abs(ball6 - ball5);
        }
        if (Math.abs(ball7 - ball5) > i) {
            i = Math.abs(ball7 - ball5);
        }
        if (Math.abs(ball7 - ball6) > i) {
            i = Math.abs(ball7 - ball6);
        }
        return String.valueOf(i);
    }

    /**
     * a counts even values and b counts odd ones, and b is passed first; for 1 to 7,
     * joinWithSeparator receives 4 (odd), then 3 (even), with ":". A negative odd value has
     * remainder -1, so it still lands in b.
     */
    public String getJuOuBi() {
        int a = 0;
        int b = 0;
        if (ball1 % 2 == 0) {
            a++;
        } else {
            b++;
        }
        if (ball2 % 2 == 0) {
            a++;
        } else {
            b++;
        }
        if (ball3 % 2 == 0) {
            a++;
        } else {
            b++;
        }
        if (ball4 % 2 == 0) {
            a++;
        } else {
            b++;
        }
        if (ball5 % 2 == 0) {
            a++;
        } else {
            b++;
        }
        if (ball6 % 2 == 0) {
            a++;
        } else {
            b++;
        }
        if (ball7 % 2 == 0) {
            a++;
        } else {
            b++;
        }
        return ViewStyler.joinWithSeparator(b, a, ":");
    }

    /**
     * Values below 18 go to big1, and values of 18 or more, 18 included, go to small2, which is
     * passed first. For example 5, 12, 17, 18, 22, 30, 36 passes 4 and then 3.
     */
    public String getDaXiaoBi() {
        int big1 = 0;
        int small2 = 0;
        if (ball1 < 18) {
            big1++;
        } else {
            small2++;
        }
        if (ball2 < 18) {
            big1++;
        } else {
            small2++;
        }
        if (ball3 < 18) {
            big1++;
        } else {
            small2++;
        }
        if (ball4 < 18) {
            big1++;
        } else {
            small2++;
        }
        if (ball5 < 18) {
            big1++;
        } else {
            small2++;
        }
        if (ball6 < 18) {
            big1++;
        } else {
            small2++;
        }
        if (ball7 < 18) {
            big1++;
        } else {
            small2++;
        }
        return ViewStyler.joinWithSeparator(small2, big1, ":");
    }

    /**
     * Counts unordered pairs that differ by exactly one, whatever their positions. For example 4,
     * 5, 6, 10, 20, 21, 30 counts 4-5, 5-6 and 20-21 for "3". Duplicates each pair separately, so
     * 4, 4, 5 counts two pairs.
     */
    public String getLianHao() {
        int i = 0;
        if (Math.abs(ball2 - ball1) == 1) {
            i++;
        }
        if (Math.abs(ball3 - ball1) == 1) {
            i++;
        }
        if (Math.abs(ball4 - ball1) == 1) {
            i++;
        }
        if (Math.abs(ball5 - ball1) == 1) {
            i++;
        }
        if (Math.abs(ball6 - ball1) == 1) {
            i++;
        }
        if (Math.abs(ball7 - ball1) == 1) {
            i++;
        }
        if (Math.abs(ball3 - ball2) == 1) {
            i++;
        }
        if (Math.abs(ball4 - ball2) == 1) {
            i++;
        }
        if (Math.abs(ball5 - ball2) == 1) {
            i++;
        }
        if (Math.abs(ball6 - ball2) == 1) {
            i++;
        }
        if (Math.abs(ball7 - ball2) == 1) {
            i++;
        }
        if (Math.abs(ball4 - ball3) == 1) {
            i++;
        }
        if (Math.abs(ball5 - ball3) == 1) {
            i++;
        }
        if (Math.abs(ball6 - ball3) == 1) {
            i++;
        }
        if (Math.abs(ball7 - ball3) == 1) {
            i++;
        }
        if (Math.abs(ball5 - ball4) == 1) {
            i++;
        }
        if (Math.abs(ball6 - ball4) == 1) {
            i++;
        }
        if (Math.abs(ball7 - ball4) == 1) {
            i++;
        }
        if (Math.abs(ball6 - ball5) == 1) {
            i++;
        }
        if (Math.abs(ball7 - ball5) == 1) {
            i++;
        }
        if (Math.abs(ball7 - ball6) == 1) {
            i++;
        }
        return String.valueOf(i);
    }

    /**
     * Counts equal pairs among the 21, so two equal values add 1 and three equal values add 3, one
     * for each pair among them; all-distinct numbers give "0".
     */
    public String getChongHao() {
        int i = 0;
        if (ball1 == ball2) {
            i++;
        }
        if (ball1 == ball3) {
            i++;
        }
        if (ball1 == ball4) {
            i++;
        }
        if (ball1 == ball5) {
            i++;
        }
        if (ball1 == ball6) {
            i++;
        }
        if (ball1 == ball7) {
            i++;
        }
        if (ball2 == ball3) {
            i++;
        }
        if (ball2 == ball4) {
            i++;
        }
        if (ball2 == ball5) {
            i++;
        }
        if (ball2 == ball6) {
            i++;
        }
        if (ball2 == ball7) {
            i++;
        }
        if (ball3 == ball4) {
            i++;
        }
        if (ball3 == ball5) {
            i++;
        }
        if (ball3 == ball6) {
            i++;
        }
        if (ball3 == ball7) {
            i++;
        }
        if (ball4 == ball5) {
            i++;
        }
        if (ball4 == ball6) {
            i++;
        }
        if (ball4 == ball7) {
            i++;
        }
        if (ball5 == ball6) {
            i++;
        }
        if (ball5 == ball7) {
            i++;
        }
        if (ball6 == ball7) {
            i++;
        }
        return String.valueOf(i);
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<Integer> getLightList() {
        return lightList;
    }

    public void setLightList(List<Integer> list) {
        this.lightList = list;
    }
}
