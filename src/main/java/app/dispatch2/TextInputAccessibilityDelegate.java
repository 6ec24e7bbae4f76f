/*
 * Builds the accessibility node for a TextInputLayout's edit text from the layout's current text,
 * hint, placeholder, error and counter state. Traversal and label links point to the prefix, start
 * icon or helper text. Both overrides finish by handing off to the layout's `c` current delegate,
 * which runs after this class's own node setup.
 */
package app.dispatch2;

import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import widget.AllCategoryHolder;

public final class TextInputAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final TextInputLayout textInputLayout;

    public TextInputAccessibilityDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
        AccessibilityNodeInfo info = nodeInfo.unwrap();
        // `info` wraps the same node the superclass fills, so the changes below are made on top of
        // the default setup.
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        TextInputLayout textInputLayout = this.textInputLayout;
        EditText editText = textInputLayout.getEditText();
        CharSequence text = editText != null ? editText.getText() : null;
        CharSequence hint = textInputLayout.getHint();
        CharSequence error = textInputLayout.getError();
        CharSequence placeholderText = textInputLayout.getPlaceholderText();
        int counterMaxLength = textInputLayout.getCounterMaxLength();
        CharSequence counterOverflowDescription = textInputLayout.getCounterOverflowDescription();
        boolean textEmpty = TextUtils.isEmpty(text);
        boolean hintEmpty = TextUtils.isEmpty(hint);
        boolean hintExpanded = textInputLayout.n1;
        boolean errorEmpty = TextUtils.isEmpty(error);
        boolean showError = !errorEmpty || !TextUtils.isEmpty(counterOverflowDescription);
        String hintText = !hintEmpty ? hint.toString() : "";
        StartIconContainer startIconContainer = textInputLayout.b;
        AllCategoryHolder prefixTextView = startIconContainer.prefixTextView;
        // A visible prefix is read before the field; otherwise the start icon is read first.
        if (prefixTextView.getVisibility() == 0) {
            info.setLabelFor(prefixTextView);
            info.setTraversalAfter(prefixTextView);
        } else {
            info.setTraversalAfter(startIconContainer.startIconView);
        }
        // Order of precedence is typed text, then the hint, then the placeholder. With empty text,
        // hint "Email" and placeholder "Required", a hint that is not expanded reads "Email,
        // Required".
        if (!textEmpty) {
            info.setText(text);
        } else if (!TextUtils.isEmpty(hintText)) {
            info.setText(hintText);
            if (!hintExpanded && placeholderText != null) {
                info.setText(hintText + ", " + placeholderText);
            }
        } else if (placeholderText != null) {
            info.setText(placeholderText);
        }
        if (!TextUtils.isEmpty(hintText)) {
            info.setHintText(hintText);
            info.setShowingHintText(textEmpty);
        }
        // A maximum length is reported only when the text is exactly at the counter limit. For
        // example, 10 characters with a limit of 10 reports 10, while 9 characters reports -1.
        int maxTextLength = text != null && text.length() == counterMaxLength ? counterMaxLength : -1;
        info.setMaxTextLength(maxTextLength);
        if (showError) {
            // A real error message takes precedence over the counter overflow description.
            info.setError(errorEmpty ? counterOverflowDescription : error);
        }
        AllCategoryHolder helperTextView = textInputLayout.k.helperTextView;
        if (helperTextView != null) {
            // When a helper text view exists, this call replaces the label target set for the
            // prefix above.
            info.setLabelFor(helperTextView);
        }
        textInputLayout.c.getCurrentDelegate().onInitializeAccessibilityNodeInfo(nodeInfo);
    }

    @Override
    public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onPopulateAccessibilityEvent(view, accessibilityEvent);
        // The layout's `c` current delegate can add to the event after the default population.
        this.textInputLayout.c.getCurrentDelegate().onPopulateAccessibilityEvent(accessibilityEvent);
    }
}
