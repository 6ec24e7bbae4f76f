/*
 * Holds one record: twenty numbers n1 to n20, a number no, a time string and an optional
 * lightList. The constructor takes the twenty numbers in numeric order, then no and time. Each
 * field has a getter and a setter; toList returns the twenty numbers as a list and toString prints
 * every field. KL8TrendView uses one record per chart row, drawing each of n1 to n20 in its column
 * and labelling the row with no. Only time is checked, for null.
 */
package com.nortaza.caizhantong.ui.activity.trends.item.base.kuaile8;

import kotlin.jvm.internal.Intrinsics;

import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import java.util.ArrayList;
import java.util.List;

public final class KuaiLe8Entity extends TrendBaseEntity {
    /**
     * Fields are declared in text order (n1, n10 … n19, n2, n20, n3 …), but the constructor,
     * toList and toString all use numeric order, so the declaration order affects none of them.
     */
    private int n1;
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
    private int n2;
    private int n20;
    private int n3;
    private int n4;
    private int n5;
    private int n6;
    private int n7;
    private int n8;
    private int n9;
    /**
     * KL8TrendView shows only its last three digits. When no % 1000 is 1, that view draws the
     * label in red and puts a separator line above the row.
     */
    private int no;

    /**
     * Not a constructor parameter, so it is null until setLightList is called; toList does not
     * include it.
     */
    private List<Integer> lightList;

    private String time;

