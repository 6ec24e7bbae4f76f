package app.trends.popup;

import android.app.Activity;
import android.widget.PopupWindow;

import app.trends.ui.ObjectFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The trend-chart help popup: its window, its views and the adapter of its text rows. */
public final class Action {
    public Activity activity;
    public E.g_2 binding;
    public PopupWindow popupWindow;
    public final Lazy adapter = LazyKt.lazy(new ObjectFactory(13));
}
