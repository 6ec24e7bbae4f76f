/*
 * Inflates the guide screen layout and binds its pager and enter button, throwing if either is
 * missing. The class does not implement ViewBinding, so callers take the root from the rootView
 * field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.nortaza.caizhantong.R;

/** Views of the guide screen (activity_guide): the page pager and the enter button. */
public final class GuideBinding {
    public final RelativeLayout rootView;
    public final ViewPager viewPager;
    public final TextView enterButton;

    public GuideBinding(RelativeLayout rootView, ViewPager viewPager, TextView enterButton) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.enterButton = enterButton;
    }

    public static GuideBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_guide, (ViewGroup) null, false);
        // id always holds the id being looked up, so the single throw below names the view that
        // was missing. If view_pager is present but tv_start is not, id is tv_start when it
        // throws.
        int id = R.id.view_pager;
        ViewPager viewPager = ViewBindings.findChildViewById(root, id);
        if (viewPager != null) {
            id = R.id.tv_start;
            TextView enterButton = ViewBindings.findChildViewById(root, id);
            if (enterButton != null) {
                // Reached only when both lookups succeed. The cast assumes the layout root is a
                // RelativeLayout.
                return new GuideBinding((RelativeLayout) root, viewPager, enterButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
