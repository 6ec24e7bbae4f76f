/*
 * Saves, lists and restores named calculator plans for each play tab. Each plan is kept as JSON
 * text in one static in-memory map. Keys are built from the tab code and the calculator's scope
 * key, so plans never cross scopes. savePlan snapshots the tab's calculator state and any
 * multiplier overrides. applyPlan finds a plan by id, scope and tab, writes its groups, parlay
 * type, fold and dan ids back into AlvaLiaCalculator, and then reapplies the overrides. Multiplier
 * reads and writes depend on isMerchantEdition.
 */
package app.alvalia;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import app.ui.layout.AppHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AlvaLiaPlanStore {
  /**
   * Maps storage keys to JSON text: an array of plans under "plans" keys and an object of
   * multipliers under "multipliers" keys. It is static, so every caller shares it.
   */
  public static final LinkedHashMap plans = new LinkedHashMap();

  /**
   * Tests whether the package-name literal ends with ".merchant". loadMultipliers, saveMultipliers
   * and the override step of applyPlan all depend on the answer.
   */
  public static boolean isMerchantEdition() {
    return StringsKt.endsWith("com.example.app.customer", ".merchant", false);
  }

  public static String storageKey(PlayType tab, String suffix) {
    // Produces, for example, "xbc_calculator:plans:<scopeKey>:<tab code>", so each suffix, scope
    // and tab gets its own entry.
    return "xbc_calculator:" + suffix + ":" + AlvaLiaCalculator.scopeKey + ":" + tab.code;
  }

  public static Map loadMultipliers(PlayType tab) {
    Intrinsics.checkNotNullParameter(tab, "tab");
    // Outside the merchant edition no multipliers are read, and the result is always an empty map.
    if (!isMerchantEdition()) return MapsKt.emptyMap();
    Object result;
    try {
      String json;
      // A missing key becomes "", which the JSONObject parser rejects. Any parse error is caught
      // below and turned into a failure result.
      result = new JSONObject((json = (String) plans.get(storageKey(tab, "multipliers"))) == null ? "" : json);
    } catch (Throwable error) {
      result = AppHelper.wrapFailure(error);
    }
    JSONObject empty = new JSONObject();
    // A failed parse falls back to an empty object, so bad or absent data yields an empty map
    // instead of an exception.
    JSONObject source = (JSONObject) (result instanceof Result.Failure ? empty : result);
    Iterator<String> keys = source.keys();
    Intrinsics.checkNotNullExpressionValue(keys, "keys(...)");
    Sequence keySequence = SequencesKt.asSequence(keys);
    Map map = new LinkedHashMap<>();
    for (Iterator iterator = keySequence.iterator(); iterator.hasNext(); ) {
      Object key = iterator.next();
      Object key1;
      // optInt with default 1 turns values that are not numbers into 1. Keys keep their stored
      // order.
      map.put(key1 = key, source.optInt((String) key1, 1));
    }
    return map;
  }

  /**
   * Returns the stored plans in stored order, which is newest first because savePlan prepends. An
   * absent or unparsable entry gives an empty list.
   */
  public static ArrayList loadPlans(PlayType tab) {
    Intrinsics.checkNotNullParameter(tab, "tab");
    Object result;
    try {
      String json;
      result = new JSONArray((json = (String) plans.get(storageKey(tab, "plans"))) == null ? "" : json);
    } catch (Throwable error) {
      result = AppHelper.wrapFailure(error);
    }
    JSONArray emptyArray = new JSONArray();
    JSONArray array = (JSONArray) (result instanceof Result.Failure ? emptyArray : result);
    IntProgression range = com.bumptech.glide.d_2.until(0, array.length());
    ArrayList list = new ArrayList<>();
    Iterator iterator = range.iterator();
    while (((IntProgressionIterator) iterator).hasNext()) {
      JSONObject item = array.optJSONObject(((IntProgressionIterator) iterator).nextInt());
      // Entries that are not JSON objects are skipped without error.
      if (item != null) list.add(item);
    }
    return list;
  }

  /**
   * Throws IllegalStateException when no plan matches, and a JSONException when the matching plan
   * has no "snapshot" object.
   */
  public static void applyPlan(PlayType tab, String planId) throws JSONException {
    Intrinsics.checkNotNullParameter(tab, "tab");
    Iterator iterator = loadPlans(tab).iterator();
    String tabCode;
    Object result;
    JSONObject item;
    // Scans for the first plan whose id, scope and tab all equal the requested id, the current
    // scope key and this tab's code. If none matches, result becomes null.
    do {
      boolean hasNext = iterator.hasNext();
      tabCode = tab.code;
      if (!hasNext) {
        result = null;
        break;
      }
      result = iterator.next();
      item = (JSONObject) result;
    } while (!Intrinsics.areEqual(item.optString("id"), planId) || !Intrinsics.areEqual(item.optString("scope"), AlvaLiaCalculator.scopeKey) || !Intrinsics.areEqual(item.optString("tab"), tabCode));
    JSONObject plan = (JSONObject) result;
    if (plan == null) throw new IllegalStateException("方案不属于当前店铺账户");
    AlvaLiaCalculator calculator = AlvaLiaCalculator.instance;
    JSONObject snapshot = plan.getJSONObject("snapshot");
    Intrinsics.checkNotNullExpressionValue(snapshot, "getJSONObject(...)");
    JSONArray array = snapshot.optJSONArray("groups");
    // When the snapshot has no "groups" array, the selections, parlay type, fold and dan ids are
    // all left untouched.
    if (array != null) {
      IntProgression range = com.bumptech.glide.d_2.until(0, array.length());
      ArrayList groups = new ArrayList<>();
      Iterator iterator1 = range.iterator();
      while (((IntProgressionIterator) iterator1).hasNext()) {
        JSONObject groupJson = array.optJSONObject(((IntProgressionIterator) iterator1).nextInt());
        AlvaLiaMatchSelection group;
        if (groupJson != null) {
          group = AlvaLiaCalculator.parseSelectionGroup(groupJson);
        } else group = null;
        if (group != null) groups.add(group);
      }
      ArrayList matching = new ArrayList<>();
      // Only snapshot groups of this tab are restored. Groups that fail to parse were already
      // dropped above.
      for (Object candidate : groups) {
        Object selection;
        Object element = selection = candidate;
        if (Intrinsics.areEqual(((AlvaLiaMatchSelection) selection).lotteryTab, tabCode)) matching.add(element);
      }
      Iterable allGroups = AlvaLiaCalculator.loadAllGroups();
      ArrayList others = new ArrayList<>();
      // Currently stored groups of other tabs are kept, and those of this tab are replaced.
      for (Object candidate : allGroups) {
        Object selection;
        Object element = selection = candidate;
        if (!Intrinsics.areEqual(((AlvaLiaMatchSelection) selection).lotteryTab, tabCode)) others.add(element);
      }
      // The others come first and the restored groups follow.
      AlvaLiaCalculator.saveSelections((ArrayList) CollectionsKt.plus(others, matching), true);
      String parlayType = snapshot.optString("parlayType");
      Intrinsics.checkNotNullExpressionValue(parlayType, "optString(...)");
      String key = AlvaLiaCalculator.tabScopedKey(tab, AlvaLiaCalculator.parlayTypeKey());
      // The parlay type is cached under a tab-scoped key. A missing value becomes the empty string
      // through optString.
      AlvaLiaCalculator.cache.put(key, parlayType.toString());
      AlvaLiaCalculator.saveDanIds(AlvaLiaCalculator.flattenTabOptions(tab), tab, parlayType);
      // A missing fold defaults to 1.
      AlvaLiaCalculator.setFold(snapshot.optInt("fold", 1), tab);
      JSONArray dan = snapshot.optJSONArray("dan");
      // A missing "dan" array restores an empty set of dan ids.
      if (dan == null) dan = new JSONArray();
      IntProgression danRange = com.bumptech.glide.d_2.until(0, dan.length());
      ArrayList danIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(danRange, 10));
      Iterator iterator2 = danRange.iterator();
      while (((IntProgressionIterator) iterator2).hasNext()) danIds.add(dan.optString(((IntProgressionIterator) iterator2).nextInt()));
      calculator.saveDanForTab(CollectionsKt.toSet(danIds), tab);
    }
    // Overrides are applied after the snapshot, and only in the merchant edition. A plan without
    // "overrides" writes an empty map, which clears the tab's multipliers.
    if (isMerchantEdition()) {
      JSONObject overrides = plan.optJSONObject("overrides");
      if (overrides == null) overrides = new JSONObject();
      Iterator<String> keys = overrides.keys();
      Intrinsics.checkNotNullExpressionValue(keys, "keys(...)");
      Sequence keySequence = SequencesKt.asSequence(keys);
      Map map = new LinkedHashMap<>();
      for (Iterator iterator3 = keySequence.iterator(); iterator3.hasNext(); ) {
        Object key = iterator3.next();
        Object key1;
        map.put(key1 = key, overrides.optInt((String) key1, 1));
      }
      saveMultipliers(tab, map);
    }
  }

  /**
   * Any failure, including the limit below and JSONException from put, leaves the method through
   * rethrow with its original type.
   */
  public static void savePlan(PlayType tab, String title) {
    try {
      Intrinsics.checkNotNullParameter(tab, "tab");
      Intrinsics.checkNotNullParameter(title, "title");
      ArrayList existing = loadPlans(tab);
      // The limit is checked against stored plans, so the 31st save for a tab fails until one is
      // deleted.
      if (existing.size() >= 30) throw new IllegalArgumentException("本彩种最多暂存30个本页方案，请先删除不需要的方案");
      JSONObject plan = new JSONObject().put("id", UUID.randomUUID().toString());
      // The title is cut to 40 characters. If the result is blank, the fixed default title is used
      // instead.
      String trimmed = StringsKt.take(title, 40);
      JSONObject titled = plan.put("title", StringsKt.isBlank(trimmed) ? "赛事方案" : trimmed).put("savedAt", System.currentTimeMillis());
      AlvaLiaCalculator calculator = AlvaLiaCalculator.instance;
      // The snapshot is taken from the calculator's export for this tab, and the overrides from
      // the current multipliers, which are empty outside the merchant edition.
      JSONObject full = titled.put("scope", AlvaLiaCalculator.scopeKey).put("tab", tab.code).put("ruleVersion", "20261007-prize-v2").put("snapshot", calculator.exportTabJson(tab)).put("overrides", new JSONObject(loadMultipliers(tab)));
      // The new plan goes in front, so loadPlans returns the newest first.
      plans.put(storageKey(tab, "plans"), new JSONArray(CollectionsKt.plus(CollectionsKt.listOf(full), existing)).toString());
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  public static void saveMultipliers(PlayType tab, Map map) {
    Intrinsics.checkNotNullParameter(tab, "tab");
    // Outside the merchant edition this throws before anything is written.
    if (!isMerchantEdition()) throw new IllegalStateException("分单拆单仅供商家版使用");
    // Replaces the whole stored map for the tab; it does not merge with the stored map.
    plans.put(storageKey(tab, "multipliers"), new JSONObject(map).toString());
  }

  // Rethrows any throwable, including checked ones, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /** The stored plan texts (plans) as the plan actions read them. */
  public static final Map storage = plans;
}
