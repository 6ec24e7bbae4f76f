/*
 * Holds the views of the store login confirm screen: the account, store name, domain, expiry, idle
 * and notice texts, plus the cancel and confirm buttons.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of the store login confirm screen (activity_store_scan_confirm). */
public final class StoreScanConfirmBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final TextView accountText;
    public final TextView cancelButton;
    public final TextView confirmButton;
    public final TextView expiresText;
    public final TextView idleText;
    public final TextView noticeText;
    public final TextView statusText;
    public final TextView domainText;
    public final TextView storeText;
    public final TextView storeNameText;
    public final View statusBar;

    /**
     * Eleven arguments fill thirteen fields: statusText is the same view as noticeText, and
     * storeText is the same view as domainText. Text set through either name shows in that one
     * view. No argument is checked for null.
     */
    public StoreScanConfirmBinding(LinearLayout root, ImageView backButton, TextView accountText, TextView cancelButton, TextView confirmButton, TextView expiresText, TextView idleText, TextView noticeText, TextView domainText, TextView storeNameText, View statusBar) {
        this.root = root;
        this.backButton = backButton;
        this.accountText = accountText;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.expiresText = expiresText;
        this.idleText = idleText;
        this.noticeText = noticeText;
        this.statusText = noticeText;
        this.domainText = domainText;
        this.storeText = domainText;
        this.storeNameText = storeNameText;
        this.statusBar = statusBar;
    }
}
