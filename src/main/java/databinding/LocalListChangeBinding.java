/*
 * Binds the activity_local_list_change layout. inflate inflates it without a parent, looks up five
 * child views by id, throws if any is absent, and then passes them with the root, cast to
 * LinearLayout, to the constructor, which stores them. getRoot returns that root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaza.caizhantong.R;

/** View binding of the visible-charts page (layout activity_local_list_change). */
public final class LocalListChangeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View statusBarView;
    public final ImageView actionButton;
    public final TextView switchAllText;
    public final CompoundButton toggle;
    public final RecyclerView recyclerView;

    public LocalListChangeBinding(LinearLayout rootView, View statusBarView, ImageView actionButton, TextView switchAllText,
                                  CompoundButton toggle, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.statusBarView = statusBarView;
        this.actionButton = actionButton;
        this.switchAllText = switchAllText;
        this.toggle = toggle;
        this.recyclerView = recyclerView;
    }

    public static LocalListChangeBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_local_list_change, null, false);
        View statusBarView = ViewBindings.findChildViewById(root, R.id.view_status_bar);
        // Each lookup is generic, so the result is cast to the declared type on assignment, and a
        // view of another class under that id throws ClassCastException here. actionButton holds
        // iv_back.
        ImageView actionButton = ViewBindings.findChildViewById(root, R.id.iv_back);
        TextView switchAllText = ViewBindings.findChildViewById(root, R.id.tv_switch_mode);
        // Bound to status_switch; typing it as CompoundButton accepts any checkable widget, such
        // as a Switch or a CheckBox.
        CompoundButton toggle = ViewBindings.findChildViewById(root, R.id.status_switch);
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recycler_view);
        // One check covers all five lookups, so any single null aborts inflate, and the message
        // does not say which id is absent.
        if (statusBarView == null || actionButton == null || switchAllText == null || toggle == null || recyclerView == null) {
            throw new NullPointerException("Missing required view in layout activity_local_list_change");
        }
        // The cast assumes the layout's top element is a LinearLayout.
        return new LocalListChangeBinding((LinearLayout) root, statusBarView, actionButton, switchAllText, toggle, recyclerView);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
