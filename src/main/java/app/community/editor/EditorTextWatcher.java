/*
 * Bridges an editor field to a change callback: after each text change it invokes the callback
 * unless the activity's rebuilding flag is set. The before-change and on-change hooks do nothing.
 */
package app.community.editor;

import android.text.Editable;
import android.text.TextWatcher;

import com.nortaza.caizhantong.ui.activity.community.CommunityEditorActivity;
import kotlin.jvm.functions.Function0;

public final class EditorTextWatcher implements TextWatcher {
    public final CommunityEditorActivity activity;
    public final Function0 callback;

    public EditorTextWatcher(CommunityEditorActivity activity, Function0 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        CommunityEditorActivity activity = this.activity;
        // The flag is read at every edit, so text set while the activity has rebuilding true never
        // reaches the callback.
        if (!activity.rebuilding) {
            this.callback.invoke();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
