/*
 * Inflates the community editor layout and gives typed access to its header, title panel, content
 * container and bottom bar buttons. inflate looks up each view by id, passes all seventeen results
 * after the root to the constructor in declaration order, and getRoot returns the detached root.
 * No lookup is null-checked, so fields for ids missing from the layout stay null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaza.caizhantong.R;

/** View binding of the community editor (layout activity_community_editor). */
public final class EditorBinding implements ViewBinding {
    public final android.widget.LinearLayout root;
    public final android.widget.ImageView fontButton;
    public final android.widget.ImageView photoButton;
    /**
     * indentButton holds btn_keyboard and styleButton holds btn_safety. These fields follow the
     * ids, not their names.
     */
    public final android.widget.ImageView indentButton;
    public final android.widget.ImageView linkButton;
    /**
     * publishButton is bound to btn_next and localDraftButton to btn_save_draft. Both are
     * TextView, unlike the other buttons here, which are ImageView.
     */
    public final android.widget.TextView publishButton;
    public final android.widget.ImageView redoButton;
    public final android.widget.ImageView styleButton;
    public final android.widget.TextView localDraftButton;
    public final android.widget.ImageView undoButton;
    /**
     * content is the content_blocks LinearLayout.
     */
    public final android.widget.LinearLayout content;
    /**
     * headerBar is declared as RelativeLayout, so if editor_header is changed to another type,
     * inflate throws ClassCastException.
     */
    public final android.widget.RelativeLayout headerBar;
    /**
     * scroll is editor_scroll and bottomBar is editor_toolbar.
     */
    public final android.widget.ScrollView scroll;
    public final android.widget.LinearLayout bottomBar;
    public final android.widget.EditText titleEdit;
    public final android.widget.ImageView backButton;
    /**
     * editorTop is the title_panel LinearLayout.
     */
    public final android.widget.LinearLayout editorTop;
    public final android.view.View statusBarSpacer;

    public EditorBinding(android.widget.LinearLayout root, android.widget.ImageView fontButton, android.widget.ImageView photoButton, android.widget.ImageView indentButton, android.widget.ImageView linkButton, android.widget.TextView publishButton, android.widget.ImageView redoButton, android.widget.ImageView styleButton, android.widget.TextView localDraftButton, android.widget.ImageView undoButton, android.widget.LinearLayout content, android.widget.RelativeLayout headerBar, android.widget.ScrollView scroll, android.widget.LinearLayout bottomBar, android.widget.EditText titleEdit, android.widget.ImageView backButton, android.widget.LinearLayout editorTop, android.view.View statusBarSpacer) {
        this.root = root;
        this.fontButton = fontButton;
        this.photoButton = photoButton;
        this.indentButton = indentButton;
        this.linkButton = linkButton;
        this.publishButton = publishButton;
        this.redoButton = redoButton;
        this.styleButton = styleButton;
        this.localDraftButton = localDraftButton;
        this.undoButton = undoButton;
        this.content = content;
        this.headerBar = headerBar;
        this.scroll = scroll;
        this.bottomBar = bottomBar;
        this.titleEdit = titleEdit;
        this.backButton = backButton;
        this.editorTop = editorTop;
        this.statusBarSpacer = statusBarSpacer;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        // Returns the root as inflated, still without a parent.
        return this.root;
    }

    public static EditorBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the caller attaches the root.
        View root = inflater.inflate(R.layout.activity_community_editor, null, false);
        // A missing id returns null here and goes into the binding unchecked.
        android.widget.ImageView fontButton = ViewBindings.findChildViewById(root, R.id.btn_font);
        android.widget.ImageView photoButton = ViewBindings.findChildViewById(root, R.id.btn_insert_image);
        android.widget.ImageView indentButton = ViewBindings.findChildViewById(root, R.id.btn_keyboard);
        android.widget.ImageView linkButton = ViewBindings.findChildViewById(root, R.id.btn_link);
        android.widget.TextView publishButton = ViewBindings.findChildViewById(root, R.id.btn_next);
        android.widget.ImageView redoButton = ViewBindings.findChildViewById(root, R.id.btn_redo);
        android.widget.ImageView styleButton = ViewBindings.findChildViewById(root, R.id.btn_safety);
        android.widget.TextView localDraftButton = ViewBindings.findChildViewById(root, R.id.btn_save_draft);
        android.widget.ImageView undoButton = ViewBindings.findChildViewById(root, R.id.btn_undo);
        android.widget.LinearLayout content = ViewBindings.findChildViewById(root, R.id.content_blocks);
        android.widget.RelativeLayout headerBar = ViewBindings.findChildViewById(root, R.id.editor_header);
        android.widget.ScrollView scroll = ViewBindings.findChildViewById(root, R.id.editor_scroll);
        android.widget.LinearLayout bottomBar = ViewBindings.findChildViewById(root, R.id.editor_toolbar);
        android.widget.EditText titleEdit = ViewBindings.findChildViewById(root, R.id.et_title);
        android.widget.ImageView backButton = ViewBindings.findChildViewById(root, R.id.iv_back);
        android.widget.LinearLayout editorTop = ViewBindings.findChildViewById(root, R.id.title_panel);
        android.view.View statusBarSpacer = ViewBindings.findChildViewById(root, R.id.view_status_bar);
        // Arguments are positional. Eight of the views are ImageView, so swapping two of those
        // still compiles and binds each field to the other's id.
        return new EditorBinding((android.widget.LinearLayout) root, fontButton, photoButton, indentButton, linkButton, publishButton, redoButton, styleButton, localDraftButton, undoButton, content, headerBar, scroll, bottomBar, titleEdit, backButton, editorTop, statusBarSpacer);
    }
}
