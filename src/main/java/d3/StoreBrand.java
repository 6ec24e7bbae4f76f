/*
 * Inflates the data notice layout and keeps only its root, status bar view and back button in a
 * ViewBinding. Any other content in the layout is left unbound.
 */
package d3;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaza.caizhantong.R;

/** View binding of the data notice page (layout activity_data_notice). */
public final class StoreBrand implements ViewBinding {
    public final android.widget.LinearLayout root;
    public final android.view.View statusBar;
    public final android.widget.ImageView backButton;

    public StoreBrand(android.widget.LinearLayout root, android.view.View statusBar, android.widget.ImageView backButton) {
        this.root = root;
        this.statusBar = statusBar;
        this.backButton = backButton;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return this.root;
    }

    public static StoreBrand inflate(LayoutInflater inflater) {
        // No parent is passed, so the root is detached and its own layout_ attributes are not yet
        // applied.
        View root = inflater.inflate(R.layout.activity_data_notice, null, false);
        android.view.View statusBar = ViewBindings.findChildViewById(root, R.id.view_status_bar);
        // Neither lookup is checked. If either id is absent, the field is null and the failure
        // appears only when the screen first touches it.
        android.widget.ImageView backButton = ViewBindings.findChildViewById(root, R.id.iv_back);
        return new StoreBrand((android.widget.LinearLayout) root, statusBar, backButton);
    }
}
