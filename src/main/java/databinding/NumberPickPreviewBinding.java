package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.utils.ViewBinder;

/** View binding of R.layout.activity_number_pick_image_preview (the number-pick share image). */
public final class NumberPickPreviewBinding {
    public final LinearLayout root;
    /** Back button. */
    public final ImageView b;
    /** Brand avatar image. */
    public final ImageView c;
    /** Store QR code. */
    public final ImageView d;
    /** The card that is saved as the image. */
    public final LinearLayout e;
    /** The tickets list inside the card. */
    public final LinearLayout f;
    /** Generation time. */
    public final TextView g;
    /** Lottery title. */
    public final TextView h;
    /** Avatar text, shown when there is no avatar image. */
    public final TextView i;
    /** Brand domain. */
    public final TextView j;
    /** Brand name. */
    public final TextView k;
    /** Periods summary. */
    public final TextView l;
    /** Save-image button. */
    public final TextView m;
    /** Status bar spacer. */
    public final View n;
    /** The card that the saved image is drawn from (e). */
    public final LinearLayout captureContainer;

    public NumberPickPreviewBinding(LinearLayout root, ImageView b, ImageView c, ImageView d, LinearLayout e, LinearLayout f, TextView g, TextView h, TextView i, TextView j, TextView k, TextView l, TextView m, View n) {
        this.root = root;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.captureContainer = e;
    }

    public static NumberPickPreviewBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(com.nortaza.caizhantong.R.layout.activity_number_pick_image_preview, null, false);
        View[] views = new View[13];
        int[] all = {
            com.nortaza.caizhantong.R.id.iv_back, com.nortaza.caizhantong.R.id.iv_preview_avatar, com.nortaza.caizhantong.R.id.iv_preview_store_qr,
            com.nortaza.caizhantong.R.id.ll_preview_card, com.nortaza.caizhantong.R.id.ll_preview_tickets, com.nortaza.caizhantong.R.id.tv_generated_at,
            com.nortaza.caizhantong.R.id.tv_lottery_title, com.nortaza.caizhantong.R.id.tv_preview_avatar, com.nortaza.caizhantong.R.id.tv_preview_domain,
            com.nortaza.caizhantong.R.id.tv_preview_name, com.nortaza.caizhantong.R.id.tv_record_summary, com.nortaza.caizhantong.R.id.tv_save_image,
            com.nortaza.caizhantong.R.id.view_status_bar};
        for (int index = 0; index < all.length; index++) {
            views[index] = ViewBinder.findChildViewById(root, all[index]);
            if (views[index] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(all[index])));
            }
        }
        return new NumberPickPreviewBinding((LinearLayout) root, (ImageView) views[0], (ImageView) views[1], (ImageView) views[2],
                (LinearLayout) views[3], (LinearLayout) views[4], (TextView) views[5], (TextView) views[6], (TextView) views[7],
                (TextView) views[8], (TextView) views[9], (TextView) views[10], (TextView) views[11], views[12]);
    }
}
