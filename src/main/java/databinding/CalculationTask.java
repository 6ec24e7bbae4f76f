/*
 * Inflates the main screen layout and wraps its LinearLayout root together with the tab strip and
 * view pager. The lookups go through ViewBinder, and the object is built only when both views are
 * found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.utils.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.nortaza.caizhantong.R;

/** The view of the main screen (activity_main): the page pager above the tab strip. */
public final class CalculationTask {
    public final LinearLayout root;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public CalculationTask(LinearLayout root, TabLayout tabLayout, ViewPager viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static CalculationTask inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_main, (ViewGroup) null, false);
        // id is reassigned before each lookup, so on failure it still holds the id that was not
        // found. For example, if tab_layout is present but view_pager is not, the message names
        // view_pager.
        int id = R.id.tab_layout;
        TabLayout tabLayout = (TabLayout) ViewBinder.findChildViewById(view, id);
        if (tabLayout != null) {
            id = R.id.view_pager;
            ViewPager viewPager = (ViewPager) ViewBinder.findChildViewById(view, id);
            if (viewPager != null) {
                return new CalculationTask((LinearLayout) view, tabLayout, viewPager);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
