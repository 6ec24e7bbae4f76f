/*
 * Focus listener for one block's EditText: it shows the cursor only while the field has focus and
 * keeps the activity's selection in step with the block. On gaining focus it calls updateSelection
 * and, unless a drag or scroll has already started, calls armDrag. On losing focus it updates the
 * selection again only if the activity is not rebuilding and this block's key is still the
 * activeBlockKey. This keeps a field that loses focus during a rebuild, or after another block
 * became active, from overwriting the selection.
 */
package app.community.editor;

import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

import com.nortaza.caizhantong.ui.activity.community.CommunityEditorActivity;

public final class EditorFocusListener implements View.OnFocusChangeListener {

    public final CommunityEditorActivity activity;

    public final DraftBlock block;

    public final EditText editText;

    public EditorFocusListener(EditText editText, CommunityEditorActivity communityEditorActivity, DraftBlock draftBlock) {
        this.activity = communityEditorActivity;
        this.block = draftBlock;
        this.editText = editText;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        EditText editText = this.editText;
        editText.setCursorVisible(z);
        DraftBlock draftBlock = this.block;
        CommunityEditorActivity communityEditorActivity = this.activity;
        String key = draftBlock.key;
        if (z) {
            communityEditorActivity.updateSelection(key, editText);
            if (communityEditorActivity.dragging || communityEditorActivity.scrollStarted) {
                return;
            }
            communityEditorActivity.armDrag();
            return;
        }
        if (communityEditorActivity.rebuilding || !Intrinsics.areEqual(communityEditorActivity.activeBlockKey, key)) {
            return;
        }
        communityEditorActivity.updateSelection(key, editText);
    }
}
