/*
 * Runs one deferred editor step chosen by the action code: a silent remote draft save that then
 * exits, clearing scrollStarted, showing the keyboard for the title field, or keeping the cursor
 * visible.
 */
package app.community.editor

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.nortaza.caizhantong.ui.activity.community.CommunityEditorActivity

class EditorDeferredAction(
    val activity: CommunityEditorActivity,
    val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> activity.saveDraftRemote(showToast = false, exitAfter = true)
            1 -> activity.scrollStarted = false
            2 -> {
                (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(activity.binding.etTitle, 1)
            }

            // Codes other than 0 to 2 fall through to the same call as 3.
            3 -> activity.ensureCursorVisible()
            else -> activity.ensureCursorVisible()
        }
    }
}
