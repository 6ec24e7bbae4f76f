/*
 * Estimates the soft keyboard height from how much of the root view's height the visible window
 * frame leaves uncovered, and moves the editor out of its way. It stores a baseline inset in the
 * activity's lastValue and shifts the floating tools up by the estimated height. It pads the
 * content panel to dp(100) plus that height, and when the height exceeds dp(120) it posts
 * EditorRunnable kind 3 on the root view.
 */
package app.community.editor;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.nortaza.caizhantong.ui.activity.community.CommunityEditorActivity;

public final class EditorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final CommunityEditorActivity activity;

    public EditorLayoutListener(CommunityEditorActivity communityEditorActivity) {
        this.activity = communityEditorActivity;
    }

    // Measures the soft keyboard and keeps the floating tools and content above it.
    @Override
    public final void onGlobalLayout() {
        CommunityEditorActivity communityEditorActivity = this.activity;
        int height = communityEditorActivity.getBinding().root.getRootView().getHeight();
        if (height <= 0) {
            return;
        }
        Rect rect = new Rect();
        communityEditorActivity.getBinding().root.getWindowVisibleDisplayFrame(rect);
        // Example: a root height of 2000 and a visible bottom of 1900 give an inset of 100. That
        // is below 2000 / 4 = 500, so it is stored as the baseline. A later bottom of 1100 gives
        // an inset of 900, which is not stored, and a keyboard height of 900 - 100 = 800.
        int inset = Math.max(0, height - rect.bottom);
        // Insets below a quarter of the height are taken as the baseline.
        if (inset < height / 4) {
            communityEditorActivity.lastValue = Integer.valueOf(inset);
        }
        Integer baseline = communityEditorActivity.lastValue;
        // With no baseline stored yet, the inset is subtracted from itself, so the keyboard height
        // comes out as 0.
        int keyboardHeight = Math.max(0, inset - (baseline != null ? baseline.intValue() : inset));
        communityEditorActivity.getBinding().keyboardToggle.setContentDescription(keyboardHeight > communityEditorActivity.dp(120) ? "隐藏软键盘" : "显示软键盘");
        communityEditorActivity.getBinding().floatingTools.setTranslationY(-keyboardHeight);
        int dp = communityEditorActivity.dp(100) + keyboardHeight;
        if (communityEditorActivity.getBinding().contentPanel.getPaddingBottom() != dp) {
            communityEditorActivity.getBinding().contentPanel.setPadding(communityEditorActivity.getBinding().contentPanel.getPaddingLeft(), communityEditorActivity.getBinding().contentPanel.getPaddingTop(), communityEditorActivity.getBinding().contentPanel.getPaddingRight(), dp);
        }
        if (keyboardHeight <= communityEditorActivity.dp(120)) {
            return;
        }
        communityEditorActivity.getBinding().root.post(new EditorRunnable(communityEditorActivity, 3));
    }
}
