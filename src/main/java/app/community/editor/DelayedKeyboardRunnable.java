/*
 * Scrolls the editor to its active block, passing on the stored flag. It then posts EditorRunnable
 * kind 4 on the EditText to run 480 ms later, so that follow-up step starts only after the scroll
 * request has been made.
 */
package app.community.editor;

import android.widget.EditText;

import com.nortaza.caizhantong.ui.activity.community.CommunityEditorActivity;

public final class DelayedKeyboardRunnable implements Runnable {

    public final CommunityEditorActivity activity;

    public final boolean scrollFlag;

    public final EditText editText;

    public DelayedKeyboardRunnable(CommunityEditorActivity communityEditorActivity, boolean z, EditText editText) {
        this.activity = communityEditorActivity;
        this.scrollFlag = z;
        this.editText = editText;
    }

    @Override
    public final void run() {
        CommunityEditorActivity communityEditorActivity = this.activity;
        communityEditorActivity.scrollToActiveBlock(this.scrollFlag);
        this.editText.postDelayed(new EditorRunnable(communityEditorActivity, 4), 480L);
    }
}
