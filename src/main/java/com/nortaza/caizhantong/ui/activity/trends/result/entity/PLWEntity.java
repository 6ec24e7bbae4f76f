/*
 * Holds one record made of a number, a time string and five values n1 to n5, each a boxed Integer
 * that may be null. toResult joins the five values with commas in field order and leaves out no
 * and time.
 */
package com.nortaza.caizhantong.ui.activity.trends.result.entity;

public final class PLWEntity {
    private Integer no;
    private String time;
    private Integer n1;
    private Integer n2;
    private Integer n3;
    private Integer n4;
    private Integer n5;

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

    public final Integer getN1() {
        return this.n1;
    }

    public final void setN1(Integer n1) {
        this.n1 = n1;
    }

    public final Integer getN2() {
        return this.n2;
    }

    public final void setN2(Integer n2) {
        this.n2 = n2;
    }

    public final Integer getN3() {
        return this.n3;
    }

    public final void setN3(Integer n3) {
        this.n3 = n3;
    }

    public final Integer getN4() {
        return this.n4;
    }

    public final void setN4(Integer n4) {
        this.n4 = n4;
    }

    public final Integer getN5() {
        return this.n5;
    }

    public final void setN5(Integer n5) {
        this.n5 = n5;
    }

    /**
     * This produces five comma-separated tokens with no hyphen: n1 to n5 set to 1, 2, 3, 4, 5 give
     * 1,2,3,4,5. An unset field appears as null in its place.
     */
    public final String toResult() {
        return this.n1 + "," + this.n2 + "," + this.n3 + "," + this.n4 + "," + this.n5;
    }
}
