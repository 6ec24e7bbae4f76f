/*
 * Click listener that runs a stored Function0 when its view is clicked. Every branch of the
 * switch, the default included, makes the same single invoke call, so the index chosen at
 * construction does not change the behaviour, and any int, negative or out of range, runs the
 * action.
 */
package app.trend.view;

import android.view.View;

import com.nortaza.caizhantong.ui.activity.setting.NotificationSettingsActivity;


import kotlin.jvm.functions.Function0;

public final class DelegatingClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Invoked once per click. Its return value is discarded, so actions returning Unit or Boolean
     * behave alike here.
     */
    public final Function0 action;

    public DelegatingClickListener(int i, Function0 function) {
        this.index = i;
        this.action = function;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function0 action = this.action;
        // A new index needs no new case, because the default branch already invokes the action.
        switch (this.index) {
            case 0:
                int i = NotificationSettingsActivity.initialMode;
                action.invoke();
                return;
            case 1:
                action.invoke();
                return;
            case 2:
                action.invoke();
                return;
            case 3:
                action.invoke();
                return;
            case 4:
                action.invoke();
                return;
            case 5:
                action.invoke();
                return;
            case 6:
                action.invoke();
                return;
            case 7:
                action.invoke();
                return;
            case 8:
                action.invoke();
                return;
            case 9:
                action.invoke();
                return;
            case 10:
                action.invoke();
                return;
            case 11:
                action.invoke();
                return;
            case 12:
                action.invoke();
                return;
            default:
                action.invoke();
                return;
        }
    }
}
