/*
 * Callback logic for several screens, picked by kind: 0 loads the subscribed-store list in
 * StoreSwitchActivity, 1 loads trend rows in StoreLotteryAnalysisActivity and caches them, 2 moves
 * focus within a community editor draft block, and any other kind loads the account-info update
 * history. Every branch except kind 2 drops a response when it is stale, meaning index no longer
 * matches the activity's current request counter. Kind 0 and the default branch also drop it when
 * the captured session no longer matches the stored uid, account and token. Every branch returns
 * Unit.
 */
package app.store.entry;

import adapter.AccountInfoUpdateAdapter;

import android.view.View;
import app.base.BaseActivity;

import app.cache.CacheKeys;

import kotlin.collections.EmptyList;
import kotlin.ranges.IntProgression;

import app.community.editor.DraftBlock;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.Triple;

import kotlin.jvm.functions.Function1;

import callback.CallbackAdapter;

import app.utils.AppUtils;

import app.parse.TrendRows;

import kotlin.ranges.IntProgressionIterator;
import kotlin.collections.MapsKt;

import app.alvalia.HomeListAdapter;

import app.tasks.BasicTrendConfig;

import kotlin.text.StringsKt;

import app.util.LoginState;

import app.util.PrefsStore;

import app.util.ToastHelper;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.community.CommunityEditorActivity;
import com.nortaza.caizhantong.ui.activity.info.update_list.AccountInfoUpdateListActivity;
import com.nortaza.caizhantong.ui.activity.storeentry.StoreSwitchActivity;
import com.nortaza.caizhantong.ui.activity.trends.basic.StoreLotteryAnalysisActivity;

import android.content.SharedPreferences;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

// Handles results for several screens; kind selects which one.
public final class ResponseHandler implements Function1 {

    /**
     * Selects the branch in invoke; the editor constructor fixes it at 2 and the Triple
     * constructor at 3, while the general constructor accepts any value, and anything other than
     * 0, 1 or 2 runs the default branch.
     */
    public final int kind;
    /**
     * Request number captured when the call was made and compared with the activity's counter; in
     * kind 2 it is instead the focus index written into the block.
     */
    public final int index;
    /**
     * Cast per kind to StoreSwitchActivity (0), StoreLotteryAnalysisActivity (1), DraftBlock (2)
     * or AccountInfoUpdateListActivity (default).
     */
    public final Object target;
    /**
     * Holds the session Triple for kind 0 and the default branch, the BasicTrendConfig for kind 1,
     * and the editor activity for kind 2.
     */
    public final Object arg;

    /**
     * Callers must pass target and arg types that match kind, otherwise invoke fails with
     * ClassCastException on the first cast.
     */
    public ResponseHandler(int index, BaseActivity target, Object arg, int kind) {
        this.kind = kind;
        this.index = index;
        this.target = target;
        this.arg = arg;
    }

    public ResponseHandler(int index, CommunityEditorActivity arg, DraftBlock target) {
        this.kind = 2;
        this.target = target;
        this.index = index;
        this.arg = arg;
    }

