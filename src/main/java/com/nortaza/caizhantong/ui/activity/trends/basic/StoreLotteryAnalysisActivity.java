/*
 * Shows a basic trend chart for one lottery game that the user picks from a spinner. The game
 * comes from a lazily read slug, and the spinner list comes from game types stored in preferences
 * plus ids parsed from that slug. loadTrends draws rows from the in-memory cache first, then from
 * a preference cache no older than one day, and then sends a network request tagged with an
 * increasing id so that late replies can be told apart. buildChart turns each draw into per-number
 * cells with hit, running miss, repeat, consecutive and edge flags, plus a weekday label and
 * summary figures. It also computes per-number stats over the last windowSize rows and gives one
 * model to a scrolling chart and a frozen-column chart. Both charts share chartStyle and the
 * per-game picks, and every step reads the shared currentConfig, windowSize and cachedRows.
 */
package com.nortaza.caizhantong.ui.activity.trends.basic;

import app.store.ListClickHandler;
import app.store.MappingLambda;

import app.alvalia.DispatchCallback;

import app.store.entry.StoreBinding;
import app.store.entry.ResponseHandler;

import app.tasks.BasicTrendCell;
import app.tasks.BasicTrendConfig;
import app.tasks.BasicTrendModel;
import app.tasks.BasicTrendOptions;
import app.tasks.BasicTrendPicks;
import app.tasks.BasicTrendRow;
import app.tasks.BasicTrendStat;
import app.tasks.DispatchRunnable;
import app.tasks.InputMode;
import app.tasks.ItemSelectListener;
import app.tasks.StoreLotteryClickHandler;
import app.tasks.StoreLotteryLazyProvider;
import app.tasks.TrendCatalog;
import app.tasks.TrendDraw;
import app.tasks.TrendGroup;
import app.tasks.TrendKey;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsSpinner;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;

import databinding.StoreLotteryAnalysisBinding;

import app.cache.CacheKeys;
import app.cache.RequestFactory;

import app.parsing.ChoiceUtil;

import app.observer.ApiObserver;

import app.ui.ViewStyler;


import app.util.DeviceIds;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Result.Failure;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import kotlin.collections.MapsKt;
import kotlin.text.MatchResult;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

public final class StoreLotteryAnalysisActivity extends BaseActivity {

    /**
     * Set to 0 in the static block and copied into defaultIndex.
     */
    public static final int currentItems;

    /**
     * Incremented once per network request in loadTrends, then copied into refreshCount and passed
     * to the ResponseHandler with the request.
     */
    public int refreshCounter;
    /**
     * Built by the provider with tag 1; getBinding reads it, so the binding is created on its
     * first use.
     */
    public final Lazy bindingLazy;
    /**
     * Built by the provider with tag 2; holds the stored local types and the cached trend rows
     * read by loadTrends.
     */
    public final Lazy prefsLazy;
    /**
     * Games offered in the spinner, in spinner order; setupSpinner replaces this list.
     */
    public ArrayList configs;
    /**
     * The selected game; "dlt" is only the constructor default, because onViewReady looks the game
     * up from the slug and setupSpinner may switch to the first offered game.
     */
    public BasicTrendConfig currentConfig;
    /**
     * Count of most recent rows shown and used for stats; the default 50 matches one of the window
     * buttons.
     */
    public int windowSize;
    /**
     * Display flags read by both charts and by updateToggleStyles.
     */
    public final BasicTrendOptions chartStyle;
    /**
     * Rows per game id; an entry here lets loadTrends draw at once without reading preferences.
     */
    public final LinkedHashMap cachedRows;
    /**
     * One BasicTrendPicks per game id, created on demand by getChartAdapter, so a game's
     * preselection is kept while other games are shown.
     */
    public final LinkedHashMap chartAdapters;
    public final LinkedHashMap cachedRowsByType;
    /**
     * Game id of the last network request; loadTrends skips a new request for the same id unless
     * forced.
     */
    public String lastSlugKey;
    /**
     * Built by the provider with tag 3; its string is used as a game id by findGame and is also
     * parsed by DeviceIds.parseIds in setupSpinner.
     */
    public final Lazy slugLazy;

    static {
        currentItems = 0;
        CollectionsKt.listOf(new Integer[]{30, 50, 80, 100});
    }

