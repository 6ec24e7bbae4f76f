/*
 * Restores focus and selection in a block editor when run. It finds the editor by activeBlockKey
 * in editorViews, applies the activity's saved selectionStart and selectionEnd, and can also bring
 * up the keyboard.
 */
package app.community.editor

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.nortaza.caizhantong.ui.activity.community.CommunityEditorActivity

class EditorSelectionRestorer(
    val activity: CommunityEditorActivity,
    val showKeyboard: Boolean,
    val keepCaret: Boolean
) : Runnable {
    override fun run() {
        // Fall back to the last editor when the remembered block has none
        val edits =
            activity.editorViews[activity.activeBlockKey] ?: activity.editorViews.values.lastOrNull()
            ?: return
        val start = activity.selectionStart.coerceIn(0, edits.text.length)
        // Clamping keeps end at or after start. With text length 5, a saved start of 8 becomes 5,
        // and an end of 3 is raised to 5.
        val end = activity.selectionEnd.coerceIn(start, edits.text.length)
        activity.dragging = true
        edits.requestFocus()
        edits.setSelection(start, end)
        activity.dragging = false
        if (showKeyboard) {
            activity.armDrag()
            edits.post(DelayedKeyboardRunnable(activity, keepCaret, edits))
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(edits, 1)
        }
    }
}
