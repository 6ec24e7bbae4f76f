/*
 * Renders the current optimisation plan of a tab into a PNG-ready 720-pixel-wide bitmap on a
 * worker thread. It hands the bitmap to the activity's UI executor, or shows a toast on failure.
 * The work is skipped when the activity has gone or the tab or signature has changed since the
 * render was queued. The Glide request in resultHolder is cleared in every outcome, and
 * renderingImage is reset on each path that does not render.
 */
package app.alvalia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.request.FutureTarget;
import app.store.StoreBrandContext;
import app.store.UiRunnable;
import app.ui.layout.AppHelper;
import app.util.ToastHelper;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaOptimizationActivity;

import java.util.List;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class BitmapRenderTask implements Runnable {
  public final AlvaLiaOptimizationActivity activity;
  /**
   * The tab this render was queued for. A mismatch with currentTab cancels the work.
   */
  public final int expectedTab;
  /**
   * Holds the Glide FutureTarget, if any, that the task must clear when it finishes.
   */
  public final Ref.ObjectRef resultHolder;
  public final StoreBrandContext renderer;
  public final OptimizationResult selection;
  public final List matches;
  public final OptimizationMode summary;
  public final Bitmap headerImage;

  public BitmapRenderTask(AlvaLiaOptimizationActivity activity, int expectedTab, Ref.ObjectRef resultHolder, StoreBrandContext renderer, OptimizationResult selection, List matches, OptimizationMode summary, Bitmap headerImage) {
    this.activity = activity;
    this.expectedTab = expectedTab;
    this.resultHolder = resultHolder;
    this.renderer = renderer;
    this.selection = selection;
    this.matches = matches;
    this.summary = summary;
    this.headerImage = headerImage;
  }

  /** A split plan page as LotteryBackgroundTask hands it: its optimisation result. */
  public BitmapRenderTask(AlvaLiaOptimizationActivity activity, int expectedTab, Ref.ObjectRef resultHolder, StoreBrandContext renderer, NumberPickRecord record, List matches, OptimizationMode summary, Bitmap headerImage) {
    this(activity, expectedTab, resultHolder, renderer, record.result, matches, summary, headerImage);
  }
  @Override
  public final void run() {
    // Always true. The failure path uses it when it re-enables the save button.
    boolean enabled = true;
    AlvaLiaOptimizationActivity activity = this.activity;
    int expectedTab = this.expectedTab;
    Ref.ObjectRef resultHolder = this.resultHolder;
    StoreBrandContext renderer = this.renderer;
    OptimizationResult selection = this.selection;
    List matches = this.matches;
    OptimizationMode summary = this.summary;
    Bitmap headerImage = this.headerImage;
    // Rendering goes ahead only if the activity is alive, the tab is unchanged and the rendered
    // signature still matches the current one. Otherwise the bottom branch just cleans up.
    if (!activity.isFinishing() && !activity.isDestroyed() && expectedTab == activity.currentTab && Intrinsics.areEqual(activity.renderedSignature, activity.currentSignature())) {
      Object result;
      try {
        // The card builder is created once and cached on the activity for later renders.
        PlanCardBuilder builder = activity.planCardBuilder;
        if (builder == null) {
          builder = new PlanCardBuilder(activity, renderer, activity.cardStyle);
          activity.planCardBuilder = builder;
        }
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(activity.dp(8), activity.dp(8), activity.dp(8), activity.dp(8));
        layout.setBackgroundColor(Color.parseColor("#F1F5F9"));
        int width = activity.binding().content.getWidth();
        // The layout is at least 280dp wide. A wider content view sets the width instead.
        int pageWidth = activity.dp(280);
        if (width >= pageWidth) pageWidth = width;
        // Drawing is scaled so the output is always 720 pixels wide. For example, a page 1080 wide
        // gives scale 0.667.
        float scale = 720.0F / pageWidth;
        layout.addView(builder.buildPlanView(selection, matches, summary, activity.pageState.matches, headerImage));
        // 1073741824 is MeasureSpec.EXACTLY for the width and 0 is UNSPECIFIED for the height, so
        // the plan grows to its full natural height.
        layout.measure(View.MeasureSpec.makeMeasureSpec(pageWidth, 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
        float scaledHeight = layout.getMeasuredHeight() * scale;
        // Plans taller than 16000 output pixels are refused with a message that tells the user to
        // save the slips separately.
        if (!(scaledHeight <= 16000.0F)) {
          throw new IllegalArgumentException("图片过长，请分别保存单子");
        }
        layout.layout(0, 0, pageWidth, layout.getMeasuredHeight());
        // Rounds up; for example, a measured height of 3000 at scale 0.667 gives 2000 pixels.
        int bitmapHeight = (int) Math.ceil((double) layout.getMeasuredHeight() * scale);
        // Rejects a zero height and caps the bitmap at 12 million pixels, which is 48 MB at 4
        // bytes per ARGB_8888 pixel.
        if (bitmapHeight <= 0 || bitmapHeight * 720L > 12000000L) {
          throw new IllegalArgumentException("图片过长，请分别保存单子");
        }
        Bitmap bitmap = Bitmap.createBitmap(720, bitmapHeight, Bitmap.Config.ARGB_8888);
        result = bitmap;
        try {
          Canvas canvas = new Canvas(bitmap);
          canvas.scale(scale, scale);
          layout.draw(canvas);
        } catch (Throwable error) {
          // If drawing fails, the half-drawn bitmap is freed before the error reaches the outer
          // catch.
          bitmap.recycle();
          throw error;
        }
      } catch (Throwable error) {
        result = AppHelper.wrapFailure(error);
      }
      // Clearing happens after drawing, for both success and failure.
      FutureTarget glideTarget = (FutureTarget) resultHolder.element;
      if (glideTarget != null) {
        com.bumptech.glide.Glide.with(activity.getApplicationContext()).clear(glideTarget);
      }
      if (result instanceof Result.Failure) {
        Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        String message;
        // The exception's own message is shown if it has one. Otherwise a generic retry message is
        // used.
        if (error == null || (message = error.getMessage()) == null) {
          message = "图片生成失败，请稍后重试";
        }
        final String toastMessage = message;
        activity.uiExecutor.execute(new Runnable() {
          @Override
          public void run() {
            activity.renderingImage = false;
            // The save button comes back only when the activity still has a current plan.
            activity.saveButton().setEnabled(activity.currentPlan == null ? false : enabled);
            ToastHelper.showToast(toastMessage);
          }
        });
      } else {
        AppHelper.throwOnFailure(result);
        Intrinsics.checkNotNullExpressionValue(result, "getOrThrow(...)");
        Bitmap bitmap = (Bitmap) result;
        // The UiRunnable gets the tab again, together with the bitmap.
        activity.uiExecutor.execute(new UiRunnable(activity, bitmap, expectedTab, 1));
      }
      return;
    }
    FutureTarget glideTarget = (FutureTarget) resultHolder.element;
    if (glideTarget != null) {
      com.bumptech.glide.Glide.with(activity.getApplicationContext()).clear(glideTarget);
    }
    // The render was abandoned, so the flag is reset right here and no UI callback is posted.
    activity.renderingImage = false;
  }
}
