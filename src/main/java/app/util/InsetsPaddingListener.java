/*
 * Keeps a view's bottom padding and height in step with the larger bottom inset of two inset
 * types, adding that inset to fixed base values given at construction.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {

    public final int bottomPadding;
    public final int baseHeight;

    public InsetsPaddingListener(int bottomPadding, int baseHeight) {
        this.bottomPadding = bottomPadding;
        this.baseHeight = baseHeight;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, final WindowInsetsCompat insets) {
        WindowInsetsCompat bars = insets;
        // 取两类插入区域底部高度中的较大值
        int bottom = Math.max(
                bars.getInsets(2).bottom,
                bars.getInsets(128).bottom
        );

        // Base values are stored rather than read from the view, so repeated inset passes don't
        // add up: bottomPadding 16 with an inset of 48 always gives padding 64.
        view.setPadding(
                view.getPaddingLeft(),
                view.getPaddingTop(),
                view.getPaddingRight(),
                bottomPadding + bottom
        );

        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int targetHeight = baseHeight + bottom;
        // Layout params are reassigned only when the height changes; the view must already have
        // layout params.
        if (lp.height != targetHeight) {
            lp.height = targetHeight;
            view.setLayoutParams(lp);
        }

        return insets;
    }
}
