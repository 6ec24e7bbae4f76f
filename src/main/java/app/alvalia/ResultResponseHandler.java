/*
 * Callback that receives a DataBean reply from a history request and applies it to the screen that
 * made the request. The constructor used fixes mode: 0 serves SportsResultHistoryActivity and 1
 * serves NumberPickHistoryActivity, and invoke branches on it. Each branch first checks that the
 * reply still matches the current session and request, and silently drops it if not. Sports
 * replies are drawn straight into the list container, either as a plan list or as one plan's
 * detail. Number-pick replies only update the activity's detail fields before renderDetail
 * redraws.
 */
package app.alvalia;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import app.base.BaseActivity;
import app.callback.CallbackAdapter;
import app.common.AppUtils;
import app.util.PrefsStore;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.alvalia.SportsResultHistoryActivity;
import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickHistoryActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class ResultResponseHandler implements Function1 {

    /**
     * 0 means the sports results screen and 1 the number-pick screen. Only the constructors set
     * it, and invoke casts host to match.
     */
    public final int mode;
    /**
     * Holds the activity's requestSeq at the time of the request. A reply whose sequence no longer
     * equals the current value is stale and is ignored.
     */
    public final int sequence;
    /**
     * In mode 0, a value above 0 asks for one plan's detail, and anything else asks for the plan
     * list. In mode 1 it must equal the activity's reminderId.
     */
    public final long planId;
    public final BaseActivity host;
    /**
     * Mode 0 checks this against the activity's accountKey value; mode 1 checks it against the
     * stored TOKEN.
     */
    public final String token;
    /**
     * Mode 0 checks this against the stored TOKEN. Mode 1 checks it against the resolved account:
     * uid, else ACCOUNT, else guest.
     */
    public final String userKey;

    /**
     * Sports screen constructor; sets mode 0, so invoke treats host as a
     * SportsResultHistoryActivity.
     */
    public ResultResponseHandler(SportsResultHistoryActivity activity, String token, String userKey, int sequence, long planId) {
        this.mode = 0;
        this.host = activity;
        this.token = token;
        this.userKey = userKey;
        this.sequence = sequence;
        this.planId = planId;
    }

    /**
     * Number-pick constructor; sets mode 1. Here sequence comes first, unlike in the sports
     * constructor.
     */
    public ResultResponseHandler(int sequence, NumberPickHistoryActivity activity, String token, String userKey, long planId) {
        this.mode = 1;
        this.sequence = sequence;
        this.host = activity;
        this.token = token;
        this.userKey = userKey;
        this.planId = planId;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches return Unit. Any exception, including a checked JSONException from put,
        // leaves unchanged through sneakyThrow.
        try {
            Unit unit = Unit.INSTANCE;
            // Stays null unless a detail reply has a first revision with a result object. Later
            // lookups fall back to other values when it is null.
            JSONObject result = null;
            long planId = this.planId;
            String userKey = this.userKey;
            String token = this.token;
            int sequence = this.sequence;
            BaseActivity host = this.host;
            switch (this.mode) {
                case 0: {
                    DataBean bean = (DataBean) obj;
                    SportsResultHistoryActivity activity = (SportsResultHistoryActivity) host;
                    // Drops the reply if the account changed since the request, judged by
                    // comparing the captured token with the current accountKey value.
                    if (activity.isSameAccount() && Intrinsics.areEqual(token, (String) activity.accountKey.getValue())) {
                        // Also drops it if the stored TOKEN changed or a newer request was issued,
                        // so only the latest reply is drawn.
                        if (userKey.equals(PrefsStore.getString("TOKEN")) && sequence == activity.requestSeq) {
                            Integer code = bean.getCode();
                            CallbackAdapter pendingTasks = activity.pendingTasks;
                            // A missing code counts as a failure, the same as a nonzero one.
                            if (code == null || code.intValue() != 0) {
                                // When access was invalidated, the list and the response memory
                                // are cleared and the header is redrawn before the error text, so
                                // no earlier content stays on screen.
                                if (bean.getAccessInvalidated()) {
                                    activity.getListContainer().removeAllViews();
                                    pendingTasks.clear();
                                    activity.renderHeader();
                                }
                                ViewGroup container = activity.getListContainer();
                                // Shows the server message at 13 sp, or a fixed fallback text when
                                // the message is null.
                                String msg = bean.getMsg();
                                container.addView(activity.createTextView(msg == null
                                        ? "\u4e91\u7aef\u8bb0\u5f55\u8bfb\u53d6\u5931\u8d25" : msg, 13.0f, false));
                            } else {
                                JSONObject data = bean.getData();
                                // Storing planId together with data means that a list reply and a
                                // detail reply carrying equal data still count as different. Null
                                // data skips rendering entirely.
                                if (data != null && pendingTasks.storeIfChanged(new JSONObject().put("planId", planId).put("data", data),
                                        "sports-result")) {
                                    // A positive planId means the request was for one plan's
                                    // detail; zero or a negative value goes to the list branch.
                                    if (planId > 0L) {
                                        // Detail of a single plan
                                        activity.getListContainer().removeAllViews();
                                        // The detail view replaces the whole list, so the
                                        // container is emptied and the header redrawn first. The
                                        // list branch instead appends below whatever is already
                                        // there.
                                        activity.renderHeader();
                                        JSONObject snapshot = data.optJSONObject("snapshot");
                                        // Without a snapshot nothing more is drawn, leaving only
                                        // the header.
                                        if (snapshot != null) {
                                            JSONArray revisions = data.optJSONArray("revisions");
                                            if (revisions != null) {
                                                // Only the first revision's result is used.
                                                JSONObject revision = revisions.optJSONObject(0);
                                                if (revision != null) {
                                                    result = revision.optJSONObject("result");
                                                }
                                            }
                                            ViewGroup container = activity.getListContainer();
                                            String overall;
                                            // The headline status prefers result.overall and falls
                                            // back to the data's status field. For example, with
                                            // no revisions it shows statusLabel of data.status.
                                            if (result == null || (overall = result.optString("overall", null)) == null) {
                                                overall = data.optString("status");
                                            }
                                            container.addView(activity.createTextView(SportsResultHistoryActivity.statusLabel(overall), 18.0f, true));
                                            // The subtitle joins parlayType and fold, with fold
                                            // defaulting to 1 when absent.
                                            activity.getListContainer()
                                                    .addView(activity.createTextView(snapshot.optString("parlayType") + " \u00b7 "
                                                    + snapshot.optInt("fold", 1) + "\u500d", 13.0f, false));
                                            JSONArray choices = snapshot.optJSONArray("choices");
                                            if (choices != null) {
                                                int length = choices.length();
                                                for (int i = 0; i < length; i++) {
                                                    // Entries that are not JSON objects are skipped.
                                                    JSONObject choice = choices.optJSONObject(i);
                                                    if (choice != null) {
                                                        ViewGroup choiceContainer = activity.getListContainer();
                                                        ViewGroup card = activity.createCard();
                                                        // The card title falls back to matchId when
                                                        // matchName is missing. The option text below falls
                                                        // back from optionName to outcome in the same way.
                                                        String matchName = choice.optString("matchName",
                                                                choice.optString("matchId"));
                                                        card.addView(activity.createTextView(matchName, 15.0f, true));
                                                        card.addView(activity.createTextView(choice.optString("market")
                                                                + " \u00b7 \u9009\u62e9 "
                                                                + choice.optString("optionName",
                                                                choice.optString("outcome"))
                                                                + " \u00b7 \u4fdd\u5b58\u8d54\u7387 "
                                                                + choice.optString("odds"), 13.0f, false));
                                                        String line = choice.optString("line");
                                                        // A missing line reads as an empty string, which is
                                                        // blank, so the line row is left out.
                                                        if (!StringsKt.isBlank(line)) {
                                                            card.addView(activity.createTextView("\u4fdd\u5b58\u57fa\u51c6 "
                                                                    + choice.optString("line"), 13.0f, false));
                                                        }
                                                        JSONObject choiceResults;
                                                        String choiceStatus;
                                                        // Each choice's status is looked up in
                                                        // result.choices by that choice's id. If the result,
                                                        // its choices object or that id is missing, PENDING
                                                        // is shown.
                                                        if (result == null
                                                                || (choiceResults = result.optJSONObject("choices")) == null
                                                                || (choiceStatus = choiceResults.optString(choice.optString("id"), null)) == null) {
                                                            choiceStatus = "PENDING";
                                                        }
                                                        card.addView(activity.createTextView(SportsResultHistoryActivity.statusLabel(choiceStatus),
                                                                14.0f, true));
                                                        choiceContainer.addView(card);
                                                    }
                                                }
                                                // These buttons are drawn only when the snapshot has
                                                // a choices array. A subscribed plan gets a button
                                                // whose listener, kind 2, receives the whole data
                                                // object; otherwise a fixed notice is shown.
                                                if (data.optBoolean("subscribed")) {
                                                    ViewGroup buttonContainer = activity.getListContainer();
                                                    Button button = new Button(activity);
                                                    button.setText("\u505c\u6b62\u672c\u65b9\u6848\u7ed3\u679c\u63d0\u9192");
                                                    button.setOnClickListener(new HistoryItemClickListener(activity, data, 2));
                                                    buttonContainer.addView(button);
                                                } else {
                                                    activity.getListContainer()
                                                            .addView(activity.createTextView("\u672c\u65b9\u6848\u5df2\u9000\u8ba2\uff0c\u4fdd\u7559\u5df2\u6709\u7ed3\u679c\u8bb0\u5f55\u3002",
                                                            13.0f, false));
                                                }
                                                // The return button uses listener kind 0, the same
                                                // class that the toolbar back glyph uses with kind
                                                // 1.
                                                ViewGroup backContainer = activity.getListContainer();
                                                Button backButton = new Button(activity);
                                                backButton.setText("\u8fd4\u56de\u7403\u8d5b\u8bb0\u5f55");
                                                backButton.setOnClickListener(new HistoryNavListener(activity, 0));
                                                backContainer.addView(backButton);
                                            }
                                        }
                                    } else {
                                        // List of saved plans
                                        JSONArray items = data.optJSONArray("items");
                                        // The list branch does not clear the container. A missing
                                        // items array draws no cards, but the sourceReady notice
                                        // below may still appear.
                                        if (items != null) {
                                            int length = items.length();
                                            for (int i = 0; i < length; i++) {
                                                JSONObject item = items.optJSONObject(i);
                                                if (item != null) {
                                                    ViewGroup container = activity.getListContainer();
                                                    LinearLayout card = activity.createCard();
                                                    String status = item.optString("status");
                                                    card.addView(activity.createTextView("\u4e91\u7aef\u8d5b\u4e8b\u65b9\u6848 \u00b7 "
                                                            .concat(SportsResultHistoryActivity.statusLabel(status)), 15.0f, true));
                                                    String createdAt = item.optString("createdAt");
                                                    card.addView(activity.createTextView(createdAt, 12.0f, false));
                                                    // Tapping a card passes that item to listener kind
                                                    // 1.
                                                    card.setOnClickListener(new HistoryItemClickListener(activity, item, 1));
                                                    container.addView(card);
                                                }
                                            }
                                        }
                                        // When sourceReady is false or absent, a fixed notice
                                        // follows the cards.
                                        if (!data.optBoolean("sourceReady")) {
                                            activity.getListContainer()
                                                    .addView(activity.createTextView("\u8d5b\u4e8b\u7ed3\u679c\u63d0\u9192\u6682\u4e0d\u53ef\u7528\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\u3002",
                                                    13.0f, false));
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Stale or rejected replies also end here, returning Unit without touching the
                    // screen.
                    return unit;
                }
                default: {
                    DataBean bean = (DataBean) obj;
                    NumberPickHistoryActivity activity = (NumberPickHistoryActivity) host;
                    // Mode 1 checks the request sequence, then the stored TOKEN, then the current
                    // account, then that the screen still shows the same reminderId. Any mismatch
                    // drops the reply.
                    if (sequence == activity.requestSeq) {
                        if (Intrinsics.areEqual(token, PrefsStore.getString("TOKEN"))) {
                            // Resolves the account in the same order HistoryViewFactory kind 0
                            // uses when the intent has no owner_scope: uid, then ACCOUNT, then
                            // guest.
                            String account = AppUtils.getPref("uid");
                            if (StringsKt.isBlank(account)) {
                                account = AppUtils.getPref("ACCOUNT");
                            }
                            if (Intrinsics.areEqual(userKey, StringsKt.isBlank(account) ? "guest" : account) && activity.reminderId == planId) {
                                Integer code = bean.getCode();
                                // On failure the error text is set, but reminderDetail keeps its
                                // earlier value unless access was invalidated.
                                if (code == null || code.intValue() != 0) {
                                    String msg = bean.getMsg();
                                    activity.detailError = msg == null ? "\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5"
                                            : msg;
                                    if (bean.getAccessInvalidated()) {
                                        activity.reminderDetail = null;
                                    }
                                } else {
                                    // On success the data replaces the detail; detailError is left
                                    // as it was.
                                    activity.reminderDetail = bean.getData();
                                }
                                // Covers a success with null data, and a failure with a blank
                                // message and no earlier detail. In both cases a fixed not-found
                                // text is set before rendering.
                                if (activity.reminderDetail == null && StringsKt.isBlank(activity.detailError)) {
                                    activity.detailError = "\u672a\u627e\u5230\u8be5\u671f\u7ed3\u679c";
                                }
                                // renderDetail runs for every reply that passed the checks,
                                // whether it succeeded or failed.
                                activity.renderDetail();
                            }
                        }
                    }
                    return unit;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast to T do nothing at run time, so the original throwable
        // propagates unchanged. The declared return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

    /** The results screen's response memory (callback.CallbackAdapter): an unchanged reply is not drawn again. */
    public static final class CallbackAdapter {
        /**
         * Backing store; both methods forward to it unchanged.
         */
        public final callback.CallbackAdapter memory;

        public CallbackAdapter(callback.CallbackAdapter memory) {
            this.memory = memory;
        }

        public final void clear() {
            this.memory.clear();
        }

        /**
         * Returns whatever the backing store reports. invoke draws only when this is true.
         */
        public final boolean storeIfChanged(Object value, String key) {
            return this.memory.storeIfChanged(value, key);
        }
    }
}
