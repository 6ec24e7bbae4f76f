/*
 * Copies the feedback form's text into the activity after each edit; only afterTextChanged acts.
 * For the content field it also sets submitEnabled and the send button's opacity.
 */
package feedback;

import android.text.Editable;
import android.text.TextWatcher;

import com.nortaza.caizhantong.ui.activity.feedback.FeedBackActivity;

/** Keeps the feedback form's typed text: kind 0 the contact, 1 the content (which also decides whether sending is allowed). */
public final class FieldTextWatcher implements TextWatcher {
    public final FeedBackActivity activity;
    public final int kind;

    public FieldTextWatcher(FeedBackActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // A null Editable is treated as empty text.
        String text = editable == null ? "" : editable.toString();
        if (this.kind == 0) {
            // Contact text is stored as typed, without trimming.
            this.activity.contactText = text;
            return;
        }
        this.activity.contentText = text;
        // Whitespace-only content disables sending; the button is dimmed to half opacity while
        // sending is disabled.
        this.activity.submitEnabled = !text.trim().isEmpty();
        this.activity.getBinding().submitButton.setAlpha(this.activity.submitEnabled ? 1.0f : 0.5f);
    }
}
