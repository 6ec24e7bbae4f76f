/*
 * Toggles one match as a banker for a tab, within a cap. It rebuilds the current banker ids from
 * the calculator, then removes the key if present or adds it if there is room. It saves the set
 * for the tab, runs the change callback, refreshes the count and total buttons, and rebuilds the
 * banker picker. When the cap is reached it shows a toast and saves nothing.
 */
package app.alvalia;

import app.base.BaseActivity;
import app.ui.layout.AppHelper;
import app.util.ToastHelper;

import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlin.collections.CollectionsKt;

public final class OptionToggleAction implements Function0
{
	public final PlayType match;
	public final ShopConfig option;
	public final int maxPicks;
	public final BaseActivity host;
	public final Function0 onChanged;
	public final TextView countView;
	public final Ref.BooleanRef sheet;
	public final TextView totalView;
	public final FrameLayout container;
	public OptionToggleAction(PlayType match, ShopConfig option, int maxPicks, BaseActivity host, Function0 onChanged, TextView countView, Ref.BooleanRef sheet, TextView totalView, FrameLayout container)
	{
		this.match = match;
		this.option = option;
		this.maxPicks = maxPicks;
		this.host = host;
		this.onChanged = onChanged;
		this.countView = countView;
		this.sheet = sheet;
		this.totalView = totalView;
		this.container = container;
	}
	@Override
	public Object invoke()
	{
		PlayType match = this.match;
		ShopConfig activity = this.option;
		int maxPicks = this.maxPicks;
		BaseActivity host = this.host;
		Function0 onChanged = this.onChanged;
		TextView countView = this.countView;
		Ref.BooleanRef sheet = this.sheet;
		TextView totalView = this.totalView;
		FrameLayout container = this.container;
		AlvaLiaCalculator calculator = AlvaLiaCalculator.instance;
		// Works on a fresh mutable set of the current banker ids, drawn from every tab's options
		// when match is null and from that tab's options otherwise.
		Set<String> ids = CollectionsKt.toMutableSet(AlvaLiaCalculator.buildParlayConfig$default(calculator, match == null ? AlvaLiaCalculator.flattenAllTabOptions() : AlvaLiaCalculator.flattenTabOptions(match), match, 4).danIds);
		String oid = activity.key;
		if (ids.contains(oid))
		{
			ids.remove(oid);
		}
		else
		{
			// The cap applies only to adding. With maxPicks 2 and two ids already set, a third is
			// refused with a toast, while removing an existing id always succeeds.
			if (ids.size() >= maxPicks)
			{
				String message = "最多可设 " + maxPicks + " 个胆";
				host.getClass();
				ToastHelper.showToast(message);
				return Unit.INSTANCE;
			}
			ids.add(oid);
		}
		calculator.saveDanForTab(ids, match);
		onChanged.invoke();
		AppHelper.updateButtonStates(
				match,
				countView,
				sheet,
				totalView
		);
		AppHelper.buildDanPicker(
				match,
				container,
				host,
				onChanged,
				countView,
				sheet,
				totalView
		);
		return Unit.INSTANCE;
	}

	/** One entry of the banker picker: key is the match key kept among the banker ids. */
	public static final class ShopConfig
	{
		public final String key;

		public ShopConfig(String key)
		{
			this.key = key;
		}
	}
}
