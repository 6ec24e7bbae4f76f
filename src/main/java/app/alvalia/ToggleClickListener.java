/*
 * Switches a picker between two layouts when one of two buttons is clicked. Mode 0 sets the shared
 * boolean flag to false and any other mode sets it to true. AppHelper.updateButtonStates then
 * refreshes the title and value views from that flag. The flag, read again after that call,
 * decides whether the container gets the picker built by buildDanPicker or the one built by
 * buildMultiPassPicker. Because the flag is a Ref.BooleanRef held by reference, both buttons'
 * listeners and the helpers share it.
 */
package app.alvalia;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.ui.layout.AppHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

final public class ToggleClickListener implements View.OnClickListener {//双切换

    public final FrameLayout container;
    public final Function0 onChanged;
    public final Ref.BooleanRef state;
    public final TextView titleView;
    public final TextView valueView;
    public final BaseActivity adapter;
    public final PlayType owner;
    public final int mode;

    /**
     * The parameter names do not match the fields: visited becomes state, contentAdapter becomes
     * owner, context becomes titleView, state becomes valueView, currentPage becomes adapter, and
     * valueChanged becomes onChanged.
     */
    public ToggleClickListener(Ref.BooleanRef visited, PlayType contentAdapter, TextView context, TextView state, FrameLayout container, BaseActivity currentPage, Function0 valueChanged, int mode) {
        this.mode = mode;
        this.state = visited;
        this.owner = contentAdapter;
        this.titleView = context;
        this.valueView = state;
        this.container = container;
        this.adapter = currentPage;
        this.onChanged = valueChanged;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // The flag is written before updateButtonStates, so the button states follow this
                // click's choice.
                Ref.BooleanRef flag = this.state;
                flag.element = false;
                TextView titleView = this.titleView;
                TextView valueView = this.valueView;
                FrameLayout container = this.container;
                Function0 onChanged = this.onChanged;
                PlayType owner = this.owner;
                AppHelper.updateButtonStates(owner, titleView, flag, valueView);
                // The flag is tested after the helper call, not taken from the constant just
                // assigned, so any change made inside updateButtonStates decides which picker gets
                // built.
                if (flag.element) {
                    AppHelper.buildDanPicker(owner, container, this.adapter, onChanged, titleView, flag, valueView);
                } else {
                    AppHelper.buildMultiPassPicker(owner, container, this.adapter, onChanged, titleView, flag, valueView);
                }
                break;
            // Every mode other than 0 falls here and mirrors the branch above, but with the flag
            // set to true.
            default:
                flag = this.state;
                flag.element = true;
                titleView = this.titleView;
                valueView = this.valueView;
                container = this.container;
                onChanged = this.onChanged;
                owner = this.owner;
                AppHelper.updateButtonStates(owner, titleView, flag, valueView);
                if (flag.element) {
                    AppHelper.buildDanPicker(owner, container, this.adapter, onChanged, titleView, flag, valueView);
                } else {
                    AppHelper.buildMultiPassPicker(owner, container, this.adapter, onChanged, titleView, flag, valueView);
                }
        }
    }
}
