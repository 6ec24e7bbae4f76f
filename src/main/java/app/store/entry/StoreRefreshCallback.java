/*
 * Function1 callback that asks StoreSwitchActivity to reload its subscriptions whenever it is
 * invoked, whatever its kind. StoreSwitchCommand passes it to subscribeStore with kind 0, so a
 * subscription attempt leads to a refreshed store list. The argument is cast to JSONObject, and
 * the method returns Unit.
 */
package app.store.entry;

import com.nortaza.caizhantong.ui.activity.storeentry.StoreSwitchActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class StoreRefreshCallback implements Function1 {

    public final int kind;
    public final StoreSwitchActivity activity;

    public StoreRefreshCallback(int i, StoreSwitchActivity storeSwitchActivity) {
        this.kind = i;
        this.activity = storeSwitchActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        StoreSwitchActivity storeSwitchActivity = this.activity;
        int kind = this.kind;
        // Any argument that is neither a JSONObject nor null fails here with ClassCastException.
        JSONObject json = (JSONObject) obj;
        // Both branches do the same thing, so kind does not change the result.
        switch (kind) {
            case 0: {
                storeSwitchActivity.refreshSubscriptions();
                break;
            }
            default: {
                storeSwitchActivity.refreshSubscriptions();
                break;
            }
        }
        return unit;
    }
}
