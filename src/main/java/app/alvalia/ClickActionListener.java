/*
 * Click handler whose fields mean different things per mode. Mode 0 toggles a match option in the
 * shared calculator and restyles that option's view on the detail screen. Any other mode recolours
 * a draft block in the community editor, records history, redraws, and then runs each callback in
 * the host list.
 */
package app.alvalia;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.community.editor.DraftBlock;

import com.nortaza.caizhantong.ui.activity.community.CommunityEditorActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaMatchDetailActivity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ClickActionListener implements View.OnClickListener
{
	public final int mode;

	public final Object host;
	public final Object item;
	public final Object value;
	public final KeyEvent.Callback view;
	public ClickActionListener(Object host, Object item, Object value, KeyEvent.Callback view, int mode)
	{
		this.mode = mode;
		this.host = host;
		this.item = item;
		this.value = value;
		this.view = view;
	}
	@Override
	public void onClick(View v)
	{
		switch (mode)
		{
			case 0:
			{
				long nowUptime = SystemClock.uptimeMillis();
				AlvaLiaMatchDetailActivity host = (AlvaLiaMatchDetailActivity) this.host;
				// Stamps the screen's last touch time with the uptime clock before the selection
				// changes.
				host.lastTouchTime = nowUptime;
				AlvaLiaCalculator instance = AlvaLiaCalculator.instance;
				// addSelection's result is the option's new selected state, which drives the
				// styling below.
				boolean selectedNow = instance.addSelection(((AlvaLiaMatch) this.item), ((AlvaLiaOption) this.value));
				host.styleOptionView(((TextView) this.view), (AlvaLiaOption) this.value, selectedNow, false);
				break;
			}
			default:
			{
				((DraftBlock) this.item).color = ((String) this.value);
				((DraftBlock) this.item).style = "body";
				CommunityEditorActivity host = (CommunityEditorActivity) this.view;
				host.pushHistory();
				host.renderBlocks();
				host.refreshScroll(false, false);
				for (Function0 action : (ArrayList<Function0>) this.host) action.invoke();
				break;
			}
		}
	}
}
