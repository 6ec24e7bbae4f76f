/*
 * Routes a click on one of the my-posts screen's header or tab controls, chosen by a code fixed at
 * construction. Code 0 opens CommunitySafetyActivity, 1 closes the screen and 2 reloads data.
 * Codes 3 through 6, plus any higher code, switch the current tab name and ask the activity to
 * refresh its tab.
 */
package app.community.editor;

import android.content.Intent;
import android.view.View;

import com.nortaza.caizhantong.ui.activity.community.CommunityMyPostsActivity;
import com.nortaza.caizhantong.ui.activity.community.CommunitySafetyActivity;

public final class MyPostsTabClickListener implements View.OnClickListener {
    public final int tab;
    public final CommunityMyPostsActivity activity;

    public MyPostsTabClickListener(CommunityMyPostsActivity activity, int tab) {
        this.tab = tab;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CommunityMyPostsActivity activity = this.activity;
        switch (tab) {
            case 0: {
                Intent intent = new Intent(activity, CommunitySafetyActivity.class);
                activity.startActivity(intent);
                return;
            }
            case 1: {
                activity.finish();
                return;
            }
            case 2: {
                activity.loadData();
                return;
            }
            case 3: {
                // Tab switches set only currentTab and call refreshTab; they make no loadData call
                // here.
                activity.currentTab = "posts";
                activity.refreshTab();
                return;
            }
            case 4: {
                activity.currentTab = "purchases";
                activity.refreshTab();
                return;
            }
            case 5: {
                activity.currentTab = "following";
                activity.refreshTab();
                return;
            }
            case 6: {
                activity.currentTab = "blocked";
                activity.refreshTab();
                return;
            }
            default: {
                // Any code above 6, not only 7, selects the governance tab.
                activity.currentTab = "governance";
                activity.refreshTab();
                return;
            }
        }
    }
}
