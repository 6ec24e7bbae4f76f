/*
 * Serves two roles on the safety screen, depending on action. Actions 0 to 4 are button handlers
 * that return Unit. They load the user's records, open the my-posts screen, reload the first
 * comment page, load older comments, or ask for a report reason that SafetyDataCallback kind 1
 * sends. Action 5 and above build a fresh view and return it instead of Unit.
 */
package app.community.editor;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.community.CommunityMyPostsActivity;
import com.nortaza.caizhantong.ui.activity.community.CommunitySafetyActivity;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final /* synthetic */ class SafetyPanelTask implements Function0 {
    public final /* synthetic */ int action;
    public final /* synthetic */ CommunitySafetyActivity activity;

    public /* synthetic */ SafetyPanelTask(CommunitySafetyActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        CommunitySafetyActivity activity = this.activity;
        switch (this.action) {
            case 0:
                activity.loadMyRecords();
                break;
            case 1:
                activity.startActivity(new Intent(activity, CommunityMyPostsActivity.class));
                break;
            case 2:
                // false clears the comment rows and shows the returned page from the start.
                activity.loadComments(false);
                break;
            case 3:
                // true keeps the rows already shown and appends the returned page below them.
                activity.loadComments(true);
                break;
            case 4:
                activity.showInputDialog("举报原因", new SafetyDataCallback(activity, 1));
                break;
            case 5:
                // From here on, invoke returns the new View itself, so callers of these actions
                // receive a view, not Unit.
                LinearLayout linearLayout = new LinearLayout(activity);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setBackgroundColor(Color.WHITE);
                return linearLayout;
            case 6:
                return new View(activity);
            case 7:
                LinearLayout linearLayout2 = new LinearLayout(activity);
                linearLayout2.setOrientation(LinearLayout.VERTICAL);
                // setPadding takes pixels, so the spacing does not scale with screen density.
                linearLayout2.setPadding(24, 16, 24, 32);
                return linearLayout2;
            case 8:
                TextView textView = new TextView(activity);
                textView.setTextColor(Color.DKGRAY);
                return textView;
            case 9:
                LinearLayout linearLayout3 = new LinearLayout(activity);
                linearLayout3.setOrientation(LinearLayout.VERTICAL);
                return linearLayout3;
            // Case 9 and the default branch build the same plain vertical layout.
            default:
                LinearLayout linearLayout4 = new LinearLayout(activity);
                linearLayout4.setOrientation(LinearLayout.VERTICAL);
                return linearLayout4;
        }
        return unit;
    }
}
