/*
 * The default kind moved out of app.alvalia.PopupDismissListener. It is constructed only by the
 * older editor helper ImageLongClickListener (kind 2), which stays out of the build, and it is
 * written against CommunityEditorActivity's former private popupWindow, so this file stays out of
 * the build (build-tools/stays-out.txt).
 */
package app.alvalia;

import android.widget.PopupWindow;

import app.base.BaseActivity;
import com.nortaza.caizhantong.ui.activity.community.CommunityEditorActivity;

final class PopupDismissListenerOlderKinds {
    int kind;
    BaseActivity target;
    PopupWindow window;

    void onDismiss() {
        PopupWindow popupWindow = this.window;
        BaseActivity target = this.target;
        switch (this.kind) {
            default:
                CommunityEditorActivity communityEditorActivity = (CommunityEditorActivity) target;
                if (communityEditorActivity.popupWindow == popupWindow) {
                    communityEditorActivity.popupWindow = null;
                    return;
                }
                return;
        }
    }
}
