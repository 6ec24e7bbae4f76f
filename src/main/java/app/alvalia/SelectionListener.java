/*
 * Handles a single-choice pick in a parlay-type picker. Each call receives the chosen string and
 * makes it the only entry in the shared selected set. It then passes the state captured at
 * construction to AppHelper.refreshParlayType so that helper can redraw the views. The set is held
 * by reference, so whoever created this listener sees the new selection.
 */
package app.alvalia;

import android.widget.FrameLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.ui.layout.AppHelper;

import java.util.ArrayList;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;

public final class SelectionListener implements Function1 {

    public final int index;
    public final Function0 onChanged;
    public final Ref.BooleanRef flag;
    public final BaseActivity adapter;
    public final PlayType owner;
    public final Set selected;
    public final ArrayList items;
    public final TextView summaryView;
    public final TextView valueView;
    public final FrameLayout container;

    /**
     * The odd parameter names map as follows: abstractMap to index, contentAdapter to owner,
     * valueChanged to onChanged, visited to flag, itemIndex to container, context to summaryView,
     * state to valueView, currentPage to adapter, initialValues to items, and cacheLimit to
     * selected.
     */
    public SelectionListener(int abstractMap, PlayType contentAdapter, Function0 valueChanged, Ref.BooleanRef visited, FrameLayout itemIndex, TextView context, TextView state, BaseActivity currentPage, ArrayList initialValues, Set cacheLimit) {
        this.index = abstractMap;
        this.owner = contentAdapter;
        this.onChanged = valueChanged;
        this.summaryView = context;
        this.flag = visited;
        this.valueView = state;
        this.container = itemIndex;
        this.adapter = currentPage;
        this.items = initialValues;
        this.selected = cacheLimit;
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument must be a String: any other type fails the cast, and null fails the check
        // that follows.
        String value = (String) arg;
        arg = "value";
        Intrinsics.checkNotNullParameter(value, (String) arg);
        // single choice: the new value replaces any previous selection
        this.selected.clear();
        this.selected.add(value);
        arg = Unit.INSTANCE;
        // The refresh runs only after the set has been rewritten, so the helper sees exactly one
        // value. It gets the same set object, not a copy.
        AppHelper.refreshParlayType(this.index, this.owner, this.onChanged, this.flag, this.container, this.summaryView, this.valueView, this.adapter, this.items, this.selected);
        return arg;
    }
}
