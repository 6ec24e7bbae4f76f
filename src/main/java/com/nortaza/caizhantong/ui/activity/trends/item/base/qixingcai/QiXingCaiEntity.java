/*
 * Holds one row of trend data: six ints b1–b6, an int r1, an issue number no, a time string and an
 * optional lightList. It has the same fields and accessors as ShuangSeQiuEntity, but it does not
 * override toString.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.qixingcai;

import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

public final class QiXingCaiEntity extends TrendBaseEntity {

    private int b1;

    private int b2;

    private int b3;

    private int b4;

    private int b5;

    private int b6;

    private int r1;
    /**
     * The constructor does not set this, so it is null until setLightList is called. The setter
     * stores the reference it is given.
     */
    private List<Integer> lightList;
    private int no;
    private String time;

    /**
     * Every field except lightList comes from the arguments, in declaration order.
     */
    public QiXingCaiEntity(int b1, int b2, int b3, int b4, int b5, int b6, int r1, int no, String time) {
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

    public final List<Integer> getLightList() {
        return this.lightList;
    }

    /**
     * The no value passed in or last set, returned unchanged.
     */
    public final int getNo() {
        return this.no;
    }

    public final int getR1() {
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
        this.lightList = lightList;
    }

    public final void setNo(int no) {
        this.no = no;
    }

    public final void setR1(int r1) {
        this.r1 = r1;
    }

    public final void setTime(String time) {
        this.time = time;
    }
}
