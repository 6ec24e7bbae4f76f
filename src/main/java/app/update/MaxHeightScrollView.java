/*
 * A ScrollView whose height is capped at 180 dp; any content taller than that scrolls inside it.
 */
package app.update;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

public final class MaxHeightScrollView extends ScrollView {
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MIN_VALUE is the AT_MOST mode, so the parent's height spec is replaced by an
        // upper bound. At density 3.0 the cap is 540 px.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec((int) (getResources().getDisplayMetrics().density * 180), Integer.MIN_VALUE));
    }

    public MaxHeightScrollView(Context context) {
        super(context);
    }
}
