/*
 * Reads the trimmed text of the given input, rejects empty text with a message in the activity's
 * status view, and otherwise builds a sorted parameter map and sends it through the activity: kind
 * 0 through requestSafetyList, and any other kind through RequestFactory.postRequest, observed on
 * the activity's lifecycle.
 */
package app.community.editor;

import android.widget.EditText;

import app.cache.RequestFactory;
import app.observer.LambdaObserver;

import app.store.DismissCallback;
import com.nortaza.caizhantong.ui.activity.community.CommunitySafetyActivity;

import java.util.TreeMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Safety-centre buttons that send what was typed: 0 asks for an SMS code for the bound phone
 * number; 1 posts a comment on this screen's post (the reply is handled by DismissCallback kind 9).
 */
public final class InputActionTask implements Function0 {
    public final CommunitySafetyActivity activity;
    public final EditText input;
    public final int kind;

    public InputActionTask(CommunitySafetyActivity activity, EditText input, int kind) {
        this.activity = activity;
        this.input = input;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        CommunitySafetyActivity activity = this.activity;
        // Trimming makes input made only of spaces count as empty.
        String text = this.input.getText().toString().trim();
        if (this.kind == 0) {
            if (text.isEmpty()) {
                activity.getStatusView().setText("请输入账号绑定的手机号");
                return Unit.INSTANCE;
            }
            TreeMap<String, String> params = new TreeMap<>();
            params.put("phone", text);
            // The reply callback returns Unit without reading the data or the array.
            activity.requestSafetyList("send-code", params, (data, array) -> Unit.INSTANCE);
            return Unit.INSTANCE;
        }
        if (text.isEmpty()) {
            activity.getStatusView().setText("请输入评论内容");
            return Unit.INSTANCE;
        }
        TreeMap<String, String> params = new TreeMap<>();
        params.put("post_id", activity.getPostId());
        params.put("content", text);
        params.put("request_id", activity.requestId);
        // loading is set before the request goes out, and the input is passed to the callback
        // along with the activity.
        activity.loading = true;
        RequestFactory.postRequest("/api/community/comment/create", params).observe(activity, new LambdaObserver(new DismissCallback(activity, 9, this.input), 11));
        return Unit.INSTANCE;
    }
}
