/*
 * Takes DataBean responses for the sessions page and updates the activity according to kind. Kind
 * 0 handles the session-list response: it hides the loading dialog and re-enables the refresh
 * button, then either shows the failure message or fills the adapter, the summary text and the
 * empty-state text. Any other kind handles the result of a session action: it toasts the server
 * message and, on success, calls loadSessions so the list is fetched again.
 */
package account;

import android.view.View;
import android.widget.TextView;

import app.util.ToastHelper;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.account.AccountSessionEntity;
import com.nortaza.caizhantong.ui.activity.account.AccountSessionsActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/** 会话页请求回调：kind 0 处理会话列表加载结果，其余提示结果并在成功后重新加载列表。 */
public final class SessionsResultHandler implements Function1 {
    public final int kind;
    public final AccountSessionsActivity activity;

    public SessionsResultHandler(AccountSessionsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        AccountSessionsActivity accountSessionsActivity = this.activity;
        int n = this.kind;
        DataBean dataBean = (DataBean) object;
        switch (n) {
            case 0:
                n = AccountSessionsActivity.DEFAULT_CODE;
                accountSessionsActivity.dismissLoadingDialog();
                accountSessionsActivity.getBinding().refreshButton.setEnabled(true);
                Integer code = dataBean.getCode();
                // A null code counts as a failure, the same as a non-zero one. The adapter's list
                // stays as it was, and the empty text shows the server message, or a fixed
                // fallback when msg is null.
                if (code == null || code.intValue() != 0) {
                    accountSessionsActivity.getBinding().emptyText.setVisibility(View.VISIBLE);
                    TextView emptyText = accountSessionsActivity.getBinding().emptyText;
                    String msg = dataBean.getMsg();
                    emptyText.setText(msg == null ? "\u767b\u5f55\u8bbe\u5907\u52a0\u8f7d\u5931\u8d25" : msg);
                    ToastHelper.showToast(dataBean.getMsg());
                    break;
                }
                ArrayList sessions = new ArrayList();
                JSONArray array = dataBean.getArray();
                if (array != null) {
                    int length = array.length();
                    for (int i = 0; i < length; ++i) {
                        // optJSONObject returns null for entries that are not objects, so those
                        // entries are skipped, and a null array leaves the list empty.
                        JSONObject item = array.optJSONObject(i);
                        if (item == null) continue;
                        sessions.add(new AccountSessionEntity(item));
                    }
                }
                SessionsAdapter adapter = (SessionsAdapter) accountSessionsActivity.sessionAdapter.getValue();
                // The adapter's list is cleared and refilled in place before notifyDataSetChanged,
                // so the adapter and its item count see the new data together.
                ArrayList arrayList = adapter.sessions;
                arrayList.clear();
                arrayList.addAll(sessions);
                adapter.notifyDataSetChanged();
                String string2 = "\u5f53\u524d\u767b\u5f55 \u00b7 " + sessions.size() + "\u4e2a\u4f1a\u8bdd";
                accountSessionsActivity.getBinding().summaryText.setText(string2);
                accountSessionsActivity.getBinding().emptyText.setText(sessions.isEmpty() ? "\u6682\u65e0\u53ef\u7528\u7684\u767b\u5f55\u8bbe\u5907\u8bb0\u5f55" : "");
                // 8 and 0 are View.GONE and View.VISIBLE, so the empty-state text appears only
                // when no session was parsed.
                accountSessionsActivity.getBinding().emptyText.setVisibility(!sessions.isEmpty() ? 8 : 0);
                break;
            default:
                n = AccountSessionsActivity.DEFAULT_CODE;
                accountSessionsActivity.dismissLoadingDialog();
                ToastHelper.showToast(dataBean.getMsg());
                Integer resultCode = dataBean.getCode();
                // The message is toasted whatever the result, but the list is reloaded only on
                // code 0.
                if (resultCode != null && resultCode.intValue() == 0) {
                    accountSessionsActivity.loadSessions();
                }
        }
        return unit;
    }
}
