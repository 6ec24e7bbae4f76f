/*
 * Dismiss listener that clears an activity's reference to its popup once that popup closes. Kind 0
 * expects a TraditionalFootballActivity and kind 1 a SelectActivity; a target of another type
 * makes the cast throw. For any other kind the switch does nothing.
 */
package app.alvalia;

import android.widget.PopupWindow;

import app.base.BaseActivity;
import com.nortaza.caizhantong.ui.activity.community.CommunityEditorActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballActivity;
import com.nortaza.caizhantong.ui.activity.tool.select.SelectActivity;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final int kind;
    public final BaseActivity target;
    public final PopupWindow window;

    public PopupDismissListener(BaseActivity target, PopupWindow window, int kind) {
        this.kind = kind;
        this.target = target;
        this.window = window;
    }

    @Override
    public void onDismiss() {
        PopupWindow popupWindow = this.window;
        BaseActivity target = this.target;
        switch (this.kind) {
            case 0:
                TraditionalFootballActivity traditionalFootballActivity = (TraditionalFootballActivity) target;
                // The field is cleared only while it still points at this window, so a newer popup
                // opened before this dismissal keeps its reference.
                if (traditionalFootballActivity.popupWindow == popupWindow) {
                    traditionalFootballActivity.popupWindow = null;
                    return;
                }
                return;
            case 1:
                SelectActivity selectActivity = (SelectActivity) target;
                // Restores full background opacity on the select screen before the popup reference
                // is released.
                selectActivity.setBackgroundAlpha(1.0f);
                if (selectActivity.popupWindow == popupWindow) {
                    selectActivity.popupWindow = null;
                    return;
                }
                return;
            // The editor's kind (any other value) moved to PopupDismissListenerOlderKinds, out of the build.
        }
    }
}
