/*
 * Holds one record made of a number, a time string, five b values and two r values. toResult joins
 * the b values with commas, then a hyphen, then the r values, and leaves out no and time.
 */
package com.nortaza.caizhantong.ui.activity.trends.result.entity;

public final class DLTEntity {
    /**
     * The fields are boxed Integers that start as null, and the setters accept null without any
     * check.
     */
    private Integer no;
    private String time;
    private Integer b1;
    private Integer b2;
    private Integer b3;
    private Integer b4;
    private Integer b5;
    private Integer r1;
    private Integer r2;

    public final Integer getNo() {
        return this.no;
    }

    public final void setNo(Integer no) {
        this.no = no;
    }

    public final String getTime() {
        return this.time;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    public final Integer getB1() {
        return this.b1;
    }

    public final void setB1(Integer b1) {
        this.b1 = b1;
    }

    public final Integer getB2() {
        return this.b2;
    }

    public final void setB2(Integer b2) {
        this.b2 = b2;
    }

    public final Integer getB3() {
        return this.b3;
    }

    public final void setB3(Integer b3) {
        this.b3 = b3;
    }

    public final Integer getB4() {
        return this.b4;
    }

    public final void setB4(Integer b4) {
        this.b4 = b4;
    }

    public final Integer getB5() {
        return this.b5;
    }

    public final void setB5(Integer b5) {
        this.b5 = b5;
    }

    public final Integer getR1() {
        return this.r1;
    }

    public final void setR1(Integer r1) {
        this.r1 = r1;
    }

    public final Integer getR2() {
        return this.r2;
    }

    public final void setR2(Integer r2) {
        this.r2 = r2;
    }

    /**
     * String concatenation prints an unset field as null. b1 to b5 set to 1 to 5, r1 to 6 and r2
     * to 7 give 1,2,3,4,5-6,7; if r2 is unset, the result ends in -6,null.
     */
    public final String toResult() {
        return this.b1 + "," + this.b2 + "," + this.b3 + "," + this.b4 + "," + this.b5 + "-" + this.r1 + "," + this.r2;
    }
}
