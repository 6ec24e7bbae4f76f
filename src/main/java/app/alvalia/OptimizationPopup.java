/*
 * Drives a popup that edits a count between 1 and 50000. It has minus and plus views, a read-only
 * count field, three preset views for 10, 50 and 100, and a confirm button. The count lives in
 * stakeState, and refreshState repaints the confirm button, field, step views and presets from it.
 * onConfirm checks availability before reporting the current text and parsed value to
 * selectionSink. confirmButton, row and quickAmountViews must be set up before refreshState or
 * onConfirm runs.
 */
package app.alvalia;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.R;
import app.click.ClickHandler;
import app.store.ActionTask;
import app.store.DismissCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;

public final class OptimizationPopup {
    public final Activity activity;
    public final ActionTask availability;
    public final CountChangeListener selectionSink;
    public final DismissCallback selectionSource;
    public final QuantityInput stakeState;
    /**
     * Starts true and is cleared when availability fails in onConfirm.
     */
    public boolean showing;
    /**
     * Indexed in step with the presets 10, 50 and 100, so it must hold at least three TextViews
     * before refreshState runs.
     */
    public final ArrayList quickAmountViews;

    /**
     * May stay null; onConfirm dismisses it only when it is set.
     */
    public PopupWindow popupWindow;
    public TextView confirmButton;
    public View row;

    public OptimizationPopup(Activity activity, LinearLayout anchor, int initialCount, ActionTask extractSignal, CountChangeListener binding, DismissCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.availability = extractSignal;
        this.selectionSink = binding;
        this.selectionSource = callback;
        // callback and selectionSource hold the same object.
        this.callback = callback;
        QuantityInput quantityInput = new QuantityInput();
        // Both the text and the value come from initialCount with bounds 1 and 50000, the same
        // range refreshState uses to enable the step views.
        quantityInput.text = String.valueOf(com.bumptech.glide.d_2.coerceIn(initialCount, 1, 50000));
        quantityInput.value = com.bumptech.glide.d_2.coerceIn(initialCount, 1, 50000);
        quantityInput.replaceOnInput = true;
        this.stakeState = quantityInput;
        this.showing = true;
        this.quickAmountViews = new ArrayList();
        // presetButtons is the same list object as quickAmountViews, not a copy, so anything added
        // shows through both names.
        this.presetButtons = this.quickAmountViews;
    }

    // Bit 4 of mask picks an 8dp corner instead of 15dp; bit 2 drops the stroke.
    public static GradientDrawable buildRoundedDrawable(OptimizationPopup popup, String fillHex, String strokeHex, int mask) {
        return popup.createRoundedDrawable((mask & 4) != 0 ? 8 : 15, fillHex, (mask & 2) != 0 ? null : strokeHex);
    }

    public final void onConfirm(Function0 onConfirm) {
        // When availability returns false, the popup closes without running onConfirm or notifying
        // selectionSink.
        if (!((Boolean) this.availability.invoke()).booleanValue()) {
            this.showing = false;
            PopupWindow popup = this.popupWindow;
            if (popup != null) {
                popup.dismiss();
                return;
            }
            return;
        }
        onConfirm.invoke();
        // refreshState runs after the caller's action so the views reflect any change to
        // stakeState before the count is reported. It throws if confirmButton or row is still
        // unset.
        refreshState();
        QuantityInput quantityInput = this.stakeState;
        String title = (String) quantityInput.text;
        // value is null when the text does not parse, and it is then reported as null alongside
        // the raw text.
        Integer value = quantityInput.parseValue();
        this.selectionSink.onCountChanged(title, value);
    }

    public final int dpToPx(int dp) {
        // The result truncates toward zero: at density 2.75, 15dp is 41.25 and becomes 41px.
        return (int) (this.activity.getResources().getDisplayMetrics().density * dp);
    }

