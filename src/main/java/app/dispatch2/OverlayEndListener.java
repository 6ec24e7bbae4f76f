package app.dispatch2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.livephoto.ShopPosterActivity;

/** Animation end listener; kind 1 removes the saved-image overlay and allows the next save. */
public final class OverlayEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public OverlayEndListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        ShopPosterActivity activity = (ShopPosterActivity) this.target;
        activity.clearOverlay();
        activity.isSaving = false;
    }
}
