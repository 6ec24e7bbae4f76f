/*
 * Holds one record of three numbers n1, n2 and n3, a number no, a time string, three more ints he,
 * kua and weihe, and an optional lightList, all read and written through plain getters and
 * setters. The constructor and setTime reject a null time. Every other field is stored exactly as
 * given, with no range or consistency check.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.fucai3d;

import kotlin.jvm.internal.Intrinsics;

import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

public final class FuCai3DEntity extends TrendBaseEntity {
    private int he;

    private int kua;

    /**
     * Not a constructor parameter, so it stays null until setLightList is called; both null and a
     * list are accepted.
     */
    private List<Integer> lightList;
    private int n1;
    private int n2;
    private int n3;
    private int no;

    private String time;
    private int weihe;

    public FuCai3DEntity(int n1, int n2, int n3, int he, int kua, int weihe, int no, String time) {
        // Throws at once if time is null; setTime repeats the check, so time can never be null.
        Intrinsics.checkNotNullParameter(time, "time");
        this.n1 = n1;
        this.n2 = n2;
        this.n3 = n3;
        // he, kua and weihe are stored as passed; nothing derives them from n1, n2 and n3 or
        // checks them against those values.
        this.he = he;
        this.kua = kua;
        this.weihe = weihe;
        this.no = no;
        this.time = time;
    }

    public final int getHe() {
        return this.he;
    }

    public final int getKua() {
        return this.kua;
    }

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

    public final int getNo() {
        return this.no;
    }

    public final String getTime() {
        return this.time;
    }

    public final int getWeihe() {
        return this.weihe;
    }

    public final void setHe(int he) {
        this.he = he;
    }

    public final void setKua(int kua) {
        this.kua = kua;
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

    public final void setNo(int no) {
        this.no = no;
    }

    public final void setTime(String time) {
        Intrinsics.checkNotNullParameter(time, "<set-?>");
        this.time = time;
    }

    public final void setWeihe(int weihe) {
        this.weihe = weihe;
    }
}
