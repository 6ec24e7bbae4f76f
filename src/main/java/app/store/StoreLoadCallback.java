/*
 * Two callbacks for the store home screen, picked by kind. Kind 0 copies the subscribed flag from
 * a JSON result into the activity and its tagged action label. Any other kind fills a content
 * layout with a fixed store-unavailable message and a home button.
 */
package app.store;

import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.nortaza.caizhantong.ui.activity.shop.StoreHomeActivity;


import org.json.JSONObject;

public final class StoreLoadCallback implements Function1 {
    public final int kind;
    public final StoreHomeActivity activity;

    public StoreLoadCallback(StoreHomeActivity activity, int kind) {
        this.kind = kind;
this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        StoreHomeActivity storeActivity = this.activity;
        switch (this.kind) {
            case 0:
                JSONObject data = (JSONObject) obj;
                // Kotlin's null check throws at once, naming the parameter, if data is null.
                Intrinsics.checkNotNullParameter(data, "data");
                storeActivity.subscribed = data.optBoolean("subscribed");
                // The label is refreshed only if a view with this tag is currently inside
                // contentRoot.
                TextView actionView = (TextView) storeActivity.contentRoot().findViewWithTag("post-subscription-action");
                if (actionView != null) {
                    actionView.setText(storeActivity.subscribed ? "\u5df2\u8ba2\u9605" : "\u8ba2\u9605");
                }
return unit;
            default:
                LinearLayout linearLayout = (LinearLayout) obj;
                Intrinsics.checkNotNullParameter(linearLayout, "content");
                linearLayout.addView(storeActivity.messageView("\u5e97\u94fa\u4e0d\u5b58\u5728\u3001\u5c1a\u672a\u901a\u8fc7\u5ba1\u6838\u6216\u5df2\u6682\u505c\u5f00\u653e"));
                linearLayout.addView(storeActivity.homeButton());
                return unit;
        }
    }
}
