/*
 * Inflates the football info layout and keeps its status bar view, back button, version text and
 * rows container, exposing the root for ViewBinding users.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaza.caizhantong.R;

/** View binding of the football info page (layout activity_football_model_info). */
public final class ModelInfoBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View status;
    public final ImageView back;
    public final TextView version;
    public final LinearLayout rows;

    /**
     * Stores the references without checks, so only inflate guarantees that none of them is null.
     */
    public ModelInfoBinding(LinearLayout rootView, View status, ImageView back, TextView version, LinearLayout rows) {
        this.rootView = rootView;
        this.status = status;
        this.back = back;
        this.version = version;
        this.rows = rows;
    }

    /**
     * Inflates detached from any parent and looks up four views whose types come from the
     * variables they are assigned to. It throws NullPointerException naming the layout if any view
     * is absent, and a view of the wrong class fails earlier with ClassCastException.
     */
    public static ModelInfoBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_football_model_info, null, false);
        View status = ViewBindings.findChildViewById(root, R.id.view_status_bar);
        ImageView back = ViewBindings.findChildViewById(root, R.id.iv_back);
        TextView version = ViewBindings.findChildViewById(root, R.id.fb_version);
        LinearLayout rows = ViewBindings.findChildViewById(root, R.id.fb_rows);
        if (status == null || back == null || version == null || rows == null) {
            throw new NullPointerException("Missing required view in layout activity_football_model_info");
        }
        return new ModelInfoBinding((LinearLayout) root, status, back, version, rows);
    }

    /**
     * Returns the rootView given at construction.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
