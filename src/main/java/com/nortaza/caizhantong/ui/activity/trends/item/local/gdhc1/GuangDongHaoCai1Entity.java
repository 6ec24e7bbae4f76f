/*
 * Holds one issue's row for the 广东好彩1 trend as a mutable bean extending TrendBaseEntity. It keeps
 * an int issue number, an int b1, string fields b2 to b4, a time string and an optional integer
 * list named lightList, each with a plain getter and setter.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.gdhc1;

import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

public final class GuangDongHaoCai1Entity extends TrendBaseEntity {
    private List<Integer> lightList;
    private int no;
    private int b1;
    private String b2;
    private String b3;
    private String b4;
    private String time;

    /**
     * Arguments come in the order b1, b2, b3, b4, no, time, which differs from the field order.
     * lightList is not set here and stays null until setLightList is called.
     */
    public GuangDongHaoCai1Entity(int b1, String b2, String b3, String b4, int no, String time) {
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

    public final String getB2() {
        return this.b2;
    }

    public final String getB3() {
        return this.b3;
    }

    public final String getB4() {
        return this.b4;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to it show up in this
     * entity.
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

    public final void setB1(int value) {
        this.b1 = value;
    }

    public final void setB2(String value) {
        this.b2 = value;
    }

    public final void setB3(String value) {
        this.b3 = value;
    }

    public final void setB4(String value) {
        this.b4 = value;
    }

    public final void setLightList(List<Integer> value) {
        this.lightList = value;
    }

    public final void setNo(int value) {
        this.no = value;
    }

    public final void setTime(String value) {
        this.time = value;
    }
}