    public ResponseHandler(Triple arg, AccountInfoUpdateListActivity target, int index) {
        this.kind = 3;
        this.arg = arg;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // Starts as the shared empty list, so failed responses and a missing array go through
            // the comparisons below as an empty result.
            List items = EmptyList.INSTANCE;
            String empty = "";
            // Equals View.GONE; 0 in the visibility calls below is View.VISIBLE.
            int gone = 8;
            Unit result = Unit.INSTANCE;
            int index = this.index;
            Object arg = this.arg;
            Object target = this.target;
            switch (this.kind) {
                case 0: {
                    DataBean bean = (DataBean) obj;
                    StoreSwitchActivity activity = (StoreSwitchActivity) target;
                    // A newer refresh increments refreshCount, so only the latest request's
                    // response is applied.
                    if (index == activity.refreshCount) {
                        LoginState state = LoginState.ISLOGIN;
                        String uid = PrefsStore.get("uid");
                        String account = PrefsStore.get("ACCOUNT");
                        String token = PrefsStore.get("TOKEN");
                        Triple session = new Triple(uid, account, token);
                        // Triple equality compares all three parts, so any change to the stored
                        // uid, account or token since the request discards the response, as does a
                        // closing activity.
                        if (((Triple) arg).equals(session) && !activity.isFinishing() && !activity.isDestroyed()) {
                            Integer code = bean.getCode();
                            HomeListAdapter adapter = activity.adapter;
                            if (code == null || code.intValue() != 0 || bean.getData() == null) {
                                // With nothing shown yet, the hint shows the server message or a
                                // fixed fallback. With items shown, only a fresh network failure
                                // changes the hint, and a failed cache result leaves it untouched.
                                if (((androidx.recyclerview.widget.AsyncListDiffer) adapter.items).getCurrentList().isEmpty()) {
                                    TextView view = activity.hintView;
                                    String msg = bean.getMsg();
                                    view.setText(msg == null
                                            ? "\u6682\u65f6\u65e0\u6cd5\u52a0\u8f7d\uff0c\u5411\u4e0b\u6ed1\u52a8\u91cd\u8bd5"
                                            : msg);
                                } else if (!bean.getFromCache()) {
                                    TextView view = activity.hintView;
                                    view.setText("\u6682\u65f6\u65e0\u6cd5\u66f4\u65b0\uff0c\u4fdd\u7559\u5df2\u663e\u793a\u7684\u5e97\u94fa");
                                }
                            } else {
                                JSONObject data = bean.getData();
                                // Each entry that is a JSON object is stored as its JSON string,
                                // and other entries are skipped; for example [{"id":1}, 5] yields
                                // one string. A missing "stores" key leaves items empty.
                                JSONArray array = data.optJSONArray("stores");
                                if (array != null) {
                                    IntProgression span = com.bumptech.glide.d_2.until(0, array.length());
                                    ArrayList list = new ArrayList<>();
                                    Iterator iterator = span.iterator();
                                    while (((IntProgressionIterator) iterator).hasNext()) {
                                        JSONObject object = array.optJSONObject(((IntProgressionIterator) iterator).nextInt());
                                        String text;
                                        if (object != null) {
                                            text = object.toString();
                                        } else {
                                            text = null;
                                        }
                                        if (text != null) {
                                            list.add(text);
                                        }
                                    }
                                    items = list;
                                }
                                // List equality compares the strings element by element, so an
                                // unchanged response skips a needless diff and resubmit.
                                if (!Objects.equals(((androidx.recyclerview.widget.AsyncListDiffer) adapter.items).getCurrentList(), items)) {
                                    adapter.submitList(items);
                                }
                                TextView view = activity.hintView;
                                // An empty successful result shows a fixed prompt; otherwise the
                                // hint is cleared so the visibility step below hides it.
                                view.setText(items.isEmpty()
                                        ? "\u5c1a\u672a\u8ba2\u9605\u5e97\u94fa\uff0c\u53ef\u8fdb\u5165\u5e97\u4e3b\u52a8\u6001\u9009\u62e9\u8ba2\u9605"
                                        : empty);
                            }
                            // Runs after both the failure and success paths: the hint is visible
                            // only when its text is not blank.
                            TextView view = activity.hintView;
                            CharSequence text = view.getText();
                            view.setVisibility(!StringsKt.isBlank(text) ? 0 : gone);
                        }
                    }
                    return result;
                }
                case 1: {
                    DataBean bean = (DataBean) obj;
                    StoreLotteryAnalysisActivity activity = (StoreLotteryAnalysisActivity) target;
                    // Besides the counter check, the tab the user has currently selected must
                    // still be the config's type, so responses for a tab the user has since left
                    // are dropped.
                    if (index == activity.refreshCount) {
                        String selectedType = activity.currentConfig.type;
                        BasicTrendConfig config = (BasicTrendConfig) arg;
                        if (selectedType.equals(config.type)) {
                            activity.errorText = "";
                            Integer code = bean.getCode();
                            if (code != null && code.intValue() == 0) {
                                // Rows are parsed only for code 0; any other code leaves items
                                // empty, which is handled as a failure.
                                items = TrendRows.parse(bean.getArray(), config);
                            }
                            boolean isEmpty = items.isEmpty();
                            LinkedHashMap rowsByType = activity.rowsByType;
                            String type = config.type;
                            // A successful response with zero rows also lands here. Cached rows
                            // for this type are kept with a toast; with no cached rows, an error
                            // shows the server message or the config title followed by a fixed
                            // suffix.
                            if (isEmpty) {
                                Collection cached = (List) rowsByType.get(type);
                                if (cached != null && !cached.isEmpty()) {
                                    activity.getBinding().stateView.setVisibility(View.GONE);
                                    String msg = bean.getMsg();
                                    ToastHelper.show(msg == null
                                            ? "\u5237\u65b0\u5931\u8d25\uff0c\u5df2\u4fdd\u7559\u7f13\u5b58\u6570\u636e"
                                            : msg);
                                } else {
                                    String msg = bean.getMsg();
                                    activity.showError(msg == null
                                            ? config.title.concat("\u5386\u53f2\u6570\u636e\u6682\u65f6\u65e0\u6cd5\u8bfb\u53d6")
                                            : msg);
                                }
                            } else {
                                // Only network results are written back, so a result served from
                                // the cache is not re-saved with a new timestamp.
                                if (!bean.getFromCache()) {
                                    JSONArray array = bean.getArray();
                                    if (array != null) {
                                        // Stores the raw rows with the save time in milliseconds,
                                        // under a key built from GET, the config path and the type
                                        // parameter; apply writes asynchronously.
                                        JSONObject object = new JSONObject()
                                                .put("savedAt", System.currentTimeMillis()).put("rows", array);
                                        SharedPreferences.Editor editor = ((SharedPreferences) activity.prefs.getValue())
                                                .edit();
                                        editor.putString(CacheKeys.buildCacheKey("GET", config.path, "", MapsKt.mapOf(new Pair("type", type))),
                                                object.toString()).apply();
                                    }
                                }
                                // Identical rows only hide the state view; changed rows replace
                                // the per-type entry and are rendered.
                                if (Objects.equals(rowsByType.get(type), items)) {
                                    activity.getBinding().stateView.setVisibility(View.GONE);
                                } else {
                                    rowsByType.put(type, items);
                                    activity.showRows(items);
                                }
                            }
                        }
                    }
                    return result;
                }
                case 2: {
                    TextView view = (TextView) obj;
                    DraftBlock block = (DraftBlock) target;
                    // Moves editor focus to the body field of the block at index, then re-renders,
                    // refreshes the toolbar and schedules a save with both flags false.
                    block.focusIndex = index;
                    block.focusField = "body";
                    CommunityEditorActivity activity = (CommunityEditorActivity) arg;
                    activity.renderBlocks();
                    activity.updateToolbar();
                    activity.scheduleSave(false, false);
                    return result;
                }
                default: {
                    DataBean bean = (DataBean) obj;
                    AccountInfoUpdateListActivity activity = (AccountInfoUpdateListActivity) target;
                    LoginState state = LoginState.ISLOGIN;
                    String uid = PrefsStore.get("uid");
                    String account = PrefsStore.get("ACCOUNT");
                    String token = PrefsStore.get("TOKEN");
                    Triple session = new Triple(uid, account, token);
                    // Combines the session check, the request-id check and the activity-alive
                    // checks, so a response failing any one of them changes nothing.
                    if (((Triple) arg).equals(session) && index == activity.requestId && !activity.isFinishing()
                            && !activity.isDestroyed()) {
                        // Loading state ends for network results and for cached results flagged as
                        // refresh-failed; a plain cache hit leaves the refresh indicator running.
                        if (!bean.getFromCache() || bean.getRefreshFailed()) {
                            activity.isLoading = false;
                            activity.getBinding().refreshLayout.setRefreshing(false);
                        }
                        activity.hideLoading();
                        Integer code = bean.getCode();
                        Lazy adapter = activity.adapter;
                        CallbackAdapter cache = activity.cache;
                        // On failure the shown list is kept unless access was invalidated, in
                        // which case the cache and adapter are cleared; the empty view appears
                        // only when no items remain, and the toast is always shown.
                        if (code == null || code.intValue() != 0 || bean.getArray() == null) {
                            if (bean.getAccessInvalidated()) {
                                cache.clear();
                                ((AccountInfoUpdateAdapter) adapter.getValue()).setItems(new ArrayList<>());
                            }
                            activity.getBinding().emptyView.setVisibility(((AccountInfoUpdateAdapter) adapter.getValue()).getItemCount() == 0 ? 0 : gone);
                            activity.getBinding().emptyView
                                    .setText("\u8d44\u6599\u66f4\u65b0\u8bb0\u5f55\u52a0\u8f7d\u5931\u8d25\n\u70b9\u51fb\u91cd\u8bd5");
                            ToastHelper.show("\u8d44\u6599\u66f4\u65b0\u8bb0\u5f55\u52a0\u8f7d\u5931\u8d25\uff0c\u5df2\u663e\u793a\u5185\u5bb9\u4fdd\u7559\uff0c\u8bf7\u91cd\u8bd5");
                        } else if (cache.isChanged(bean.getArray(), "account-history")) {
                            JSONArray array = bean.getArray();
                            ArrayList list = AppUtils.parseAccountInfoUpdateList(array);
                            ((AccountInfoUpdateAdapter) adapter.getValue()).setItems(list);
                            // The empty view, with its own fixed text, appears only when the
                            // parsed list is empty.
                            activity.getBinding().emptyView.setVisibility(list.isEmpty() ? 0 : gone);
                            activity.getBinding().emptyView
                                    .setText("\u8fd8\u6ca1\u6709\u5934\u50cf\u6216\u6635\u79f0\u66f4\u65b0\u8bb0\u5f55\n\u63d0\u4ea4\u4fee\u6539\u540e\uff0c\u5ba1\u6838\u8fdb\u5ea6\u4f1a\u663e\u793a\u5728\u8fd9\u91cc\n\n\u70b9\u51fb\u5237\u65b0");
                        }
                    }
                    return result;
                }
            }
        } catch (Throwable error) {
            // Checked exceptions such as JSONException from put pass through unwrapped despite
            // invoke declaring none.
            throw rethrow(error);
        }
    }

    // Rethrows checked exceptions (e.g. from JSON calls) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
