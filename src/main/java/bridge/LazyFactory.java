/*
 * Supplies two lazily created values of the merchant bridge screen by kind. Kind 0 reads the login
 * handoff token from the starting intent, and any other kind inflates the screen's view binding
 * with the activity's inflater.
 */
package bridge;

import android.net.Uri;

import com.nortaza.caizhantong.ui.activity.merchantbridge.MerchantAppBridgeActivity;

import databinding.ActivityMerchantAppBridgeBinding;
import kotlin.jvm.functions.Function0;

/** Merchant bridge suppliers by kind: 0 the login handoff token (extra, else the link's token), 1 the binding. */
public final class LazyFactory implements Function0 {
    public final MerchantAppBridgeActivity activity;
    public final int kind;

    public LazyFactory(MerchantAppBridgeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            String token = this.activity.getIntent().getStringExtra("merchant_handoff_token");
            // The link's token query parameter is read only when the extra is absent; an extra
            // that is present but empty is kept.
            if (token == null) {
                Uri data = this.activity.getIntent().getData();
                token = data != null ? data.getQueryParameter("token") : null;
            }
            // Never returns null: with neither source it yields the empty string, and a value such
            // as " ab1 " becomes "ab1".
            return token == null ? "" : token.trim();
        }
        // Any kind other than 0 reaches this line and inflates a new binding on each call.
        return ActivityMerchantAppBridgeBinding.inflate(this.activity.getLayoutInflater());
    }
}
