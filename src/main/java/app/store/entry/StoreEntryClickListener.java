/*
 * Handles clicks on the store entry screen in one of two ways chosen by mode. Mode 0 opens the
 * scanner in binding mode and waits for its result. Any other mode binds the code typed into the
 * activity's input field and then moves on to the main screen.
 */
package app.store.entry;

import app.util.ToastHelper;

import android.content.Intent;
import android.widget.EditText;

import com.nortaza.caizhantong.ui.activity.storeaccess.StoreScanActivity;
import com.nortaza.caizhantong.ui.activity.storeentry.StoreEntryActivity;
import kotlin.jvm.internal.Intrinsics;

public final class StoreEntryClickListener implements android.view.View.OnClickListener {

    /**
     * 0 starts the scanner; every other value takes the typed-code path.
     */
    public final int mode;
    public final StoreEntryActivity activity;

    public StoreEntryClickListener(StoreEntryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        StoreEntryActivity act;
        switch (mode) {
            case 0: {
                act = activity;
                Intrinsics.checkNotNullParameter(act, "context");
                Intent intent = new Intent(act, StoreScanActivity.class).putExtra("store_binding_mode", true);
                Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
                // The scanner's reply comes back to the activity's onActivityResult carrying this
                // request code, 1841.
                int requestCode = 1841;
                act.startActivityForResult(intent, requestCode);
                return;
            }
            default: {
                act = activity;
                EditText editInput = act.inputField;
                if (editInput != null) {
                    android.text.Editable text = editInput.getText();
                    String input = text != null ? text.toString() : null;
                    // Input is trimmed and lowercased before it is checked, so " Blue-Cafe " binds
                    // as "blue-cafe". Null text or an invalid or reserved code shows a toast and
                    // leaves the stored binding unchanged.
                    String slug = StoreBinding.normalizeSlug(input);
                    if (slug == null) {
                        ToastHelper.showToast("请输入有效的店铺码");
                        return;
                    }
                    // The slug is already normalized, so bindStore normalizes it to the same value
                    // and succeeds. The slug is stored before launchMain runs.
                    StoreBinding.bindStore(act, slug);
                    // The visit source is "code" when the activity's boundSlug holds no value,
                    // otherwise "deeplink".
                    act.registerVisit(slug, (String) act.boundSlug.getValue() == null ? "code" : "deeplink");
                    act.launchMain();
                    return;
                } else {
                    // Reached only if the input field was never assigned; the call throws, so the
                    // trailing throw null never executes.
                    Intrinsics.throwUninitializedPropertyAccessException("input");
                    throw null;
                }
            }
        }
    }
}
