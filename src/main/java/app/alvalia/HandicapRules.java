/*
 * Turns option labels of the two handicap plays, such as "让胜(-1)", into a canonical side word and
 * a signed handicap number. normalizeHandicapSide and formatHandicapValue both check
 * isHandicapPlay first, then match the trimmed label against optionPattern, taking group 1 as the
 * side and group 2 as the number. joinHandicapLabels runs formatHandicapValue over many labels to
 * find the one value they share.
 */
package app.alvalia;

import app.util.HashUtil;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;
import java.util.List;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class HandicapRules {
    /**
     * The pattern is anchored and reads a side word, optional spaces, an optional ASCII or
     * full-width opening bracket, a required number with an optional +, - or U+2212 sign and
     * fraction, then an optional closing bracket. For example, "让平（+0.5）" gives "让平" and "+0.5",
     * while a bare "胜" does not match.
     */
    public static final Regex optionPattern = new Regex("^(主胜|客胜|主负|平局|平|让胜|让平|让负|胜|负)\\s*(?:[（(]\\s*)?([+\\-−]?\\d+(?:\\.\\d+)?)\\s*[）)]?$");

    public static String buildHandicapLabel(String playName, String handicapText) {
        Intrinsics.checkNotNullParameter(playName, "play");
        StringBuilder sb = new StringBuilder();
        sb.append(playName.equals("胜负过关") ? "让球/分 " : "让球 ");
        sb.append(handicapText != null ? handicapText : "待确认");
        return sb.toString();
    }

    public static String joinHandicapLabels(String playName, ArrayList values) {
        Intrinsics.checkNotNullParameter(playName, "play");
        ArrayList result = new ArrayList();
        Iterator it = values.iterator();
        while (it.hasNext()) {
            String formatted = formatHandicapValue(playName, (String) it.next());
            if (formatted != null) {
                result.add(formatted);
            }
        }
        // Distinct followed by singleOrNull returns a value only when every parsed label agrees.
        // "-1" and "-1" give "-1", "-1" and "+1" give null, and an empty or wholly unparseable
        // list also gives null.
        String s = (String) CollectionsKt.singleOrNull(CollectionsKt.distinct(result));
        return s;
    }

    public static boolean isHandicapPlay(String playName) {
        Intrinsics.checkNotNullParameter(playName, "play");
        return playName.equals("胜平负") || playName.equals("胜负过关");
    }

    public static String normalizeHandicapSide(String playName, String value) {
        Intrinsics.checkNotNullParameter(playName, "play");
        Intrinsics.checkNotNullParameter(value, "name");
        if (!isHandicapPlay(playName)) {
            return value;
        }
        String trimmed = StringsKt.trim(value).toString();
        MatchResult matchResult = optionPattern.matchEntire(trimmed);
        String group = matchResult != null ? (String) ((List) matchResult.getGroupValues()).get(1) : null;

        // When no number is attached, as in a bare "负", the trimmed label itself goes through the
        // mapping below.
        if (group == null) {
            group = StringsKt.trim(value).toString();
        }

        switch (group) {
            case "主胜":
            case "让胜":
            case "胜":
                return "主胜";
            case "客胜":
            case "主负":
            case "让负":
            case "负":
                return "客胜";
            case "平":
            case "平局":
            case "让平":
                return "平";
            default:
                return group;
        }
    }

    public static String formatHandicapValue(String playName, String value) {
        Intrinsics.checkNotNullParameter(playName, "play");
        Intrinsics.checkNotNullParameter(value, "name");
        if (!isHandicapPlay(playName)) {
            return null;
        }
        String trimmed = StringsKt.trim(value).toString();
        MatchResult matchResult = optionPattern.matchEntire(trimmed);
        String group = matchResult != null ? (String) ((List) matchResult.getGroupValues()).get(2) : null;
        if (group == null) {
            return null;
        }
        // BigDecimal parsing rejects the U+2212 minus that the pattern allows, so it is turned
        // into an ASCII hyphen first.
        String changeFirstChar = StringsKt.replace(group, '−', '-', false);
        BigDecimal number = StringsKt.toBigDecimalOrNull(changeFirstChar);
        if (number == null) {
            return null;
        }

        // Any zero, such as "-0" or "0.00", becomes a plain 0, so it prints as "0". Other values
        // lose trailing zeros, so "+1.50" becomes 1.5.
        BigDecimal normalized = number.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : number.stripTrailingZeros();
        if (normalized == null) {
            return null;
        }

        // Only positive values get an explicit "+", because toPlainString already puts "-" on
        // negative ones.
        String sign = normalized.signum() > 0 ? "+" : "";
        return HashUtil.joinSigned(sign, normalized.toPlainString());
    }

}
