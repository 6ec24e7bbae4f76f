/*
 * Runs one of many small UI or bookkeeping actions, chosen by an integer kind, against a single
 * target object that each branch casts to the type it expects. A caller builds the runnable with a
 * kind and a matching target and posts or runs it; the pair must agree, or the cast in that branch
 * throws ClassCastException. Several branches touch state shared with other classes: kind 0 reads
 * the scroll positions that ItemSelectListener kind 0 stores, and kinds 6, 19, 24 and 26 consume a
 * pending callback, queue or generation so that it is handled only once.
 */
package app.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.async.Disposable;
import app.cache.ActionTask;
import app.cache.MultiTask;
import kotlin.jvm.functions.Function1;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import app.constraint.ConstraintAction;
import app.constraint.DialogBuilder;
import app.editor.EditorHelper;
import app.editor.EditorRunnable;
import app.lottery.HistoryTypeAdapter;
import app.lottery.LotteryTypes;
import app.prompt.NotificationPromptListener;
import app.ui.layout.HistoryEntry;
import app.ui.layout.LayoutRefresher;
import app.ui.layout.Generation;
import app.ui.popup.OptimizationPopup;
import app.ui.popup.PopupQueue;
import app.ui.popup.Toaster;
import app.util2.AppHelper;
import com.nortaza.caizhantong.ui.activity.account.phone.PhoneRegisterActivity;
import com.nortaza.caizhantong.ui.activity.history.HistoryHomeActivity;
import com.nortaza.caizhantong.ui.activity.main.MainActivity;
import com.nortaza.caizhantong.ui.activity.trends.basic.StoreLotteryAnalysisActivity;
import com.nortaza.caizhantong.ui.activity.trends.board.fucai.FuCaiDashBoardActivity;
import com.nortaza.caizhantong.ui.activity.trends.board.ticai.TiCaiDashBoardActivity;
import currentMode.SwitchClickListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 按 kind 分派到 target 对象上执行对应动作的 Runnable。
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run; any value without its own case falls through to the
     * LayoutRefresher default.
     */
    public final int kind;
    /**
     * Receiver for the chosen action, cast per branch; it is typed Object so one class can serve
     * all kinds.
     */
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each branch returns right after its action, so only one action runs per call.
     */
    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // 恢复当前彩种之前记录的横向滚动位置
                StoreLotteryAnalysisActivity activity = (StoreLotteryAnalysisActivity) target;
                // The stored value is keyed by the current config id, so each lottery type keeps
                // its own horizontal offset.
                HorizontalScrollView scrollView = activity.getBinding().chartScrollView;
                Integer scrollX = (Integer) activity.cachedRowsByType.get(activity.currentConfig.id);
                // With no saved position, for example on a type's first display, the chart scrolls
                // back to x = 0.
                scrollView.scrollTo(scrollX != null ? scrollX.intValue() : 0, 0);
                return;
            }

            case 1:
                ((ConstraintAction) target).execute();
                return;

            case 2: {
                // 按子项实际高度累加总高度，并把各面板高度设为该总高度
                FuCaiDashBoardActivity activity = (FuCaiDashBoardActivity) target;
                // A zero spec is an unspecified measure, which lets the list report its natural
                // size before the heights are read.
                activity.getBinding().boardList.measure(0, 0);
                RecyclerView.LayoutManager layoutManager = activity.getBinding().boardList.getLayoutManager();
                if (layoutManager != null) {
                    int childCount = layoutManager.getItemCount();
                    // Only positions whose view is currently laid out add height. For example,
                    // with children of 100, 120 and 80 px and totalHeight starting at 0, the list
                    // is set to 300.
                    for (int i = 0; i < childCount; i++) {
                        View child = layoutManager.findViewByPosition(i);
                        if (child != null) {
                            View childAt = activity.getBinding().boardList.getChildAt(i);
                            ViewGroup.LayoutParams childParams = childAt.getLayoutParams();
                            childParams.height = child.getHeight();
                            childAt.setLayoutParams(childParams);
                            // totalHeight is added to rather than reset here, so the result builds
                            // on whatever value the activity already holds.
                            activity.totalHeight += child.getHeight();
                        }
                    }
                    ViewGroup.LayoutParams listParams = activity.getBinding().boardList.getLayoutParams();
                    listParams.height = activity.totalHeight;
                    activity.getBinding().boardList.setLayoutParams(listParams);
                }
                activity.getBinding().headerView.measure(0, 0);
                ViewGroup.LayoutParams headerParams = activity.getBinding().headerView.getLayoutParams();
                if (headerParams != null) {
                    // Header and footer add their layout-param heights to the list total: 300 + 50
                    // + 40 gives 390 in the example above.
                    activity.totalHeight += headerParams.height;
                }
                activity.getBinding().footerView.measure(0, 0);
                ViewGroup.LayoutParams footerParams = activity.getBinding().footerView.getLayoutParams();
                if (footerParams != null) {
                    activity.totalHeight += footerParams.height;
                }
                ViewGroup.LayoutParams firstParams = activity.getBinding().firstColumn.getLayoutParams();
                if (firstParams != null) {
                    // Both column panels are set to the same total so they line up with the list
                    // height.
                    firstParams.height = activity.totalHeight;
                    activity.getBinding().firstColumn.setLayoutParams(firstParams);
                }
                ViewGroup.LayoutParams secondParams = activity.getBinding().secondColumn.getLayoutParams();
                if (secondParams != null) {
                    secondParams.height = activity.totalHeight;
                    activity.getBinding().secondColumn.setLayoutParams(secondParams);
                }
                float screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                // The content area takes the full screen width in pixels and the combined height.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) screenWidth, activity.totalHeight);
                activity.getBinding().contentLayout.setLayoutParams(params);
                // Scrolling by the total height moves the container to its bottom; the TiCai
                // branch below does the same sizing but skips this scroll.
                activity.getBinding().scrollContainer.setScrollY(activity.totalHeight);
                return;
            }

            case 3: {
                // Same height accumulation as kind 2, applied to the other dashboard's binding.
                TiCaiDashBoardActivity activity = (TiCaiDashBoardActivity) target;
                activity.getBinding().boardList.measure(0, 0);
                RecyclerView.LayoutManager layoutManager = activity.getBinding().boardList.getLayoutManager();
                if (layoutManager != null) {
                    int childCount = layoutManager.getItemCount();
                    for (int i = 0; i < childCount; i++) {
                        View child = layoutManager.findViewByPosition(i);
                        if (child != null) {
                            View childAt = activity.getBinding().boardList.getChildAt(i);
                            ViewGroup.LayoutParams childParams = childAt.getLayoutParams();
                            childParams.height = child.getHeight();
                            childAt.setLayoutParams(childParams);
                            activity.totalHeight += child.getHeight();
                        }
                    }
                    ViewGroup.LayoutParams listParams = activity.getBinding().boardList.getLayoutParams();
                    listParams.height = activity.totalHeight;
                    activity.getBinding().boardList.setLayoutParams(listParams);
                }
                activity.getBinding().headerView.measure(0, 0);
                ViewGroup.LayoutParams headerParams = activity.getBinding().headerView.getLayoutParams();
                if (headerParams != null) {
                    activity.totalHeight += headerParams.height;
                }
                activity.getBinding().footerView.measure(0, 0);
                ViewGroup.LayoutParams footerParams = activity.getBinding().footerView.getLayoutParams();
                if (footerParams != null) {
                    activity.totalHeight += footerParams.height;
                }
                ViewGroup.LayoutParams firstParams = activity.getBinding().firstColumn.getLayoutParams();
                if (firstParams != null) {
                    firstParams.height = activity.totalHeight;
                    activity.getBinding().firstColumn.setLayoutParams(firstParams);
                }
                ViewGroup.LayoutParams secondParams = activity.getBinding().secondColumn.getLayoutParams();
                if (secondParams != null) {
                    secondParams.height = activity.totalHeight;
                    activity.getBinding().secondColumn.setLayoutParams(secondParams);
                }
                float screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) screenWidth, activity.totalHeight);
                activity.getBinding().contentLayout.setLayoutParams(params);
                return;
            }

            case 5: {
                BaseActivity activity = (BaseActivity) target;
                // Makes the activity rebuild its options menu.
                activity.invalidateOptionsMenu();
                return;
            }

            case 6: {
                EditorRunnable editorRunnable = (EditorRunnable) target;
                Runnable pending = editorRunnable.pendingRunnable;
                // The pending action is cleared after it runs, so a second post of this kind does
                // nothing; if the action throws, the reference stays set.
                if (pending != null) {
                    pending.run();
                    editorRunnable.pendingRunnable = null;
                }
                return;
            }

            case 7:
                EditorHelper.flush((EditorHelper) target);
                return;

            case 8: {
                ActionTask task = (ActionTask) target;
                task.invoke();
                return;
            }

            case 13: {
                Disposable disposable = (Disposable) target;
                // A null target is tolerated here and simply skipped.
                if (disposable != null) {
                    disposable.dispose(null);
                }
                return;
            }

            case 14: {
                try {
                    // Waits 300 ms on the calling thread before closing the loading dialog; an
                    // interrupt cuts the wait short and is ignored.
                    Thread.sleep(300L);
                } catch (Exception ignored) {
                }
                PhoneRegisterActivity activity = (PhoneRegisterActivity) target;
                activity.dismissLoadingDialog();
                // The follow-up task is handed to the UI thread, since this branch may run off it.
                activity.runOnUiThread(new MultiTask(activity, 2));
                return;
            }

            case 15: {
                View view = (View) target;
                InputMethodManager imm = view.getContext().getSystemService(InputMethodManager.class);
                // Asks for the soft keyboard on this view with the implicit flag.
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                return;
            }

            case 16: {
                // Both values come from lazy holders, so the first call here creates them.
                HistoryTypeAdapter adapter = ((HistoryHomeActivity) target).adapterLazy.getValue();
                List records = ((HistoryHomeActivity) target).recordsLazy.getValue();
                // The adapter's type list is replaced wholesale by the records filtered through
                // the configured ids, then refreshed.
                ArrayList types = LotteryTypes.filterByConfiguredIds(records);
                adapter.types.clear();
                adapter.types.addAll(types);
                adapter.refresh();
                return;
            }

            // Kind 18 moved to DispatchRunnableOlderKinds, out of the build.
            case 19: {
                PopupQueue queue = (PopupQueue) target;
                // Holding the queue lock keeps producers from adding while the batch is handed
                // off.
                synchronized (queue.lock) {
                    // An empty queue returns without calling dispatch.
                    if (queue.pending.isEmpty()) return;
                    try {
                        queue.dispatch(queue.pending);
                    } finally {
                        // Clearing in finally empties the batch even when dispatch throws, so the
                        // same items are not sent twice.
                        queue.pending.clear();
                    }
                }
                return;
            }

            case 20: {
                LinkedHashSet<Toaster> toasters = (LinkedHashSet<Toaster>) target;
                for (Toaster toaster : toasters) {
                    // Each toaster is passed itself as the argument to show.
                    toaster.show(toaster);
                }
                return;
            }

            case 22: {
                // 未授予通知权限或通知被关闭时，仅提示一次开启通知
                MainActivity activity = (MainActivity) target;
                // Because && binds tighter than ||, the prompt is considered when the activity is
                // alive and either the API 33+ notification permission is not granted or
                // notifications are turned off.
                if (!activity.isFinishing() && !activity.isDestroyed()
                        && (Build.VERSION.SDK_INT >= 33
                                && ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0
                                || !NotificationManagerCompat.from(activity).areNotificationsEnabled())) {
                    SharedPreferences preferences = activity.getSharedPreferences("notification_permission_prompt", Context.MODE_PRIVATE);
                    // The flag is written before the dialog appears, so the prompt shows at most
                    // once even if the dialog is dismissed; commit writes synchronously.
                    if (!preferences.getBoolean("user_notification_prompt_v3", false)) {
                        preferences.edit().putBoolean("user_notification_prompt_v3", true).commit();
                        DialogBuilder builder = new DialogBuilder();
                        builder.attach(activity);
                        builder.setTitle("及时接收店铺消息");
                        builder.setMessage("开启通知后，可接收店主动态更新、开奖提醒和账号安全消息。通知分类和免打扰时间可在“我的－设置－通知设置”中随时调整。");
                        DialogBuilder.setNegativeButton(builder, "暂不开启", 2);
                        // The positive button hands the activity to NotificationPromptListener;
                        // the negative button only passes an integer to the builder.
                        builder.setPositiveButton("开启通知", new NotificationPromptListener(activity, 1));
                        builder.show();
                    }
                }
                return;
            }

            case 24: {
                SwitchClickListener switchClickListener = (SwitchClickListener) target;
                Function1 cb = (Function1) switchClickListener.callback;
                // The callback runs once with a null argument and is then dropped, so later runs
                // skip it.
                if (cb != null) {
                    cb.invoke(null);
                    switchClickListener.callback = null;
                }
                return;
            }

            case 25:
                // Raises the current thread's priority before running the wrapped task, and the
                // new priority stays on that thread after the task returns.
                android.os.Process.setThreadPriority(-3);
                ((Runnable) target).run();
                return;

            case 26: {
                HistoryEntry entry = (HistoryEntry) target;
                // All changes happen under the entry lock so a generation queued concurrently is
                // neither lost nor applied twice.
                synchronized (entry.lock) {
                    // Clearing current marks the previous work finished; a waiting generation, if
                    // any, is taken out of pending and applied.
                    entry.current = null;
                    Generation g = entry.pending;
                    if (g != null) {
                        entry.pending = null;
                        entry.applyGeneration(g);
                    }
                    return;
                }
            }

            default:
                ((LayoutRefresher) target).refresh();
        }
    }
}
