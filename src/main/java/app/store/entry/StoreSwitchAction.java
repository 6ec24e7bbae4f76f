/*
 * Function0 that runs one StoreSwitchActivity action chosen by mode: close the screen, close it or
 * open login, open the scanner in store-binding mode, switch to the typed store code, or read the
 * "manage" launch flag.
 */
package app.store.entry;

import android.content.Intent;
import android.widget.EditText;

import kotlin.Unit;

import app.device.DeviceIds;

import kotlin.jvm.functions.Function0;

import com.nortaza.caizhantong.ui.activity.storeaccess.StoreScanActivity;
import com.nortaza.caizhantong.ui.activity.storeentry.StoreSwitchActivity;

public final class StoreSwitchAction implements Function0 {

    public final int mode;
    public final StoreSwitchActivity activity;

    public StoreSwitchAction(int i, StoreSwitchActivity storeSwitchActivity) {
        this.mode = i;
        this.activity = storeSwitchActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        StoreSwitchActivity storeSwitchActivity = this.activity;
        switch (this.mode) {
            case 0: {
                storeSwitchActivity.finish();
                return unit;
            }
            case 1: {
                // A logged-in user just leaves the screen; otherwise the login intent from
                // DeviceIds.createIntent is started and this activity stays open underneath.
                boolean isLoggedIn = storeSwitchActivity.isLoggedIn();
                if (isLoggedIn) {
                    storeSwitchActivity.finish();
                    return unit;
                }
                storeSwitchActivity.startActivity(DeviceIds.createIntent(storeSwitchActivity, true));
                return unit;
            }
            case 2: {
                Intent putExtra = new Intent(storeSwitchActivity, StoreScanActivity.class).putExtra("store_binding_mode", true);
                // Request code 1849 lets the activity tell this scan result apart in
                // onActivityResult.
                storeSwitchActivity.startActivityForResult(putExtra, 1849);
                return unit;
            }
            case 3: {
                EditText editText = storeSwitchActivity.storeCodeInput;
                // The typed text is passed exactly as entered, with no trimming or empty check
                // here.
                storeSwitchActivity.switchStore(editText.getText().toString());
                return unit;
            }
            default: {
                // Unlike the other modes, this returns a Boolean instead of Unit; it is false when
                // the extra is absent.
                return storeSwitchActivity.getIntent().getBooleanExtra("manage", false);
            }
        }
    }
}
