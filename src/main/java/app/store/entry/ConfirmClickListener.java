/*
 * Serves as the button listener for two unrelated dialogs, chosen by mode. With mode 0 it opens a
 * store from StoreSwitchActivity using a JSON object and a login triple. With any other mode it
 * reads a reason from an EditText and passes it on only if it is long enough. What view, first and
 * second hold depends on mode, so callers must supply the matching types or the casts fail.
 */
package app.store.entry;

import app.util.ToastHelper;
import app.util2.AppHelper;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlin.Triple;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.EditText;

import com.nortaza.caizhantong.ui.activity.community.CommunitySafetyActivity;
import com.nortaza.caizhantong.ui.activity.storeentry.StoreSwitchActivity;

import org.json.JSONObject;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final KeyEvent.Callback view;
    public final Object first;
    public final Object second;

    public ConfirmClickListener(KeyEvent.Callback view, Object first, Object second, int mode) {
        this.mode = mode;
        this.view = view;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                JSONObject jSONObject = (JSONObject) this.first;
                Triple loginCredentials = (Triple) this.second;
                AppHelper.openStoreIfValid((StoreSwitchActivity) this.view, jSONObject, "", loginCredentials);
                break;
            default:
                String obj = StringsKt.trim(((EditText) this.view).getText().toString()).toString();
                // Length is counted after trimming: "  ab c  " becomes "ab c" with length 4 and is
                // accepted, while "abc" gets the toast asking for at least 4 characters; each
                // Chinese character counts as one.
                if (obj.length() >= 4) {
                    ((Function1) this.first).invoke(obj);
                } else {
                    ((CommunitySafetyActivity) this.second).getClass();
                    ToastHelper.showToast("请填写具体原因，至少4个字");
                }
                break;
        }
    }
}
