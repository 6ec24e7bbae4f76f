/*
 * Describes the basic trend chart setup for one lottery type: id, name, endpoint, input mode,
 * number groups, metrics, metric and line keys, and draw days. format turns a number into its
 * display text using a group's labels or the mode. The constructor also fills type, key, title and
 * path from id, name and endpoint. Equality, hash and text form cover only the ten constructor
 * values.
 */
package app.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import hashing.HashUtil;

/**
 * 基本走势图的彩种配置。
 */
public final class BasicTrendConfig {

    public final String id;

    public final String name;

    public final String endpoint;

    public final InputMode mode;

    public final ArrayList keys;

    public final List<TrendGroup> groups;

    public final List<String> metrics;

    public final List metricKeys;

    public final List lineKeys;

    public final List drawDays;

    public BasicTrendConfig(String id, String name, String endpoint, InputMode mode, ArrayList keys,
                            List groups, List metrics, List metricKeys, List lineKeys, List drawDays) {
        // Only groups and drawDays are rejected when null; the other arguments are stored as
        // given.
        Intrinsics.checkNotNullParameter(groups, "groups");
        Intrinsics.checkNotNullParameter(drawDays, "drawDays");
        this.id = id;
        this.name = name;
        this.endpoint = endpoint;
        this.mode = mode;
        this.keys = keys;
        this.groups = groups;
        this.metrics = metrics;
        this.metricKeys = metricKeys;
        this.lineKeys = lineKeys;
        this.drawDays = drawDays;
        // The mirror fields take their values only here, so they always equal id, name and
        // endpoint.
        this.type = id;
        this.key = id;
        this.title = name;
        this.path = endpoint;
    }

    /** 码点显示文本：优先取分组的标签覆盖，否则按模式格式化 */
    public final String format(int i, TrendGroup trendGroup) {
        // A group's labels map may be absent; a missing map and a missing entry both fall through
        // to mode-based formatting.
        String label = null;
        Map labels = trendGroup.labels;
        if (labels != null) {
            // The int key is boxed to Integer, so the labels map needs Integer keys to find an
            // entry.
            label = (String) labels.get(i);
        }
        if (label != null) {
            return label;
        }
        InputMode inputMode = InputMode.DIGITS;
        InputMode inputMode2 = this.mode;
        String valueOf = String.valueOf(i);
        // Example: in DIGITS mode 7 gives "7"; in any other mode it gives "07", while 12 stays
        // "12" because padding never shortens.
        return inputMode2 == inputMode ? valueOf : StringsKt.padStart(valueOf, 2, '0');
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BasicTrendConfig)) {
            return false;
        }
        BasicTrendConfig config = (BasicTrendConfig) obj;
        // groups and drawDays go through Intrinsics.areEqual; the other eight fields call equals
        // directly.
        return this.id.equals(config.id) && this.name.equals(config.name) && this.endpoint.equals(config.endpoint) && this.mode == config.mode && this.keys.equals(config.keys) && Intrinsics.areEqual(this.groups, config.groups) && this.metrics.equals(config.metrics) && this.metricKeys.equals(config.metricKeys) && this.lineKeys.equals(config.lineKeys) && Intrinsics.areEqual(this.drawDays, config.drawDays);
    }

    @Override
    public int hashCode() {
        // Folds id, name, endpoint, mode and keys with multiplier 31, then groups, metrics,
        // metricKeys, lineKeys and drawDays. type, key, title and path are left out because they
        // copy id, name and endpoint.
        int hash = ((this.mode.hashCode() + HashUtil.mixString(HashUtil.mixString(this.id.hashCode() * 31, 31, this.name), 31, this.endpoint)) * 31 + this.keys.hashCode()) * 31;
        return this.drawDays.hashCode() + HashUtil.mixList(this.lineKeys, HashUtil.mixList(this.metricKeys, HashUtil.mixList(this.metrics, HashUtil.mixList(this.groups, hash, 31), 31), 31), 31);
    }

    @Override
    public String toString() {
        return "BasicTrendConfig(id=" + this.id + ", name=" + this.name + ", endpoint=" + this.endpoint + ", mode=" + this.mode + ", keys=" + this.keys + ", groups=" + this.groups + ", metrics=" + this.metrics + ", metricKeys=" + this.metricKeys + ", lineKeys=" + this.lineKeys + ", drawDays=" + this.drawDays + ")";
    }

    /** The same values under the names of the trend reply handlers: type and key are the id, title the name, path the endpoint. */
    public final String type;
    public final String key;
    public final String title;
    public final String path;
}
