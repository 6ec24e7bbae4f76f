/*
 * Function0 that carries a store code into StoreSwitchActivity. Kind 0 subscribes to the store
 * through AppUtils.subscribeStore, using the activity's RequestFactory and a StoreRefreshCallback
 * that reloads subscriptions afterwards. Any other kind switches to the store directly.
 */
package app.store.entry;

import com.nortaza.caizhantong.ui.activity.storeentry.StoreSwitchActivity;

import app.cache.RequestFactory;

import app.concurrent.AppUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class StoreSwitchCommand implements Function0 {

    public final int kind;
    public final StoreSwitchActivity activity;
    public final String text;

    /**
     * The kind comes last here, unlike the other callbacks in this package, which take it first.
     */
    public StoreSwitchCommand(StoreSwitchActivity storeSwitchActivity, String str, int i) {
        this.kind = i;
        this.activity = storeSwitchActivity;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        StoreSwitchActivity storeSwitchActivity = this.activity;
        String str = this.text;
        switch (this.kind) {
            case 0: {
                RequestFactory requestFactory = storeSwitchActivity.getViewModel();
                // The activity is passed twice, apparently in two roles the helper needs, together
                // with the store code and the kind-0 refresh callback.
                AppUtils.subscribeStore(storeSwitchActivity, storeSwitchActivity, requestFactory, str, new StoreRefreshCallback(0, storeSwitchActivity));
                return unit;
            }
            default: {
                storeSwitchActivity.switchStore(str);
                return unit;
            }
        }
    }
}
