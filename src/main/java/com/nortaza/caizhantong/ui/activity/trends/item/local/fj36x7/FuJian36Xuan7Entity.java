package com.nortaza.caizhantong.ui.activity.trends.item.local.fj36x7;

import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity;

import analysis.AcValue;

import java.util.List;

/** One draw of 福建36选7: the 7 numbers in draw order, the issue number and the draw time, and the statistics of the chart columns. */
public final class FuJian36Xuan7Entity extends TrendBaseEntity {
    private final int b1;
    private final int b2;
    private final int b3;
    private final int b4;
    private final int b5;
    private final int b6;
    private final int b7;
    private final int no;
    private final String time;
    /** Numbers to highlight; null until setLightList is called. */
    private List<Integer> lightList;

    public FuJian36Xuan7Entity(int b1, int b2, int b3, int b4, int b5, int b6, int b7, int no, String time) {
        this.b1 = b1;
        this.b2 = b2;
        this.b3 = b3;
        this.b4 = b4;
        this.b5 = b5;
        this.b6 = b6;
        this.b7 = b7;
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

    public final int getB7() {
        return b7;
    }

    public final int getNo() {
        return no;
    }

    public final String getTime() {
        return time;
    }

    public final List<Integer> getLightList() {
        return lightList;
    }

    public final void setLightList(List<Integer> lightList) {
        this.lightList = lightList;
    }

    private int[] numbers() {
        return new int[]{b1, b2, b3, b4, b5, b6, b7};
    }

    /** 和值: the sum of the numbers. */
    public final String getHeZhi() {
        int sum = 0;
        for (int n : numbers()) {
            sum += n;
        }
        return String.valueOf(sum);
    }

    /** AC值: the count of distinct differences between two numbers, less (count - 1). */
    public final String getAC() {
        int[] n = numbers();
        Integer[] boxed = new Integer[n.length];
        for (int i = 0; i < n.length; i++) {
            boxed[i] = n[i];
        }
        return String.valueOf(AcValue.of(java.util.Arrays.asList(boxed)));
    }

    /** 跨度: the largest number less the smallest. */
    public final String getKuaDu() {
        int max = Integer.MIN_VALUE;
        int min = Integer.MAX_VALUE;
        for (int n : numbers()) {
            max = Math.max(max, n);
            min = Math.min(min, n);
        }
        return String.valueOf(max - min);
    }

    /** 奇偶比: odd count, then even count. */
    public final String getJuOuBi() {
        int odd = 0;
        for (int n : numbers()) {
            if (n % 2 != 0) {
                odd++;
            }
        }
        return odd + ":" + (7 - odd);
    }

    /** 大小比: big count (18 and above), then small count. */
    public final String getDaXiaoBi() {
        int big = 0;
        for (int n : numbers()) {
            if (n >= 18) {
                big++;
            }
        }
        return big + ":" + (7 - big);
    }

    /** 连号: the pairs of numbers that differ by exactly 1. */
    public final String getLianHao() {
        int[] n = numbers();
        int count = 0;
        for (int i = 0; i < n.length; i++) {
            for (int j = i + 1; j < n.length; j++) {
                if (Math.abs(n[i] - n[j]) == 1) {
                    count++;
                }
            }
        }
        return String.valueOf(count);
    }
}
