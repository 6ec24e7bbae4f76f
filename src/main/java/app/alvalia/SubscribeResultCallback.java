/*
 * Handles a DataBean response whose data may report sourceReady for the plan on
 * AlvaLiaImagePreviewActivity. It first clears the activity's in-progress flags. It then ignores
 * the response if the activity is finishing or the account or token changed. Otherwise it shows
 * one of two results. The first is a subscribe dialog whose confirm button runs a mode 1
 * ReminderTask. The second is a dialog offering a mode 0 ReminderTask local record, or a toast
 * when the plan is invalid or the request failed.
 */
package app.alvalia;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaImagePreviewActivity;

import java.io.Serializable;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONObject;

import app.common.ViewStyler;
import app.constraint.DialogBuilder;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.util.PrefsStore;
import app.util.ToastHelper;
import app.store.StoreBrandContext;
import kotlin.text.StringsKt;

public final class SubscribeResultCallback implements Function1 {
    public final AlvaLiaImagePreviewActivity activity;
    public final String userId;
    public final String token;
    /**
     * Either the plan text String or a kotlin Result.Failure carrying the error from building the
     * plan. invoke checks for the failure before casting it.
     */
    public final Serializable plan;
    public final StoreBrandContext store;
    public final PlayType tab;
    public final JSONObject snapshot;

    public SubscribeResultCallback(AlvaLiaImagePreviewActivity activity, String userId, String token, Serializable plan, StoreBrandContext store, PlayType tab, JSONObject snapshot) {
        this.activity = activity;
        this.userId = userId;
        this.token = token;
        this.plan = plan;
        this.store = store;
        this.tab = tab;
        this.snapshot = snapshot;
    }

    @Override
    public final Object invoke(Object obj) {
        final AlvaLiaImagePreviewActivity activity = this.activity;
        final String userId = this.userId;
        String token = this.token;
        Serializable plan = this.plan;
        StoreBrandContext store = this.store;
        PlayType tab = this.tab;
        JSONObject snapshot = this.snapshot;
        DataBean dataBean = (DataBean) obj;
        // Both flags are cleared before any other check, even when the response is then ignored.
        // This lets a later ReminderTask in mode 1 pass its previewReady guard.
        activity.previewReady = false;
        activity.subscribeStarted = false;
        if (!activity.isFinishing()) {
            String account = ViewStyler.readString("uid");
            if (StringsKt.isBlank(account)) {
                account = ViewStyler.readString("ACCOUNT");
            }
            if (StringsKt.isBlank(account)) {
                account = "guest";
            }
            // Ignore the response if the user or session changed meanwhile
            if (userId.equals(account) && token.equals(PrefsStore.getString2("TOKEN"))) {
                Integer code = dataBean.getCode();
                // Only code 0 counts as success; a null code falls through to the error toast.
                if (code != null && code.intValue() == 0) {
                    JSONObject data = dataBean.getData();
                    // A missing data object, or a sourceReady that is false or absent, leads to
                    // the local-record dialog instead of the subscribe dialog.
                    if (data != null && data.optBoolean("sourceReady")) {
                        Throwable error = (plan instanceof Result.Failure ? ((Result.Failure) plan).exception : null);
                        if (error == null) {
                            String planText = (String) plan;
                            // The request id is reused while the user and plan text stay the same,
                            // so confirming one plan again sends the same client_record_id. Any
                            // change to either value creates a new UUID.
                            if (!Objects.equals(activity.noteText, userId) || !Objects.equals(activity.footerText, planText)) {
                                activity.noteText = userId;
                                activity.footerText = planText;
                                activity.headerText = UUID.randomUUID().toString();
                            }
                            final String requestId = activity.headerText;
                            DialogBuilder dialogBuilder = new DialogBuilder();
                            dialogBuilder.attach(activity);
                            dialogBuilder.setTitle("\u8ba2\u9605\u672c\u6b21\u65b9\u6848\u7ed3\u679c\u63d0\u9192");
                            dialogBuilder.setMessage("\u786e\u8ba4\u540e\u4e0a\u4f20\u672c\u6b21\u9009\u62e9\u3001\u4fdd\u5b58\u8d54\u7387\u3001\u4e32\u5173\u53ca\u500d\u6570\u5230\u4f60\u7684\u79c1\u6709\u7ed3\u679c\u8bb0\u5f55\uff0c\u5e97\u94fa\u65e0\u6cd5\u67e5\u770b\u3002\u8ba2\u9605\u4e0d\u4f1a\u81ea\u52a8\u6253\u5f00\u6d88\u606f\u901a\u77e5\u6216\u7cfb\u7edf\u901a\u77e5\u6743\u9650\u3002\n\n\u6570\u636e\u6765\u6e90\u4e8e\u7f51\u7edc\uff0c\u4ec5\u4f9b\u53c2\u8003\uff0c\u8bf7\u4ee5\u5b98\u65b9\u6700\u7ec8\u516c\u5e03\u53ca\u5b9e\u9645\u7968\u9762\u4e3a\u51c6\u3002\u672c\u65b9\u6848\u4e0d\u662f\u5b9e\u9645\u8d2d\u4e70\u51ed\u8bc1\u3002");
                            DialogBuilder.setNegativeButton(dialogBuilder, "\u6682\u4e0d\u8ba2\u9605", 2);
                            // The task captures the same user and token, so it checks the session
                            // again when the button is pressed.
                            dialogBuilder.setPositiveButton("\u786e\u8ba4\u8ba2\u9605\u5e76\u4e0a\u4f20", new ReminderTask(activity, userId, token, requestId, planText, store));
                            dialogBuilder.show();
                        } else {
                            String message = error.getMessage();
                            if (message == null) {
                                message = "\u65b9\u6848\u6570\u636e\u65e0\u6548";
                            }
                            ToastHelper.showToast(message);
                        }
                    } else {
                        DialogBuilder dialogBuilder = new DialogBuilder();
                        dialogBuilder.attach(activity);
                        dialogBuilder.setTitle("\u7ed3\u679c\u63d0\u9192\u6682\u672a\u5f00\u653e");
                        dialogBuilder.setMessage("\u56fe\u7247\u5df2\u4fdd\u5b58\uff0c\u7ed3\u679c\u63d0\u9192\u6682\u4e0d\u53ef\u7528\u3002\u4f60\u53ef\u4ee5\u5148\u4fdd\u7559\u672c\u673a\u8bb0\u5f55\uff0c\u4e4b\u540e\u91cd\u65b0\u786e\u8ba4\u8ba2\u9605\uff1b\u672c\u673a\u8bb0\u5f55\u4e0d\u4f1a\u81ea\u52a8\u4e0a\u4f20\u3002");
                        DialogBuilder.setNegativeButton(dialogBuilder, "\u77e5\u9053\u4e86", 2);
                        dialogBuilder.setPositiveButton("\u4fdd\u7559\u672c\u673a\u7b49\u5f85\u8bb0\u5f55", new ReminderTask(userId, token, activity, store, tab, snapshot));
                        dialogBuilder.show();
                    }
                } else {
                    // The server's message is shown as is, with a fixed fallback when it is
                    // absent.
                    String message = dataBean.getMsg();
                    if (message == null) {
                        message = "\u7ed3\u679c\u63d0\u9192\u72b6\u6001\u8bfb\u53d6\u5931\u8d25\uff0c\u56fe\u7247\u5df2\u4fdd\u5b58";
                    }
                    ToastHelper.showToast(message);
                }
            }
        }
        // Returns Unit on every path, including responses that were ignored.
        return Unit.INSTANCE;
    }
}
