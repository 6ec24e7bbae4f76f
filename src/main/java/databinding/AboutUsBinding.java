/*
 * Inflates the about page layout without a parent and keeps five child views found by id beside
 * the root. getRoot returns that LinearLayout root to meet the ViewBinding contract.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaza.caizhantong.R;

/** View binding of the about page (layout activity_about_us). */
public final class AboutUsBinding implements ViewBinding {
    public final android.widget.LinearLayout root;
    public final android.view.View statusBarView;
    /**
     * firstOption is bound to iv_back, not to an option row.
     */
    public final android.widget.ImageView firstOption;
    public final android.widget.TextView versionText;
    public final android.widget.LinearLayout secondOption;
    public final android.widget.LinearLayout thirdOption;

    public AboutUsBinding(android.widget.LinearLayout root, android.view.View statusBarView, android.widget.ImageView firstOption, android.widget.TextView versionText, android.widget.LinearLayout secondOption, android.widget.LinearLayout thirdOption) {
        this.root = root;
        this.statusBarView = statusBarView;
        this.firstOption = firstOption;
        this.versionText = versionText;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return this.root;
    }

    /**
     * Passing a null parent with attachToRoot false returns the layout's own root view. The cast
     * at the return requires that view to be a LinearLayout, or it throws ClassCastException.
     */
    public static AboutUsBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_about_us, null, false);
        // None of these results is checked for null, so an id absent from the layout leaves its
        // field null instead of failing at inflate time.
        android.view.View statusBarView = ViewBindings.findChildViewById(root, R.id.view_status_bar);
        android.widget.ImageView firstOption = ViewBindings.findChildViewById(root, R.id.iv_back);
        android.widget.TextView versionText = ViewBindings.findChildViewById(root, R.id.tv_version_code);
        // The two option rows map to ll_privacy_policy and ll_user_agreement, in that order.
        android.widget.LinearLayout secondOption = ViewBindings.findChildViewById(root, R.id.ll_privacy_policy);
        android.widget.LinearLayout thirdOption = ViewBindings.findChildViewById(root, R.id.ll_user_agreement);
        return new AboutUsBinding((android.widget.LinearLayout) root, statusBarView, firstOption, versionText, secondOption, thirdOption);
    }
}
