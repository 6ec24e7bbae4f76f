/*
 * Holds one row of trend data: five integers n1 to n5, a draw number no, a non-null time string
 * and an optional lightList. Only the constructor, setters and getters touch these fields, so the
 * object is a plain mutable holder.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.pailiewu;

import kotlin.jvm.internal.Intrinsics;

import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

public final class PaiLieWuEntity extends TrendBaseEntity {
    /**
     * The constructor never assigns this, so it is null until setLightList is called, and any
     * reader must allow for null.
     */
    private List<Integer> lightList;
    private int n1;
    private int n2;
    private int n3;
    private int n4;
    private int n5;
    private int no;
    private String time;

    public final List<Integer> getLightList() {
        return this.lightList;
    }

    public final int getN1() {
        return this.n1;
    }

    public final int getN2() {
        return this.n2;
    }

    public final int getN3() {
        return this.n3;
    }

    public final int getN4() {
        return this.n4;
    }

    public final int getN5() {
        return this.n5;
    }

    public final int getNo() {
        return this.no;
    }

    public final String getTime() {
        return this.time;
    }

    public final void setLightList(List<Integer> lightList) {
        this.lightList = lightList;
    }

    public final void setN1(int n1) {
        this.n1 = n1;
    }

    public final void setN2(int n2) {
        this.n2 = n2;
    }

    public final void setN3(int n3) {
        this.n3 = n3;
    }

    public final void setN4(int n4) {
        this.n4 = n4;
    }

    public final void setN5(int n5) {
        this.n5 = n5;
    }

    public final void setNo(int no) {
        this.no = no;
    }

    public final void setTime(String time) {
        // A null argument makes this throw before assignment, so time keeps the non-null value the
        // constructor required.
        Intrinsics.checkNotNullParameter(time, "<set-?>");
        this.time = time;
    }

    /**
     * Arguments are taken in field order (n1 to n5, then no, then time); lightList is left unset
     * here.
     */
    public PaiLieWuEntity(int n1, int n2, int n3, int n4, int n5, int no, String time) {
        Intrinsics.checkNotNullParameter(time, "time");
        this.n1 = n1;
        this.n2 = n2;
        this.n3 = n3;
        this.n4 = n4;
        this.n5 = n5;
        this.no = no;
        this.time = time;
    }
}
