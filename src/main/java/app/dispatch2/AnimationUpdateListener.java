/*
 * Forwards each animation frame to one of three widget targets, chosen by `kind`. Kind 0 passes a
 * Float fraction to the TextInputLayout's `o1`, kind 1 writes a Float into the bottom sheet's
 * shaped drawable, and any other kind scrolls a TabLayout horizontally to an Integer position. The
 * animator's value type must match the kind, or the unboxing cast throws.
 */
package app.dispatch2;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import shape.ShapeState;
import shape.ShapedDrawable;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimationUpdateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.kind) {
            case 0:
                ((TextInputLayout) this.target).o1.setExpansionFraction((Float) animation.getAnimatedValue());
                return;
            case 1: {
                float animatedValue = (Float) animation.getAnimatedValue();
                ShapedDrawable drawable = ((BottomSheetBehavior) this.target).i;
                if (drawable != null) {
                    ShapeState state = drawable.state;
                    // Skips equal values so a frame with unchanged progress neither dirties both
                    // paths nor redraws. For example, 0.5 followed by 0.5 invalidates only once.
                    if (state.progress != animatedValue) {
                        state.progress = animatedValue;
                        drawable.pathDirty = true;
                        drawable.strokePathDirty = true;
                        drawable.invalidateSelf();
                    }
                }
                return;
            }
            default: {
                // The animator must produce Integer values here. The vertical scroll is always
                // reset to 0.
                int scrollX = (Integer) animation.getAnimatedValue();
                ((TabLayout) this.target).scrollTo(scrollX, 0);
                return;
            }
        }
    }
}
