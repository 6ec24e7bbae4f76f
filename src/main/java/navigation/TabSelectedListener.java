/*
 * Keeps the main screen's tab strip, its ViewPager and the activity's currentTab field in step. A
 * selection records the position, styles the tab as active, and moves the pager only when it shows
 * a different page. An unselection styles the old tab as inactive, and a reselection does nothing.
 * Styling looks up the activity's active and inactive icon lists by tab position.
 */
package navigation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.main.MainActivity;

/** Tab strip listener of the main screen (kind 0): moves the pager and restyles the tab icons and titles. */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final int kind;
    public final MainActivity activity;

    public TabSelectedListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        MainActivity activity = this.activity;
        int position = tab.getPosition();
        activity.currentTab = position;
        style(tab, true);
        // setCurrentItem is skipped when the pager already shows this position, which avoids a
        // redundant move.
        if (activity.getBinding().viewPager.getCurrentItem() != position) {
            activity.getBinding().viewPager.setCurrentItem(position);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        style(tab, false);
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    /** Active tabs show the active icon in body_text, the others the inactive icon in title_text. */
    public final void style(TabLayout.Tab tab, boolean selected) {
        View customView = tab.getCustomView();
        int position = tab.getPosition();
        // Tabs without a custom view, or with a position outside the active icon list, stay
        // unstyled. The inactive list is read with the same bound, so it must be at least as long.
        if (customView == null || position < 0 || position >= this.activity.tabIconsActive.size()) {
            return;
        }
        ImageView iconView = (ImageView) customView.findViewById(R.id.tab_icon);
        TextView titleView = (TextView) customView.findViewById(R.id.tab_text);
        Object icon = selected ? this.activity.tabIconsActive.get(position) : this.activity.tabIconsInactive.get(position);
        if (iconView != null) {
            // Icon list elements are drawable resource ids, stored as boxed numbers.
            iconView.setImageResource(((Number) icon).intValue());
        }
        if (titleView != null) {
            // The color is resolved with a null theme.
            titleView.setTextColor(this.activity.getResources().getColor(selected ? R.color.body_text : R.color.title_text, null));
        }
    }
}
