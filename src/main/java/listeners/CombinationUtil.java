package listeners;

import android.view.View;

import com.nortaza.caizhantong.ui.activity.info.update_list.AccountInfoUpdateListActivity;

/** Clicks of the update records screen: kind 0 (the tip) reloads, kind 1 (back) closes. */
public final class CombinationUtil implements View.OnClickListener {
    public final AccountInfoUpdateListActivity activity;
    public final int kind;

    public CombinationUtil(AccountInfoUpdateListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            activity.loadData(true);
        } else {
            activity.finish();
        }
    }
}
