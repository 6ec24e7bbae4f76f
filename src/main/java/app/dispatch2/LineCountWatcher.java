/*
 * Watches an EditText inside a TextInputLayout. After each edit it calls the layout's `w`, `p` and
 * `x` hooks (the last two only when the flags `l` and `t` are set). It then compares the line
 * count with the count stored at the previous edit. When the text shrinks by lines, the edit
 * text's minimum height is reset to the layout's `m1_3` value.
 */
package app.dispatch2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class LineCountWatcher implements TextWatcher {
    public final TextInputLayout textInputLayout;
    public final EditText editText;
    /**
     * Seeded from the edit text when the watcher is built, so the first change is compared with
     * the starting line count.
     */
    public int lastLineCount;

    public LineCountWatcher(TextInputLayout textInputLayout, EditText editText) {
        this.textInputLayout = textInputLayout;
        this.editText = editText;
        this.lastLineCount = editText.getLineCount();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The layout hooks run before the line check on every change, including changes that keep
        // the same number of lines.
        this.textInputLayout.w(!this.textInputLayout.t1, false);
        if (this.textInputLayout.l) {
            this.textInputLayout.p(editable);
        }
        if (this.textInputLayout.t) {
            this.textInputLayout.x(editable);
        }
        int lineCount = this.editText.getLineCount();
        int previousLineCount = this.lastLineCount;
        // Growth only updates the stored count. Going from 3 lines to 2 also resets the minimum
        // height, while going from 2 to 3 leaves it as it is.
        if (lineCount != previousLineCount) {
            // When lines are removed, restore the layout's minimum height
            if (lineCount < previousLineCount) {
                int minimumHeight = this.textInputLayout.m1_3;
                if (this.editText.getMinimumHeight() != minimumHeight) {
                    this.editText.setMinimumHeight(minimumHeight);
                }
            }
            this.lastLineCount = lineCount;
        }
    }
}
