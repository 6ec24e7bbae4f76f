/*
 * Wraps the content page layout: a status spacer, a back button, title, subtitle and notice texts,
 * and a LinearLayout for content. inflate finds each view by id under a root inflated without a
 * parent, and getRoot returns that LinearLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaza.caizhantong.R;

/** View binding of the content pages (layout activity_app_page). */
public final class AppPageBinding implements ViewBinding {
    public final android.widget.LinearLayout root;
    /**
     * statusSpace is bound to view_status_bar.
     */
    public final android.view.View statusSpace;
    public final android.widget.ImageView btnBack;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvSubtitle;
    /**
     * tvNote reads tv_notice and contentList reads ll_content.
     */
    public final android.widget.TextView tvNote;
    public final android.widget.LinearLayout contentList;

    public AppPageBinding(android.widget.LinearLayout root, android.view.View statusSpace, android.widget.ImageView btnBack, android.widget.TextView tvTitle, android.widget.TextView tvSubtitle, android.widget.TextView tvNote, android.widget.LinearLayout contentList) {
        this.root = root;
        this.statusSpace = statusSpace;
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvNote = tvNote;
        this.contentList = contentList;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return this.root;
    }

    public static AppPageBinding inflate(LayoutInflater inflater) {
        // The root comes back unattached and must be a LinearLayout, because it is cast to that
        // type at the return.
        View root = inflater.inflate(R.layout.activity_app_page, null, false);
        // None of these lookups is null-checked. An id absent from the layout therefore yields a
        // null field, and the failure shows up only when that field is used.
        android.view.View statusSpace = ViewBindings.findChildViewById(root, R.id.view_status_bar);
        android.widget.ImageView btnBack = ViewBindings.findChildViewById(root, R.id.iv_back);
        android.widget.TextView tvTitle = ViewBindings.findChildViewById(root, R.id.tv_title);
        android.widget.TextView tvSubtitle = ViewBindings.findChildViewById(root, R.id.tv_subtitle);
        android.widget.TextView tvNote = ViewBindings.findChildViewById(root, R.id.tv_notice);
        android.widget.LinearLayout contentList = ViewBindings.findChildViewById(root, R.id.ll_content);
        return new AppPageBinding((android.widget.LinearLayout) root, statusSpace, btnBack, tvTitle, tvSubtitle, tvNote, contentList);
    }
}
