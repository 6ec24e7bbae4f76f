/*
 * Carries out one action on a post or draft from the my-posts screen, chosen by the action code
 * given at construction. Code 0 asks the server for the latest version of a draft and lets
 * MyPostsResponseHandler kind 9 open it in the editor. Code 1 shows a delete confirmation whose
 * positive button runs MyPostsPostIdAction kind 3. Every other code builds an appeal dialog with a
 * reason field and an optional evidence field, submitted through ActionTask. Each branch reads the
 * post's "id" and returns Unit.
 */
package app.community.editor;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.nortaza.caizhantong.ui.activity.community.CommunityMyPostsActivity;

import java.util.TreeMap;

import androidx.lifecycle.LiveData;

import org.json.JSONObject;

import app.cache.ActionTask;
import app.cache.RequestFactory;
import app.constraint.DialogBuilder;
import app.observer.LambdaObserver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class MyPostsPostAction implements Function0 {
    /**
     * Selects the branch in invoke: 0 and 1 have their own cases, and any other value, not just 2,
     * opens the appeal dialog.
     */
    public final int action;
    public final CommunityMyPostsActivity activity;
    public final JSONObject post;

    public MyPostsPostAction(CommunityMyPostsActivity activity, JSONObject post, int action) {
        this.action = action;
        this.activity = activity;
        this.post = post;
    }

    @Override
    public final Object invoke() {
        CommunityMyPostsActivity activity = this.activity;
        Unit unit = Unit.INSTANCE;
        JSONObject post = this.post;
        switch (this.action) {
            case 0: {
                // optString yields an empty string rather than null when "id" is missing, so the
                // request still goes out with an empty draft_id.
                String id = post.optString("id");
                Intrinsics.checkNotNullExpressionValue(id, "optString(...)");
                RequestFactory factory = activity.getViewModel();
                TreeMap map = new TreeMap<>();
                map.put("draft_id", id);
                factory.getClass();
                LiveData request = RequestFactory.postRequest("/api/community/draft/latest", map);
                MyPostsResponseHandler handler = new MyPostsResponseHandler(activity, 9);
                // Observing with the activity as lifecycle owner ties delivery to the activity's
                // lifecycle, so the handler runs only while the activity is at least started.
                request.observe(activity, new LambdaObserver(handler, 9));
                return unit;
            }
            case 1: {
                String id = post.optString("id");
                Intrinsics.checkNotNullExpressionValue(id, "optString(...)");
                activity.getClass();
                DialogBuilder builder = new DialogBuilder();
                builder.attach(activity);
                builder.setTitle("\u5220\u9664\u8fd9\u4efd\u8349\u7a3f\uff1f");
                builder.setMessage("\u8349\u7a3f\u5220\u9664\u540e\u4e0d\u53ef\u6062\u590d\uff0c\u672a\u4f7f\u7528\u56fe\u7247\u4f1a\u6309\u4fdd\u7559\u7b56\u7565\u81ea\u52a8\u6e05\u7406\u3002");
                // Nothing is deleted here; the delete request is sent only if the user confirms,
                // through MyPostsPostIdAction kind 3 carrying the same id.
                builder.setPositiveButton("\u786e\u8ba4\u5220\u9664", new MyPostsPostIdAction(activity, id, 3));
                DialogBuilder.setNegativeButton(builder, null, 3);
                builder.show();
                return unit;
            }
            default: {
                String id = post.optString("id");
                Intrinsics.checkNotNullExpressionValue(id, "optString(...)");
                CommunityMyPostsActivity host = this.activity;
                host.getClass();
                EditText reasonInput = new EditText(host);
                reasonInput.setHint("\u7533\u8bc9\u7406\u7531\uff0c\u81f3\u5c1110\u4e2a\u5b57");
                reasonInput.setMinLines(4);
                reasonInput.setMaxLines(7);
                reasonInput.setTextColor(Color.parseColor("#263746"));
                reasonInput.setHintTextColor(Color.parseColor("#9AA5AF"));
                reasonInput.setTextSize(13f);
                reasonInput.setGravity(Gravity.START | Gravity.TOP);
                reasonInput.setPadding(host.dp(11), host.dp(10), host.dp(11), host.dp(10));
                reasonInput.setBackground(host.createRoundedBackground(6, "#FFFFFF", "#D7DFE6"));
                // Styled like reasonInput except for hint and line range: 2 to 4 lines instead of
                // 4 to 7.
                EditText evidenceInput = new EditText(host);
                evidenceInput.setHint("\u8865\u5145\u8bc1\u636e\u8bf4\u660e\uff08\u9009\u586b\uff09");
                evidenceInput.setMinLines(2);
                evidenceInput.setMaxLines(4);
                evidenceInput.setTextColor(Color.parseColor("#263746"));
                evidenceInput.setHintTextColor(Color.parseColor("#9AA5AF"));
                evidenceInput.setTextSize(13f);
                evidenceInput.setGravity(Gravity.START | Gravity.TOP);
                evidenceInput.setPadding(host.dp(11), host.dp(10), host.dp(11), host.dp(10));
                evidenceInput.setBackground(host.createRoundedBackground(6, "#FFFFFF", "#D7DFE6"));
                LinearLayout linearLayout = new LinearLayout(host);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                // The reason field sits above the evidence field in a vertical layout, separated
                // by the bottom margin from host.dp(9); the evidence field gets default params
                // with no margin.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.bottomMargin = host.dp(9);
                linearLayout.addView(reasonInput, params);
                linearLayout.addView(evidenceInput, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                DialogBuilder builder = new DialogBuilder();
                builder.attach(host);
                // The record id is appended to the dialog title so the user sees which record the
                // appeal concerns.
                builder.setTitle("\u7533\u8bc9\u8fdd\u89c4\u8bb0\u5f55 #".concat(id));
                builder.setMessage("\u8bf7\u8bf4\u660e\u4e8b\u5b9e\u548c\u4e89\u8bae\u70b9\u3002\u6bcf\u6761\u8bb0\u5f55\u53ea\u80fd\u7533\u8bc9\u4e00\u6b21\uff0c\u5e73\u53f0\u4f1a\u57283\u4e2a\u5de5\u4f5c\u65e5\u5185\u590d\u6838\u3002");
                builder.setView(linearLayout);
                // ActionTask receives both inputs plus the host and id; reading and sending their
                // text is left to it when the positive button is pressed.
                builder.setPositiveButton("\u63d0\u4ea4\u7533\u8bc9", new ActionTask(reasonInput, host, id, evidenceInput, 1));
                DialogBuilder.setNegativeButton(builder, null, 3);
                builder.show();
                // Runs after show, giving the reason field focus in the now-visible dialog.
                reasonInput.requestFocus();
                return unit;
            }
        }
    }
}
