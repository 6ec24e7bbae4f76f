/*
 * Feeds the main ViewPager from two parallel lists that the caller fills. The fragments list sets
 * the page count, and titles supplies the tab labels by the same index.
 */
package navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/** Pages of the main screen: one fragment per tab, titled from the shared tab title list. */
public final class MainPagerAdapter extends FragmentPagerAdapter {
    public ArrayList fragments;
    public ArrayList titles;

    public MainPagerAdapter(FragmentManager fragmentManager) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the page on screen; the other pages
        // stay at most STARTED.
        super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Titles may be shorter than fragments. A missing title yields null instead of throwing an
        // index error.
        return position < this.titles.size() ? (CharSequence) this.titles.get(position) : null;
    }
}
