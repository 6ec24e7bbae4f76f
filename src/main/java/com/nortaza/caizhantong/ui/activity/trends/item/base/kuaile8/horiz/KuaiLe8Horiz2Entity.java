/*
 * Holds one row of the sideways trend table: twenty values n1..n20, a number no, a time string and
 * an optional list of values to highlight. The constructor sets everything except lightList, which
 * stays null until setLightList is called. toList returns the twenty values in field order, and
 * toString prints every field.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.kuaile8.horiz;

import kotlin.jvm.internal.Intrinsics;

import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.ArrayList;
import java.util.List;

public final class KuaiLe8Horiz2Entity extends TrendBaseEntity {

    /**
     * n1 to n20 are the row's values; the view draws a value in column j when any of them equals
     * j, so 0 or anything above 80 is not shown.
     */
    private int n1;

    private int n2;

    private int n3;

    private int n4;

    private int n5;

    private int n6;

    private int n7;

    private int n8;

    private int n9;

    private int n10;

    private int n11;

    private int n12;

    private int n13;

    private int n14;

    private int n15;

    private int n16;

    private int n17;

    private int n18;

    private int n19;

    private int n20;

    /**
     * KL8HorzTrendView shows only no % 1000, and uses the last digit and the last three digits to
     * choose red text and a bold separator line.
     */
    private int no;

    /**
     * Kept non-null: the constructor and setTime both reject null through Intrinsics, which
     * throws.
     */
    private String time;

    /**
     * May be null; the view draws a value in red only when this list contains it.
     */
    private List<Integer> lightList;

    public final int getN1() {
        return this.n1;
    }

    public final void setN1(int n1) {
        this.n1 = n1;
    }

    public final int getN2() {
        return this.n2;
    }

    public final void setN2(int n2) {
        this.n2 = n2;
    }

    public final int getN3() {
        return this.n3;
    }

    public final void setN3(int n3) {
        this.n3 = n3;
    }

    public final int getN4() {
        return this.n4;
    }

    public final void setN4(int n4) {
        this.n4 = n4;
    }

    public final int getN5() {
        return this.n5;
    }

    public final void setN5(int n5) {
        this.n5 = n5;
    }

    public final int getN6() {
        return this.n6;
    }

    public final void setN6(int n6) {
        this.n6 = n6;
    }

    public final int getN7() {
        return this.n7;
    }

    public final void setN7(int n7) {
        this.n7 = n7;
    }

    public final int getN8() {
        return this.n8;
    }

    public final void setN8(int n8) {
        this.n8 = n8;
    }

    public final int getN9() {
        return this.n9;
    }

    public final void setN9(int n9) {
        this.n9 = n9;
    }

    public final int getN10() {
        return this.n10;
    }

    public final void setN10(int n10) {
        this.n10 = n10;
    }

    public final int getN11() {
        return this.n11;
    }

    public final void setN11(int n11) {
        this.n11 = n11;
    }

    public final int getN12() {
        return this.n12;
    }

    public final void setN12(int n12) {
        this.n12 = n12;
    }

    public final int getN13() {
        return this.n13;
    }

    public final void setN13(int n13) {
        this.n13 = n13;
    }

    public final int getN14() {
        return this.n14;
    }

    public final void setN14(int n14) {
        this.n14 = n14;
    }

    public final int getN15() {
        return this.n15;
    }

    public final void setN15(int n15) {
        this.n15 = n15;
    }

    public final int getN16() {
        return this.n16;
    }

    public final void setN16(int n16) {
        this.n16 = n16;
    }

    public final int getN17() {
        return this.n17;
    }

    public final void setN17(int n17) {
        this.n17 = n17;
    }

    public final int getN18() {
        return this.n18;
    }

    public final void setN18(int n18) {
        this.n18 = n18;
    }

    public final int getN19() {
        return this.n19;
    }

    public final void setN19(int n19) {
        this.n19 = n19;
    }

    public final int getN20() {
        return this.n20;
    }

    public final void setN20(int n20) {
        this.n20 = n20;
    }

    public final int getNo() {
        return this.no;
    }

    public final void setNo(int no) {
        this.no = no;
    }

    public final String getTime() {
        return this.time;
    }

    public final void setTime(String time) {
        // The check runs before the assignment, so a rejected null leaves the old time in place.
        Intrinsics.checkNotNullParameter(time, "<set-?>");
        this.time = time;
    }

    public final List<Integer> getLightList() {
        return this.lightList;
    }

    public final void setLightList(List<Integer> lightList) {
        // Stores the given list itself, so later changes made through that list are seen by this
        // entity.
        this.lightList = lightList;
    }

    /**
     * Builds a new list on each call, n1 first and n20 last, leaving out no, time and lightList.
     * Duplicates are kept: n1 = n2 = 5 yields 5 twice.
     */
    public final ArrayList<Integer> toList() {
        ArrayList res = new ArrayList<>();
        res.add(this.n1);
        res.add(this.n2);
        res.add(this.n3);
        res.add(this.n4);
        res.add(this.n5);
        res.add(this.n6);
        res.add(this.n7);
        res.add(this.n8);
        res.add(this.n9);
        res.add(this.n10);
        res.add(this.n11);
        res.add(this.n12);
        res.add(this.n13);
        res.add(this.n14);
        res.add(this.n15);
        res.add(this.n16);
        res.add(this.n17);
        res.add(this.n18);
        res.add(this.n19);
        res.add(this.n20);
        return res;
    }

    /**
     * Takes the twenty values in order, then no and time. time must not be null, and lightList is
     * not set here.
     */
    public KuaiLe8Horiz2Entity(int n1, int n2, int n3, int n4, int n5, int n6, int n7, int n8, int n9, int n10, int n11, int n12, int n13, int n14, int n15, int n16, int n17, int n18, int n19, int n20, int no, String time) {
        super();
        Intrinsics.checkNotNullParameter(time, "time");
        this.n1 = n1;
        this.n2 = n2;
        this.n3 = n3;
        this.n4 = n4;
        this.n5 = n5;
        this.n6 = n6;
        this.n7 = n7;
        this.n8 = n8;
        this.n9 = n9;
        this.n10 = n10;
        this.n11 = n11;
        this.n12 = n12;
        this.n13 = n13;
        this.n14 = n14;
        this.n15 = n15;
        this.n16 = n16;
        this.n17 = n17;
        this.n18 = n18;
        this.n19 = n19;
        this.n20 = n20;
        this.no = no;
        this.time = time;
    }

    /**
     * time is printed in quotes, and lightList prints as null when it was never set.
     */
    @Override
    public String toString() {
        return "KuaiLe8Horiz2Entity("
                + "n1=" + this.n1
                + ", n2=" + this.n2
                + ", n3=" + this.n3
                + ", n4=" + this.n4
                + ", n5=" + this.n5
                + ", n6=" + this.n6
                + ", n7=" + this.n7
                + ", n8=" + this.n8
                + ", n9=" + this.n9
                + ", n10=" + this.n10
                + ", n11=" + this.n11
                + ", n12=" + this.n12
                + ", n13=" + this.n13
                + ", n14=" + this.n14
                + ", n15=" + this.n15
                + ", n16=" + this.n16
                + ", n17=" + this.n17
                + ", n18=" + this.n18
                + ", n19=" + this.n19
                + ", n20=" + this.n20
                + ", no=" + this.no
                + ", time='" + this.time + "'"
                + ", lightList=" + this.lightList
                + ")";
    }
}
