/*
 * Keeps MainActivity's tab strip in step with its ViewPager; only page selection does any work,
 * and the two scroll callbacks are empty.
 */
package listener;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nortaza.caizhantong.ui.activity.main.MainActivity;

/** Page change listener of the main screen (kind 1): a swiped page selects its tab. */
public final class LotteryType implements ViewPager.OnPageChangeListener {
    public final MainActivity activity;
    public final int kind;

    public LotteryType(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // The switch has only a default branch, so every kind runs the same code.
        switch (this.kind) {
            default:
                this.activity.currentTab = position;
                TabLayout.Tab tab = this.activity.getBinding().tabLayout.getTabAt(position);
                // getTabAt gives null for a position with no tab; a tab that is already selected
                // is not selected again.
                if (tab != null && !tab.isSelected()) {
                    tab.select();
                }
                return;
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
