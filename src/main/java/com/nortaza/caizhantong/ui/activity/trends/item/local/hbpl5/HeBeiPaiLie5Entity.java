/*
 * Holds one draw: five digits b1–b5, the issue number no, a time string and an optional lightList,
 * all mutable through setters. HBPL5TrendView reads no and the five digits; it leaves negative
 * digits blank and draws no trend line for them.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl5;

import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

public final class HeBeiPaiLie5Entity extends TrendBaseEntity {
    private int b1;
    private int b2;
    private int b3;
    private int b4;
    private int b5;
    /**
     * The view shows no % 1000 padded to three digits, so only its last three digits appear in the
     * table.
     */
    private int no;
    private String time;
    private List<Integer> lightList;

    /**
     * lightList is not set here and stays null until setLightList is called.
     */
    public HeBeiPaiLie5Entity(int b1, int b2, int b3, int b4, int b5, int no, String time) {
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
        return this.no;
    }

    public final void setNo(int number) {
        this.no = number;
    }

    public final String getTime() {
        return this.time;
    }

    public final void setTime(String string) {
        this.time = string;
    }

    public final int getB1() {
        return this.b1;
    }

    public final void setB1(int i) {
        this.b1 = i;
    }

    public final int getB2() {
        return this.b2;
    }

    public final void setB2(int i) {
        this.b2 = i;
    }

    public final int getB3() {
        return this.b3;
    }

    public final void setB3(int i) {
        this.b3 = i;
    }

    public final int getB4() {
        return this.b4;
    }

    public final void setB4(int i) {
        this.b4 = i;
    }

    public final int getB5() {
        return this.b5;
    }

    public final void setB5(int b5) {
        this.b5 = b5;
    }

    public final List<Integer> getLightList() {
        return this.lightList;
    }

    public final void setLightList(List<Integer> list) {
        this.lightList = list;
    }
}
