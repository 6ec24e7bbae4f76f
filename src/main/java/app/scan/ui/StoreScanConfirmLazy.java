/*
 * Supplies values on demand for StoreScanConfirmActivity, chosen by kind. Kinds 0 and 1 read the
 * token and store-slug extras that ScanActionHandler puts on the launching intent. Any other kind
 * inflates the confirm layout and assembles its StoreScanConfirmBinding, or fails naming the first
 * required view it could not find.
 */
package app.scan.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.databinding.StoreScanConfirmBinding;

import com.nortaza.caizhantong.ui.activity.storeaccess.StoreScanConfirmActivity;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function0;

public final class StoreScanConfirmLazy implements Function0 {
    public final int kind;

    public final StoreScanConfirmActivity activity;

    /**
     * kind fixes which value invoke produces; the activity must already have its intent when
     * invoke runs.
     */
    public StoreScanConfirmLazy(StoreScanConfirmActivity activity, int i) {
        this.kind = i;

        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                StoreScanConfirmActivity layoutInflater = this.activity;
                int i = StoreScanConfirmActivity.INITIAL_STATE;

                String stringExtra = layoutInflater.getIntent().getStringExtra("store_scan_token");
                // An absent extra becomes an empty string, so callers never see null.
                return stringExtra == null ? "" : stringExtra;

            case 1:
                layoutInflater = this.activity;
                i = StoreScanConfirmActivity.INITIAL_STATE;

                String stringExtra2 = layoutInflater.getIntent().getStringExtra("store_scan_store");
                // The store slug falls back to an empty string in the same way as the token.
                return stringExtra2 == null ? "" : stringExtra2;

            default:
                StoreScanConfirmActivity layoutInflater3 = this.activity;
                i = StoreScanConfirmActivity.INITIAL_STATE;

                // Inflated with no parent and without attaching, so the caller decides where the
                // root view goes.
                View inflate = layoutInflater3.getLayoutInflater().inflate(2131427415, null, false);

                // i2 always holds the ID currently being looked up, so on failure it names the
                // first view missing.
                int i2 = 2131231156;
                // Lookups run in a fixed order, and each one happens only after the previous view
                // was found.
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131231156);

                if (imageView != null) {
                    i2 = 2131231660;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131231660);
                    if (textView != null) {
                        i2 = 2131231684;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131231684);
                        if (textView2 != null) {
                            i2 = 2131231695;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131231695);
                            if (textView3 != null) {
                                i2 = 2131231728;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131231728);
                                if (textView4 != null) {
                                    i2 = 2131231754;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131231754);
                                    if (textView5 != null) {
                                        i2 = 2131231767;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, 2131231767);
                                        if (textView6 != null) {
                                            i2 = 2131231868;
                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, 2131231868);
                                            if (textView7 != null) {
                                                i2 = 2131231871;
                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, 2131231871);
                                                if (textView8 != null) {
                                                    i2 = 2131231977;
                                                    View frameView = ViewBindings.findChildViewById(inflate, 2131231977);
                                                    if (frameView != null) {
                                                        // The root is cast to LinearLayout, so a layout with
                                                        // another root type throws ClassCastException here;
                                                        // the views are passed in lookup order.
                                                        return new StoreScanConfirmBinding((LinearLayout) inflate, imageView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, frameView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: if the view with ID 2131231695 is absent, i2 still holds that ID, and
                // its resource name goes into the NullPointerException message.
                String resourceName = inflate.getResources().getResourceName(i2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
