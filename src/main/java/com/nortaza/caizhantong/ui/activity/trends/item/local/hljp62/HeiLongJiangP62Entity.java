/*
 * Holds one draw record for the Heilongjiang P62 trend: six int values b1 to b6, a value r1, an
 * issue number no, a draw time string and an optional integer list lightList. The constructor
 * fills every field except lightList, which stays null until setLightList is called, so code that
 * reads it must handle null. Every field can be changed later through its setter.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.local.hljp62;

import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.List;

/**
 * 黑龙江P62 - 专用实体类
 */
public final class HeiLongJiangP62Entity extends TrendBaseEntity {
    /**
     * Values are stored exactly as given, with no range check on any number and no null check on
     * time.
     */
    public HeiLongJiangP62Entity(int b1, int b2, int b3, int b4,
                                 int b5, int b6, int r1, int no, String time) {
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
    
    private int b1;
    
    public final int getB1() {
        return b1;
    }
    
    public final void setB1(int value) {
        b1 = value;
    }
    
    private int b2;
    
    public final int getB2() {
        return b2;
    }
    
    public final void setB2(int value) {
        b2 = value;
    }
    
    private int b3;
    
    public final int getB3() {
        return b3;
    }
    
    public final void setB3(int value) {
        b3 = value;
    }
    
    private int b4;
    
    public final int getB4() {
        return b4;
    }
    
    public final void setB4(int value) {
        b4 = value;
    }
    
    private int b5;
    
    public final int getB5() {
        return b5;
    }
    
    public final void setB5(int value) {
        b5 = value;
    }
    
    private int b6;
    
    public final int getB6() {
        return b6;
    }
    
    public final void setB6(int value) {
        b6 = value;
    }
    
    private int r1;
    
    public final int getR1() {
        return r1;
    }
    
    public final void setR1(int value) {
        r1 = value;
    }
    
    private int no;
    
    public final int getNo() {
        return no;
    }
    
    public final void setNo(int value) {
        no = value;
    }
    
    private String time;
    
    public final String getTime() {
        return time;
    }
    
    public final void setTime(String value) {
        time = value;
    }
    
    /**
     * The constructor does not set this field, so it is null until assigned; the setter stores the
     * reference it receives, not a copy.
     */
    private List<Integer> lightList;
    
    public final List<Integer> getLightList() {
        return lightList;
    }
    
    public final void setLightList(List<Integer> value) {
        lightList = value;
    }
}
