package app.store.entry;

import com.nortaza.caizhantong.ui.activity.storeentry.StoreSwitchActivity;

import app.core.NoValue;

import app.functions.ResultCallback;

import org.json.JSONObject;

/**
 * Every kind refreshes the subscriptions. obj must be a JSONObject or null, otherwise the cast
 * throws ClassCastException.
 */
public final class StoreRefreshCallback implements ResultCallback {

    public final int kind;
    public final StoreSwitchActivity activity;

    public StoreRefreshCallback(int i, StoreSwitchActivity storeSwitchActivity) {
        this.kind = i;
        this.activity = storeSwitchActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        NoValue unit = NoValue.INSTANCE;
        StoreSwitchActivity storeSwitchActivity = this.activity;
        int kind = this.kind;
        JSONObject json = (JSONObject) obj;
        switch (kind) {
            case 0: {
                int flag = StoreSwitchActivity.DEFAULT_FLAG;
                storeSwitchActivity.refreshSubscriptions();
                break;
            }
            default: {
                int flag = StoreSwitchActivity.DEFAULT_FLAG;
                storeSwitchActivity.refreshSubscriptions();
                break;
            }
        }
        return unit;
    }
}
