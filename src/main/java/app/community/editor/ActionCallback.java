/*
 * Handles a DataBean response for one of two screens: the first constructor serves follow and
 * block actions on the community detail screen, and the second serves feedback submission. The
 * constructor used fixes `kind` to 0 or 1, and `invoke` switches on it. A response code of exactly
 * 0 counts as success; a null or any other code counts as failure. On detail success it shows a
 * toast chosen from `action` and `enabled`, then reloads the post. On feedback failure with
 * `enabled` false and a message containing a specific phrase, it resubmits once with `true`
 * instead of reporting.
 */
package app.community.editor;


import app.base.BaseActivity;
import app.util.ToastHelper;
import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.community.CommunityDetailActivity;
import com.nortaza.caizhantong.ui.activity.feedback.FeedBackActivity;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class ActionCallback implements Function1 {
    /**
     * Set only by the constructors, to 0 or 1; the switch treats every value other than 0 as the
     * feedback case.
     */
    public final int kind;
    public final BaseActivity target;
    public final String action;
    public final boolean enabled;

    public ActionCallback(CommunityDetailActivity target, String action, boolean enabled) {
        this.kind = 0;
        this.target = target;
        this.action = action;
        this.enabled = enabled;
    }

    public ActionCallback(FeedBackActivity target, boolean enabled, String action) {
        this.kind = 1;
        this.target = target;
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        String action = this.action;
        boolean enabled = this.enabled;
        BaseActivity target = this.target;
        int kind = this.kind;
        // obj must be a DataBean, or the cast throws ClassCastException.
        DataBean bean = (DataBean) obj;
        switch (kind) {
            case 0:
                Integer code = bean.getCode();
                CommunityDetailActivity activity = (CommunityDetailActivity) target;
                if (code == null || code.intValue() != 0) {
                    String msg = bean.getMsg();
                    // A null server message falls back to the generic failure text.
                    String text = msg == null ? "操作失败" : msg;
                    activity.getClass();
                    ToastHelper.showToast(text);
                    // Both detail buttons are enabled again so a failed request can be retried.
                    activity.getBinding().followButton.setEnabled(true);
                    activity.getBinding().blockAuthorButton.setEnabled(true);
                } else {
                    // Only `action` equal to "block" picks the block wording; any other string
                    // gets the follow wording. `enabled` picks the on or off phrase, so "block"
                    // with `false` shows the unblock text.
                    String text = action.equals("block")
                            ? (enabled ? "已屏蔽该作者" : "已取消屏蔽")
                            : (enabled ? "关注成功" : "已取消关注");
                    activity.getClass();
                    ToastHelper.showToast(text);
                    // The buttons are not re-enabled here; reloading the detail redraws them from
                    // fresh data.
                    activity.loadPostDetail();
                }
                return unit;

            default:
                Integer code2 = bean.getCode();
                FeedBackActivity activity2 = (FeedBackActivity) target;
                if (code2 == null || code2.intValue() != 0) {
                    // The retry path returns early, skipping the toast and leaving the loading
                    // dialog up while the resubmission runs.
                    if (!enabled) {
                        String msg = bean.getMsg();
                        activity2.getClass();
                        if (msg != null && StringsKt.contains(msg, "数据错误", false)) {
                            activity2.submitFeedback(action, true);
                            return unit;
                        }
                    }
                    // The message may be null here; the user stays on the feedback screen.
                    ToastHelper.showToast(bean.getMsg());
                    activity2.dismissLoadingDialog();
                } else {
                    ToastHelper.showToast(bean.getMsg());
                    activity2.dismissLoadingDialog();
                    // Success closes the feedback screen after the dialog is dismissed.
                    activity2.finish();
                }
                return unit;
        }
    }
}
