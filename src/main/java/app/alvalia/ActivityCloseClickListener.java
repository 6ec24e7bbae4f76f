/*
 * Closes the match detail screen on click: every mode value, 0 or any other, ends up calling
 * finish() on the stored activity, so the mode changes nothing here.
 */
package app.alvalia;

import android.view.View;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaMatchDetailActivity;

public final class ActivityCloseClickListener implements View.OnClickListener
{
	public final int mode;

	public final AlvaLiaMatchDetailActivity activity;
	public ActivityCloseClickListener(AlvaLiaMatchDetailActivity activity, int mode)
	{
		this.mode = mode;
		this.activity = activity;
	}
	@Override
	public void onClick(View v)
	{
		switch (mode)
		{
			default:
			{
				activity.finish();
				break;
			}
			case 0:
			{
				activity.finish();
				break;
			}
		}
	}
}
