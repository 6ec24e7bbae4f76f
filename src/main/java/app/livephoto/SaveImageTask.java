/*
 * Saves a captured bitmap and then reports the result in two passes. Action 0 saves the bitmap
 * with one of two helpers, chosen by API level, and posts a new task with action 1 that carries
 * the result message to the UI thread. Action 1 either toasts the message and recycles the bitmap,
 * or builds a full-screen overlay that flies a thumbnail of the capture to the lower left. In the
 * overlay case the bitmap passes to activity.shareBitmap, and the overlay and animator are stored
 * on the activity so clearOverlay and onDestroy can release them. Every exit that frees the bitmap
 * at once also clears activity.isSaving.
 */
package app.livephoto;

import android.view.Gravity;
import app.dispatch2.OverlayEndListener;

import kotlin.text.StringsKt;

import app.util.ToastHelper;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class SaveImageTask implements Runnable {
    // 0 saves the bitmap in the background, any other value shows the result on the UI thread
    public final int action;
    public final ShopPosterActivity activity;
    public final Bitmap bitmap;
    public final String text;

    public SaveImageTask(ShopPosterActivity activity, Bitmap bitmap, String text, int i) {
        this.action = i;
        this.activity = activity;
        this.bitmap = bitmap;
        this.text = text;
    }

    @Override
    public final void run() {
        String text = this.text;
        Bitmap bitmap = this.bitmap;
        ShopPosterActivity activity = this.activity;
        switch (this.action) {
            case 0:
                // This default failure text survives when the helper throws. It contains no 图片, so
                // the UI pass only toasts it.
                String str3 = "保存失败，请重试！";
                try {
                    // API 29 and above use one helper, older releases the other. Either helper's
                    // return value becomes the message that is reported.
                    if (Build.VERSION.SDK_INT >= 29) {
                        str3 = com.bumptech.glide.d_2.saveBitmapToPictures(activity, bitmap, text, "ExampleStudio/LiveRandom");
                    } else {
                        str3 = com.bumptech.glide.d_2.saveBitmapToDocuments(activity, bitmap, text, "ExampleStudio/LiveRandom");
                    }
                } catch (Throwable th) {
                    // the failure message is reported instead
                }
                // The views are touched only in this second task, which runOnUiThread runs on the
                // main thread.
                activity.runOnUiThread(new SaveImageTask(activity, bitmap, str3, 1));
                return;
            default:
                // If the activity is finishing or destroyed, the bitmap is freed and nothing is
                // added to its window.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    bitmap.recycle();
                    activity.isSaving = false;
                    return;
                } else if (StringsKt.contains(text, "图片", false)) {
                    View decorView = activity.getWindow().getDecorView();
                    ViewGroup viewGroup = decorView instanceof ViewGroup ? (ViewGroup) decorView : null;
                    View targetView = activity.getBinding().captureView;
                    int width = targetView.getWidth();
                    int height = targetView.getHeight();
                    // A missing decor ViewGroup or an unlaid capture view leaves nothing to
                    // animate from, so the bitmap is freed and a toast is shown instead.
                    if (viewGroup == null || width <= 0 || height <= 0) {
                        bitmap.recycle();
                        activity.isSaving = false;
                        ToastHelper.showToast("当前随机号码已保存到相册");
                        return;
                    }
                    // Clearing first removes any earlier overlay and recycles the previous
                    // shareBitmap before this bitmap takes its place.
                    activity.clearOverlay();
                    activity.shareBitmap = bitmap;
                    float density = activity.getResources().getDisplayMetrics().density;
                    int[] iArr = new int[2];
                    int[] iArr2 = new int[2];
                    viewGroup.getLocationOnScreen(iArr);
                    targetView.getLocationOnScreen(iArr2);
                    // These are the offsets of the capture view inside the decor view, so the card
                    // starts exactly over it.
                    float f = iArr2[0] - iArr[0];
                    float f2 = iArr2[1] - iArr[1];
                    // The thumbnail is 112dp wide: f3 scales the capture width down to that, and
                    // i2 is the height at the same ratio. For example, at density 2 with a
                    // 1000x1500 view, f3 = 224/1000 = 0.224 and i2 = 336.
                    int dpToPx = ShopPosterActivity.dpToPx(112, density);
                    float f3 = ((float) dpToPx) / ((float) width);
                    int i2 = (int) (((float) height) * f3);
                    int dpToPx2 = ShopPosterActivity.dpToPx(34, density);
                    int dpToPx3 = ShopPosterActivity.dpToPx(18, density);
                    int dpToPx4 = ShopPosterActivity.dpToPx(24, density);
                    // The landing Y is the decor height minus the thumbnail height, the 34dp label
                    // and a 40dp gap, but never less than 24dp. At density 2 with a 2000px decor:
                    // 2000 - 336 - 68 - 80 = 1516.
                    int height2 = (viewGroup.getHeight() - i2) - dpToPx2;
                    int dpToPx5 = ShopPosterActivity.dpToPx(40, density);
                    height2 -= dpToPx5;
                    if (height2 >= dpToPx4) {
                        dpToPx4 = height2;
                    }
                    // dimmed full-screen layer that blocks touches while the thumbnail flies out
                    FrameLayout frameLayout = new FrameLayout(activity);
                    frameLayout.setBackgroundColor(Color.argb(72, 15, 23, 42));
                    frameLayout.setClickable(true);
                    // 4 is IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, which hides the
                    // overlay and everything in it from accessibility services.
                    frameLayout.setImportantForAccessibility(4);
                    activity.overlayLayout = frameLayout;
                    viewGroup.addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    FrameLayout frameLayout2 = new FrameLayout(activity);
                    frameLayout2.setX(f);
                    frameLayout2.setY(f2);
                    // With the pivot at the top-left, the card's corner stays on the animated X/Y
                    // while it shrinks.
                    frameLayout2.setPivotX(0.0f);
                    frameLayout2.setPivotY(0.0f);
                    frameLayout2.setElevation((float) ShopPosterActivity.dpToPx(18, density));
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setColor(-1);
                    drawable.setStroke(ShopPosterActivity.dpToPx(8, density), Color.parseColor("#2563EB"));
                    drawable.setCornerRadius((float) ShopPosterActivity.dpToPx(8, density));
                    frameLayout2.setBackground(drawable);
                    // The card starts at the full capture size and is shrunk only by the scale
                    // animators.
                    frameLayout.addView(frameLayout2, new FrameLayout.LayoutParams(width, height));
                    ImageView imageView2 = new ImageView(activity);
                    imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView2.setImageBitmap(bitmap);
                    ViewGroup.MarginLayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    // The 8dp margins keep the image inside the 8dp stroke.
                    params.setMargins(ShopPosterActivity.dpToPx(8, density), ShopPosterActivity.dpToPx(8, density), ShopPosterActivity.dpToPx(8, density), ShopPosterActivity.dpToPx(8, density));
                    frameLayout2.addView(imageView2, params);
                    TextView textView = new TextView(activity);
                    textView.setX((float) dpToPx3);
                    // The label sits 6dp below where the scaled card lands, at its top plus the
                    // thumbnail height.
                    textView.setY(((((float) dpToPx4) + ((float) i2)) + ((float) ShopPosterActivity.dpToPx(6, density))));
                    textView.setAlpha(0.0f);
                    textView.setGravity(Gravity.CENTER);
                    textView.setText("已保存到相册");
                    textView.setTextColor(-1);
                    textView.setTextSize(12.0f);
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setColor(Color.parseColor("#E6111827"));
                    gradientDrawable.setCornerRadius((float) ShopPosterActivity.dpToPx(17, density));
                    textView.setBackground(gradientDrawable);
                    // The label is as wide as the thumbnail, and both share the 18dp left edge.
                    frameLayout.addView(textView, new FrameLayout.LayoutParams(dpToPx, dpToPx2));
                    // white flash imitating a camera shutter
                    View view = new View(activity);
                    view.setBackgroundColor(-1);
                    view.setAlpha(0.82f);
                    frameLayout.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    // Timeline: the flash fades over 0–150ms, and the card moves and shrinks over
                    // 90–570ms. The label fades in over 530–700ms, card and label slide out over
                    // 1250–1680ms, and the whole overlay fades over 1380–1680ms.
                    Animator ofFloat = ObjectAnimator.ofFloat(view, View.ALPHA, 0.82f, 0.0f);
                    ofFloat.setDuration(150);
                    Animator ofFloat2 = ObjectAnimator.ofFloat(frameLayout2, View.X, f, (float) dpToPx3);
                    ofFloat2.setDuration(480);
                    ofFloat2.setStartDelay(90);
                    ofFloat2.setInterpolator(new DecelerateInterpolator(1.7f));
                    Animator ofFloat3 = ObjectAnimator.ofFloat(frameLayout2, View.Y, f2, (float) dpToPx4);
                    ofFloat3.setDuration(480);
                    ofFloat3.setStartDelay(90);
                    ofFloat3.setInterpolator(new DecelerateInterpolator(1.7f));
                    Animator ofFloat4 = ObjectAnimator.ofFloat(frameLayout2, View.SCALE_X, 1.0f, f3);
                    ofFloat4.setDuration(480);
                    ofFloat4.setStartDelay(90);
                    ofFloat4.setInterpolator(new DecelerateInterpolator(1.7f));
                    Animator ofFloat5 = ObjectAnimator.ofFloat(frameLayout2, View.SCALE_Y, 1.0f, f3);
                    ofFloat5.setDuration(480);
                    ofFloat5.setStartDelay(90);
                    ofFloat5.setInterpolator(new DecelerateInterpolator(1.7f));
                    Animator ofFloat6 = ObjectAnimator.ofFloat(textView, View.ALPHA, 0.0f, 1.0f);
                    ofFloat6.setDuration(170);
                    ofFloat6.setStartDelay(530);
                    // The exit X is the thumbnail width plus 24dp left of zero, so both card and
                    // label leave the screen fully.
                    float dpToPx6 = -dpToPx - ShopPosterActivity.dpToPx(24, density);
                    Animator ofFloat7 = ObjectAnimator.ofFloat(frameLayout2, View.X, (float) dpToPx3, dpToPx6);
                    ofFloat7.setDuration(430);
                    ofFloat7.setStartDelay(1250);
                    ofFloat7.setInterpolator(new AccelerateInterpolator(1.35f));
                    Animator ofFloat8 = ObjectAnimator.ofFloat(textView, View.X, (float) dpToPx3, dpToPx6);
                    ofFloat8.setDuration(430);
                    ofFloat8.setStartDelay(1250);
                    ofFloat8.setInterpolator(new AccelerateInterpolator(1.35f));
                    Animator ofFloat9 = ObjectAnimator.ofFloat(frameLayout, View.ALPHA, 1.0f, 0.0f);
                    ofFloat9.setDuration(300);
                    ofFloat9.setStartDelay(1380);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(new Animator[]{ofFloat, ofFloat2, ofFloat3, ofFloat4, ofFloat5, ofFloat6, ofFloat7, ofFloat8, ofFloat9});
                    animatorSet.addListener(new OverlayEndListener(1, activity));
                    animatorSet.start();
                    // The set is kept on the activity so onDestroy can strip its listeners and
                    // cancel it.
                    activity.animatorSet = animatorSet;
                    return;
                } else {
                    // Any other message frees the bitmap at once and is shown only as a toast.
                    bitmap.recycle();
                    activity.isSaving = false;
                    ToastHelper.showToast(text);
                    return;
                }
        }
    }
}
