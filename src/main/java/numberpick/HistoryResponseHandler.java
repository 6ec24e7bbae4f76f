/*
 * Runs as the success callback of a pick-history request and merges one page into the activity's
 * state. It first drops the reply unless the request sequence, TOKEN and current account key all
 * still match the values captured with it. It then clears the loading flag and either records an
 * error or fills the list and its paging cursor, and finally redraws. The sports branch also
 * recomputes whether any plan is still unchecked.
 */
package numberpick;

import app.numberpick.NumberPickStore;
import app.util.PrefsStore;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickHistoryActivity;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A page of the pick history from the server: kind 0 the draw reminders, kind 1 the sports plans. A reply made
 * under an older request, token or account is dropped; append adds the page after the rows already shown.
 */
public final class HistoryResponseHandler implements Function1 {
    public final int sequence;
    public final NumberPickHistoryActivity activity;
    public final String token;
    public final String accountKey;
    public final boolean append;
    public final int kind;

    public HistoryResponseHandler(int sequence, NumberPickHistoryActivity activity, String token, String accountKey, boolean append, int kind) {
        this.sequence = sequence;
        this.activity = activity;
        this.token = token;
        this.accountKey = accountKey;
        this.append = append;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        NumberPickHistoryActivity activity = this.activity;
        DataBean bean = (DataBean) value;
        // All three values must match. A mismatch returns before touching the loading flags, so
        // the newer request keeps control of them.
        if (this.sequence != activity.requestSeq || !Objects.equals(this.token, PrefsStore.getString2("TOKEN"))
                || !Objects.equals(this.accountKey, NumberPickStore.currentAccountKey())) {
            return Unit.INSTANCE;
        }
        boolean sports = this.kind == 1;
        if (sports) {
            activity.sportsLoading = false;
        } else {
            activity.numberLoading = false;
        }
        Integer code = bean.getCode();
        // A missing code counts as a failure just like a non-zero one. The list and the paging
        // cursor keep their earlier values.
        if (code == null || code.intValue() != 0) {
            String msg = bean.getMsg() == null ? "记录读取失败" : bean.getMsg();
            if (sports) {
                activity.sportsError = msg;
            } else {
                activity.numberError = msg;
            }
            activity.renderPage();
            return Unit.INSTANCE;
        }
        // A null data object is read as empty, so items is null; a non-append load then leaves the
        // list empty.
        JSONObject data = bean.getData() == null ? new JSONObject() : bean.getData();
        JSONArray items = data.optJSONArray("items");
        ArrayList<JSONObject> list = sports ? activity.sportsList : activity.numberList;
        // A first page replaces the rows, and an appended page adds to them; for example, 20 rows
        // shown plus 20 new ones gives 40. Null entries in items are skipped.
        if (!this.append) {
            list.clear();
        }
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item != null) {
                list.add(item);
            }
        }
        if (sports) {
            // optLong gives 0 when nextBeforeId is absent, and optBoolean gives false for a
            // missing hasMore, which ends paging. sourceReady defaults to true.
            activity.sportsBeforeId = data.optLong("nextBeforeId");
            activity.sportsHasMore = data.optBoolean("hasMore");
            activity.sourceReady = data.optBoolean("sourceReady", true);
            boolean unchecked = false;
            // Scans the whole list, older rows included. Any status other than hit or miss,
            // compared without case, sets the flag; an empty status does too.
            for (JSONObject item : list) {
                String status = item.optString("status");
                unchecked |= !status.equalsIgnoreCase("hit") && !status.equalsIgnoreCase("miss");
            }
            activity.sportsUnchecked = unchecked;
        } else {
            activity.numberBeforeId = data.optLong("nextBeforeId");
            activity.numberHasMore = data.optBoolean("hasMore");
        }
        activity.renderPage();
        return Unit.INSTANCE;
    }
}
