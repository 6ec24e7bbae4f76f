/*
 * Supplies one of three values for the community detail screen, picked by the kind fixed at
 * construction. Kind 0 sets a "block" relation on the activity, kind 1 reads the post id from the
 * launching intent, and every other kind inflates the detail layout and builds a
 * CommunityDetailBinding. Nothing is cached, so each invoke call repeats its work; a caller that
 * wants one binding must call it once and keep the result. The binding branch looks up each
 * required child in a fixed order and either returns the binding or throws, naming the first view
 * it could not find.
 */
package app.community.editor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.community.CommunityDetailActivity;

import databinding.CommunityDetailBinding;
import kotlin.jvm.functions.Function0;
import app.utils.ViewBinder;

/**
 * Implements Kotlin's Function0, so invoke returns a plain Object. Callers must cast the result to
 * Boolean, String or CommunityDetailBinding to match the kind they created.
 */
public final class CommunityDetailSupplier implements Function0 {

    /**
     * Kinds 0 and 1 have their own branches, and any other value, negative ones included, takes
     * the branch that builds the binding.
     */
    public final int kind;

    /**
     * Every branch reads from or acts on this activity, which stays strongly referenced for as
     * long as this object is kept.
     */
    public final CommunityDetailActivity activity;

    public CommunityDetailSupplier(CommunityDetailActivity communityDetailActivity, int i) {
        this.kind = i;
        this.activity = communityDetailActivity;
    }

    @Override
    public final Object invoke() {
        CommunityDetailActivity communityDetailActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = CommunityDetailActivity.NO_FLAGS;
                // Passes the relation name "block" and true, and the TRUE returned just after does
                // not depend on anything setAuthorRelation does.
                communityDetailActivity.setAuthorRelation("block", true);
                return Boolean.TRUE;
            case 1:
                // getStringExtra gives null when the intent carries no "community_post_id" extra,
                // for example on a launch with no extras at all.
                String stringExtra = communityDetailActivity.getIntent().getStringExtra("community_post_id");
                // Maps a missing extra to the empty string, so kind 1 always yields a non-null
                // String.
                return stringExtra == null ? "" : stringExtra;
            default:
                // Inflating with a null parent and attachToRoot false returns the layout's own
                // root view. That root is later cast to LinearLayout as the first argument of the
                // binding.
                View inflate = communityDetailActivity.getLayoutInflater().inflate(2131427365, (ViewGroup) null, false);
                // Holds the id of the first required view that is missing.
                int missingId = 2131230917;
                // Each lookup is nested inside the success of the one before it, and missingId is
                // updated just before each lookup. On the first failure, missingId therefore holds
                // exactly that view's id, and no later view is looked up.
                Button button = (Button) ViewBinder.findChild(inflate, 2131230917);
                if (button != null) {
                    missingId = 2131230920;
                    Button button2 = (Button) ViewBinder.findChild(inflate, 2131230920);
                    if (button2 != null) {
                        missingId = 2131230921;
                        TextView textView = (TextView) ViewBinder.findChild(inflate, 2131230921);
                        if (textView != null) {
                            missingId = 2131230925;
                            Button button3 = (Button) ViewBinder.findChild(inflate, 2131230925);
                            if (button3 != null) {
                                missingId = 2131230929;
                                TextView textView2 = (TextView) ViewBinder.findChild(inflate, 2131230929);
                                if (textView2 != null) {
                                    missingId = 2131231142;
                                    LinearLayout linearLayout = (LinearLayout) ViewBinder.findChild(inflate, 2131231142);
                                    if (linearLayout != null) {
                                        missingId = 2131231156;
                                        ImageView imageView = (ImageView) ViewBinder.findChild(inflate, 2131231156);
                                        if (imageView != null) {
                                            missingId = 2131231306;
                                            LinearLayout linearLayout2 = (LinearLayout) ViewBinder.findChild(inflate, 2131231306);
                                            if (linearLayout2 != null) {
                                                missingId = 2131231668;
                                                TextView textView3 = (TextView) ViewBinder.findChild(inflate, 2131231668);
                                                if (textView3 != null) {
                                                    missingId = 2131231669;
                                                    TextView textView4 = (TextView) ViewBinder.findChild(inflate, 2131231669);
                                                    if (textView4 != null) {
                                                        missingId = 2131231696;
                                                        TextView textView5 = (TextView) ViewBinder.findChild(inflate, 2131231696);
                                                        if (textView5 != null) {
                                                            missingId = 2131231765;
                                                            TextView textView6 = (TextView) ViewBinder.findChild(inflate, 2131231765);
                                                            if (textView6 != null) {
                                                                missingId = 2131231770;
                                                                TextView textView7 = (TextView) ViewBinder.findChild(inflate, 2131231770);
                                                                if (textView7 != null) {
                                                                    missingId = 2131231812;
                                                                    TextView textView8 = (TextView) ViewBinder.findChild(inflate, 2131231812);
                                                                    if (textView8 != null) {
                                                                        missingId = 2131231894;
                                                                        TextView textView9 = (TextView) ViewBinder.findChild(inflate, 2131231894);
                                                                        if (textView9 != null) {
                                                                            missingId = 2131231902;
                                                                            TextView textView10 = (TextView) ViewBinder.findChild(inflate, 2131231902);
                                                                            if (textView10 != null) {
                                                                                missingId = 2131231930;
                                                                                TextView textView11 = (TextView) ViewBinder.findChild(inflate, 2131231930);
                                                                                if (textView11 != null) {
                                                                                    missingId = 2131231977;
                                                                                    View spacer = ViewBinder.findChild(inflate, 2131231977);
                                                                                    if (spacer != null) {
                                                                                        // Passes nineteen views, root first, in the order
                                                                                        // the binding constructor declares. Swapping two
                                                                                        // TextView or Button arguments would still compile
                                                                                        // but would bind the wrong fields.
                                                                                        return new CommunityDetailBinding((LinearLayout) inflate, button, button2, textView, button3, textView2, linearLayout, imageView, linearLayout2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, spacer);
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
                        }
                    }
                }
                // Reached only when some lookup returned null. getResourceName turns missingId
                // into a readable resource name for the message, so the failure names the absent
                // view instead of a bare number.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
    }
}
