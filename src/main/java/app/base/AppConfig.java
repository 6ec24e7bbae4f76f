package app.base;

import java.util.ArrayList;
import java.util.Arrays;

/** Fixed lists shared by several screens. */
public final class AppConfig {
    /** The lines of the trend-chart help popup. */
    public static final ArrayList list = new ArrayList(Arrays.asList(
            "重号：与上一期重复出现的号码。",
            "遗漏：距离上一次出现所间隔的期数。",
            "和值：当期基本号码或各位数字相加的总和。",
            "跨度：当期最大号码与最小号码的差值。"));

}
