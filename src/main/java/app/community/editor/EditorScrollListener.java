package app.community.editor;

import android.os.SystemClock;
import android.view.View;

import com.nortaza.caizhantong.ui.activity.community.CommunityEditorActivity;

public final class EditorScrollListener implements View.OnScrollChangeListener {

    public final CommunityEditorActivity activity;

    public EditorScrollListener(CommunityEditorActivity communityEditorActivity) {
        this.activity = communityEditorActivity;
    }

    // Hides the keyboard once the view is scrolled back to the top after a drag was armed.
    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        CommunityEditorActivity communityEditorActivity = this.activity;
        // i2 is the new vertical scroll offset, and within 2dp of the top counts as the top.
        // Events within 550 ms of dragStartTime are ignored.
        if (communityEditorActivity.dragArmed && i2 <= communityEditorActivity.dp(2) && SystemClock.elapsedRealtime() - communityEditorActivity.dragStartTime > 550) {
            communityEditorActivity.hideKeyboard();
        }
    }
}
