/*
 * Builds, once at class load, one ordered list of lottery types: eight national sports and welfare
 * games followed by eighteen local games, each with an id, a display name, a category and a sample
 * number layout. findById scans that list for an exact id and falls back to its first entry, and
 * filterByConfiguredIds turns configured ids into the matching entries. Both methods read the same
 * shared list, so its order decides the fallback entry and the order of every filtered result.
 */
package app.lottery;

import com.nortaza.caizhantong.ui.activity.history.HistoryLotteryType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

/**
 * 彩种列表工具类
 * 提供全部彩种列表、根据 ID 查询彩种
 */
public abstract class LotteryTypes {

    /**
     * 所有彩种（包含福彩、体彩和地方彩种）
     * 用于根据彩种 ID 查询彩种信息
     */
    public static final ArrayList<HistoryLotteryType> lotteryTypesWithBonus = new ArrayList<>();

    static {
        // 默认彩种 ID 列表（结果未被使用）
        CollectionsKt.listOf(new String[]{"dlt", "pls", "plw", "qxc", "ssq", "fc3d", "qlc", "kl8"});

        // The national games go in first, so "dlt" sits at index 0 and is what findById returns
        // for any unknown id.
        ArrayList<HistoryLotteryType> baseLotteryTypesWithBonus = CollectionsKt.arrayListOf(new HistoryLotteryType[]{
                // 体彩游戏
                new HistoryLotteryType("dlt", "dlt", "大乐透", "sports", "01 02 03 04 05 + 06 07"),
                new HistoryLotteryType("qxc", "qxc", "七星彩", "sports", "01 02 03 04 05 06 + 07"),
                new HistoryLotteryType("pl3", "pl3", "排列三", "sports", "1 2 3"),
                new HistoryLotteryType("pl5", "pl5", "排列五", "sports", "1 2 3 4 5"),
                // 福彩游戏
                new HistoryLotteryType("ssq", "ssq", "双色球", "welfare", "01 02 03 04 05 06 + 07"),
                new HistoryLotteryType("qlc", "qlc", "七乐彩", "welfare", "01 02 03 04 05 06 07 + 08"),
                new HistoryLotteryType("fc3d", "fc3d", "福彩3D", "welfare", "1 2 3"),
                new HistoryLotteryType("kl8", "kl8", "快乐8", "welfare", "01 02 03 04 05 06 07 08 09 10 + 11 12 13 14 15 16 17 18 19 20")
        });

        // Local games are appended after the national ones, and their categories end in "-local".
        List<HistoryLotteryType> localLotteryTypes = CollectionsKt.listOf(new HistoryLotteryType[]{
                // 体彩游戏
                new HistoryLotteryType("fj22x5", "fj22x5", "福建22选5", "sports-local", "01 02 03 04 05"),
                new HistoryLotteryType("fj31x7", "fj31x7", "福建31选7", "sports-local", "01 02 03 04 05 06 07"),
                new HistoryLotteryType("fj36x7", "fj36x7", "福建36选7", "sports-local", "01 02 03 04 05 06 07"),
                new HistoryLotteryType("hlj6j1", "hlj6j1", "黑龙江6+1", "sports-local", "1 2 3 4 5 6 + 7"),
                new HistoryLotteryType("hn4j1", "hn4j1", "海南4+1", "sports-local", "1 2 3 4 + 5"),
                new HistoryLotteryType("js7ws", "js7ws", "江苏7位数", "sports-local", "1 2 3 4 5 6 7"),
                new HistoryLotteryType("zj20x5", "zj20x5", "浙江20选5", "sports-local", "01 02 03 04 05"),
                new HistoryLotteryType("df6j1", "df6j1", "东方6+1", "welfare-local", "1 2 3 4 5 6 + 鸡"),
                new HistoryLotteryType("gxklsc", "gxklsc", "广西快乐双彩", "welfare-local", "01 02 03 04 05 06 07"),
                new HistoryLotteryType("hb20x5", "hb20x5", "河北20选5", "welfare-local", "01 02 03 04 05"),
                new HistoryLotteryType("hbpl5", "hbpl5", "河北排列五", "welfare-local", "1 2 3 4 5"),
                new HistoryLotteryType("hbpl7", "hbpl7", "河北排列七", "welfare-local", "1 2 3 4 5 6 7"),
                new HistoryLotteryType("hd15x5", "hd15x5", "华东15选5", "welfare-local", "01 02 03 04 05"),
                new HistoryLotteryType("hlj22x5", "hlj22x5", "黑龙江22选5", "welfare-local", "01 02 03 04 05"),
                new HistoryLotteryType("hlj36x7", "hlj36x7", "黑龙江36选7", "welfare-local", "01 02 03 04 05 06 07"),
                new HistoryLotteryType("hljp62", "hljp62", "黑龙江P62", "welfare-local", "1 2 3 4 5 6 + 7"),
                new HistoryLotteryType("hn22x5", "hn22x5", "河南22选5", "welfare-local", "01 02 03 04 05"),
                new HistoryLotteryType("shttcx4", "shttcx4", "上海天天彩选4", "welfare-local", "1 2 3 4")
        });

        // 福彩和体彩
        lotteryTypesWithBonus.addAll(baseLotteryTypesWithBonus);
        // 地方彩种
        lotteryTypesWithBonus.addAll(localLotteryTypes);
    }

