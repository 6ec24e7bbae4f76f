/*
 * Runs after the incremental update. It reports how many records were added through onProgress,
 * then continues with pullYears over the stored years and callbacks.
 */
package app.lottery;

import app.util2.TextJoin;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.nortaza.caizhantong.ui.activity.history.HistoryLotteryType;

import kotlin.Unit;

import sync.ViewAnimatorTask;

import java.util.List;

public final class IncrementalSyncCallback implements Function1 {
    public final Function2 next;
    public final List years;
    public final Function1 onProgress;
    public final ViewAnimatorTask repository;
    public final HistoryLotteryType lotteryType;

    public IncrementalSyncCallback(Function1 resultCallback, ViewAnimatorTask viewAnimatorTask, HistoryLotteryType historyLotteryType, List list, Function2 resultCallback2) {
        this.onProgress = resultCallback;
        this.repository = viewAnimatorTask;
        this.lotteryType = historyLotteryType;
        this.years = list;
        this.next = resultCallback2;
    }

    @Override // functions.ResultCallback
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // obj must be a non-null Integer, because unboxing a null throws.
        int intValue = ((Integer) obj).intValue();
        // A count above zero, such as 12, is wrapped into the updated-count message by
        // TextJoin.wrapNumber; zero or a negative count gives the fixed up-to-date message.
        String message = intValue > 0
                ? TextJoin.wrapNumber(intValue, "已增量更新", "条，继续检查缺失年份...")
                : "本地已是最新数据，继续检查缺失年份...";
        this.onProgress.invoke(message);
        this.repository.pullYears(this.lotteryType, this.years, this.onProgress, this.next);
        return unit;
    }
}
