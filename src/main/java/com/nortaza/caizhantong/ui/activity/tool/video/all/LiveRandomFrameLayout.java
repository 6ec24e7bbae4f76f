/*
 * Lays out children like a normal FrameLayout, but onInterceptTouchEvent always returns true.
 * Every touch therefore stops here and goes to this layout's own onTouchEvent, never to a child.
 */
package com.nortaza.caizhantong.ui.activity.tool.video.all;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public final class LiveRandomFrameLayout extends FrameLayout {
    // Intercept every touch so that the children never receive it.
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    /**
     * This two-argument form is the constructor that XML inflation uses; the style attribute is
     * fixed at 0.
     */
    public LiveRandomFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }
}
