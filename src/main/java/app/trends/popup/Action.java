package app.trends.popup;

import android.app.Activity;
import android.widget.PopupWindow;

import app.trends.ui.ObjectFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The trend-chart help popup: its window, its views and the adapter of its text rows. */
public final class Action implements app.action.Action {
    public Activity activity;
    public E.g_2 binding;
    public PopupWindow popupWindow;
    public final Lazy adapter = LazyKt.lazy(new ObjectFactory(13));

    /** Run when the popup closes: the window dimmed behind it gets its full opacity back. */
    @Override
    public final void perform() {
        if (this.activity != null) {
            android.view.WindowManager.LayoutParams attributes = this.activity.getWindow().getAttributes();
            attributes.alpha = 1.0f;
            this.activity.getWindow().setAttributes(attributes);
        }
    }
}
