package dispatch;

import android.animation.ValueAnimator;

import com.nortaza.caizhantong.module.imageselector.paint.ImagePaintView;

/** Animation updates by kind; 1 fades the paint view's text frame out as the value runs from 1 to 0. */
public final class ActionHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public ActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ImagePaintView view = (ImagePaintView) this.target;
        if (view == null) {
            return;
        }
        float value = (Float) animation.getAnimatedValue();
        view.framePaint.setAlpha((int) (view.frameAlpha * value));
        view.invalidate();
    }
}
