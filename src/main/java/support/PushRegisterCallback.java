/*
 * Handles the outcome of push registration. On success it saves the device token in private
 * preferences and asks the application to sync the push device. On failure it registers once more.
 */
package support;

import android.content.Context;

import com.nortaza.caizhantong.base.BaseApplication;
import com.umeng.message.PushAgent;
import com.umeng.message.UPushRegisterCallback;

/** Keeps the device token that push registration hands out and reports the device; retried gives up after one failure. */
public final class PushRegisterCallback implements UPushRegisterCallback {
    public final Context context;
    public final boolean retried;

    public PushRegisterCallback(Context context, boolean retried) {
        this.context = context;
        this.retried = retried;
    }

    @Override
    public final void onSuccess(String deviceToken) {
        // A null token is stored as an empty string, and apply() writes the preference in the
        // background.
        this.context.getApplicationContext().getSharedPreferences("czt_push_device", Context.MODE_PRIVATE).edit().putString("provider_token", deviceToken == null ? "" : deviceToken).apply();
        BaseApplication.Companion.syncPushDevice();
    }

    @Override
    public final void onFailure(String code, String description) {
        // The retry callback is built with retried true, so a second failure ends the attempts.
        if (!this.retried) {
            PushAgent.getInstance(this.context.getApplicationContext()).register(new PushRegisterCallback(this.context, true));
        }
    }
}
