/*
 * Renders one page of a post's comments into the activity's report layout when the comment list
 * request returns. The append flag decides whether the page replaces the rows already shown
 * (false) or is added below them (true). Each drawn item overwrites activity.lastCommentId, so
 * after the loop the field holds the id of the last item on the page. Approved comments also get a
 * report button wired to CommentActionTask kind 1.
 */
package app.community.editor;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.community.CommunitySafetyActivity;

import textutil.TextJoin;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final /* synthetic */ class CommentsLoadCallback implements Function1 {
    public final /* synthetic */ CommunitySafetyActivity activity;
    public final /* synthetic */ boolean append;

    public /* synthetic */ CommentsLoadCallback(CommunitySafetyActivity activity, boolean append) {
        this.activity = activity;
        this.append = append;
    }

    @Override
    public final Object invoke(Object obj) {
        DataBean dataBean = (DataBean) obj;
        Integer code = dataBean.getCode();
        CommunitySafetyActivity activity = this.activity;
        // A null code counts as failure. The message goes to the status line and the rows already
        // shown stay untouched.
        if (code == null || code.intValue() != 0) {
            TextView statusView = activity.getStatusView();
            String msg = dataBean.getMsg();
            if (msg == null) {
                msg = "评论加载失败";
            }
            statusView.setText(msg);
        } else {
            boolean z = this.append;
            // The layout is cleared before the data is checked, so a fresh load of an empty page
            // still removes stale rows before the "no comments" row is added.
            if (!z) {
                ((LinearLayout) activity.reportLayout.getValue()).removeAllViews();
            }
            JSONArray array2 = dataBean.getArray();
            if (array2 == null) {
                array2 = new JSONArray();
            }
            // The placeholder appears only on a fresh load. An empty page of older comments adds
            // nothing and keeps the existing rows.
            if (array2.length() == 0 && !z) {
                activity.addTextRow("暂无评论", (LinearLayout) activity.reportLayout.getValue());
            }
            int length = array2.length();
            for (int i2 = 0; i2 < length; i2++) {
                JSONObject jSONObjectOptJSONObject = array2.optJSONObject(i2);
                if (jSONObjectOptJSONObject != null) {
                    // This is overwritten for every non-null item, so only the last one's id
                    // survives. An empty page leaves the previous value in place.
                    activity.lastCommentId = jSONObjectOptJSONObject.optString("id");
                    String strOptString = jSONObjectOptJSONObject.optString("author_name");
                    String strOptString2 = jSONObjectOptJSONObject.optString("status");
                    // A status that has no entry in statusLabels is shown as its raw string.
                    String str = (String) ((Map) activity.statusLabels).get(strOptString2);
                    if (str == null) {
                        str = jSONObjectOptJSONObject.optString("status");
                    }
                    StringBuilder sb = new StringBuilder().append(strOptString).append(" · ").append(str).append("\n")
                            .append(jSONObjectOptJSONObject.optString("content"));
                    String strOptString3 = jSONObjectOptJSONObject.optString("reject_reason");
                    // The row reads author · status, then the content on the next line, with the
                    // reject reason joined after another newline.
                    activity.addTextRow(TextJoin.joinWithSeparator(sb, "\n", strOptString3), (LinearLayout) activity.reportLayout.getValue());
                    if (Intrinsics.areEqual(jSONObjectOptJSONObject.optString("status"), "approved")) {
                        activity.addActionButton("举报评论", (LinearLayout) activity.reportLayout.getValue(), new CommentActionTask(activity, jSONObjectOptJSONObject, 1));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
