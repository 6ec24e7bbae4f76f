package sync;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.alvalia.DispatchCallback;
import app.cache.RequestFactory;
import app.lottery.HistorySyncCallback;
import app.lottery.YearFetchCallback;
import app.observer.LambdaObserver;

import com.nortaza.caizhantong.ui.activity.history.HistoryLotteryType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONArray;

/**
 * The draw-history sync of one screen: asks the server for the years with draws, then (when local draws exist)
 * for the draws after the local latest issue, and pulls each year not yet stored, one after another. Progress
 * texts go to onProgress, the outcome to done as (success, message).
 */
public final class ViewAnimatorTask {
    public final LifecycleOwner owner;
    public final RequestFactory viewModel;

    public ViewAnimatorTask(LifecycleOwner owner, RequestFactory viewModel) {
        this.owner = owner;
        this.viewModel = viewModel;
    }

    public final void refreshHistory(HistoryLotteryType type, Function1 onProgress, Function2 done) {
        onProgress.invoke("正在获取" + type.getName() + "历史年份...");
        TreeMap params = new TreeMap();
        params.put("type", type.getRequestType());
        LiveData request = RequestFactory.getSignedRequest("v1/wechat/trends/cache/history/years", params);
        request.observe(this.owner, new LambdaObserver(new DispatchCallback(21, new HistorySyncCallback(done, type, this, onProgress)), 19));
    }

    public final void refresh(HistoryLotteryType type, Function1 onProgress, Function2 done) {
        refreshHistory(type, onProgress, done);
    }

    /** Pulls the given years that the local cache has not pulled yet. */
    public final void pullYears(HistoryLotteryType type, List years, Function1 onProgress, Function2 done) {
        JSONArray pulled = com.bumptech.glide.d_2.loadHistoryDataset(type.getId()).optJSONArray("pulledYears");
        Set<String> have = new HashSet<>();
        if (pulled != null) {
            for (int i = 0; i < pulled.length(); i++) {
                have.add(pulled.optString(i));
            }
        }
        ArrayList pending = new ArrayList();
        for (Object year : years) {
            if (!have.contains(year)) {
                pending.add(year);
            }
        }
        pullYear(type, pending, 0, onProgress, done);
    }

    /** Pulls pendingYears[index]; YearFetchCallback stores it and comes back with index + 1. */
    public final void pullYear(HistoryLotteryType type, ArrayList pendingYears, int index, Function1 onProgress, Function2 done) {
        if (index >= pendingYears.size()) {
            done.invoke(Boolean.TRUE, type.getName() + "历史数据已更新，共" + com.bumptech.glide.d_2.loadHistoryRecords(type.getId()).size() + "条");
            return;
        }
        String year = (String) pendingYears.get(index);
        onProgress.invoke("正在拉取" + year + "年（" + (index + 1) + "/" + pendingYears.size() + "）...");
        TreeMap params = new TreeMap();
        params.put("type", type.getRequestType());
        params.put("year", year);
        LiveData request = RequestFactory.getSignedRequest("v1/wechat/trends/cache/history/year", params);
        request.observe(this.owner, new LambdaObserver(new YearFetchCallback(done, year, type, onProgress, this, pendingYears, index), 19));
    }
}
