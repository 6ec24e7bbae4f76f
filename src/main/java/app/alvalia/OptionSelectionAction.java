/*
 * Callback run with an option id. It toggles that id in the shared selected set, strips every
 * excluded id from the set, and hands the result to AppHelper.refreshParlayType together with the
 * stored views and callbacks, returning Unit.
 */
package app.alvalia;

import app.ui.layout.AppHelper;
import app.base.BaseActivity;

import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class OptionSelectionAction implements Function1
{
	public final Set selected;
	public final ArrayList excluded;
	public final ArrayList allOptions;
	public final int kind;
	public final PlayType match;
	public final Function0 onChanged;
	public final TextView countView;
	public final Ref.BooleanRef sheet;
	public final TextView totalView;
	public final FrameLayout container;
	public final BaseActivity host;
	public OptionSelectionAction(Set selected, ArrayList excluded, ArrayList allOptions, int kind, PlayType match, Function0 onChanged, TextView countView, Ref.BooleanRef sheet, TextView totalView, FrameLayout container, BaseActivity host)
	{
		this.selected = selected;
		this.excluded = excluded;
		this.allOptions = allOptions;
		this.kind = kind;
		this.match = match;
		this.onChanged = onChanged;
		this.countView = countView;
		this.sheet = sheet;
		this.totalView = totalView;
		this.container = container;
		this.host = host;
	}
	@Override
	public Object invoke(Object value)
	{
		String value1 = (String) value;
		// A null argument throws here before the set is touched.
		Intrinsics.checkNotNullParameter(value1, "value");
		// This is the caller's set, not a copy, so the toggle and removals below change it in
		// place.
		Set<String> ids = this.selected;
		if (ids.contains(value1))
		{
			ids.remove(value1);
		}
		else ids.add(value1);
		// Exclusions are applied after the toggle, so toggling an excluded id never sticks. With
		// selected {a}, excluded [b] and value b, b is added and then removed, leaving {a}.
		Iterator iterator = this.excluded.iterator();
		while (iterator.hasNext())
		{
			String item = (String) iterator.next();
			ids.remove(item);
		}
		AppHelper.refreshParlayType(kind, match, onChanged, sheet, container, countView, totalView, host, allOptions, ids);
		return Unit.INSTANCE;
	}
}
