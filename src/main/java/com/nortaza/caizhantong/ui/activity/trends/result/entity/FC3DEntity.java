/*
 * Holds one record made of a number, a time string and three values n1 to n3. toResult joins the
 * three values with commas and leaves out no and time.
 */
package com.nortaza.caizhantong.ui.activity.trends.result.entity;

public final class FC3DEntity {
    private Integer no;
    private String time;
    private Integer n1;
    private Integer n2;
    private Integer n3;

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

    /**
     * An unset field prints as null: n1 = 1, n2 = 2 with n3 unset gives 1,2,null.
     */
    public final String toResult() {
        return this.n1 + "," + this.n2 + "," + this.n3;
    }
}
