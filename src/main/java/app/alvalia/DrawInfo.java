package app.alvalia;

import android.view.View;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;

/**
 * Click on an option of a north single row: ActivityClickHandler's kind 1 for that holder.
 */
public final class DrawInfo implements View.OnClickListener {
    public final ActivityClickHandler handler;

    public DrawInfo(AlvaLiaHolder holder, TextView optionView, AlvaLiaHomeActivity activity) {
        this.handler = new ActivityClickHandler(holder, optionView, activity);
    }

    @Override
    public final void onClick(View view) {
        this.handler.onClick(view);
    }
}
