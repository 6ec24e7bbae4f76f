/*
 * Handles the list of years the server reports for a lottery type and chooses how to sync history.
 * An error string ends the sync through next with false. An empty year list ends it with true and
 * leaves local data alone. Otherwise, if the local dataset records a latest issue, an incremental
 * request runs first and IncrementalSyncCallback then pulls the years; with no recorded issue the
 * years are pulled directly.
 */
package app.lottery;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.jobs.KeyExtractor;
import app.sorting.ProjectionComparator;

import kotlin.collections.CollectionsKt;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import app.cache.RequestFactory;
import app.store.DismissCallback;

import com.nortaza.caizhantong.ui.activity.history.HistoryLotteryType;

import kotlin.Unit;

import app.observer.LambdaObserver;

import sync.ViewAnimatorTask;

import java.util.List;
import java.util.TreeMap;

public final class HistorySyncCallback implements Function2 {
    public final Function2 next;
    public final Function1 onProgress;
    public final ViewAnimatorTask repository;
    public final HistoryLotteryType lotteryType;

    public HistorySyncCallback(Function2 resultCallback2, HistoryLotteryType historyLotteryType, ViewAnimatorTask viewAnimatorTask, Function1 resultCallback) {
        this.next = resultCallback2;
        this.lotteryType = historyLotteryType;
        this.repository = viewAnimatorTask;
        this.onProgress = resultCallback;
    }

    @Override // functions.ResultCallback2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        List result = (List) obj;
        String str = (String) obj2;
        // The years list is null-checked before the error string is examined, so a null list
        // throws even when an error is reported.
        Intrinsics.checkNotNullParameter(result, "years");
        Function2 resultCallback2 = this.next;
        if (str != null) {
            resultCallback2.invoke(Boolean.FALSE, str);
        } else {
            KeyExtractor keyExtractor = new KeyExtractor(8);
            // Years are sorted by the ProjectionComparator before either path uses them, so
            // pullYears receives them in that order.
            List sortedYears = CollectionsKt.sortedWith(result, new ProjectionComparator(3, keyExtractor));
            if (sortedYears.isEmpty()) {
                resultCallback2.invoke(Boolean.TRUE, "服务端暂无" + this.lotteryType.getName() + "历史数据，已保持本地数据不变");
            } else {
                // A missing localLatestIssue key reads as an empty string, which selects the full
                // pull in the else branch below.
                String localLatestIssue = com.bumptech.glide.d_2.loadHistoryDataset(this.lotteryType.getId()).optString("localLatestIssue", "");
                Intrinsics.checkNotNull(localLatestIssue);
                if (localLatestIssue.length() > 0) {
                    IncrementalSyncCallback incrementalSyncCallback = new IncrementalSyncCallback(this.onProgress, this.repository, this.lotteryType, sortedYears, resultCallback2);
                    HistoryLotteryType historyLotteryType = this.lotteryType;
                    ViewAnimatorTask viewAnimatorTask = this.repository;
                    viewAnimatorTask.getClass();
                    // TreeMap keeps the request parameters in key order; sinceIssue carries the
                    // stored latest issue.
                    TreeMap requestParams = new TreeMap();
                    requestParams.put("type", historyLotteryType.getRequestType());
                    requestParams.put("sinceIssue", localLatestIssue);
                    viewAnimatorTask.viewModel.getClass();
                    LiveData signedRequest = RequestFactory.getSignedRequest("v1/wechat/trends/cache/history/increment", requestParams);
                    DismissCallback dismissCallback = new DismissCallback(incrementalSyncCallback, 13, this.lotteryType);
                    // The response is observed with the repository's lifecycle owner, so delivery
                    // follows that owner's lifecycle.
                    signedRequest.observe(viewAnimatorTask.owner, new LambdaObserver(dismissCallback, 19));
                } else {
                    this.repository.pullYears(this.lotteryType, sortedYears, this.onProgress, resultCallback2);
                }
            }
        }
        return unit;
    }
}
