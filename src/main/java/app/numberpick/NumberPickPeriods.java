/*
 * Holds a plan of future draws for a number pick: where it starts, how many draws it covers, the
 * gap between them, and an optional anchor issue. normalized() produces a bounded copy, and
 * describeDrawOrder, summarize and buildWarning turn that copy or the raw fields into user-facing
 * Chinese text. The other members give value equality, JSON output and copying with a bitmask.
 * canRetry and buildWarning both use isCustomized, so changing its test changes retry handling and
 * the warnings too.
 */
package app.numberpick;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import styling.ViewStyler;
import app.store.FunctionDispatcher;
import com.bumptech.glide.d_2;
import app.hashing.HashUtil;
import kotlin.text.StringsKt;

/** 描述开奖期次的推进方式。 */
public final class NumberPickPeriods {
    /**
     * Raw values as given. normalized() passes startOffset with bounds 0 and 20, count with 1 and
     * 20, and gap with 0 and 10 to d_2.coerceIn.
     */
    public final int startOffset;
    public final int count;
    public final int gap;
    /**
     * An empty string means no anchor. normalized() keeps the value only when it is 5 to 9 ASCII
     * digits, and empties it otherwise.
     */
    public final String anchorIssue;
    public final long verifiedAt;

    /** defaults 中置位的参数取默认值。 */
    public NumberPickPeriods(int startOffset, int count, int gap, int defaults) {
        // Each set bit replaces one argument. For example, defaults = 6 sets bits 2 and 4, which
        // gives (startOffset, 1, 0, "", 0). The anchor is always empty and verifiedAt is always 0.
        this((defaults & 1) != 0 ? 0 : startOffset, (defaults & 2) != 0 ? 1 : count, (defaults & 4) != 0 ? 0 : gap,
                "", 0L);
    }

    public NumberPickPeriods(int startOffset, int count, int gap, String anchorIssue, long verifiedAt) {
        this.startOffset = startOffset;
        this.count = count;
        this.gap = gap;
        this.anchorIssue = anchorIssue;
        this.verifiedAt = verifiedAt;
    }

    /** defaults 中置位的字段沿用 periods 的值。 */
    public static NumberPickPeriods copy(NumberPickPeriods periods, int startOffset, int count, int gap,
            String anchorIssue, long verifiedAt, int defaults) {
        // No bit selects anchorIssue, so the new object always takes the anchorIssue argument,
        // even when other fields fall back to periods.
        int newStartOffset = (defaults & 1) != 0 ? periods.startOffset : startOffset;
        int newCount = (defaults & 2) != 0 ? periods.count : count;
        int newGap = (defaults & 4) != 0 ? periods.gap : gap;
        long newVerifiedAt = (defaults & 0x10) != 0 ? periods.verifiedAt : verifiedAt;
        return new NumberPickPeriods(newStartOffset, newCount, newGap, anchorIssue, newVerifiedAt);
    }

    public final boolean isCustomized() {
        // Reads the raw fields, not the normalized ones. A plan with startOffset 0 and count 1 is
        // the only non-customized shape, whatever the gap.
        return startOffset > 0 || count > 1;
    }

    public final NumberPickPeriods normalized() {
        return new NumberPickPeriods(
                d_2.coerceIn(startOffset, 0, 20),
                d_2.coerceIn(count, 1, 20),
                count > 1 ? d_2.coerceIn(gap, 0, 10) : 0,
                Pattern.compile("[0-9]{5,9}").matcher(anchorIssue).matches() ? anchorIssue : "",
                verifiedAt);
    }

