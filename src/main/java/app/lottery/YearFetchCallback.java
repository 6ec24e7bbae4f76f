/*
 * Handles the server response for one year of a lottery type's history during a year-by-year pull.
 * On success it converts the returned list into records and stores them, sorted, under that year
 * in the dataset's yearMap. It then adds the year to the pulledYears list, saves the dataset,
 * reports progress and asks the repository to pull the next pending year. On failure it ends the
 * sync through next with false and a message, and pulls no further years.
 */
package app.lottery;

import kotlin.jvm.internal.Intrinsics;

import app.util2.TextJoin;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.jobs.KeyExtractor;
import app.sorting.ProjectionComparator;

import kotlin.collections.CollectionsKt;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.history.HistoryLotteryType;
import com.nortaza.caizhantong.ui.activity.history.HistoryRecord;

import kotlin.Unit;

import sync.ViewAnimatorTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import org.json.JSONArray;
import org.json.JSONObject;

public final class YearFetchCallback implements Function1 {
    /**
     * Passed on to pullYear, increased by one, after each successful year.
     */
    public final int retryCount;
    public final Function2 next;
    public final ArrayList pendingYears;
    public final Function1 onProgress;
    public final ViewAnimatorTask repository;
    public final String year;
    public final HistoryLotteryType lotteryType;

    public YearFetchCallback(Function2 resultCallback2, String str, HistoryLotteryType historyLotteryType, Function1 resultCallback, ViewAnimatorTask viewAnimatorTask, ArrayList arrayList, int i) {
        this.next = resultCallback2;
        this.year = str;
        this.lotteryType = historyLotteryType;
        this.onProgress = resultCallback;
        this.repository = viewAnimatorTask;
        this.pendingYears = arrayList;
        this.retryCount = i;
    }

    @Override // functions.ResultCallback
    public final Object invoke(Object obj) {
        try {
            DataBean dataBean = (DataBean) obj;
            Function2 resultCallback2 = this.next;
            String str = this.year;
            Unit unit = Unit.INSTANCE;
            Integer code = dataBean.getCode();
            // Only code 0 counts as success; a null code or any other code takes the failure
            // branch.
            if (code != null && code.intValue() == 0) {
                JSONObject data = dataBean.getData();
                JSONArray optJSONArray = data != null ? data.optJSONArray("list") : null;
                // A missing data object or list is treated as an empty list, so the year is still
                // stored and marked as pulled, with no records.
                if (optJSONArray == null) {
                    optJSONArray = new JSONArray();
                }
                ArrayList arrayList = new ArrayList();
                int length = optJSONArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                    // Entries that are not JSON objects are skipped; each remaining entry becomes
                    // a record through historyRecordFromDraw with the type id.
                    if (optJSONObject != null) {
                        arrayList.add(com.bumptech.glide.e.historyRecordFromDraw(this.lotteryType.getId(), optJSONObject));
                    }
                }
                HistoryLotteryType historyLotteryType = this.lotteryType;
                String typeId = historyLotteryType.getId();
                Intrinsics.checkNotNullParameter(typeId, "typeId");
                Intrinsics.checkNotNullParameter(str, "year");
                JSONObject cache = com.bumptech.glide.d_2.loadHistoryDataset(typeId);
                JSONObject optJSONObject2 = cache.optJSONObject("yearMap");
                if (optJSONObject2 == null) {
                    optJSONObject2 = new JSONObject();
                }
                JSONArray jSONArray = new JSONArray();
                KeyExtractor keyExtractor = new KeyExtractor(14);
                Iterator it = CollectionsKt.sortedWith(arrayList, new ProjectionComparator(9, keyExtractor)).iterator();
                while (it.hasNext()) {
                    jSONArray.put(((HistoryRecord) it.next()).toJson());
                }
                // This replaces any records previously stored for the year rather than merging
                // with them.
                optJSONObject2.put(str, jSONArray);
                cache.put("yearMap", optJSONObject2);
                // LinkedHashSet removes duplicates, so pulling a year again does not list it
                // twice, and empty strings are then filtered out. For example, stored entries
                // 2021, 2022 and an empty string, plus the year 2021, give 2021 and 2022 before
                // sorting.
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                JSONArray optJSONArray2 = cache.optJSONArray("pulledYears");
                if (optJSONArray2 == null) {
                    optJSONArray2 = new JSONArray();
                }
                int length2 = optJSONArray2.length();
                for (int i2 = 0; i2 < length2; i2++) {
                    linkedHashSet.add(optJSONArray2.optString(i2));
                }
                linkedHashSet.add(str);
                ArrayList arrayList2 = new ArrayList();
                Iterator it2 = linkedHashSet.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    Object next = it2.next();
                    if (((String) next).length() > 0) {
                        arrayList2.add(next);
                    }
                }
                KeyExtractor keyExtractor2 = new KeyExtractor(15);
                Iterable sortedPulledYears = CollectionsKt.sortedWith(arrayList2, new ProjectionComparator(10, keyExtractor2));
                JSONArray jSONArray2 = new JSONArray();
                for (String pulledYear : (Iterable<String>) sortedPulledYears) {
                    jSONArray2.put(pulledYear);
                }
                cache.put("pulledYears", jSONArray2);
                // The summary update and the save both receive the same cache object, with the
                // summary update first.
                com.bumptech.glide.d_2.updateDatasetSummary(typeId, cache);
                com.bumptech.glide.d_2.saveHistoryDataset(typeId, cache);
                // The message shows this year's fetched count next to the total that
                // loadHistoryRecords now returns for the type.
                this.onProgress.invoke(str + "年完成：" + arrayList.size() + "条，当前" + com.bumptech.glide.d_2.loadHistoryRecords(historyLotteryType.getId()).size() + "条");
                // Progress is reported before the next pull starts, and the same pendingYears list
                // and callbacks are handed on.
                this.repository.pullYear(this.lotteryType, this.pendingYears, this.retryCount + 1, this.onProgress, resultCallback2);
            } else {
                Boolean bool = Boolean.FALSE;
                String msg = dataBean.getMsg();
                if (msg == null) {
                    // When the server gives no message, a fallback built from the year is used.
                    msg = TextJoin.join(str, "年数据拉取失败");
                }
                resultCallback2.invoke(bool, msg);
            }
            return unit;
        } catch (Throwable th) {
            // An exception from parsing or saving propagates out of invoke, so neither the
            // progress report nor the next pull happens.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked JSON exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