    public KuaiLe8Entity(int n1, int n2, int n3, int n4, int n5, int n6, int n7, int n8, int n9, int n10, int n11, int n12, int n13, int n14, int n15, int n16, int n17, int n18, int n19, int n20, int no, String time) {
        // Throws immediately if time is null; setTime repeats the check, so the field stays
        // non-null.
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
     * May return null, which KL8TrendView treats as no highlighted numbers.
     */
    public final List<Integer> getLightList() {
        return this.lightList;
    }

    public final int getN1() {
        return this.n1;
    }

    public final int getN10() {
        return this.n10;
    }

    public final int getN11() {
        return this.n11;
    }

    public final int getN12() {
        return this.n12;
    }

    public final int getN13() {
        return this.n13;
    }

    public final int getN14() {
        return this.n14;
    }

    public final int getN15() {
        return this.n15;
    }

    public final int getN16() {
        return this.n16;
    }

    public final int getN17() {
        return this.n17;
    }

    public final int getN18() {
        return this.n18;
    }

    public final int getN19() {
        return this.n19;
    }

    public final int getN2() {
        return this.n2;
    }

    public final int getN20() {
        return this.n20;
    }

    public final int getN3() {
        return this.n3;
    }

    public final int getN4() {
        return this.n4;
    }

    public final int getN5() {
        return this.n5;
    }

    public final int getN6() {
        return this.n6;
    }

    public final int getN7() {
        return this.n7;
    }

    public final int getN8() {
        return this.n8;
    }

    public final int getN9() {
        return this.n9;
    }

    public final int getNo() {
        return this.no;
    }

    public final String getTime() {
        return this.time;
    }

    /**
     * Keeps the caller's list reference itself rather than a copy.
     */
    public final void setLightList(List<Integer> lightList) {
        this.lightList = lightList;
    }

    public final void setN1(int n1) {
        this.n1 = n1;
    }

    public final void setN10(int n10) {
        this.n10 = n10;
    }

    public final void setN11(int n11) {
        this.n11 = n11;
    }

    public final void setN12(int n12) {
        this.n12 = n12;
    }

    public final void setN13(int n13) {
        this.n13 = n13;
    }

    public final void setN14(int n14) {
        this.n14 = n14;
    }

    public final void setN15(int n15) {
        this.n15 = n15;
    }

    public final void setN16(int n16) {
        this.n16 = n16;
    }

    public final void setN17(int n17) {
        this.n17 = n17;
    }

    public final void setN18(int n18) {
        this.n18 = n18;
    }

    public final void setN19(int n19) {
        this.n19 = n19;
    }

    public final void setN2(int n2) {
        this.n2 = n2;
    }

    public final void setN20(int n20) {
        this.n20 = n20;
    }

    public final void setN3(int n3) {
        this.n3 = n3;
    }

    public final void setN4(int n4) {
        this.n4 = n4;
    }

    public final void setN5(int n5) {
        this.n5 = n5;
    }

    public final void setN6(int n6) {
        this.n6 = n6;
    }

    public final void setN7(int n7) {
        this.n7 = n7;
    }

    public final void setN8(int n8) {
        this.n8 = n8;
    }

    public final void setN9(int n9) {
        this.n9 = n9;
    }

    public final void setNo(int no) {
        this.no = no;
    }

    public final void setTime(String time) {
        Intrinsics.checkNotNullParameter(time, "<set-?>");
        this.time = time;
    }

    /**
     * Builds a new list on each call and boxes each value, so changes to the list never reach the
     * entity. The list always holds 20 elements in n1 to n20 order, and duplicates and
     * out-of-range values are kept as they are.
     */
    public final ArrayList<Integer> toList() {
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(Integer.valueOf(this.n1));
        arrayList.add(Integer.valueOf(this.n2));
        arrayList.add(Integer.valueOf(this.n3));
        arrayList.add(Integer.valueOf(this.n4));
        arrayList.add(Integer.valueOf(this.n5));
        arrayList.add(Integer.valueOf(this.n6));
        arrayList.add(Integer.valueOf(this.n7));
        arrayList.add(Integer.valueOf(this.n8));
        arrayList.add(Integer.valueOf(this.n9));
        arrayList.add(Integer.valueOf(this.n10));
        arrayList.add(Integer.valueOf(this.n11));
        arrayList.add(Integer.valueOf(this.n12));
        arrayList.add(Integer.valueOf(this.n13));
        arrayList.add(Integer.valueOf(this.n14));
        arrayList.add(Integer.valueOf(this.n15));
        arrayList.add(Integer.valueOf(this.n16));
        arrayList.add(Integer.valueOf(this.n17));
        arrayList.add(Integer.valueOf(this.n18));
        arrayList.add(Integer.valueOf(this.n19));
        arrayList.add(Integer.valueOf(this.n20));
        return arrayList;
    }

    /**
     * Prints every field in numeric order, for example KuaiLe8Entity(n1=3, n2=17, …, n20=80,
     * no=123, time='…', lightList=null), with time wrapped in single quotes.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("KuaiLe8Entity(n1=");
        sb.append(this.n1);
        sb.append(", n2=");
        sb.append(this.n2);
        sb.append(", n3=");
        sb.append(this.n3);
        sb.append(", n4=");
        sb.append(this.n4);
        sb.append(", n5=");
        sb.append(this.n5);
        sb.append(", n6=");
        sb.append(this.n6);
        sb.append(", n7=");
        sb.append(this.n7);
        sb.append(", n8=");
        sb.append(this.n8);
        sb.append(", n9=");
        sb.append(this.n9);
        sb.append(", n10=");
        sb.append(this.n10);
        sb.append(", n11=");
        sb.append(this.n11);
        sb.append(", n12=");
        sb.append(this.n12);
        sb.append(", n13=");
        sb.append(this.n13);
        sb.append(", n14=");
        sb.append(this.n14);
        sb.append(", n15=");
        sb.append(this.n15);
        sb.append(", n16=");
        sb.append(this.n16);
        sb.append(", n17=");
        sb.append(this.n17);
        sb.append(", n18=");
        sb.append(this.n18);
        sb.append(", n19=");
        sb.append(this.n19);
        sb.append(", n20=");
        sb.append(this.n20);
        sb.append(", no=");
        sb.append(this.no);
        sb.append(", time='");
        sb.append(this.time);
        sb.append("', lightList=");
        // Appended through String.valueOf, so an unset list prints as null and a set one as [a, b,
        // …].
        sb.append(this.lightList);
        sb.append(")");
        return sb.toString();
    }
}
