/*
 * Global-layout listener that, for type 0, unregisters itself from the capture view on its first
 * layout pass, so it fires only once per registration.
 */
package app.livephoto;

import android.view.ViewTreeObserver;

/**
 * A single listener class dispatching on type. target must match the type: 0 ShopPosterActivity. A
 * mismatch throws ClassCastException.
 */
public final class GlobalLayoutHandler implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int type;
    public final Object target;

    public GlobalLayoutHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        // Any type other than 0 does nothing and stays registered.
        switch (type) {
            case 0:
                ShopPosterActivity shopPosterActivity = (ShopPosterActivity) target;
                // Removing itself first stops later layout passes from calling back again.
                shopPosterActivity.getBinding().captureView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                shopPosterActivity.getBinding().captureView.getMeasuredWidth();
                shopPosterActivity.getBinding().captureView.getMeasuredHeight();
                break;
        }
    }
}
