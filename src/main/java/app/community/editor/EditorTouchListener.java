/*
 * Forwards each touch event to the activity's handleTouch and then returns false, so the touched
 * view still handles the event itself, for example to scroll, click or select text. Both kind
 * branches run the same calls, so the kind value does not change behavior.
 */
package app.community.editor;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.nortaza.caizhantong.ui.activity.community.CommunityEditorActivity;

public final class EditorTouchListener implements View.OnTouchListener {

    public final int kind;

    public final CommunityEditorActivity activity;

    public EditorTouchListener(CommunityEditorActivity communityEditorActivity, int i) {
        this.kind = i;
        this.activity = communityEditorActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                CommunityEditorActivity communityEditorActivity = this.activity;
                int i = CommunityEditorActivity.editorInitMarker;
                // checkNotNull throws if the event is null, before handleTouch can receive it.
                Intrinsics.checkNotNull(motionEvent);
                communityEditorActivity.handleTouch(motionEvent);
                return false;
            default:
                CommunityEditorActivity communityEditorActivity2 = this.activity;
                Intrinsics.checkNotNull(motionEvent);
                communityEditorActivity2.handleTouch(motionEvent);
                return false;
        }
    }
}
