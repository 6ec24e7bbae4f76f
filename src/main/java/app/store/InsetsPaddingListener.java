/*
 * Pads a layout from window insets so its content clears the bottom inset.
 */
package app.store;

import android.view.View;
import android.widget.LinearLayout;

public final class InsetsPaddingListener implements androidx.core.view.OnApplyWindowInsetsListener {
    public final LinearLayout layout;
    public final float density;

    public InsetsPaddingListener(LinearLayout layout, float density) {
        this.layout = layout;
        this.density = density;
    }

    @Override
    public final androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View v, androidx.core.view.WindowInsetsCompat insets) {
        // Only the bottom edge of the insets for type mask 130 is used, and it is added to the
        // bottom padding; the other sides get fixed values converted with the density.
        int top = insets.getInsets(130).bottom;
        float density = this.density;
        layout.setPadding(ShareHelper.toPx(16, density), ShareHelper.toPx(17, density), ShareHelper.toPx(16, density), top + ShareHelper.toPx(15, density));
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }
}
