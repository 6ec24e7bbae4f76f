/*
 * Supplies TraditionalFootballActivity with one of two values on demand. Mode 0 gives the view
 * binding of its layout, and any other mode gives the store context. Mode 0 inflates the layout
 * with no parent, then looks up fifteen required child views in a fixed order. It wraps them with
 * the root in a TraditionalFootballBinding. If any lookup finds nothing, it stops at the first
 * missing view and throws a NullPointerException naming that view's resource.
 */
package app.alvalia;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballActivity;

import app.databinding.TraditionalFootballBinding;
import kotlin.jvm.functions.Function0;
import app.store.StoreBrandContext;
import app.store.entry.StoreBinding;
import app.ui.layout.AppHelper;
import app.utils.ViewBinder;

public final class TraditionalFootballLazyView implements Function0 {
    public final int mode;
    public final TraditionalFootballActivity activity;

    public TraditionalFootballLazyView(TraditionalFootballActivity traditionalFootballActivity, int mode) {
        this.mode = mode;
        this.activity = traditionalFootballActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // Inflated with no parent and attachToRoot false, so the caller decides where the
                // root is attached.
                View rootView = this.activity.getLayoutInflater().inflate(2131427417, (ViewGroup) null, false);
                // missingId always holds the id of the lookup about to run. When a lookup returns
                // null, the nested checks fall through to the throw with that id. Example: if the
                // ImageView is found but the first LinearLayout is not, missingId is 2131231209
                // when the throw is reached.
                int missingId = 2131231156;
                ImageView imageView = (ImageView) ViewBinder.findChildView(rootView, 2131231156);
                if (imageView != null) {
                    missingId = 2131231209;
                    LinearLayout linearLayout = (LinearLayout) ViewBinder.findChildView(rootView, 2131231209);
                    if (linearLayout != null) {
                        missingId = 2131231213;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBinder.findChildView(rootView, 2131231213);
                        if (linearLayout2 != null) {
                            missingId = 2131231231;
                            LinearLayout linearLayout3 = (LinearLayout) ViewBinder.findChildView(rootView, 2131231231);
                            if (linearLayout3 != null) {
                                missingId = 2131231256;
                                LinearLayout linearLayout4 = (LinearLayout) ViewBinder.findChildView(rootView, 2131231256);
                                if (linearLayout4 != null) {
                                    missingId = 2131231295;
                                    LinearLayout linearLayout5 = (LinearLayout) ViewBinder.findChildView(rootView, 2131231295);
                                    if (linearLayout5 != null) {
                                        missingId = 2131231507;
                                        ScrollView scrollView = (ScrollView) ViewBinder.findChildView(rootView, 2131231507);
                                        if (scrollView != null) {
                                            missingId = 2131231664;
                                            TextView textView = (TextView) ViewBinder.findChildView(rootView, 2131231664);
                                            if (textView != null) {
                                                missingId = 2131231689;
                                                TextView textView2 = (TextView) ViewBinder.findChildView(rootView, 2131231689);
                                                if (textView2 != null) {
                                                    missingId = 2131231729;
                                                    TextView textView3 = (TextView) ViewBinder.findChildView(rootView, 2131231729);
                                                    if (textView3 != null) {
                                                        missingId = 2131231732;
                                                        TextView textView4 = (TextView) ViewBinder.findChildView(rootView, 2131231732);
                                                        if (textView4 != null) {
                                                            missingId = 2131231842;
                                                            TextView textView5 = (TextView) ViewBinder.findChildView(rootView, 2131231842);
                                                            if (textView5 != null) {
                                                                missingId = 2131231874;
                                                                TextView textView6 = (TextView) ViewBinder.findChildView(rootView, 2131231874);
                                                                if (textView6 != null) {
                                                                    missingId = 2131231902;
                                                                    TextView textView7 = (TextView) ViewBinder.findChildView(rootView, 2131231902);
                                                                    if (textView7 != null) {
                                                                        missingId = 2131231977;
                                                                        // The last required view is kept as a plain View,
                                                                        // with no narrower cast.
                                                                        View dividerView = ViewBinder.findChildView(rootView, 2131231977);
                                                                        if (dividerView != null) {
                                                                            // Built only when all fifteen lookups succeed, with
                                                                            // arguments in lookup order. The root must be a
                                                                            // LinearLayout, or this cast fails.
                                                                            return new TraditionalFootballBinding((LinearLayout) rootView, imageView, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, scrollView, textView, textView2, textView3, textView4, textView5, textView6, textView7, dividerView);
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
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the id into its resource name for the message. It throws
                // Resources.NotFoundException if no resource has that id.
                String name = rootView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            }
            default: {
                // The store parsed from the intent takes precedence; the bound store is read only
                // when parsing yields null.
                StoreBrandContext store = AppHelper.parseStoreBrand(this.activity.getIntent());
                return store == null ? StoreBinding.getBoundStore(this.activity) : store;
            }
        }
    }
}
