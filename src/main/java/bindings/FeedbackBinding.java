/*
 * Gives typed access to the views of the feedback layout. inflate builds the layout without a
 * parent, looks up each child by id and passes them with the root to the constructor, and getRoot
 * returns that root for the caller to show. inflate does not check the lookups, so an id missing
 * from the layout leaves its field null.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaza.caizhantong.R;

/** View binding of the feedback screen (layout activity_feed_back). */
public final class FeedbackBinding implements ViewBinding {
    public final android.widget.LinearLayout root;
    public final android.view.View statusBar;
    public final android.widget.ImageView backButton;
    public final android.widget.EditText contentInput;
    public final android.widget.EditText contactInput;
    public final android.widget.TextView submitButton;

    public FeedbackBinding(android.widget.LinearLayout root, android.view.View statusBar, android.widget.ImageView backButton, android.widget.EditText contentInput, android.widget.EditText contactInput, android.widget.TextView submitButton) {
        this.root = root;
        this.statusBar = statusBar;
        this.backButton = backButton;
        this.contentInput = contentInput;
        this.contactInput = contactInput;
        this.submitButton = submitButton;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return this.root;
    }

    public static FeedbackBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own top view, detached, so
        // the caller decides where it is attached.
        View root = inflater.inflate(R.layout.activity_feed_back, null, false);
        android.view.View statusBar = ViewBindings.findChildViewById(root, R.id.view_status_bar);
        android.widget.ImageView backButton = ViewBindings.findChildViewById(root, R.id.iv_back);
        android.widget.EditText contentInput = ViewBindings.findChildViewById(root, R.id.et_content);
        android.widget.EditText contactInput = ViewBindings.findChildViewById(root, R.id.et_connect);
        android.widget.TextView submitButton = ViewBindings.findChildViewById(root, R.id.tv_submit);
        // The cast requires the layout's top element to be a LinearLayout, otherwise a
        // ClassCastException is thrown here.
        return new FeedbackBinding((android.widget.LinearLayout) root, statusBar, backButton, contentInput, contactInput, submitButton);
    }
}
