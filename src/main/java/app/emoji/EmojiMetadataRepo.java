/*
 * Builds a folder chooser popup on demand. attach must run first to supply the activity, anchor
 * and arrow, and setFolders fills the list. toggle then either closes an open popup or builds a
 * fresh one from the current folders. A row tap marks that folder as the only checked one, reports
 * it through folderListener and dismisses the popup.
 */
package app.emoji;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import app.alvalia.PopupDismissListener2;
import app.imageselector.FolderCallback;

import com.nortaza.caizhantong.module.imageselector.entity.FolderEntity;

import java.util.ArrayList;
import java.util.List;

/** The picker's folder popup under the title bar: one row per folder; picking one hands it to folderListener. */
public final class EmojiMetadataRepo {
    public Activity activity;
    public View anchorView;
    public ImageView arrowView;
    public FolderCallback folderListener;
    public PopupWindow popup;
    public final ArrayList<FolderEntity> folders = new ArrayList<>();

    public final void attach(Activity activity, View anchor, ImageView arrow) {
        this.activity = activity;
        this.anchorView = anchor;
        this.arrowView = arrow;
    }

    /**
     * Replaces the contents rather than the list object, so the final field keeps its identity; a
     * popup already built shows the old rows until the next toggle.
     */
    public final void setFolders(List list) {
        this.folders.clear();
        this.folders.addAll(list);
    }

    /** Opens the popup, or closes it when it is showing. */
    public final void toggle() {
        if (this.popup != null && this.popup.isShowing()) {
            this.popup.dismiss();
            return;
        }
        // Density turns the 14 dp padding into pixels: at density 3.0 each side gets 42 px.
        float density = this.activity.getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(this.activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (FolderEntity folder : this.folders) {
            TextView row = new TextView(this.activity);
            row.setText(folder.getBucket_display_name() + "（" + folder.getMedias().size() + "）");
            row.setTextSize(15.0f);
            // The checked folder is drawn in red and all others in dark grey.
            row.setTextColor(Color.parseColor(folder.isChecked() ? "#D32F2F" : "#333333"));
            int pad = (int) (14 * density);
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(v -> {
                for (FolderEntity other : this.folders) {
                    // Reference equality leaves exactly the tapped folder checked.
                    other.setChecked(other == folder);
                }
                if (this.folderListener != null) {
                    this.folderListener.invoke(folder);
                }
                this.popup.dismiss();
            });
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(this.activity);
        scroll.addView(list);
        // The popup is 60% of the screen height, so a 2000 px tall display gives 1200 px; the
        // width -1 is MATCH_PARENT.
        int height = (int) (this.activity.getResources().getDisplayMetrics().heightPixels * 0.6f);
        this.popup = new PopupWindow(scroll, -1, height, true);
        this.popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // With focusable and outside-touchable both set, a tap outside closes the popup and still
        // goes through the dismiss listener.
        this.popup.setOutsideTouchable(true);
        this.popup.setOnDismissListener(new PopupDismissListener2(5, this));
        this.popup.showAsDropDown(this.anchorView);
        // The arrow spins from 0 to 180 degrees over 300 ms each time the popup opens.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.arrowView, "rotation", 0.0f, 180.0f);
        animator.setDuration(300L);
        animator.start();
    }

    /** Turns the arrow back once the popup has closed. */
    public final void onPopupDismissed() {
        new PopupDismissListener2(7, this).onDismiss();
    }
}
