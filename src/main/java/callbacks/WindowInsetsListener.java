/*
 * Applies the system bar insets to a target view as padding and keeps its left and right padding.
 * Kind 1 adds the bottom inset to the bottom padding the view had when the listener was built. Any
 * other kind replaces the top and bottom padding with the bar insets.
 */
package callbacks;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Pads a view by the system bar insets; kind 1 adds the bottom inset to a footer's own bottom padding. */
public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    public final View target;
    public final int kind;
    public final Object owner;
    public final int basePaddingBottom;

    public WindowInsetsListener(View target, int kind, Object owner) {
        this.target = target;
        this.kind = kind;
        this.owner = owner;
        // The bottom padding is captured once, so each insets pass adds to the original value and
        // not to the already padded one; for example, 16 plus a 48 inset stays 64 however often
        // insets arrive.
        this.basePaddingBottom = target.getPaddingBottom();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
        switch (this.kind) {
            case 1:
                this.target.setPadding(this.target.getPaddingLeft(), this.target.getPaddingTop(), this.target.getPaddingRight(), this.basePaddingBottom + bottom);
                return insets;
            default:
                this.target.setPadding(this.target.getPaddingLeft(), insets.getInsets(WindowInsetsCompat.Type.systemBars()).top, this.target.getPaddingRight(), bottom);
                return insets;
        }
    }
}
