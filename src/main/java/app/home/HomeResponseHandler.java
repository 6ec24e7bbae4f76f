/*
 * Callback that receives a DataBean response and routes it by the kind code given at construction.
 * Kinds 0 and 1 pull a posts array out of a successful response and pass it, with key and id, to
 * HomeFragment.onPostsLoaded. Every other kind treats owner as a SportsResultHistoryActivity and
 * handles the reply to a stop-reminder request. Each path returns Unit.INSTANCE.
 */
package app.home;

import app.util.PrefsStore;
import app.util.ToastHelper;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.alvalia.SportsResultHistoryActivity;
import com.nortaza.caizhantong.ui.fragment.home.HomeFragment;

import kotlin.jvm.functions.Function1;


import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Unit;

public final class HomeResponseHandler implements Function1 {
    /**
     * The kind decides how owner is cast and what key means: a posts key for kinds 0 and 1, or the
     * token sent with the request otherwise.
     */
    public final int kind;
    public final Object owner;
    public final String key;
    public final long id;

    public HomeResponseHandler(Object obj, String str, long j, int i) {
        this.kind = i;
        this.owner = obj;
        this.key = str;
        this.id = j;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DataBean dataBean = (DataBean) obj;
                HomeFragment homeFragment = (HomeFragment) this.owner;
                String str = this.key;
                long j = this.id;
                Integer code = dataBean.getCode();
                JSONArray optJSONArray = null;
                // Posts are read only when code is 0 and the refresh did not fail. On failure, on
                // null data or when the "posts" entry is missing, optJSONArray leaves null, and
                // onPostsLoaded gets null.
                if (code != null && code.intValue() == 0 && !dataBean.getRefreshFailed()) {
                    JSONObject data = dataBean.getData();
                    if (data != null) {
                        optJSONArray = data.optJSONArray("posts");
                    }
                }
                HomeFragment.onPostsLoaded(homeFragment, str, j, optJSONArray);
                return Unit.INSTANCE;
            case 1:
                DataBean dataBean2 = (DataBean) obj;
                HomeFragment homeFragment2 = (HomeFragment) this.owner;
                String str2 = this.key;
                long j2 = this.id;
                Integer code2 = dataBean2.getCode();
                // Kind 1 uses the response's top-level array instead of data.posts, with the same
                // success test.
                JSONArray array = (code2 == null || code2.intValue() != 0 || dataBean2.getRefreshFailed()) ? null : dataBean2.getArray();
                HomeFragment.onPostsLoaded(homeFragment2, str2, j2, array);
                return Unit.INSTANCE;
        }
        // This path is reached by any kind other than 0 or 1.
        DataBean dataBean3 = (DataBean) obj;
        SportsResultHistoryActivity sportsResultHistoryActivity = (SportsResultHistoryActivity) this.owner;
        // The loading flag is cleared before the checks, so it is reset even when the response is
        // ignored.
        sportsResultHistoryActivity.hasLoaded = false;
        if (sportsResultHistoryActivity.isSameAccount()) {
            // The response is dropped silently unless the account is still the same and the token
            // sent equals the stored TOKEN.
            if (this.key.equals(PrefsStore.getString("TOKEN"))) {
                Integer code3 = dataBean3.getCode();
                if (code3 != null && code3.intValue() == 0) {
                    ToastHelper.showToast("已停止本方案结果提醒");
                    // On success the activity reloads the records for this id after the
                    // confirmation toast.
                    sportsResultHistoryActivity.loadRecords(this.id);
                } else {
                    String msg = dataBean3.getMsg();
                    if (msg == null) {
                        // Without a server message, a fixed retry prompt is shown.
                        msg = "停止提醒失败，请重试";
                    }
                    ToastHelper.showToast(msg);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