    public final GradientDrawable createRoundedDrawable(int cornerDp, String fillHex, String strokeHex) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(fillHex));
        drawable.setCornerRadius(dpToPx(cornerDp));
        if (strokeHex != null) {
            int strokePx = dpToPx(1);
            // On a low-density screen 1dp can truncate to 0px, for example at density 0.75, which
            // would hide the stroke, so it is held at 1px.
            if (strokePx < 1) {
                strokePx = 1;
            }
            drawable.setStroke(strokePx, Color.parseColor(strokeHex));
        }
        return drawable;
    }


    public final TextView createOptionView(String text, float sp, String tag, Function0 onClick) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(sp);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#233653"));
        view.setTypeface(Typeface.DEFAULT);
        view.setBackground(buildRoundedDrawable(this, "#F4F6F9", "#E4EAF2", 4));
        view.setTag(tag);
        view.setContentDescription(text);
        view.setOnClickListener(new ClickHandler(this, 11, onClick));
        return view;
    }

    public final void refreshState() {
        TextView textView = this.confirmButton;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("confirm");
            throw null;
        }
        QuantityInput quantityInput = this.stakeState;
        Integer value = quantityInput.parseValue();
        // The confirm button is enabled only while the text parses, and its colours switch with
        // that state.
        boolean isValid = value != null;
        textView.setEnabled(isValid);
        textView.setTextColor(Color.parseColor(isValid ? "#FFFFFF" : "#90A1BA"));
        textView.setBackground(buildRoundedDrawable(this, isValid ? "#2563EB" : "#DBE4F2", isValid ? "#2563EB" : "#DBE4F2", 4));
        View view = this.row;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("row");
            throw null;
        }
        EditText editText = (EditText) view.findViewById(R.id.alvaLiaOptimizationCountText);
        editText.setText((String) quantityInput.text);
        // The field only displays the count and cannot be typed into, because focus, cursor
        // movement and long press are all turned off.
        editText.setMovementMethod(null);
        editText.setFocusableInTouchMode(false);
        editText.setFocusable(false);
        editText.setLongClickable(false);
        View view2 = this.row;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("row");
            throw null;
        }
        View minusBtn = view2.findViewById(R.id.alvaLiaOptimizationCountMinus);
        Integer value2 = quantityInput.parseValue();
        // When the text does not parse, the last stored value decides. With a value of 1 the minus
        // view is disabled.
        minusBtn.setEnabled((value2 != null ? value2.intValue() : quantityInput.value) > 1);
        View view3 = this.row;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("row");
            throw null;
        }
        View plusBtn = view3.findViewById(R.id.alvaLiaOptimizationCountPlus);
        Integer value3 = quantityInput.parseValue();
        // The plus view is disabled at 50000, the upper bound set in the constructor.
        plusBtn.setEnabled((value3 != null ? value3.intValue() : quantityInput.value) < 50000);
        int idx = 0;
        Iterator iterator = CollectionsKt.listOf(new Integer[]{10, 50, 100}).iterator();
        while (iterator.hasNext()) {
            int i = idx + 1;
            int presetValue = ((Number) iterator.next()).intValue();
            TextView quickBtn = (TextView) this.quickAmountViews.get(idx);
            // A preset is highlighted only when the text equals its digits exactly, so "010"
            // selects nothing.
            boolean isSelected = Intrinsics.areEqual((String) quantityInput.text, String.valueOf(presetValue));
            quickBtn.setSelected(isSelected);
            quickBtn.setTextColor(Color.parseColor(isSelected ? "#2563EB" : "#496381"));
            quickBtn.setBackground(createRoundedDrawable(7, isSelected ? "#EDF3FF" : "#F8FAFF", isSelected ? "#2563EB" : "#DCE5F2"));
            idx = i;
        }
    }


    /** The dismiss callback (selectionSource) as the dismiss listener reads it. */
    public final DismissCallback callback;

    /** The home screen hands its count handler as a two-argument function (text, value). */
    public OptimizationPopup(Activity activity, LinearLayout anchor, int initialCount, ActionTask extractSignal, kotlin.jvm.functions.Function2 binding, DismissCallback callback) {
        this(activity, anchor, initialCount, extractSignal, (CountChangeListener) binding::invoke, callback);
    }

    /** The preset multiple buttons (quickAmountViews). */
    public final ArrayList presetButtons;
}