    /**
     * 根据彩种 ID 查询彩种信息
     * 只查询 lotteryTypesWithBonus 中的彩种
     *
     * @param id 彩种 ID
     * @return 如果找到返回彩种信息，否则返回第一个彩种
     */
    public static HistoryLotteryType findById(String id) {
        HistoryLotteryType found = null;
        // Linear scan in list order where the first match wins; areEqual compares with equals and
        // accepts a null id instead of throwing.
        for (HistoryLotteryType type : lotteryTypesWithBonus) {
            if (Intrinsics.areEqual(type.getId(), id)) {
                found = type;
                break;
            }
        }
        // A miss falls back to the first entry rather than null, so callers cannot tell a miss
        // from "dlt"; for example findById("pls") returns the "dlt" entry, since the list only
        // holds "pl3".
        if (found == null) {
            HistoryLotteryType typeObj = lotteryTypesWithBonus.get(0);
            Intrinsics.checkNotNullExpressionValue(typeObj, "get(...)");
            return typeObj;
        }
        return found;
    }

    /**
     * 根据已配置的彩种 ID 列表过滤彩种
     * 返回 lotteryTypesWithBonus 中 ID 在 configuredIds 中的彩种
     *
     * @param configuredIds 已配置的彩种 ID 列表
     * @return 过滤后的彩种列表
     */
    public static ArrayList<HistoryLotteryType> filterByConfiguredIds(List<String> configuredIds) {
        // Throws NullPointerException for a null list; an empty list yields an empty result.
        Intrinsics.checkNotNullParameter(configuredIds, "configuredIds");
        // LinkedHashSet drops duplicates, so ["pls", "pl3"] collapses to a single "pl3".
        Set<String> idSet = new LinkedHashSet<>();
        for (String id : configuredIds) {
            // 排列三/五的 ID pls/plw 映射为显示 ID pl3/pl5
            if (Intrinsics.areEqual(id, "pls")) {
                id = "pl3";
            } else if (Intrinsics.areEqual(id, "plw")) {
                id = "pl5";
            }
            idSet.add(id);
        }
        ArrayList<HistoryLotteryType> filtered = new ArrayList<>();
        // Output follows the order of lotteryTypesWithBonus, not of configuredIds: ["ssq", "dlt"]
        // returns the dlt entry before ssq, and ids with no entry are dropped.
        for (HistoryLotteryType type : lotteryTypesWithBonus) {
            if (idSet.contains(type.getId())) {
                filtered.add(type);
            }
        }
        return filtered;
    }
}
