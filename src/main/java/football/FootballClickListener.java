package football;

import android.content.Intent;
import android.view.View;

import com.nortaza.caizhantong.ui.activity.football.FootballHomeActivity;
import com.nortaza.caizhantong.ui.activity.football.FootballModelInfoActivity;

/** Clicks of the football home: kind 0 the back button, kind 1 the "more" button that opens the football info page. */
public final class FootballClickListener implements View.OnClickListener {
    public final FootballHomeActivity activity;
    public final int kind;

    public FootballClickListener(FootballHomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            this.activity.finish();
        } else {
            this.activity.startActivity(new Intent(this.activity, FootballModelInfoActivity.class));
        }
    }
}
