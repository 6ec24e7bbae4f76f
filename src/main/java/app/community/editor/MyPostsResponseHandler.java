/*
 * Turns one server response, wrapped as a DataBean, into screen updates on the my-posts activity,
 * with the kind fixed at construction choosing how. Kinds 0 to 7 are list or profile loads: on
 * success they store the array or object in one activity field, and whether or not they succeed
 * they call onRequestFinished. Only kinds 0 and 1 write a status message on failure. Kinds 8 and 9
 * open the draft editor or toast an error, and kinds 10 and up toast a result and call loadData on
 * success. Success everywhere means a non-null code equal to 0.
 */
package app.community.editor;

import android.widget.TextView;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.community.CommunityMyPostsActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.ToastHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class MyPostsResponseHandler implements Function1 {
    /**
     * Any value above 12, not only 13, takes the default branch.
     */
    public final int kind;
    public final CommunityMyPostsActivity activity;

    public MyPostsResponseHandler(CommunityMyPostsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        CommunityMyPostsActivity activity = this.activity;
        int kind = this.kind;
        DataBean bean = (DataBean) obj;
        switch (kind) {
            case 0: {
                Integer code = bean.getCode();
                // Failure covers a missing code, a non-zero code, or a success code with no array.
                // In all three cases the server message, or a fixed fallback when it is null,
                // replaces the status text, and the drafts field keeps its previous value.
                if (code == null || code.intValue() != 0 || (bean.getArray()) == null) {
                    TextView statusView = activity.getBinding().statusText;
                    String msg = bean.getMsg();
                    if (msg == null) {
                        msg = "草稿暂时无法同步";
                    }
                    statusView.setText(msg);
                } else {
                    JSONArray array = bean.getArray();
                    Intrinsics.checkNotNull(array);
                    activity.drafts = array;
                }
                // Called on both paths, so the activity finishes its request handling even after a
                // failed load.
                activity.onRequestFinished();
                return unit;
            }
            case 1: {
                Integer code = bean.getCode();
                // Same failure rule as kind 0, but the result lands in the posts field and the
                // fallback status text differs.
                if (code == null || code.intValue() != 0 || (bean.getArray()) == null) {
                    TextView statusView = activity.getBinding().statusText;
                    String msg = bean.getMsg();
                    if (msg == null) {
                        msg = "内容暂时无法同步";
                    }
                    statusView.setText(msg);
                } else {
                    JSONArray array = bean.getArray();
                    Intrinsics.checkNotNull(array);
                    activity.posts = array;
                }
                activity.onRequestFinished();
                return unit;
            }
            case 2: {
                Integer code = bean.getCode();
                // Unlike kinds 0 and 1, a failed load here changes nothing on screen and leaves
                // the stored drafts as they were.
                if (code != null && code.intValue() == 0 && (bean.getArray()) != null) {
                    JSONArray array = bean.getArray();
                    Intrinsics.checkNotNull(array);
                    activity.drafts = array;
                }
                activity.onRequestFinished();
                return unit;
            }
            case 3: {
                Integer code = bean.getCode();
                if (code != null && code.intValue() == 0 && (bean.getArray()) != null) {
                    JSONArray array = bean.getArray();
                    Intrinsics.checkNotNull(array);
                    activity.purchases = array;
                }
                activity.onRequestFinished();
                return unit;
            }
            case 4: {
                Integer code = bean.getCode();
                if (code != null && code.intValue() == 0 && (bean.getArray()) != null) {
                    JSONArray array = bean.getArray();
                    Intrinsics.checkNotNull(array);
                    activity.following = array;
                }
                activity.onRequestFinished();
                return unit;
            }
            case 5: {
                Integer code = bean.getCode();
                if (code != null && code.intValue() == 0 && (bean.getArray()) != null) {
                    JSONArray array = bean.getArray();
                    Intrinsics.checkNotNull(array);
                    activity.blocked = array;
                }
                activity.onRequestFinished();
                return unit;
            }
            case 6: {
                Integer code = bean.getCode();
                // Kind 6 reads the object payload from getData instead of an array, storing it as
                // the governance profile.
                if (code != null && code.intValue() == 0 && (bean.getData()) != null) {
                    JSONObject data = bean.getData();
                    Intrinsics.checkNotNull(data);
                    activity.governanceProfile = data;
                }
                activity.onRequestFinished();
                return unit;
            }
            case 7: {
                Integer code = bean.getCode();
                if (code != null && code.intValue() == 0 && (bean.getArray()) != null) {
                    JSONArray array = bean.getArray();
                    Intrinsics.checkNotNull(array);
                    activity.governanceCases = array;
                }
                activity.onRequestFinished();
                return unit;
            }
            case 8: {
                JSONObject data = bean.getData();
                Integer code = bean.getCode();
                if (code != null && code.intValue() == 0 && data != null) {
                    String id = data.optString("id");
                    Intrinsics.checkNotNullExpressionValue(id, "optString(...)");
                    // A blank or missing "id" (optString gives "" when it is absent) counts as
                    // failure and falls through to the toast, even when the code is 0.
                    if (!StringsKt.isBlank(id)) {
                        activity.openDraftEditor(data);
                        return unit;
                    }
                }
                // Reached for any failure; the server message wins over the fallback text when
                // present.
                String msg = bean.getMsg();
                if (msg == null) {
                    msg = "暂时无法打开编辑";
                }
                activity.getClass();
                // The toast text is always non-null here, because the fallback replaces a null
                // server message.
                ToastHelper.showToast(msg);
                return unit;
            }
            case 9: {
                JSONObject data = bean.getData();
                Integer code = bean.getCode();
                if (code != null && code.intValue() == 0 && data != null) {
                    String id = data.optString("id");
                    Intrinsics.checkNotNullExpressionValue(id, "optString(...)");
                    if (!StringsKt.isBlank(id)) {
                        activity.openDraftEditor(data);
                        return unit;
                    }
                }
                String msg = bean.getMsg();
                if (msg == null) {
                    msg = "草稿暂时无法打开";
                }
                activity.getClass();
                ToastHelper.showToast(msg);
                return unit;
            }
            case 10: {
                String msg = bean.getMsg();
                if (msg == null) {
                    Integer code = bean.getCode();
                    // With no server message, the fallback text is chosen from the code: code 0
                    // picks the success wording, and anything else, including a null code, picks
                    // the failure wording. Example: code 0 with a null message shows the success
                    // text and then reloads; code 1 shows the failure text and skips the reload.
                    msg = (code == null || code.intValue() != 0) ? "删除失败" : "草稿已删除";
                }
                activity.getClass();
                ToastHelper.showToast(msg);
                Integer code = bean.getCode();
                // The reload depends only on the code, independent of which message was shown.
                if (code != null && code.intValue() == 0) {
                    activity.loadData();
                }
                return unit;
            }
            case 11: {
                String msg = bean.getMsg();
                if (msg == null) {
                    Integer code = bean.getCode();
                    msg = (code == null || code.intValue() != 0) ? "操作失败" : "操作成功";
                }
                activity.getClass();
                ToastHelper.showToast(msg);
                Integer code = bean.getCode();
                // Same flow as kind 10 with generic wording; a success reloads the activity's data
                // the same way.
                if (code != null && code.intValue() == 0) {
                    activity.loadData();
                }
                return unit;
            }
            case 12: {
                JSONObject data = bean.getData();
                String msg = null;
                if (data != null) {
                    // Message precedence here is data.message when non-blank, then the bean's
                    // message, then a fallback picked by code.
                    String message = data.optString("message");
                    // A blank message counts as absent, so whitespace-only text falls back to the
                    // bean's message.
                    if (message != null && !StringsKt.isBlank(message)) {
                        msg = message;
                    }
                }
                if (msg == null) {
                    String beanMsg = bean.getMsg();
                    if (beanMsg == null) {
                        Integer code = bean.getCode();
                        msg = (code == null || code.intValue() != 0) ? "操作失败" : "操作成功";
                    } else {
                        msg = beanMsg;
                    }
                }
                activity.getClass();
                ToastHelper.showToast(msg);
                Integer code = bean.getCode();
                if (code != null && code.intValue() == 0) {
                    activity.loadData();
                }
                return unit;
            }
            default: {
                JSONObject data = bean.getData();
                String msg = null;
                if (data != null) {
                    String message = data.optString("message");
                    if (message != null && !StringsKt.isBlank(message)) {
                        msg = message;
                    }
                }
                // Same precedence as kind 12, differing only in the fallback wording.
                if (msg == null) {
                    msg = bean.getMsg();
                    if (msg == null) {
                        Integer code = bean.getCode();
                        msg = (code == null || code.intValue() != 0) ? "申诉提交失败" : "申诉已提交";
                    }
                }
                activity.getClass();
                ToastHelper.showToast(msg);
                Integer code = bean.getCode();
                if (code != null && code.intValue() == 0) {
                    activity.loadData();
                }
                return unit;
            }
        }
    }
}
