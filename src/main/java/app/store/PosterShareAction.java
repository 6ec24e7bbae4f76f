/*
 * Share-popup option that, for kind 0, closes the popup and opens StorePostShareActivity with the
 * shared post's id as the post_id extra. Every kind returns Unit.INSTANCE, and kinds other than 0
 * do nothing else.
 */
package app.store;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import com.nortaza.caizhantong.ui.activity.shop.StorePostShareActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/** Share popup option; kind 0 closes the popup and opens the poster page of the shared post. */
public final class PosterShareAction implements Function0 {
    public final PopupWindow popup;
    public final Activity activity;
    public final JSONObject share;
    public final int kind;

    public PosterShareAction(PopupWindow popup, Activity activity, JSONObject share, int kind) {
        this.popup = popup;
        this.activity = activity;
        this.share = share;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.popup.dismiss();
                // optString gives an empty string when the share object has no id, so the extra is
                // never null.
                this.activity.startActivity(new Intent(this.activity, StorePostShareActivity.class).putExtra("post_id", this.share.optString("id")));
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
