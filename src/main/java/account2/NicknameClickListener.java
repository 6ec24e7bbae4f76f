/*
 * Click handler for the change-nickname screen: one kind closes it and the other submits the
 * trimmed nickname. Submission first compares the session the activity captured with the uid,
 * account and token now in PrefsStore, and closes the screen if they differ. It then gives up
 * silently while a request is pending. It shows a toast for a bad length, an unchanged name or a
 * missing uid or account. Otherwise it marks the activity busy, fills the params and posts the
 * change with a DismissCallback that holds the session at send time.
 */
package account2;

import app.util.PrefsStore;
import app.util.ToastHelper;

import app.store.DismissCallback;

import app.store.entry.FunctionDelegate;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.nortaza.caizhantong.ui.activity.info.ChangeNickNameActivity;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NicknameClickListener implements View.OnClickListener {
    public final int kind;
    public final ChangeNickNameActivity activity;

    public NicknameClickListener(ChangeNickNameActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // kind 0 closes the screen; otherwise the nickname is validated and submitted for the still-current session.
    @Override
    public final void onClick(View view) {
        ChangeNickNameActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            default:
                activity.getClass();
                // A change in any of the three values since the screen opened dismisses the dialog
                // and closes the screen without sending anything.
                if (!Intrinsics.areEqual(activity.originalSession, new Triple(PrefsStore.getString("uid"), PrefsStore.getString("ACCOUNT"), PrefsStore.getString("TOKEN")))) {
                    activity.dismissLoadingDialog();
                    activity.finish();
                    return;
                }
                String obj = StringsKt.trim(activity.getBinding().nickNameInput.getText().toString()).toString();
                // The dirty flag set below blocks repeat taps. This check comes after the session
                // check, so a changed session still closes the screen.
                if (activity.dirty) {
                    return;
                }
                // Length is measured after trimming: "  ab  " counts as 2 and a blank field as 0,
                // which is rejected.
                if (obj.length() == 0 || obj.length() > 16) {
                    ToastHelper.showToast("昵称长度为1-16个字符");
                    return;
                } else if (obj.equals(activity.nickName)) {
                    ToastHelper.showToast("新昵称不能和当前昵称相同");
                    return;
                } else if (PrefsStore.getString("uid").length() == 0 || PrefsStore.getString("ACCOUNT").length() == 0) {
                    ToastHelper.showToast("账号数据异常，请重新登录后重试");
                    return;
                } else {
                    // Set before the request is posted so a second tap returns early at the dirty
                    // check.
                    activity.dirty = true;
                    activity.getNickNameParams().put("nickname", obj);
                    activity.getNickNameParams().put("account", PrefsStore.getString("ACCOUNT"));
                    activity.getNickNameParams().put("uid", PrefsStore.getString("uid"));
                    // The session read at send time goes to the callback along with the activity.
                    Triple loginCredentials = new Triple(PrefsStore.getString("uid"), PrefsStore.getString("ACCOUNT"), PrefsStore.getString("TOKEN"));
                    activity.postShowDialog();
                    LiveData postRequest = activity.getViewModel().postRequest("/api/account/change_nick_name", activity.getNickNameParams());
                    DismissCallback dismissCallback = new DismissCallback(loginCredentials, 14, activity);
                    postRequest.observe(activity, new FunctionDelegate(dismissCallback, 13));
                    return;
                }
        }
    }
}
