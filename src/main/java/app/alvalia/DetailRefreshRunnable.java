package app.alvalia;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaMatchDetailActivity;

/**
 * Every mode calls renderMatch on the same activity, so mode changes nothing about what runs.
 */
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
		// Each branch reads the unused static field, which triggers class initialisation.
		switch (mode)
		{
			case 1:
			{
				Object regex = AlvaLiaMatchDetailActivity.SIGNED_NUMBER_REGEX;
				activity.renderMatch();
				break;
			}
			case 2:
			{
				Object regex = AlvaLiaMatchDetailActivity.SIGNED_NUMBER_REGEX;
				activity.renderMatch();
				break;
			}
			case 3:
			{
				Object regex = AlvaLiaMatchDetailActivity.SIGNED_NUMBER_REGEX;
				activity.renderMatch();
				break;
			}
			default:
			{
				Object regex = AlvaLiaMatchDetailActivity.SIGNED_NUMBER_REGEX;
				activity.renderMatch();
				break;
			}
			case 0:
			{
				Object regex = AlvaLiaMatchDetailActivity.SIGNED_NUMBER_REGEX;
				activity.renderMatch();
				break;
			}
		}
	}
}
