/*
 * Runnable that redraws the match detail screen: each branch, including the default, calls
 * renderMatch on the stored activity, so modes 0 to 3 and any other value behave the same.
 */
package app.alvalia;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaMatchDetailActivity;

public final class DetailRefreshRunnable implements Runnable
{
	public final int mode;

	public final AlvaLiaMatchDetailActivity activity;
	public DetailRefreshRunnable(AlvaLiaMatchDetailActivity activity, int mode)
	{
		this.mode = mode;
		this.activity = activity;
	}
	@Override
	public void run()
	{
		switch (mode)
		{
			case 1:
			{
				activity.renderMatch();
				break;
			}
			case 2:
			{
				activity.renderMatch();
				break;
			}
			case 3:
			{
				activity.renderMatch();
				break;
			}
			default:
			{
				activity.renderMatch();
				break;
			}
			case 0:
			{
				activity.renderMatch();
				break;
			}
		}
	}
}
