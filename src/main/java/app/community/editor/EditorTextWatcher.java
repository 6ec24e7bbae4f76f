package app.community.editor;

import android.text.Editable;
import android.text.TextWatcher;

import com.nortaza.caizhantong.ui.activity.community.CommunityEditorActivity;

public final class EditorTextWatcher implements TextWatcher {
    public final CommunityEditorActivity activity;
    public final H5.a_2 callback;

    public EditorTextWatcher(CommunityEditorActivity activity, H5.a_2 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        CommunityEditorActivity activity = this.activity;
        // Edits made while the activity is rebuilding its content don't reach the callback. Only
        // changes outside a rebuild trigger it.
        if (!activity.rebuilding) {
            this.callback.a();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
