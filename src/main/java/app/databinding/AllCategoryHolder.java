/*
 * Groups the views of the store scan screen, including the camera PreviewView, into one object
 * built from ten views. Several of those views can be reached under two or three field names.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

/** Views of the store scan screen (activity_store_scan). */
public final class AllCategoryHolder {
    public final FrameLayout root;
    public final ImageView backButton;
    public final LinearLayout permissionLayout;
    public final PreviewView previewView;
    public final TextView permissionButton;
    public final TextView noticeText;
    public final TextView hintText;
    public final TextView tipText;
    public final TextView titleText;
    public final TextView torchText;
    public final TextView actionButton;
    public final TextView torchButton;
    public final View statusBar;

    /**
     * Thirteen fields come from ten arguments: tipText is the same view as hintText, and
     * actionButton and torchButton both hold torchText. Changing the text or listener through one
     * name therefore changes it for the others.
     */
    public AllCategoryHolder(FrameLayout root, ImageView backButton, LinearLayout permissionLayout, PreviewView previewView, TextView permissionButton, TextView noticeText, TextView hintText, TextView titleText, TextView torchText, View statusBar) {
        this.root = root;
        this.backButton = backButton;
        this.permissionLayout = permissionLayout;
        this.previewView = previewView;
        this.permissionButton = permissionButton;
        this.noticeText = noticeText;
        this.hintText = hintText;
        this.tipText = hintText;
        this.titleText = titleText;
        this.torchText = torchText;
        this.actionButton = torchText;
        this.torchButton = torchText;
        this.statusBar = statusBar;
    }
}
