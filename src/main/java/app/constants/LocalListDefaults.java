package app.constants;

/** The visible-charts list: the national lotteries are always shown and cannot be switched off. */
public final class LocalListDefaults {
    public static final String[] ALWAYS_SHOWN = {"大乐透", "七星彩", "排列三", "排列五", "双色球", "七乐彩", "福彩3D", "快乐8"};
}
