/*
 * Holds one record made of a number, a time string and twenty values n1 to n20. Each field is a
 * boxed Integer with a plain getter and setter, so any field may be null and nothing checks range,
 * order or repeats. toResult joins the twenty values with commas in field order; no and time are
 * not part of it, and unlike the records with b and r fields it has no hyphen.
 */
package com.nortaza.caizhantong.ui.activity.trends.result.entity;

public final class KL8Entity {
    /**
     * Number and time describe the record but are read only through their getters; toResult does
     * not use them.
     */
    private Integer no;
    private String time;
    /**
     * The twenty values form one ordered group. They keep the order in which their setters were
     * called with their indexes, are never sorted, and may repeat.
     */
    private Integer n1;
    private Integer n2;
    private Integer n3;
    private Integer n4;
    private Integer n5;
    private Integer n6;
    private Integer n7;
    private Integer n8;
    private Integer n9;
    private Integer n10;
    private Integer n11;
    private Integer n12;
    private Integer n13;
    private Integer n14;
    private Integer n15;
    private Integer n16;
    private Integer n17;
    private Integer n18;
    private Integer n19;
    private Integer n20;

    /**
     * Returns null until setNo is called.
     */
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

    /**
     * The accessors from n1 to n20 follow one pattern: each reads or writes only its own field,
     * with no validation and no effect on the other values.
     */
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

    public final Integer getN6() {
        return this.n6;
    }

    public final void setN6(Integer n6) {
        this.n6 = n6;
    }

    public final Integer getN7() {
        return this.n7;
    }

    public final void setN7(Integer n7) {
        this.n7 = n7;
    }

    public final Integer getN8() {
        return this.n8;
    }

    public final void setN8(Integer n8) {
        this.n8 = n8;
    }

    public final Integer getN9() {
        return this.n9;
    }

    public final void setN9(Integer n9) {
        this.n9 = n9;
    }

    public final Integer getN10() {
        return this.n10;
    }

    public final void setN10(Integer n10) {
        this.n10 = n10;
    }

    public final Integer getN11() {
        return this.n11;
    }

    public final void setN11(Integer n11) {
        this.n11 = n11;
    }

    public final Integer getN12() {
        return this.n12;
    }

    public final void setN12(Integer n12) {
        this.n12 = n12;
    }

    public final Integer getN13() {
        return this.n13;
    }

    public final void setN13(Integer n13) {
        this.n13 = n13;
    }

    public final Integer getN14() {
        return this.n14;
    }

    public final void setN14(Integer n14) {
        this.n14 = n14;
    }

    public final Integer getN15() {
        return this.n15;
    }

    public final void setN15(Integer n15) {
        this.n15 = n15;
    }

    public final Integer getN16() {
        return this.n16;
    }

    public final void setN16(Integer n16) {
        this.n16 = n16;
    }

    public final Integer getN17() {
        return this.n17;
    }

    public final void setN17(Integer n17) {
        this.n17 = n17;
    }

    public final Integer getN18() {
        return this.n18;
    }

    public final void setN18(Integer n18) {
        this.n18 = n18;
    }

    public final Integer getN19() {
        return this.n19;
    }

    public final void setN19(Integer n19) {
        this.n19 = n19;
    }

    public final Integer getN20() {
        return this.n20;
    }

    public final void setN20(Integer n20) {
        this.n20 = n20;
    }

    /**
     * Produces twenty tokens separated by nineteen commas, in order from n1 to n20. For example,
     * n1 to n20 set to 1 to 20 give 1,2,...,20 with every number written out. Each unset field
     * prints as null instead of being skipped, so a record with only n1 = 5 gives 5 followed by
     * nineteen ,null tokens. The token count stays twenty either way.
     */
    public final String toResult() {
        return this.n1 + "," + this.n2 + "," + this.n3 + "," + this.n4 + "," + this.n5 + "," + this.n6 + "," + this.n7 + "," + this.n8 + "," + this.n9 + "," + this.n10 + "," + this.n11 + "," + this.n12 + "," + this.n13 + "," + this.n14 + "," + this.n15 + "," + this.n16 + "," + this.n17 + "," + this.n18 + "," + this.n19 + "," + this.n20;
    }
}
