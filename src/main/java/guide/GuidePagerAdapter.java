package guide;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/** Pages of the guide screen: one fragment per page, in the order of pages. */
public final class GuidePagerAdapter extends FragmentPagerAdapter {
    public ArrayList pages = new ArrayList();

    public GuidePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) this.pages.get(position);
    }

    @Override
    public final int getCount() {
        return this.pages.size();
    }
}
