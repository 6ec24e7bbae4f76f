/*
 * Kotlin function reference used as a refresh callback for the play popup's footer. Invoking it,
 * in either the mode 0 branch or the default branch, calls PlayPopup.updateFooter with the stored
 * controller, match, count view and total view, then returns Unit.
 */
package app.alvalia;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshCountAction extends FunctionReferenceImpl implements Function0
{
	public final int mode;

	public final PlayPopup controller;
	public final AlvaLiaMatch match;
	public final TextView countView;
	public final TextView totalView;
	public RefreshCountAction(PlayPopup controller, AlvaLiaMatch match, TextView countView, TextView totalView, int mode)
	{
		// Passes arity 0 plus a name and JVM signature to FunctionReferenceImpl. These describe
		// the reference for reflection and equality; the behaviour comes from invoke below.
		super(0, Intrinsics.Kotlin.class, "refreshCount", "showAllPlays$refreshCount$51(Lcom/nortaza/caizhantong/ui/activity/alvalia/AlvaLiaMatchCardView;Lcom/nortaza/caizhantong/ui/activity/alvalia/AlvaLiaMatch;Landroid/widget/TextView;Landroid/widget/TextView;)V", 0);
		this.mode = mode;
		this.controller = controller;
		this.match = match;
		this.countView = countView;
		this.totalView = totalView;
	}
	@Override
	public Object invoke()
	{
		switch (mode)
		{
			default:
			{
				TextView countView = this.countView;
				TextView totalView = this.totalView;
				PlayPopup.updateFooter(this.controller, match, countView, totalView);
				return Unit.INSTANCE;
			}
			case 0:
			{
				TextView countView = this.countView;
				TextView totalView = this.totalView;
				PlayPopup.updateFooter(this.controller, match, countView, totalView);
				return Unit.INSTANCE;
			}
		}
	}
}
