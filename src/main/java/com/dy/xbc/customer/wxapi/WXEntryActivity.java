/*
 * Receives callbacks from the WeChat open SDK after a login request, checks them against a stored
 * pending-login record, and saves the authorization outcome for the login screen. Each incoming
 * intent goes through handleResponseIntent, which builds an API object with the stored appId and
 * lets the SDK dispatch to onReq or onResp. A result is kept only when its state matches the
 * pending record's "flow" value, and the login activity is then brought forward to read it.
 */
package com.dy.xbc.customer.wxapi;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

import app.ui.layout.AppHelper;
import app.util.ConsentManager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.nortaza.caizhantong.ui.activity.account.WechatLoginActivity;

import org.json.JSONObject;

public final class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public final void handleResponseIntent(Intent data) {
        JSONObject pending = AppHelper.loadWechatLoginPending(this);
        // Without a pending record or accepted consent there is nothing to match a response
        // against, so the activity closes without handing the intent to the SDK.
        if (pending == null || !ConsentManager.isVersionAccepted()) {
            finish();
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(this, pending.optString("appId"), true);
        try {
            // A false return means the intent was not dispatched, so no callback would run to
            // finish the activity.
            if (!api.handleIntent(data, this)) {
                finish();
            }
        } catch (Exception e2) {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleResponseIntent(getIntent());
    }

    @Override
    public final void onNewIntent(Intent value) {
        super.onNewIntent(value);
        // Replacing the stored intent keeps later getIntent calls in step with the newest launch.
        setIntent(value);
        handleResponseIntent(value);
    }

    @Override
    public final void onReq(BaseReq request) {
        // Requests are not handled here; the activity just closes.
        finish();
    }

    @Override
    public final void onResp(BaseResp response) {
        if ((response instanceof SendAuth.Resp)) {
            JSONObject pending = AppHelper.loadWechatLoginPending(this);
            if (pending == null) {
                finish();
                return;
            }
            SendAuth.Resp auth = (SendAuth.Resp) response;
            // areEqual tolerates a null state, so with stored flow "x" and a null state the
            // response is skipped instead of throwing.
            if (Intrinsics.areEqual(auth.state, pending.optString("flow"))) {
                String state = auth.state;
                if (state == null) {
                    state = "";
                }
                String code = auth.code;
                if (code == null) {
                    code = "";
                }
                // Any nonzero errCode is recorded as "cancelled", not only an explicit user
                // cancel.
                boolean success = auth.errCode == 0;
                // Only store the result while this login flow is still the pending one
                JSONObject current = AppHelper.loadWechatLoginPending(this);
                if (current != null && state.equals(current.optString("flow"))) {
                    getSharedPreferences("wechat_login_pending", Context.MODE_PRIVATE).edit()
                            .putString("state", state)
                            .putString("code", code)
                            .putString("result", success ? "ok" : "cancelled")
                            .apply();
                }
                // Started whenever the first state check passed, even if the second check skipped
                // the write.
                Intent intent = new Intent(this, WechatLoginActivity.class);
                intent.addFlags(603979776);
                startActivity(intent);
            }
        }
        // Reached on every path through onResp, including non-auth responses and mismatched
        // states.
        finish();
    }
}