    public StoreLotteryAnalysisActivity() {
        this.bindingLazy = LazyKt.lazy(new StoreLotteryLazyProvider(this, 1));
        this.prefsLazy = LazyKt.lazy(new StoreLotteryLazyProvider(this, 2));
        // Both fields hold the same Lazy instance, so they resolve to one preferences object.
        this.prefs = this.prefsLazy;
        TrendCatalog.INSTANCE.getClass();
        // The initial list is the catalog's games for an empty extra set; setupSpinner later
        // widens it with the stored and supported types.
        this.configs = TrendCatalog.filterGames(EmptySet.INSTANCE);
        this.currentConfig = TrendCatalog.findGame("dlt");
        this.windowSize = 50;
        this.chartStyle = new BasicTrendOptions();
        this.cachedRows = new LinkedHashMap();
        this.chartAdapters = new LinkedHashMap();
        this.cachedRowsByType = new LinkedHashMap();
        // rowsByType refers to the same map object as cachedRows, so a write through either field
        // is seen through the other; this needs cachedRows to be assigned first.
        this.rowsByType = this.cachedRows;
        this.lastSlugKey = "";
        this.slugLazy = LazyKt.lazy(new StoreLotteryLazyProvider(this, 3));
    }

    /** Reads a list of lottery types (JSON array or comma separated text) and keeps the known extra games. */
    public static Set parseTypeSet(Object obj) {
        List list;
        if (obj instanceof JSONArray) {
            JSONArray jSONArray = (JSONArray) obj;
            // Index range 0 until length, so a JSON array of three entries reads indices 0, 1 and
            // 2; optString gives each entry as text.
            IntProgression range = com.bumptech.glide.d_2.until(0, jSONArray.length());
            ArrayList values = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
            list = values;
            Iterator it = range.iterator();
            while (((IntProgressionIterator) it).hasNext()) {
                values.add(jSONArray.optString(((IntProgressionIterator) it).nextInt()));
            }
        } else if (obj instanceof String) {
            // Comma split with no limit; for example "x, y,x" becomes "x", " y" and "x" before the
            // trimming below.
            list = StringsKt.split((CharSequence) obj, new char[]{','}, false, 0);
        } else {
            list = EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            arrayList.add(StringsKt.trim((String) it2.next()).toString());
        }
        // Only ids in TrendCatalog.extraGames survive; unknown ids and blank pieces from empty
        // input are dropped.
        Set set = TrendCatalog.extraGames;
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : arrayList) {
            if (set.contains((String) obj2)) {
                arrayList2.add(obj2);
            }
        }
        // LinkedHashSet keeps the first-seen order and drops duplicates, so "x, y,x" yields x then
        // y if both are extra games.
        LinkedHashSet result = new LinkedHashSet();
        CollectionsKt.toCollection(arrayList2, result);
        return result;
    }

    /**
     * Checked options get a ticked box, the darker blue and bold type (typeface style 1);
     * unchecked ones get an empty box, grey and normal type (style 0).
     */
    public static void styleCheckOption(TextView textView, String str, boolean z) {
        textView.setText((z ? "☑" : "□") + " " + str);
        textView.setTextColor(Color.parseColor(z ? "#2A6B9A" : "#526273"));
        textView.setTypeface(null, z ? 1 : 0);
    }

    @Override
    public final void onFirstShow() {
        String slug = StoreBinding.getBoundSlug(this);
        if (!StringsKt.isBlank(slug)) {
            TreeMap map = new TreeMap();
            map.put("slug", slug);
            getRequestFactory().getClass();
            androidx.lifecycle.LiveData request = RequestFactory.getSignedRequest("/api/store/resolve", map);
            DispatchCallback callback = new DispatchCallback(11, this);
            request.observe(this, new ApiObserver(callback, 13));
        }
        loadTrends(false);
    }

    @Override
    public final void onViewReady() {
        TrendCatalog.INSTANCE.getClass();
        this.currentConfig = TrendCatalog.findGame((String) this.slugLazy.getValue());
        getBinding().frozenChart.setFrozenColumnsOnly(true);
        getBinding().trendChart.setOnPreselectionChanged(new StoreLotteryLazyProvider(this, 0));
        String slug = StoreBinding.getBoundSlug(this);
        SharedPreferences sharedPreferences = (SharedPreferences) this.prefsLazy.getValue();
        // Local types are stored per slug under "local_types_" plus the slug, as a JSON array of
        // ids.
        String string = sharedPreferences.getString("local_types_".concat(slug), "");
        if (string == null) {
            string = "";
        }
        Set types = EmptySet.INSTANCE;
        if (!StringsKt.isBlank(string)) {
            Object parsedValue;
            // Text that is not a JSON array makes the constructor throw; the failure is caught and
            // the types stay empty, so the spinner falls back to the catalog defaults plus
            // supported ids.
            try {
                parsedValue = parseTypeSet(new JSONArray(string));
            } catch (Throwable th) {
                parsedValue = kotlin.ResultKt.createFailure(th);
            }
            if (!(parsedValue instanceof Failure)) {
                types = (Set) parsedValue;
            }
        }
        setupSpinner(types);
        refreshLabels();
        // Passing false hides the chart area until rows arrive.
        showStatus("正在读取" + this.currentConfig.name + "历史数据…", false);
    }

    @Override
    public final void onAfterSetup() {
        getBinding().backButton.setOnClickListener(new StoreLotteryClickHandler(this, 3));
        getBinding().refreshButton.setOnClickListener(new StoreLotteryClickHandler(this, 6));
        getBinding().typeSpinner.setOnItemSelectedListener(new ItemSelectListener(0, this));
        for (Object item : getWindowButtons()) {
            Pair pair = (Pair) item;
            int intValue = ((Number) pair.getFirst()).intValue();
            ((TextView) pair.getSecond()).setOnClickListener(new ListClickHandler(intValue, 2, this));
        }
        getBinding().repeatToggle.setOnClickListener(new StoreLotteryClickHandler(this, 7));
        getBinding().consecutiveToggle.setOnClickListener(new StoreLotteryClickHandler(this, 8));
        getBinding().edgeToggle.setOnClickListener(new StoreLotteryClickHandler(this, 9));
        getBinding().missDataToggle.setOnClickListener(new StoreLotteryClickHandler(this, 10));
        getBinding().missLayerToggle.setOnClickListener(new StoreLotteryClickHandler(this, 0));
        getBinding().lineToggle.setOnClickListener(new StoreLotteryClickHandler(this, 1));
        getBinding().presetButton.setOnClickListener(new StoreLotteryClickHandler(this, 2));
        getBinding().resetButton.setOnClickListener(new StoreLotteryClickHandler(this, 4));
        getBinding().applyButton.setOnClickListener(new StoreLotteryClickHandler(this, 5));
    }

    /**
     * Gets or creates the picks for the current game id, so repeated calls for one game return the
     * same object.
     */
    public final BasicTrendPicks getChartAdapter() {
        LinkedHashMap linkedHashMap = this.chartAdapters;
        String type = this.currentConfig.id;
        Object obj = linkedHashMap.get(type);
        if (obj == null) {
            obj = new BasicTrendPicks(this.currentConfig);
            linkedHashMap.put(type, obj);
        }
        return (BasicTrendPicks) obj;
    }

    /** On a switch to another lottery: clears that lottery's preselection and scrolls the chart back to its start. */
    public final void resetState() {
        BasicTrendPicks picks = getChartAdapter();
        // Every existing pick slot is replaced with empty cells built from the current config, and
        // the number of slots stays the same.
        for (int i = 0; i < picks.picks.size(); i++) {
            picks.picks.set(i, BasicTrendPicks.newEmptyCells(this.currentConfig));
        }
        picks.selectedIndex = 0;
        getBinding().chartScrollView.scrollTo(0, 0);
    }

    /**
     * Multiplies by screen density and adds 0.5 before truncating, which rounds positive values to
     * the nearest pixel; for example 5 dp at density 2.75 gives 13.75 + 0.5 = 14.25, so 14 px.
     */
    public final int dpToPx(int i) {
        return (int) ((getResources().getDisplayMetrics().density * i) + 0.5f);
    }

    public final StoreLotteryAnalysisBinding getBinding() {
        return (StoreLotteryAnalysisBinding) this.bindingLazy.getValue();
    }

    /**
     * Works in stages: memory cache, then preference cache, then network. With z false and
     * lastSlugKey already equal to this game's id, only the cached stages run. With z true a
     * request is always sent.
     */
    public final void loadTrends(boolean z) {
        BasicTrendConfig config = this.currentConfig;
        LinkedHashMap rowsCache = this.cachedRows;
        List cached = (List) rowsCache.get(config.id);
        if (cached != null) {
            buildChart(cached);
        }
        String type = config.id;
        String url = config.endpoint;
        Pair stored = null;
        // The preference cache is read only when memory has no rows for this game. Its key is
        // built from GET, the game's endpoint and the single parameter type=id.
        if (cached == null) {
            SharedPreferences sharedPreferences = (SharedPreferences) this.prefsLazy.getValue();
            Map params = MapsKt.mapOf(new Pair("type", type));
            String string = sharedPreferences.getString(CacheKeys.buildCacheKey("GET", url, "", params), "");
            if (string == null) {
                string = "";
            }
            if (!StringsKt.isBlank(string)) {
                Object result;
                try {
                    JSONObject jSONObject = new JSONObject(string);
                    // A missing savedAt reads as 0, which makes the age far larger than a day; a
                    // savedAt in the future makes the age negative. The stored rows are rejected
                    // in both cases.
                    long age = System.currentTimeMillis() - jSONObject.optLong("savedAt");
                    // Stored rows are used for at most one day
                    if (0L <= age && age < 86400001L) {
                        List rows = ChoiceUtil.parseRows(jSONObject.optJSONArray("rows"), config);
                        // Rows that parse to an empty list are ignored, so an empty stored entry
                        // never replaces the empty-data state.
                        if (!rows.isEmpty()) {
                            result = new Pair(rows, Long.valueOf(jSONObject.optLong("savedAt")));
                        } else {
                            result = null;
                        }
                    } else {
                        result = null;
                    }
                } catch (Throwable th) {
                    // Bad JSON or a failing row parse is caught and treated as having no stored
                    // rows.
                    result = kotlin.ResultKt.createFailure(th);
                }
                if (!(result instanceof Failure)) {
                    stored = (Pair) result;
                }
            }
        }
        if (stored != null) {
            Object storedRows = stored.getFirst();
            // Stored rows go into the memory cache, so later calls for this game take the first
            // branch and skip the preferences.
            rowsCache.put(type, storedRows);
            buildChart((List) storedRows);
        }
        if (Intrinsics.areEqual(this.lastSlugKey, type) && !z) {
            return;
        }
        // Example: the third request of the activity gets id 3, and that id is kept in
        // refreshCount and handed to the ResponseHandler with this game's config.
        int requestId = ++this.refreshCounter;
        this.refreshCount = requestId;
        this.lastSlugKey = type;
        Collection current = (Collection) rowsCache.get(type);
        String name = config.name;
        // Passing true keeps an existing chart visible under the refresh message; with no rows
        // yet, passing false hides the chart while it loads.
        if (current != null && !current.isEmpty()) {
            showStatus("正在刷新" + name + "走势数据…", true);
        } else {
            showStatus("正在读取" + name + "历史数据…", false);
        }
        getRequestFactory().getClass();
        androidx.lifecycle.LiveData request = RequestFactory.getRequest(url);
        ResponseHandler handler = new ResponseHandler(requestId, this, config, 1);
        request.observe(this, new ApiObserver(handler, 13));
    }

    /**
     * Builds a new list on each call that pairs every window size with its button, and it is read
     * both for wiring listeners and for styling.
     */
    public final List getWindowButtons() {
        return CollectionsKt.listOf(new Pair[]{
                new Pair(30, getBinding().window30Button),
                new Pair(50, getBinding().window50Button),
                new Pair(80, getBinding().window80Button),
                new Pair(100, getBinding().window100Button)});
    }

    /**
     * Redraws from memory only, without a request; if this game has no rows yet, only the toggle
     * styles change.
     */
    public final void refreshFromCache() {
        updateToggleStyles();
        List list = (List) this.cachedRows.get(this.currentConfig.id);
        if (list != null) {
            buildChart(list);
        }
    }

    /**
     * Cells and miss counters are computed over all given rows, but the model, its rows and the
     * stats use only the last windowSize rows.
     */
    public final void buildChart(List rows) {
        // No rows shows the empty message and hides the chart; nothing else runs.
        if (rows.isEmpty()) {
            showEmpty(this.currentConfig.name.concat("暂无可用的走势数据"));
            return;
        }
        BasicTrendConfig config = this.currentConfig;
        int periods = this.windowSize;
        ArrayList keys = config.keys;
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(keys, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        Map initialMisses = new LinkedHashMap(capacity);
        for (Object obj : keys) {
            TrendKey key = (TrendKey) obj;
            // One counter array per key, with one slot per number; for example min 1 and max 35
            // gives 35 slots, and number n uses slot n - min.
            initialMisses.put(key.key, new int[key.max - key.min + 1]);
        }
        // Running miss counters per key, one slot per number
        LinkedHashMap missBoxes = new LinkedHashMap(initialMisses);
        ArrayList trendRows = new ArrayList(CollectionsKt.collectionSizeOrDefault(rows, 10));
        List empty = EmptyList.INSTANCE;
        Iterable groups = config.groups;
        TrendDraw previous = null;
        // Rows are handled in list order. The miss counters and previous carry over from one row
        // to the next, so each row is compared with the row before it in the list.
        for (Object rowObj : rows) {
            TrendDraw draw = (TrendDraw) rowObj;
            LinkedHashMap cellsByKey = new LinkedHashMap();
            for (Object keyObj : keys) {
                TrendKey key = (TrendKey) keyObj;
                List numbers = (List) draw.values.get(key.key);
                if (numbers == null) {
                    numbers = empty;
                }
                Set current = CollectionsKt.toSet(numbers);
                // The first row has no previous draw, so its repeat and edge flags are always
                // false.
                List previousNumbers = previous != null ? (List) previous.values.get(key.key) : null;
                if (previousNumbers == null) {
                    previousNumbers = empty;
                }
                Set previousSet = CollectionsKt.toSet(previousNumbers);
                Map cells = new LinkedHashMap();
                for (int number = key.min; number <= key.max; number++) {
                    boolean hit = current.contains(number);
                    int offset = number - key.min;
                    int[] misses = (int[]) MapsKt.getValue(missBoxes, key.key);
                    // A number absent from three rows in a row reads 1, 2 and then 3; any hit
                    // resets it to 0.
                    misses[offset] = hit ? 0 : misses[offset] + 1;
                    boolean repeat = hit && previousSet.contains(number);
                    // Consecutive means a hit whose neighbour is in the same draw; for example 7
                    // and 8 drawn together flags both.
                    boolean consecutive = hit && (current.contains(number - 1) || current.contains(number + 1));
                    boolean edge = false;
                    // Edge means a hit that differs by 1 from a number in the previous draw; for
                    // example 12 last time and 13 now flags 13.
                    if (hit && !previousSet.isEmpty()) {
                        for (Object prev : previousSet) {
                            if (Math.abs(((Number) prev).intValue() - number) == 1) {
                                edge = true;
                                break;
                            }
                        }
                    }
                    cells.put(number, new BasicTrendCell(number, hit, misses[offset], repeat, consecutive, edge));
                }
                cellsByKey.put(key.key, cells);
            }

            // Weekday of the draw, "1" (Monday) to "7" (Sunday)
            Pattern pattern = Pattern.compile("(\\d{4})[-/.](\\d{1,2})[-/.](\\d{1,2})");
            String date = draw.date;
            Matcher matcher = pattern.matcher(date);
            MatchResult match = new kotlin.text.Regex(pattern).find(date, 0);
            String weekday = "7";
            if (match != null) {
                Calendar calendar = Calendar.getInstance();
                // Calendar fields 1, 2, 5 and 7 are year, zero-based month (hence the minus 1),
                // day of month and day of week. Day of week runs Sunday 1 to Saturday 7, so minus
                // 1 gives Monday "1", and Sunday's 0 keeps the default "7"; for example a
                // Wednesday gives 4 - 1 = "3".
                calendar.set(1, Integer.parseInt((String) ((List) match.getGroupValues()).get(1)));
                calendar.set(2, Integer.parseInt((String) ((List) match.getGroupValues()).get(2)) - 1);
                calendar.set(5, Integer.parseInt((String) ((List) match.getGroupValues()).get(3)));
                int day = calendar.get(7) - 1;
                if (day != 0) {
                    weekday = String.valueOf(day);
                }
            } else {
                // Without a date the weekday comes from the issue: its digits are kept, at most
                // the last eight are read as a number, and one less than that number picks a slot
                // in drawDays cyclically. For example issue digits "015" give 15, index 14, and
                // with three draw days slot 14 % 3 = 2; an issue with no digits reads as 1, which
                // gives slot 0.
                StringBuilder builder = new StringBuilder();
                String issue = draw.issue;
                int length = issue.length();
                for (int index = 0; index < length; index++) {
                    char ch = issue.charAt(index);
                    if (Character.isDigit(ch)) {
                        builder.append(ch);
                    }
                }
                Long issueNumber = StringsKt.toLongOrNull(StringsKt.takeLast(builder.toString(), 8));
                long issueIndex = (issueNumber != null ? issueNumber.longValue() : 1L) - 1L;
                List drawDays = config.drawDays;
                int dayValue = ((Number) drawDays.get((int) (issueIndex % drawDays.size()))).intValue();
                // A draw-day value of 0 keeps the default "7".
                if (dayValue != 0) {
                    weekday = String.valueOf(dayValue);
                }
            }

            InputMode inputMode = config.mode;
            LinkedHashMap numbersByKey = draw.values;
            List values = empty;
            // SET games summarise only the primary numbers; other games join the lists of all
            // metric keys in metricKeys order.
            if (inputMode == InputMode.SET) {
                List primary = (List) numbersByKey.get("primary");
                if (primary != null) {
                    values = primary;
                }
            } else {
                ArrayList combined = new ArrayList();
                Iterator it = config.metricKeys.iterator();
                while (it.hasNext()) {
                    List part = (List) numbersByKey.get((String) it.next());
                    if (part == null) {
                        part = empty;
                    }
                    CollectionsKt.addAll(combined, part);
                }
                values = combined;
            }
            // Sum and span use the combined values; for example 3, 7 and 12 give sum 22, span 9
            // and two odd numbers. Empty values give sum 0 and span 0.
            int sum = CollectionsKt.sumOfInt(values);
            int span = 0;
            if (!values.isEmpty()) {
                span = ((Number) CollectionsKt.maxOrNull((Iterable<Integer>) values)).intValue() - ((Number) CollectionsKt.minOrNull((Iterable<Integer>) values)).intValue();
            }
            int odd = 0;
            for (Object value : values) {
                if (((Number) value).intValue() % 2 != 0) {
                    odd++;
                }
            }
            List summary;
            // DIGITS summary: sum, span, odd to even, and big (5 or more) to small, with both
            // ratios formatted by formatRatio using ":". For example digits 1, 5 and 8 give 14, 7,
            // odd 2 to 1 and big 2 to 1.
            if (inputMode == InputMode.DIGITS) {
                int big = 0;
                for (Object value : values) {
                    if (((Number) value).intValue() >= 5) {
                        big++;
                    }
                }
                summary = CollectionsKt.listOf(new String[]{String.valueOf(sum), String.valueOf(span),
                        ViewStyler.formatRatio(odd, values.size() - odd, ":"),
                        ViewStyler.formatRatio(big, values.size() - big, ":")});
            } else {
                // Other modes count values in each primary group, with inclusive bounds, and join
                // the counts with ":". For example groups 1–12, 13–24 and 25–35 with values 3, 7,
                // 12, 20 and 33 give "3:1:1".
                ArrayList primaryGroups = new ArrayList();
                for (Object group : groups) {
                    if (Intrinsics.areEqual(((TrendGroup) group).key, "primary")) {
                        primaryGroups.add(group);
                    }
                }
                ArrayList zoneCounts = new ArrayList(CollectionsKt.collectionSizeOrDefault(primaryGroups, 10));
                for (Object groupObj : primaryGroups) {
                    TrendGroup trendGroup = (TrendGroup) groupObj;
                    int count = 0;
                    for (Object value : values) {
                        int number = ((Number) value).intValue();
                        if (number <= trendGroup.max && trendGroup.min <= number) {
                            count++;
                        }
                    }
                    zoneCounts.add(Integer.valueOf(count));
                }
                summary = CollectionsKt.listOf(new String[]{String.valueOf(sum), String.valueOf(span),
                        CollectionsKt.joinToString(zoneCounts, ":", "", "", -1, "...", null),
                        ViewStyler.formatRatio(odd, values.size() - odd, ":")});
            }
            trendRows.add(new BasicTrendRow(draw, weekday, cellsByKey, summary));
            previous = draw;
        }

        // Keeps the newest windowSize rows from the end of the list, or all rows when there are
        // fewer.
        List recent = CollectionsKt.takeLast(trendRows, periods);
        ArrayList groupStats = new ArrayList(CollectionsKt.collectionSizeOrDefault(groups, 10));
        // For each group and each number in its inclusive range, counts hits, the longest run
        // without the number and the longest run of consecutive hits, all within the recent rows.
        for (Object groupObj : groups) {
            TrendGroup trendGroup = (TrendGroup) groupObj;
            IntProgression range = new IntRange(trendGroup.min, trendGroup.max);
            ArrayList numberStats = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
            Iterator it = range.iterator();
            while (((IntProgressionIterator) it).hasNext()) {
                int number = ((IntProgressionIterator) it).nextInt();
                int hits = 0;
                int longestMiss = 0;
                int longestStreak = 0;
                int miss = 0;
                int streak = 0;
                for (Object rowObj : recent) {
                    List numbers = (List) ((BasicTrendRow) rowObj).draw.values.get(trendGroup.key);
                    if (numbers == null) {
                        numbers = empty;
                    }
                    if (numbers.contains(number)) {
                        hits++;
                        streak++;
                        longestStreak = Math.max(longestStreak, streak);
                        miss = 0;
                    } else {
                        miss++;
                        longestMiss = Math.max(longestMiss, miss);
                        streak = 0;
                    }
                }
                // Average gap between hits; the whole window when never hit
                int size = recent.size();
                if (hits > 0) {
                    // Integer division: 50 rows with 8 hits give (50 - 8) / 8 = 5.
                    size = (size - hits) / hits;
                }
                numberStats.add(new BasicTrendStat(hits, size, longestMiss, longestStreak));
            }
            groupStats.add(numberStats);
        }
        BasicTrendModel basicTrendModel = new BasicTrendModel(config, periods, recent, groupStats);
        BasicTrendPicks chartAdapter = getChartAdapter();
        // Hides the status and empty messages before the chart is shown, so a successful draw
        // replaces any loading or error state.
        getBinding().statusText.setVisibility(View.GONE);
        getBinding().emptyText.setVisibility(View.GONE);
        getBinding().chartContainer.setVisibility(View.VISIBLE);
        getBinding().chartSidePanel.setVisibility(View.VISIBLE);
        BasicTrendChartView trendChart = getBinding().trendChart;
        BasicTrendOptions options = this.chartStyle;
        // Both charts get the same model, options and picks; onViewReady set the frozen chart to
        // draw frozen columns only.
        trendChart.setData(basicTrendModel, options, chartAdapter);
        getBinding().frozenChart.setData(basicTrendModel, options, chartAdapter);
        View view = getBinding().chartContainer;
        ViewGroup.LayoutParams layoutParams = getBinding().chartContainer.getLayoutParams();
        // The container and the scrolling chart take the chart's required pixel size, and the
        // frozen chart is 104 dp wide at the same height.
        layoutParams.height = getBinding().trendChart.getRequiredHeightPx();
        view.setLayoutParams(layoutParams);
        View view2 = getBinding().trendChart;
        ViewGroup.LayoutParams layoutParams2 = getBinding().trendChart.getLayoutParams();
        layoutParams2.width = getBinding().trendChart.getRequiredWidthPx();
        layoutParams2.height = getBinding().trendChart.getRequiredHeightPx();
        view2.setLayoutParams(layoutParams2);
        View view3 = getBinding().frozenChart;
        ViewGroup.LayoutParams layoutParams3 = getBinding().frozenChart.getLayoutParams();
        layoutParams3.width = dpToPx(104);
        layoutParams3.height = getBinding().trendChart.getRequiredHeightPx();
        view3.setLayoutParams(layoutParams3);
        // Posting to the scroll view queues the runnable until after the layout changes above have
        // been processed.
        getBinding().chartScrollView.post(new DispatchRunnable(0, this));
    }

    /**
     * Labels follow currentConfig: the title, the chart title, the group list mapped by the label
     * function, and one of two legends chosen by DIGITS mode. Window buttons matching windowSize
     * get white bold text on a filled red background, and the others get grey text on white.
     */
    public final void refreshLabels() {
        getBinding().titleText.setText(this.currentConfig.name);
        getBinding().chartTitleText.setText(this.currentConfig.name.concat("基本走势图"));
        getBinding().groupsText.setText(CollectionsKt.joinToString(this.currentConfig.groups, " · ", "", "", -1, "...", new MappingLambda(27)));
        getBinding().legendText.setText(this.currentConfig.mode == InputMode.DIGITS ? "重号：与上一期重复出现的号码。\n遗漏：距离上一次出现所间隔的期数。\n和值：当期基本号码或各位数字相加的总和。\n跨度：当期最大号码与最小号码的差值。\n奇偶比：各位数字中奇数与偶数的数量比例。\n大小比：5—9与0—4的数量比例。\n按位走势：每个位置分别统计0—9的出现和遗漏情况。" : "重号：与上一期重复出现的号码。\n遗漏：距离上一次出现所间隔的期数。\n和值：当期基本号码或各位数字相加的总和。\n跨度：当期最大号码与最小号码的差值。\n连号：同期开奖中相邻的两个或多个基本号码。\n边号：与上一期基本号码相差1的号码。\n区间比：基本号码在各号码区间内的数量比例。");
        for (Object item : getWindowButtons()) {
            Pair pairVar = (Pair) item;
            int intValue = ((Number) pairVar.getFirst()).intValue();
            TextView textView = (TextView) pairVar.getSecond();
            boolean z = intValue == this.windowSize;
            textView.setTextColor(z ? -1 : Color.parseColor("#536273"));
            textView.setTypeface(null, z ? 1 : 0);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(dpToPx(5));
            gradientDrawable.setColor(z ? Color.parseColor("#C0392B") : -1);
            gradientDrawable.setStroke(dpToPx(1), z ? Color.parseColor("#C0392B") : Color.parseColor("#D8E0E7"));
            textView.setBackground(gradientDrawable);
        }
        updateToggleStyles();
    }

    public final void updateToggleStyles() {
        boolean isSet = this.currentConfig.mode == InputMode.SET;
        // Visibility 0 is VISIBLE and 8 is GONE; the consecutive and edge toggles appear only for
        // SET games, and the line toggle is hidden when the game has no line keys.
        getBinding().consecutiveToggle.setVisibility(isSet ? 0 : 8);
        getBinding().edgeToggle.setVisibility(isSet ? 0 : 8);
        getBinding().lineToggle.setVisibility(this.currentConfig.lineKeys.isEmpty() ? 8 : 0);
        BasicTrendOptions basicTrendOptions = this.chartStyle;
        styleCheckOption(getBinding().repeatToggle, "重号", basicTrendOptions.repeat);
        styleCheckOption(getBinding().consecutiveToggle, "连号", basicTrendOptions.consecutive);
        styleCheckOption(getBinding().edgeToggle, "边号", basicTrendOptions.neighbor);
        styleCheckOption(getBinding().missDataToggle, "遗漏数据", basicTrendOptions.omission);
        styleCheckOption(getBinding().missLayerToggle, "遗漏分层", basicTrendOptions.layered);
        styleCheckOption(getBinding().lineToggle, "折线", basicTrendOptions.line);
    }

    /**
     * Hides the status text and the whole chart area, then shows the message with a retry hint
     * added.
     */
    public final void showEmpty(String str) {
        getBinding().statusText.setVisibility(View.GONE);
        getBinding().chartContainer.setVisibility(View.GONE);
        getBinding().chartSidePanel.setVisibility(View.GONE);
        getBinding().emptyText.setText(str + "\n点击右上角刷新重试");
        getBinding().emptyText.setVisibility(View.VISIBLE);
    }

    /**
     * With z true the chart area keeps its visibility, so a refresh can show its message over an
     * existing chart.
     */
    public final void showStatus(String str, boolean z) {
        getBinding().statusText.setText(str);
        getBinding().statusText.setVisibility(View.VISIBLE);
        getBinding().emptyText.setVisibility(View.GONE);
        if (!z) {
            getBinding().chartContainer.setVisibility(View.GONE);
            getBinding().chartSidePanel.setVisibility(View.GONE);
        }
    }

    /**
     * The offered games are the stored local types plus slug ids that are extra games, passed
     * through filterGames. currentConfig is kept if its id is offered; otherwise it becomes the
     * first offered game. The spinner then selects currentConfig's index, or 0 if none matches,
     * with no animation.
     */
    public final void setupSpinner(Set set) {
        String type = this.currentConfig.id;
        Iterable iterableParseIds = DeviceIds.parseIds((String) this.slugLazy.getValue());
        Set set2 = TrendCatalog.extraGames;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterableParseIds) {
            if (set2.contains((String) obj)) {
                arrayList.add(obj);
            }
        }
        Set supported = CollectionsKt.toSet(arrayList);
        TrendCatalog.INSTANCE.getClass();
        ArrayList arrayListFilterGames = TrendCatalog.filterGames(SetsKt.plus(set, supported));
        this.configs = arrayListFilterGames;
        boolean found = false;
        for (Object obj : arrayListFilterGames) {
            if (((BasicTrendConfig) obj).id.equals(type)) {
                found = true;
                break;
            }
        }
        if (!found) {
            // Falls back to the first game in the list when the current game is not offered.
            this.currentConfig = (BasicTrendConfig) CollectionsKt.first(this.configs);
        }
        ArrayList configList = this.configs;
        ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(configList, 10));
        for (Object obj : configList) {
            names.add(((BasicTrendConfig) obj).name);
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, 2131427479, names);
        arrayAdapter.setDropDownViewResource(2131427479);
        getBinding().typeSpinner.setAdapter(arrayAdapter);
        AbsSpinner absSpinner = getBinding().typeSpinner;
        Iterator it2 = this.configs.iterator();
        int i = 0;
        while (true) {
            if (!it2.hasNext()) {
                i = -1;
                break;
            }
            if (((BasicTrendConfig) it2.next()).id.equals(this.currentConfig.id)) {
                break;
            }
            i++;
        }
        absSpinner.setSelection(i < 0 ? 0 : i, false);
    }

    @Override
    public final View getContentView() {
        LinearLayout root = getBinding().root;
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBarView;
    }

    /** The same lazy preferences as prefsLazy. */
    public final Lazy prefs;

    /** The known extra games among the given lottery ids (parseTypeSet). */
    public static Set parseLotteryIds(Object obj) {
        return parseTypeSet(obj);
    }

    /** Shows the store's local lottery types in the picker. */
    public final void applyLocalTypes(Set set) {
        setupSpinner(set);
    }

    /** Class-init constants read by the store tiles and the group label function. */
    public static final int defaultIndex = currentItems;

    /** The id of the newest trend request; a reply with another id is stale. */
    public int refreshCount;

    /** The last load error shown; cleared when a reply for the current type arrives. */
    public String errorText = "";

    /** The rows drawn per type (cachedRows). */
    public LinkedHashMap rowsByType;

    /** Shows the error state with a retry hint and remembers the text. */
    public final void showError(String str) {
        this.errorText = str;
        showEmpty(str);
    }

    /** Draws freshly loaded rows. */
    public final void showRows(List rows) {
        buildChart(rows);
    }

    /** Restyles the window buttons (30/50/80/100) for the chosen window size. */
    public final void refreshWindowTabs() {
        refreshLabels();
    }
}
