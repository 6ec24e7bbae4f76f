/*
 * Runnable that acts on a FrameLayout according to its mode: 0 requests a new insets pass, 1 fades
 * the view out over 180 ms, and any other mode detaches it from its parent. Mode 1 chains to mode
 * 2 as the animation's end action, so the view is removed only after it is fully transparent.
 */
package app.store;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.WeakHashMap;

public final class ViewRemover implements Runnable {
    public final int mode;
    public final FrameLayout target;

    public ViewRemover(FrameLayout target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        FrameLayout target = this.target;
        int mode = this.mode;
        switch (mode) {
            case 0:
                androidx.core.view.ViewCompat.requestApplyInsets(target);
                break;
            case 1:
                target.animate().alpha(0.0f).setDuration(180L).withEndAction(new ViewRemover(target, 2)).start();
                break;
            default:
                ViewParent parent = target.getParent();
                // A view with no parent, or whose parent is not a ViewGroup, is left as it is, so
                // a second run after removal does nothing.
                ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (viewGroup != null) {
                    viewGroup.removeView(target);
                }
                break;
        }
    }
}
