/*
 * Handles clicks for a trends fragment by kind: kind 0 closes the host activity, and every other
 * kind fills and shows the chart explanation popup held in the fragment's statusHolder as an
 * Action. The popup path refills the Action's TrendsAdapter from AppConfig.list, shows the popup
 * at the bottom of the screen, then dims the activity window.
 */
package app.trends.ui;

import android.view.Gravity;
import app.trends.popup.Action;
import app.trends.popup.TrendsAdapter;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.base.AppConfig;

import com.nortaza.caizhantong.ui.fragment.trends.TrendsViewFragment;

import java.util.ArrayList;

public final class TrendsClickListener implements View.OnClickListener {
    public final int kind;
    public final TrendsViewFragment fragment;

    public TrendsClickListener(TrendsViewFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // getActivity is null when the fragment is detached, in which case the click does
                // nothing.
                Activity activity = this.fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    break;
                }

                break;
            }
            default: {
                // statusHolder is read three times below; each read supplies the Action whose
                // binding, adapter and popup are used.
                Action action = (Action)this.fragment.statusHolder.getValue();
                E.g_2 binding = action.binding;
                if (binding != null) {
                    ((TextView)binding.d).setText("走势图说明");
                }
                Action action2 = (Action)this.fragment.statusHolder.getValue();
                // The adapter's list is cleared, then refilled from AppConfig.list, so repeated
                // clicks replace the items instead of appending duplicates.
                TrendsAdapter trendsAdapter = (TrendsAdapter)action2.adapter.getValue();
                ((ArrayList)trendsAdapter.items.getValue()).clear();
                ((ArrayList)trendsAdapter.items.getValue()).addAll(AppConfig.list);
                trendsAdapter.notifyDataSetChanged();
                Action action3 = (Action)this.fragment.statusHolder.getValue();
                PopupWindow popupWindow = action3.popupWindow;
                if (popupWindow != null) {
                    E.g_2 binding2 = action3.binding;
                    popupWindow.showAtLocation(binding2 != null ? (LinearLayout)binding2.b : null, Gravity.BOTTOM, 0, 0);
                }
                // Dim the window behind the popup
                if (action3.popupWindow != null && action3.activity != null) {
                    WindowManager.LayoutParams attributes = action3.activity.getWindow().getAttributes();
                    // An alpha of 0.35 draws the whole activity window at 35 percent opacity while
                    // the popup is up.
                    attributes.alpha = 0.35f;
                    action3.activity.getWindow().setAttributes(attributes);
                }
                break;
            }
        }
    }
}