    public final String describeDrawOrder() {
        // This tests the normalized anchorIssue, so an anchor that normalization would empty
        // gets the unverified-issue message.
        if (StringsKt.isBlank(normalized().anchorIssue)) {
            return "期号未核实，请与店主确认销售期号。";
        }
        // Each index from the range gives offset = (gap + 1) * index + startOffset. For example,
        // startOffset 2 and gap 1 with indices 0, 1 and 2 give 2, 4, 6, joined with "、".
        NumberPickPeriods normalized = normalized();
        IntProgression range = d_2.until(0, normalized.count);
        ArrayList<Integer> offsets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator iterator = range.iterator();
        while (((IntProgressionIterator) iterator).hasNext()) {
            int index = ((IntProgressionIterator) iterator).nextInt();
            offsets.add((normalized.gap + 1) * index + normalized.startOffset);
        }
        // The raw anchorIssue is safe to show here: the check above passed only if normalization
        // kept it, and normalization keeps it unchanged.
        return "以已入库第" + anchorIssue + "期为基准，选择之后第"
                + CollectionsKt.joinToString(offsets, "、", "", "", -1, "...", new FunctionDispatcher(14))
                + "次开奖。";
    }

    public final String summarize() {
        NumberPickPeriods normalized = normalized();
        // Built from normalized values. For example, startOffset 0, count 3 and gap 0 read "从本期开始
        // · 3期 · 连续"; with count 1 the interval part is left out.
        String start = normalized.startOffset == 0 ? "从本期开始" : "跳过" + normalized.startOffset + "期开始";
        String interval = normalized.count <= 1
                ? ""
                : normalized.gap == 0 ? " · 连续" : " · 每次间隔" + normalized.gap + "期";
        return start + " · " + normalized.count + "期" + interval;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NumberPickPeriods)) {
            return false;
        }
        NumberPickPeriods other = (NumberPickPeriods) o;
        if (startOffset != other.startOffset) {
            return false;
        }
        if (count != other.count) {
            return false;
        }
        if (gap != other.gap) {
            return false;
        }
        if (!Objects.equals(anchorIssue, other.anchorIssue)) {
            return false;
        }
        return verifiedAt == other.verifiedAt;
    }

    /**
     * Writes the raw fields under their own names, not the normalized values, so a round trip
     * keeps anything outside the bounds.
     */
    public final JSONObject toJson() throws JSONException {
        return new JSONObject()
                .put("startOffset", startOffset)
                .put("count", count)
                .put("gap", gap)
                .put("anchorIssue", anchorIssue)
                .put("verifiedAt", verifiedAt);
    }

    public final String buildWarning(String latestIssue) {
        // The customized check comes first, so a customized plan always gets the plan warning,
        // even when its anchor is stale. The empty string means there is nothing to warn about.
        if (isCustomized()) {
            return "注意：此图不是仅用于本期的选号单，请核对起始期、间隔及总期数。";
        }
        // Warns only when both issues are present and differ. A blank anchor or a blank
        // latestIssue means no stale-issue warning.
        if (!StringsKt.isBlank(anchorIssue) && !StringsKt.isBlank(latestIssue) && !anchorIssue.equals(latestIssue)) {
            return "注意：此记录生成后开奖期次已更新，不要作为当前期直接使用。";
        }

        return "";
    }

    @Override
    public final int hashCode() {
        // Chains the same five fields that equals compares, with multiplier 31, so equal plans
        // hash alike. anchorIssue must be non-null for equals and toJson to behave consistently.
        int withStartOffset = Integer.hashCode(startOffset) * 31;
        int withCount = ViewStyler.hashInt(count, withStartOffset, 31);
        int withAnchorIssue = HashUtil.hashString(ViewStyler.hashInt(gap, withCount, 31), 31, anchorIssue);
        return Long.hashCode(verifiedAt) + withAnchorIssue;
    }

    @Override
    public final String toString() {
        return "NumberPickPeriods(startOffset=" + startOffset + ", count=" + count + ", gap=" + gap
                + ", anchorIssue=" + anchorIssue + ", verifiedAt=" + verifiedAt + ")";
    }

    /**
     * True when only the user can retry: a customized plan without an anchor issue can't be
     * located by the worker, so a subscribe that fails offline is reported at once. Everything
     * else (single reminders and anchored plans) is queued for the worker.
     */
    public final boolean canRetry() {
        return isCustomized() && StringsKt.isBlank(anchorIssue);
    }
}
