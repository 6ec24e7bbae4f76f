/*
 * Holds one row of trend data: six ints b1–b6, an int r1, an issue number no, a time string and an
 * optional lightList, with a plain getter and setter for each. SSQTrendView reads these fields
 * while drawing: b1–b6 are matched against columns 1–33, r1 against columns 1–16, and no gives the
 * issue label. lightList picks which matched b values use redPaint. toString lists every field for
 * logging.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.shuangseqiu;

import util.ViewStyler;

import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

public final class ShuangSeQiuEntity extends TrendBaseEntity {
    /**
     * The constructor leaves this null. A null list makes SSQTrendView draw every matched b value
     * in textPaint. The setter stores the reference it is given.
     */
    private List<Integer> lightList;
    private int b1;
    private int b2;
    private int b3;
    private int b4;
    private int b5;
    private int b6;
    private int r1;
    private int no;
    private String time;

    /**
     * Sets every field except lightList from the arguments, in declaration order.
     */
    public ShuangSeQiuEntity(int b1, int b2, int b3, int b4, int b5, int b6, int r1, int no, String time) {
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
        return b1;
    }

    public final int getB2() {
        return b2;
    }

    public final int getB3() {
        return b3;
    }

    public final int getB4() {
        return b4;
    }

    public final int getB5() {
        return b5;
    }

    public final int getB6() {
        return b6;
    }

    public final List<Integer> getLightList() {
        return lightList;
    }

    /**
     * SSQTrendView shows only the last three digits of this value, and uses it to choose when a
     * label is highlighted.
     */
    public final int getNo() {
        return no;
    }

    public final int getR1() {
        return r1;
    }

    public final String getTime() {
        return time;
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

    @Override
    public String toString() {
        int b1 = this.b1;
        int b2 = this.b2;
        int b3 = this.b3;
        int b4 = this.b4;
        int b5 = this.b5;
        int b6 = this.b6;
        int r1 = this.r1;
        int no = this.no;
        String time = this.time;
        List<Integer> lightList = this.lightList;
        StringBuilder sb = new StringBuilder("ShuangSeQiuEntity(b1=");
        sb.append(b1);
        sb.append(", b2=");
        sb.append(b2);
        sb.append(", b3=");
        ViewStyler.appendFields(sb, b3, ", b4=", b4, ", b5=");
        ViewStyler.appendFields(sb, b5, ", b6=", b6, ", r1=");
        ViewStyler.appendFields(sb, r1, ", no=", no, ", time='");
        sb.append(time);
        sb.append("', lightList=");
        sb.append(lightList);
        sb.append(")");
        return sb.toString();
    }
}
