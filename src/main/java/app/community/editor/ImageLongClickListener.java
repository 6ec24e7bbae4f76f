/*
 * Long-press handler for one image block. It gives haptic feedback, dismisses any popup the
 * activity already holds, and builds a delete button whose click runs ClickHandler kind 28 with
 * this block. The new popup is stored in the activity's popupWindow field, so the next long press
 * can close it, and a PopupDismissListener is attached. The popup is positioned from the raw touch
 * point held in the two FloatRefs, or from the image's on-screen position when none was recorded.
 */
package app.community.editor;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.d_2;
import com.nortaza.caizhantong.ui.activity.community.CommunityEditorActivity;

import app.click.ClickHandler;
import kotlin.jvm.internal.Ref;
import app.alvalia.PopupDismissListener;
import util2.ViewStyler;

// Shows a delete-image popup near the touch point when an image is long-pressed.
public final class ImageLongClickListener implements View.OnLongClickListener {

    public final CommunityEditorActivity activity;

    public final DraftBlock block;

    /**
     * Read only when a long press occurs. A value of 0 or less is treated as no recorded touch.
     */
    public final Ref.FloatRef touchX;

    public final Ref.FloatRef touchY;

    public final ImageView imageView;

    public ImageLongClickListener(ImageView imageView, CommunityEditorActivity communityEditorActivity, DraftBlock draftBlock, Ref.FloatRef floatHolder, Ref.FloatRef floatHolder2) {
        this.activity = communityEditorActivity;
        this.block = draftBlock;
        this.touchX = floatHolder;
        this.touchY = floatHolder2;
        this.imageView = imageView;
    }

    @Override
    public final boolean onLongClick(View view) {
        ImageView imageView = this.imageView;
        imageView.performHapticFeedback(0);
        final CommunityEditorActivity communityEditorActivity = this.activity;
        final DraftBlock draftBlock = this.block;
        float rawX = this.touchX.element;
        float rawY = this.touchY.element;
        PopupWindow popupWindow = communityEditorActivity.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        final int popupWidth = communityEditorActivity.dp(132);
        final int popupHeight = communityEditorActivity.dp(48);
        TextView textView = new TextView(communityEditorActivity);
        textView.setText("删除图片");
        textView.setGravity(Gravity.CENTER);
        ViewStyler.styleText("#B33A3A", textView, 14.0f);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setBackground(communityEditorActivity.createRoundedBackground(8, "#FFFFFF", "#DDE3E8"));
        // The delete action gets the activity and this block but not the popup.
        textView.setOnClickListener(new ClickHandler(communityEditorActivity, 28, draftBlock));
        final PopupWindow popup = new PopupWindow(textView, popupWidth, popupHeight, true);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(true);
        popup.setTouchable(true);
        // Mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED, so showing this focusable popup does not
        // bring up the keyboard.
        popup.setInputMethodMode(2);
        popup.setElevation(communityEditorActivity.dp(8));
        communityEditorActivity.popupWindow = popup;
        popup.setOnDismissListener(new PopupDismissListener(communityEditorActivity, popup, 2));
        final int screenWidth = communityEditorActivity.getResources().getDisplayMetrics().widthPixels;
        final int screenHeight = communityEditorActivity.getResources().getDisplayMetrics().heightPixels;
        final int[] location = new int[2];
        imageView.getLocationOnScreen(location);
        // Falls back to the image position when no touch point was recorded.
        Float touchXValue = rawX > 0.0f ? Float.valueOf(rawX) : null;
        // Example: with no touch recorded and an image at screen x 40 that is 300 px wide, the
        // anchor x is 40 + 150 = 190.
        final int anchorX = touchXValue != null ? (int) touchXValue.floatValue() : location[0] + (imageView.getWidth() / 2);
        Float touchYValue = rawY > 0.0f ? Float.valueOf(rawY) : null;
        final int anchorY = touchYValue != null ? (int) touchYValue.floatValue() : location[1] + communityEditorActivity.dp(24);
        LinearLayout linearLayout = communityEditorActivity.getBinding().root;
        // The x passed is the anchor minus half the popup width, and the y is the anchor minus the
        // popup height and dp(10). Each is given dp(8) as its lower bound and the screen size
        // minus the popup size minus dp(8) as its upper bound. Math.max keeps that upper bound
        // from falling below dp(8) on very small screens.
        popup.showAtLocation(linearLayout, Gravity.START | Gravity.TOP, d_2.coerceIn(anchorX - (popupWidth / 2), communityEditorActivity.dp(8), Math.max(communityEditorActivity.dp(8), (screenWidth - popupWidth) - communityEditorActivity.dp(8))), d_2.coerceIn((anchorY - popupHeight) - communityEditorActivity.dp(10), communityEditorActivity.dp(8), Math.max(communityEditorActivity.dp(8), (screenHeight - popupHeight) - communityEditorActivity.dp(8))));
        return true;
    }
}
