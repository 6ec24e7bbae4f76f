/*
 * Click handler that opens the play popup for one match: both the mode 0 branch and the default
 * branch call show with the stored match, so the mode has no effect.
 */
package app.alvalia;

import android.view.View;

public final class MatchClickListener implements View.OnClickListener
{
	public final int mode;

	public final PlayPopup controller;
	public final AlvaLiaMatch match;
	public MatchClickListener(PlayPopup controller, AlvaLiaMatch match, int mode)
	{
		this.mode = mode;
		this.controller = controller;
		this.match = match;
	}
	@Override
	public void onClick(View v)
	{
		switch (mode)
		{
			case 0:
			{
				controller.show(match);
				break;
			}
			default:
			{
				PlayPopup controller = this.controller;
				controller.show(match);
				break;
			}
		}
	}
}
