/*
 * Holds one record made of six integer values, one string, an integer number, a time string and an
 * optional list of integers. Every field is read and written through plain accessors, with no
 * checks on range or null.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.df6j1;

import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

public final class DongFang6Jia1Entity extends TrendBaseEntity {
    private int b1;
    private int b2;
    private int b3;
    private int b4;
    private int b5;
    private int b6;
    private String r1;
    private int no;
    private String time;
    /**
     * This list is not set by the constructor, so it stays null until setLightList is called.
     */
    private List<Integer> lightList;

    /**
     * Takes every field except lightList, which stays null.
     */
    public DongFang6Jia1Entity(int b1, int b2, int b3, int b4, int b5, int b6, String r1, int no, String time) {
        this.b1 = b1;
        this.b2 = b2;
        this.b3 = b3;
        this.b4 = b4;
        this.b5 = b5;
        this.b6 = b6;
        this.r1 = r1;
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

    public final int getB5() {
        return this.b5;
    }

    public final int getB6() {
        return this.b6;
    }

    /**
     * Returns the stored list reference itself, so any change the caller makes to the list shows
     * up in this entity.
     */
    public final List<Integer> getLightList() {
        return this.lightList;
    }

    public final int getNo() {
        return this.no;
    }

    public final String getR1() {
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

    public final void setLightList(List<Integer> lightList) {
        // Keeps the caller's list reference as given, and null is accepted.
        this.lightList = lightList;
    }

    public final void setNo(int no) {
        this.no = no;
    }

    public final void setR1(String r1) {
        this.r1 = r1;
    }

    public final void setTime(String time) {
        this.time = time;
    }
}
