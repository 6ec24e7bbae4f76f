/*
 * Holds one draw for the trend chart: the five position values b1–b4 and r1, the period number no,
 * a time string and an optional integer list, all exposed through plain getters and setters.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hn4j1;

import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

// 海南4+1实体类
public final class HaiNan4Jia1Entity extends TrendBaseEntity{
    /**
     * The trend view draws a value only when it is non-negative, and it marks a digit column only
     * for values 0 to 9.
     */
    private int b1; // 第一位
    private int b2; // 第二位
    private int b3; // 第三位
    private int b4; // 第四位
    private int r1; // 第五位

    /**
     * The view shows no % 1000 as three digits and colours it red when it ends in 0 or equals 1
     * modulo 1000.
     */
    private int no;//期数

    // 亮灯列表
    private List<Integer> lightList;

    private String time;//时间
    /**
     * lightList is not set here and stays null until setLightList is called.
     */
    public HaiNan4Jia1Entity(int b1, int b2, int b3, int b4, int r1, int no, String time) {
        this.b1 = b1;
        this.b2 = b2;
        this.b3 = b3;
        this.b4 = b4;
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

    public final List<Integer> getLightList() {
        return this.lightList;
    }

    public final int getNo() {
        return this.no;
    }
    public final int getR1() {
        return this.r1;
    }

    public final String getTime() {
        return this.time;
    }
    public final void setB1(int i) {
        this.b1 = i;
    }

    public final void setB2(int i) {
        this.b2 = i;
    }
    public final void setB3(int i) {
        this.b3 = i;
    }
    public final void setB4(int i) {
        this.b4 = i;
    }

    public final void setLightList(List<Integer> list) {
        this.lightList = list;
    }

    public final void setNo(int i) {
        this.no = i;
    }

    public final void setR1(int i) {
        this.r1 = i;
    }
    public final void setTime(String str) {
        this.time = str;
    }
}
