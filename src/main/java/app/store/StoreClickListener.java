/*
 * Opens the given store post in the store home activity on click; kind 0 and every other kind take
 * the same openPost path, so kind does not change the outcome.
 */
package app.store;

import android.view.View;

import com.nortaza.caizhantong.ui.activity.shop.StoreHomeActivity;


public final class StoreClickListener implements View.OnClickListener {
    public final int kind;

    public final StoreHomeActivity activity;
    public final StorePost item;

    public StoreClickListener(StoreHomeActivity activity, StorePost item, int kind) {
        this.kind = kind;
this.activity = activity;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StorePost StorePost = this.item;
        StoreHomeActivity storeActivity = this.activity;
        switch (this.kind) {
            case 0:
storeActivity.openPost(StorePost);
return;
default:
                storeActivity.openPost(StorePost);
                return;
        }
    }
}
