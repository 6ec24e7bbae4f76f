package app.numberpick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The lotteries of the number-pick tools with their pick rules: the number ranges of the front and back zones, how
 * many numbers a single bet takes and a multiple bet may take, the digit positions of the positional games, and the
 * plays ("选1" to "选10") of Happy 8.
 */
public enum LotteryType {
    DLT("dlt", "大乐透", "前区5个+后区2个", PickRule.ZONES, "前区", 35, 5, 20, "后区", 12, 2, 12, Collections.emptyList(), 0, 0, 0, true),
    SSQ("ssq", "双色球", "红球6个+蓝球1个", PickRule.ZONES, "红球", 33, 6, 20, "蓝球", 16, 1, 16, Collections.emptyList(), 0, 0, 0, true),
    QLC("qlc", "七乐彩", "基本号码7个", PickRule.ZONES, "基本号码", 30, 7, 15, "", 0, 0, 0, Collections.emptyList(), 0, 0, 0, true),
    KL8("kl8", "快乐8", "选1至选10，号码01-80", PickRule.PICK_COUNT, "号码", 80, 1, 20, "", 0, 0, 0, Collections.emptyList(), 1, 10, 10, true),
    FC3D("fc3d", "福彩3D", "百位、十位、个位各选1个", PickRule.POSITIONS, "", 0, 0, 0, "", 0, 0, 0,
            Arrays.asList(new NumberPickPosition("百位"), new NumberPickPosition("十位"), new NumberPickPosition("个位")), 0, 0, 0, true),
    PLS("pls", "排列三", "百位、十位、个位各选1个", PickRule.POSITIONS, "", 0, 0, 0, "", 0, 0, 0,
            Arrays.asList(new NumberPickPosition("百位"), new NumberPickPosition("十位"), new NumberPickPosition("个位")), 0, 0, 0, true),
    PLW("plw", "排列五", "万位至个位各选1个", PickRule.POSITIONS, "", 0, 0, 0, "", 0, 0, 0,
            Arrays.asList(new NumberPickPosition("万位"), new NumberPickPosition("千位"), new NumberPickPosition("百位"),
                    new NumberPickPosition("十位"), new NumberPickPosition("个位")), 0, 0, 0, true),
    QXC("qxc", "七星彩", "前6位各选0-9，第7位选0-14", PickRule.POSITIONS, "", 0, 0, 0, "", 0, 0, 0,
            Arrays.asList(new NumberPickPosition("第1位"), new NumberPickPosition("第2位"), new NumberPickPosition("第3位"),
                    new NumberPickPosition("第4位"), new NumberPickPosition("第5位"), new NumberPickPosition("第6位"),
                    new NumberPickPosition("第7位", 14)), 0, 0, 0, true);

    /** The code stored with picks and sent to the server ("dlt", "pls" ...). */
    public final String code;
    public final String title;
    public final String description;
    public final PickRule rule;
    public final String frontLabel;
    /** Highest number of the front zone (numbers run from 1). */
    public final int frontMax;
    /** Front numbers of a single bet (for PICK_COUNT the play decides, see minFront). */
    public final int frontMin;
    /** Most front numbers a multiple bet may take. */
    public final int maxFront;
    public final String backLabel;
    public final int backMax;
    public final int minBack;
    public final int maxBack;
    public final List<NumberPickPosition> positions;
    public final int pickMin;
    public final int pickMax;
    public final int defaultPlay;
    public final boolean reminderSupported;
    public final List<Integer> frontOptions;
    public final List<Integer> backOptions;

    LotteryType(String code, String title, String description, PickRule rule, String frontLabel, int frontMax, int frontMin, int maxFront,
                String backLabel, int backMax, int minBack, int maxBack, List<NumberPickPosition> positions, int pickMin, int pickMax,
                int defaultPlay, boolean reminderSupported) {
        this.code = code;
        this.title = title;
        this.description = description;
        this.rule = rule;
        this.frontLabel = frontLabel;
        this.frontMax = frontMax;
        this.frontMin = frontMin;
        this.maxFront = maxFront;
        this.backLabel = backLabel;
        this.backMax = backMax;
        this.minBack = minBack;
        this.maxBack = maxBack;
        this.positions = positions;
        this.pickMin = pickMin;
        this.pickMax = pickMax;
        this.defaultPlay = defaultPlay;
        this.reminderSupported = reminderSupported;
        this.frontOptions = range(frontMax);
        this.backOptions = range(backMax);
    }

    private static List<Integer> range(int max) {
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 1; i <= max; i++) {
            list.add(i);
        }
        return Collections.unmodifiableList(list);
    }

    /** Keeps a Happy 8 play within pickMin..pickMax; the other lotteries have no play and give 0. */
    public final int normalizePlay(int play) {
        if (this.rule != PickRule.PICK_COUNT) {
            return 0;
        }
        return Math.max(this.pickMin, Math.min(this.pickMax, play));
    }

    /** Front numbers of a single bet: the play's count for PICK_COUNT, else the fixed minimum. */
    public final int minFront(int play) {
        return this.rule == PickRule.PICK_COUNT ? normalizePlay(play) : this.frontMin;
    }

    /** The play part of a ticket key, e.g. "x10" for "选10". */
    public final String playCode(int play) {
        return "x" + normalizePlay(play);
    }
}
