/*
 * Click handler for option and popup buttons on the home, detail and play-popup screens; the mode
 * fixes what its five slots hold. Modes 1 to 3 toggle an option in the shared calculator, then
 * restyle buttons and notify listeners. Mode 0 applies a typed multiplier and closes the popup
 * only when that succeeds. The default branch reads three spinners into a period choice, passes it
 * on and closes the popup.
 */
package app.alvalia;

import app.ui.layout.AppHelper;
import app.base.BaseActivity;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;

import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import app.numberpick.SelectCallback;
import app.numberpick.NumberPickPeriods;

public final class MatchActionClickListener implements View.OnClickListener
{
	public final int mode;

	public final Object target;
	public final Object holder;
	public final Object controller;
	public final Object view;
	public final Object extra;

	/**
	 * Always mode 3. extra is stored as given and invoked as a Function0.
	 */
	public MatchActionClickListener(AlvaLiaMatch target, AlvaLiaOption holder, PlayPopup controller, TextView view, Function0 extra)
	{
		this.mode = 3;
		this.target = target;
		this.holder = holder;
		this.controller = controller;
		this.view = view;
		this.extra = extra;
	}
	/**
	 * Mode-4 constructor. The Ref holding the popup comes last but lands in holder, while the
	 * three spinners go to controller, view and extra in that order.
	 */
	public MatchActionClickListener(SelectCallback target, Spinner controller, Spinner view, Spinner extra, Ref.ObjectRef holder)
	{
		this.mode = 4;
		this.target = target;
		this.controller = controller;
		this.view = view;
		this.extra = extra;
		this.holder = holder;
	}
	public MatchActionClickListener(Object target, Object holder, Object controller, Object view, Object extra, int mode)
	{
		this.mode = mode;
		this.target = target;
		this.holder = holder;
		this.controller = controller;
		this.view = view;
		this.extra = extra;
	}
	@Override
	public void onClick(View v)
	{
		switch (mode)
		{
			case 0:
			{
				Editable text = ((EditText) this.target).getText();
				String value = text != null ? text.toString() : null;
				// A missing Editable becomes an empty string, so applyMultiplier always receives a
				// non-null value.
				if (value == null) value = "";
				AlvaLiaViewFactory kind = (AlvaLiaViewFactory) this.extra;
				BaseActivity host = (BaseActivity) this.controller;
				// The popup is dismissed only when applyMultiplier reports success; otherwise it
				// stays open.
				if (AppHelper.applyMultiplier(host, (PlayType) this.view, kind, value))
				{
					PopupWindow popup = (PopupWindow) ((Ref.ObjectRef) this.holder).element;
					if (popup != null) popup.dismiss();
				}
				break;
			}
			case 1:
			{
				MatchListItem item = (MatchListItem) this.target;
				boolean selectedNow = AlvaLiaCalculator.instance.addSelection(item.isSelectable, (AlvaLiaOption) this.holder);
				Set<String> keys = item.selectedOptionKeys;
				String key = (String) this.controller;
				// Mirrors the calculator's new state into the item's key set, so the set tracks
				// which options are shown selected.
				if (selectedNow)
				{
					keys.add(key);
				}
				else keys.remove(key);
				AlvaLiaHomeActivity act = (AlvaLiaHomeActivity) this.view;
				act.styleOptionView((TextView) this.extra, selectedNow, false);
				act.refreshSummary(null, null);
				break;
			}
			case 2:
			{
				AlvaLiaMatch match = (AlvaLiaMatch) this.target;
				AlvaLiaOption option = (AlvaLiaOption) this.holder;
				AlvaLiaCalculator.instance.addSelection(match, option);
				PlayPopup controller = (PlayPopup) this.controller;
				// The selected state is read back after toggling rather than taken from
				// addSelection's return value.
				boolean selected = PlayPopup.isOptionSelected(match, option);
				controller.styleOptionButton((TextView) this.view, match, selected, false, null);
				AlvaLiaMatchSelection group = PlayPopup.findPlayGroup(match);
				// The count on the all-plays button is the number of selected options in the
				// match's group, or 0 when the match has no group.
				controller.bindAllPlaysButton((TextView) this.extra, match, group != null ? group.selectedOptions.size() : 0);
				controller.listener.invoke();
				break;
			}
			case 3:
			{
				AlvaLiaMatch match = (AlvaLiaMatch) this.target;
				AlvaLiaOption option = (AlvaLiaOption) this.holder;
				AlvaLiaCalculator.instance.addSelection(match, option);
				PlayPopup controller = (PlayPopup) this.controller;
				boolean selected = PlayPopup.isOptionSelected(match, option);
				controller.styleOptionButton((TextView) this.view, match, selected, false, null);
				((Function0) this.extra).invoke();
				controller.listener.invoke();
				break;
			}
			default:
			{
				// The middle spinner's position is shifted by one, so its first entry (position 0)
				// maps to 1. The other two positions pass through unchanged, and the result is
				// normalized before the callback sees it.
				NumberPickPeriods picked = new NumberPickPeriods(((Spinner) this.controller).getSelectedItemPosition(), ((Spinner) this.view).getSelectedItemPosition() + 1, ((Spinner) this.extra).getSelectedItemPosition(),
						24
				).normalized();
				((SelectCallback) this.target).invoke(picked);
				PopupWindow popup = (PopupWindow) ((Ref.ObjectRef) this.holder).element;
				if (popup != null) popup.dismiss();
				break;
			}
		}
	}
}
