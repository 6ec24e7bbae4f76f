/*
 * Holds one draw's values for a trend chart: seven ints b1 to b6 and r1, a draw number, a time
 * string and a list of integers. The constructor sets every field except lightList, and getters
 * and setters read and replace each field directly.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hlj6j1;

import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

public final class HeiLongJiang6Jia1Entity extends  TrendBaseEntity{
    private int b1,b2,b3,b4,b5,b6,r1,no;
    private String time;
    /**
     * Left unset by the constructor, so it stays null until setLightList is called. The setter
     * stores the caller's list reference and the getter returns that same reference, so later
     * changes to the list show through.
     */
    private List<Integer> lightList;

    /**
     * Copies the arguments straight into the fields with no range or null checks, so negative
     * values and a null time are kept as given.
     */
    public HeiLongJiang6Jia1Entity(
            int  b1,
    int  b2,
    int  b3,
    int  b4,
    int  b5,
    int  b6,
    int r1,
    int no,
    String time
    )
    {
        this.b1=b1;
        this.b2=b2;
        this.b3=b3;
        this.b4=b4;
        this.b5=b5;
        this.b6=b6;
        this.r1=r1;
        this.no=no;
        this.time=time;
    }

    public int getB1() {
        return b1;
    }

    public int getB2() {
        return b2;
    }

    public int getB3() {
        return b3;
    }

    public int getB4() {
        return b4;
    }

    public int getB5() {
        return b5;
    }

    public int getB6() {
        return b6;
    }

    public List<Integer> getLightList() {
        return lightList;
    }

    public int getNo() {
        return no;
    }

    public int getR1() {
        return r1;
    }

    public String getTime() {
        return time;
    }

    public void setB1(int b1) {
        this.b1 = b1;
    }

    public void setB2(int b2) {
        this.b2 = b2;
    }

    public void setB3(int b3) {
        this.b3 = b3;
    }

    public void setB4(int b4) {
        this.b4 = b4;
    }

    public void setB5(int b5) {
        this.b5 = b5;
    }

    public void setB6(int b6) {
        this.b6 = b6;
    }

    public void setLightList(List<Integer> lightList) {
        this.lightList = lightList;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public void setR1(int r1) {
        this.r1 = r1;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
