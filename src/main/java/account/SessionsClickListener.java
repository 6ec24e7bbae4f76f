/*
 * Handles clicks on the sessions page according to the kind given at construction, so one class
 * serves several buttons. Kind 0 closes the activity, and any other kind calls loadSessions on it
 * to fetch the session list again.
 */
package account;

import android.view.View;

import com.nortaza.caizhantong.ui.activity.account.AccountSessionsActivity;

/** 会话页点击监听：kind 0 关闭页面，其余重新加载会话列表。 */
public final class SessionsClickListener implements View.OnClickListener {
    public final int kind;
    public final AccountSessionsActivity activity;

    public SessionsClickListener(AccountSessionsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AccountSessionsActivity accountSessionsActivity = this.activity;
        switch (this.kind) {
            case 0:
                int n = AccountSessionsActivity.DEFAULT_CODE;
                accountSessionsActivity.finish();
                return;
            default:
                n = AccountSessionsActivity.DEFAULT_CODE;
                accountSessionsActivity.loadSessions();
        }
    }
}
