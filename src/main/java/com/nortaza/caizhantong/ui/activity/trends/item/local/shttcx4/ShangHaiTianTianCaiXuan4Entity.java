/*
 * Holds one draw for a four-digit chart: b1 to b4 are the digits, no is the period number and time
 * is a string, all three set by the constructor. lightList stays null until setLightList is
 * called. SHTTCX4TrendView reads b1 to b4 and no from it. Negative digits are not drawn, 0 to 9
 * are also plotted in their position bands, and only no % 1000 is shown as the row label.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.shttcx4;

import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

public final class ShangHaiTianTianCaiXuan4Entity extends TrendBaseEntity {
    private int b1;
    private int b2;
    private int b3;
    private int b4;

    private List<Integer> lightList;

    private int no;

    private String time;

    public ShangHaiTianTianCaiXuan4Entity(int b1, int b2, int b3, int b4, int no, String time) {
        super();

        this.b1 = b1;
        this.b2 = b2;
        this.b3 = b3;
        this.b4 = b4;
        this.no = no;
        this.time = time;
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


    public final List<Integer> getLightList() {
        return this.lightList;
    }


    public final void setLightList(List<Integer> lightList) {
        this.lightList = lightList;
    }


    public final int getNo() {
        return this.no;
    }


    public final void setNo(int no) {
        this.no = no;
    }


    public final String getTime() {
        return this.time;
    }


    public final void setTime(String time) {
        this.time = time;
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
}
