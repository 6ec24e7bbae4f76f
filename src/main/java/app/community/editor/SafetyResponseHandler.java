/*
 * Receives the data object and array that requestSafetyList returns on the safety screen and acts
 * on them according to kind. Kind 0 sums up the profile on the status line. Kinds 1 and 4 ignore
 * the reply and reload the profile or the records. Kinds 2 and 3 append the user's own comments
 * and the progress of their reports to the report layout, and the default shows a fixed "report
 * accepted" message. Either argument may be null, and each branch that reads one checks it first.
 */
package app.community.editor;

import com.nortaza.caizhantong.ui.activity.community.CommunitySafetyActivity;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final /* synthetic */ class SafetyResponseHandler implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ CommunitySafetyActivity activity;

    public /* synthetic */ SafetyResponseHandler(CommunitySafetyActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object t1, Object t2) {
        Unit unit = Unit.INSTANCE;
        CommunitySafetyActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                JSONObject data = (JSONObject) t1;
                JSONArray jSONArray = (JSONArray) t2;
                int i = CommunitySafetyActivity.DEFAULT_PAGE;
                // A null profile reads as unverified and unconfirmed with no pause notices,
                // because each flag defaults to false; optBoolean also gives false for a missing
                // key.
                boolean zOptBoolean = data != null && data.optBoolean("verified");
                boolean zOptBoolean2 = data != null && data.optBoolean("accepted");
                boolean zOptBoolean3 = data != null && data.optBoolean("postsPaused");
                boolean zOptBoolean4 = data != null && data.optBoolean("commentsPaused");
                StringBuilder sb = new StringBuilder("手机号：");
                sb.append(zOptBoolean ? "已核验" : "未核验");
                sb.append(" · 规则：");
                sb.append(zOptBoolean2 ? "已确认" : "待确认");
                sb.append("\n");
                // Pause notices are appended only when set, so if neither applies the second line
                // is empty.
                sb.append(zOptBoolean3 ? "发帖暂时关闭。" : "");
                sb.append(zOptBoolean4 ? "评论暂时关闭。" : "");
                activity.getStatusView().setText(sb.toString());
                break;
            case 1:
                JSONObject data2 = (JSONObject) t1;
                JSONArray jSONArray2 = (JSONArray) t2;
                activity.getClass();
                SafetyResponseHandler safetyResponseHandler = new SafetyResponseHandler(activity, 0);
                // The reply is ignored and the profile is reloaded, so the status line shows the
                // state after the previous request.
                activity.requestSafetyList("profile", MapsKt.emptyMap(), safetyResponseHandler);
                break;
            case 2:
                JSONArray jSONArray3 = (JSONArray) t2;
                // Rows are appended, not replaced, so the heading and items add to whatever the
                // layout already holds.
                activity.addTextRow("我的评论", activity.getReportLayout());
                // A null array gives length 0, so only the heading is shown.
                int length = jSONArray3 != null ? jSONArray3.length() : 0;
                for (int i4 = 0; i4 < length; i4++) {
                    JSONObject jSONObjectOptJSONObject = jSONArray3 != null ? jSONArray3.optJSONObject(i4) : null;
                    if (jSONObjectOptJSONObject != null) {
                        String id = jSONObjectOptJSONObject.optString("id");
                        String strOptString = jSONObjectOptJSONObject.optString("content");
                        String strOptString2 = jSONObjectOptJSONObject.optString("status");
                        String str = (String) ((Map) activity.statusLabels).get(strOptString2);
                        if (str == null) {
                            str = jSONObjectOptJSONObject.optString("status");
                        }
                        String strOptString3 = jSONObjectOptJSONObject.optString("reject_reason");
                        // Example: id "42", content "hi", an unlabelled status "pending" and no
                        // reject reason give "#42 hi", then "pending " on the next line.
                        StringBuilder sbM = new StringBuilder("#").append(id).append(" ").append(strOptString).append("\n");
                        sbM.append(str);
                        sbM.append(" ");
                        sbM.append(strOptString3);
                        activity.addTextRow(sbM.toString(), activity.getReportLayout());
                        // Every listed comment gets a delete button, and CommentActionTask kind 0
                        // asks for confirmation before anything is sent.
                        activity.addActionButton("删除评论", activity.getReportLayout(), new CommentActionTask(activity, jSONObjectOptJSONObject, 0));
                    }
                }
                break;
            case 3:
                JSONObject data3 = (JSONObject) t1;
                JSONArray jSONArray4 = (JSONArray) t2;
                activity.addTextRow("举报处理进度", activity.getReportLayout());
                // Post reports are listed before comment reports. A key missing from data adds no
                // rows.
                Iterator<String> it = CollectionsKt.listOf(new String[]{"posts", "comments"}).iterator();
                while (it.hasNext()) {
                    String type = it.next();
                    JSONArray jSONArrayOptJSONArray = data3 != null ? data3.optJSONArray(type) : null;
                    int length2 = jSONArrayOptJSONArray != null ? jSONArrayOptJSONArray.length() : 0;
                    for (int i7 = 0; i7 < length2; i7++) {
                        JSONObject jSONObjectOptJSONObject2 = jSONArrayOptJSONArray != null ? jSONArrayOptJSONArray.optJSONObject(i7) : null;
                        if (jSONObjectOptJSONObject2 != null) {
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append(Intrinsics.areEqual(type, "posts") ? "帖子" : "评论");
                            sb2.append("举报 #");
                            sb2.append(jSONObjectOptJSONObject2.optString("id"));
                            sb2.append(" · ");
                            String statusLabel = (String) ((Map) activity.statusLabels).get(jSONObjectOptJSONObject2.optString("status"));
                            if (statusLabel == null) {
                                statusLabel = jSONObjectOptJSONObject2.optString("status");
                            }
                            sb2.append(statusLabel);
                            sb2.append("\n");
                            String resultNote = jSONObjectOptJSONObject2.optString("result_note");
                            // A blank result note is replaced by "accepted, waiting for review",
                            // so every report row has a second line.
                            if (StringsKt.isBlank(resultNote)) {
                                resultNote = "已受理，等待复核";
                            }
                            sb2.append(resultNote);
                            activity.addTextRow(sb2.toString(), activity.getReportLayout());
                        }
                    }
                }
                break;
            case 4:
                JSONObject data4 = (JSONObject) t1;
                JSONArray jSONArray5 = (JSONArray) t2;
                // This is the reply to a comment delete. Its contents are ignored, and the records
                // are reloaded to show the change.
                activity.loadMyRecords();
                break;
            default:
                JSONObject data5 = (JSONObject) t1;
                JSONArray jSONArray6 = (JSONArray) t2;
                // The reply's contents are ignored, and the status line always shows the same
                // acceptance text.
                activity.getStatusView().setText("举报已受理");
                break;
        }
        return unit;
    }
}
