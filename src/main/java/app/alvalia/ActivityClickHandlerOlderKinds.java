/*
 * Kind 6 moved out of app.alvalia.ActivityClickHandler. Nothing constructs it (no
 * ActivityClickHandler is built with kind 6, not even by the older editor helpers); it is the older
 * editor's tap on a text block, written against CommunityEditorActivity's former members
 * (scrollStarted, armDrag), so this file stays out of the build (build-tools/stays-out.txt).
 */
package app.alvalia;

import android.widget.EditText;

import app.community.editor.DraftBlock;

import com.nortaza.caizhantong.ui.activity.community.CommunityEditorActivity;

final class ActivityClickHandlerOlderKinds {
    int kind;
    Object key;
    Object item;
    Object owner;

    void onClick() {
        Object obj = this.item;
        Object obj2 = this.owner;
        Object obj3 = this.key;
        switch (this.kind) {
            case 6:
                EditText editText = (EditText) obj3;
                editText.setCursorVisible(true);
                ((CommunityEditorActivity) obj2).updateSelection(((DraftBlock) obj).key, editText);
                CommunityEditorActivity communityEditorActivity = (CommunityEditorActivity) obj2;
                // A drag is armed only if no scroll has started yet.
                if (!communityEditorActivity.scrollStarted) {
                    communityEditorActivity.armDrag();
                    break;
                }
                break;
        }
    }
}
