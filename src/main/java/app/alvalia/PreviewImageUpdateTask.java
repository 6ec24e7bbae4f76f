/*
 * Finishes an image render on the main thread, taking the background render's outcome (a Bitmap or
 * a Result.Failure) and the selection snapshot the render used. It first ends the pending state
 * and restores the submit button. It then shows the image in a popup with edit and save buttons,
 * but only if the activity is alive and its type, mode, issue, selections and multiplier still
 * equal the snapshot. A stale image is recycled with a toast, and an image for a finishing or
 * destroyed activity is recycled silently.
 */
package app.alvalia;

import android.view.Gravity;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import kotlin.Result.Failure;
import kotlin.Result;
import app.util.InsetsPaddingListener;
import app.util.ToastHelper;

import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballActivity;

import java.util.LinkedHashMap;

public final class PreviewImageUpdateTask implements Runnable {
    public final TraditionalFootballActivity activity;
    public final String selectedType;
    public final String selectedMode;
    public final TraditionalIssue issue;
    public final LinkedHashMap selections;
    public final int multiplier;
    /**
     * Either a Bitmap on success or a kotlin Result.Failure; every use checks instanceof Failure
     * before casting.
     */
    public final Object result;

    public PreviewImageUpdateTask(TraditionalFootballActivity traditionalFootballActivity, String str, String str2, TraditionalIssue traditionalIssue, LinkedHashMap linkedHashMap, int i, Object obj) {
        this.activity = traditionalFootballActivity;
        this.selectedType = str;
        this.selectedMode = str2;
        this.issue = traditionalIssue;
        this.selections = linkedHashMap;
        this.multiplier = i;
        this.result = obj;
    }

    @Override
    public final void run() {
        TraditionalFootballActivity traditionalFootballActivity = this.activity;
        // Reset before any checks so every path, including a destroyed activity, releases the
        // guard that stops the generate click from starting a second render.
        traditionalFootballActivity.refreshPending = false;
        traditionalFootballActivity.getBinding().submitButton.setEnabled(true);
        traditionalFootballActivity.getBinding().submitButton.setText("保存方案");
        boolean finishing = traditionalFootballActivity.isFinishing();
        Object obj = this.result;
        if (!finishing && !traditionalFootballActivity.isDestroyed()) {
            // Show the preview only while the selection still matches the one the image was rendered from
            if (Intrinsics.areEqual(traditionalFootballActivity.selectedType, this.selectedType) && Intrinsics.areEqual(traditionalFootballActivity.selectedMode, this.selectedMode)) {
                TraditionalIssue currentIssue2 = traditionalFootballActivity.getCurrentIssue();
                String str = currentIssue2 != null ? currentIssue2.issue : null;
                TraditionalIssue traditionalIssue = this.issue;
                // The issue is matched by its issue string, and the selections by map equality
                // against the copy taken at click time.
                if (Intrinsics.areEqual(str, traditionalIssue.issue) && Intrinsics.areEqual(traditionalFootballActivity.selections, this.selections) && traditionalFootballActivity.multiplier == this.multiplier) {
                    if (!(obj instanceof Failure)) {
                        Bitmap bitmap3 = (Bitmap) obj;
                        LinearLayout linearLayout = new LinearLayout(traditionalFootballActivity);
                        linearLayout.setOrientation(LinearLayout.VERTICAL);
                        linearLayout.setBackgroundColor(-1);
                        ScrollView scrollView = new ScrollView(traditionalFootballActivity);
                        ImageView imageView = new ImageView(traditionalFootballActivity);
                        imageView.setImageBitmap(bitmap3);
                        imageView.setAdjustViewBounds(true);
                        scrollView.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        // Height 0 with weight 1 gives the scroll view all the height left after
                        // the button row, so a tall image scrolls instead of pushing the buttons
                        // off screen.
                        linearLayout.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
                        LinearLayout linearLayout2 = new LinearLayout(traditionalFootballActivity);
                        TextView textViewCreateTextView = traditionalFootballActivity.createTextView("返回修改", 15.0f, false);
                        textViewCreateTextView.setGravity(Gravity.CENTER);
                        // Type 3 only dismisses the popup, leaving the selections as they are.
                        textViewCreateTextView.setOnClickListener(new TraditionalFootballClickListener(traditionalFootballActivity, 3));
                        linearLayout2.addView(textViewCreateTextView, new LinearLayout.LayoutParams(0, traditionalFootballActivity.toPx(52), 1.0f));
                        TextView textViewCreateTextView2 = traditionalFootballActivity.createTextView("保存到相册", 15.0f, true);
                        textViewCreateTextView2.setGravity(Gravity.CENTER);
                        textViewCreateTextView2.setTextColor(-1);
                        textViewCreateTextView2.setBackgroundColor(Color.rgb(37, 99, 235));
                        textViewCreateTextView2.setOnClickListener(new ActivityClickHandler(traditionalFootballActivity, bitmap3, traditionalIssue, 3));
                        linearLayout2.addView(textViewCreateTextView2, new LinearLayout.LayoutParams(0, traditionalFootballActivity.toPx(52), 1.0f));
                        linearLayout.addView(linearLayout2);
                        // 52 dp in pixels, rounded; at a density of 2.75 this is 143. The listener
                        // gets it with the row's original bottom padding, and requestApplyInsets
                        // asks for insets to be dispatched again so the listener runs even if
                        // insets were applied before it was set.
                        final int iRoundToInt = com.bumptech.glide.e.roundToInt(linearLayout2.getResources().getDisplayMetrics().density * 52);
                        final int paddingBottom = linearLayout2.getPaddingBottom();
                        InsetsPaddingListener insetsPaddingListener = new InsetsPaddingListener(paddingBottom, iRoundToInt);
                        ViewCompat.setOnApplyWindowInsetsListener(linearLayout2, insetsPaddingListener);
                        ViewCompat.requestApplyInsets(linearLayout2);
                        traditionalFootballActivity.showPopup(linearLayout, 0.85f);
                    }
                    // Reached after a success too, where the result carries no exception and the
                    // method returns quietly; only a failure with an exception shows the retry
                    // toast.
                    if ((obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null) != null) {
                        ToastHelper.showToast("图片生成失败，请重试");
                        return;
                    }
                    return;
                }
            }
            // The rendered image is stale, release it
            Bitmap bitmap2 = (Bitmap) (obj instanceof Failure ? null : obj);
            if (bitmap2 != null) {
                bitmap2.recycle();
            }
            // The user is told the choice changed and must generate again; the submit button was
            // already re-enabled above.
            ToastHelper.showToast("选择已变化，请重新生成图片");
            return;
        }
        // The activity is going away, so nothing is shown; the bitmap is still recycled to free
        // its pixel memory at once.
        Bitmap bitmap = (Bitmap) (obj instanceof Failure ? null : obj);
        if (bitmap != null) {
            bitmap.recycle();
        }
    }
}
