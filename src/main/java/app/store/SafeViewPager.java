/*
 * A ViewPager subclass, built only from a PostImagePreviewActivity, whose two touch entry points
 * catch IllegalArgumentException from the base implementation.
 */
package app.store;

import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.nortaza.caizhantong.ui.activity.shop.PostImagePreviewActivity;

/**
 * ViewPager that ignores touch events it fails to process instead of crashing.
 */
public final class SafeViewPager extends ViewPager {
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false means the event is neither intercepted nor consumed here, so it is
            // handled as if the pager had ignored it.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public SafeViewPager(PostImagePreviewActivity activity) {
        super(activity);
    }
}
