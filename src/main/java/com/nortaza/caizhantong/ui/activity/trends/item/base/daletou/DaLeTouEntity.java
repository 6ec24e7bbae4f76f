/*
 * Mutable holder for one draw row, extending TrendBaseEntity. It carries five b values, two r
 * values, an issue number, a time string and an optional lightList. time is checked for null both
 * in the constructor and in its setter, so it stays non-null. lightList is absent from the
 * constructor and stays null until setLightList is called.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.daletou;

import kotlin.jvm.internal.Intrinsics;

import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

public final class DaLeTouEntity extends TrendBaseEntity {
    private int b1;
    private int b2;
    private int b3;
    private int b4;
    private int b5;
    /**
     * Null until setLightList runs, so getLightList callers must handle null.
     */
    private List<Integer> lightList;
    private int no;
    private int r1;
    private int r2;
    private String time;

    /**
     * Argument order is the five b values, then r1, r2, no, time; all of them are ints, so a
     * swapped position compiles and silently stores wrong values.
     */
    public DaLeTouEntity(int b1, int b2, int b3, int b4, int b5, int r1, int r2, int no, String time) {
        // Throws immediately on null, so a constructed entity always has a time.
        Intrinsics.checkNotNullParameter(time, "time");
        this.b1 = b1;
        this.b2 = b2;
        this.b3 = b3;
        this.b4 = b4;
        this.b5 = b5;
        this.r1 = r1;
        this.r2 = r2;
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

    public final List<Integer> getLightList() {
        return this.lightList;
    }

    public final int getNo() {
        return this.no;
    }

    public final int getR1() {
        return this.r1;
    }

    public final int getR2() {
        return this.r2;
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

    /**
     * Stores the given reference as is, with null accepted; later changes to the caller's list
     * show through getLightList.
     */
    public final void setLightList(List<Integer> list) {
        this.lightList = list;
    }

    public final void setNo(int no) {
        this.no = no;
    }

    public final void setR1(int r1) {
        this.r1 = r1;
    }

    public final void setR2(int r2) {
        this.r2 = r2;
    }

    public final void setTime(String time) {
        // Rejects null here too, keeping time non-null after construction.
        Intrinsics.checkNotNullParameter(time, "<set-?>");
        this.time = time;
    }
}
