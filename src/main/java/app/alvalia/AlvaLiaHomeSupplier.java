/*
 * Zero-argument Kotlin supplier for the home screen; the step given at construction picks what
 * invoke() does. It can read the brand from the launch intent, build the play popup, inflate and
 * bind the home layout, schedule an immediate refresh, forward to the activity's static callback
 * handler, or handle the popup closing. Step 1 ties the popup to step 5 by handing it a new
 * supplier. Running that step-5 supplier stamps popupClosedAt, resets each child of playContainer
 * through the activity's popup and clears the selection. Steps 0 to 2 return the object they
 * build; the rest return Unit.
 */
package app.alvalia;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import d3.ActivityBinding;
import app.ui.layout.AppHelper;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AlvaLiaHomeSupplier implements Function0 {
    /**
     * 0 to 5 have their own branch; any other value only clears the selection, as the tail of step
     * 5 does.
     */
    public final int step;
    /**
     * Every branch reads or changes this activity; the supplier keeps no state of its own.
     */
    public final AlvaLiaHomeActivity activity;

    public AlvaLiaHomeSupplier(AlvaLiaHomeActivity alvaLiaHomeActivity, int i) {
        this.step = i;
        this.activity = alvaLiaHomeActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Returned by the branches that only cause effects; steps 0 to 2 return their built object
        // instead.
        Unit unit = Unit.INSTANCE;
        AlvaLiaHomeActivity activity = this.activity;
        // Each case returns or throws, so no case falls through into the next.
        switch (this.step) {
            case 0:
                // Parses the Intent that started the activity on each call; the result is not kept
                // here.
                return AppHelper.parseStoreBrand(activity.getIntent());
            case 1:
                // The popup gets a fresh step-5 supplier on the same activity as its close action,
                // which is how closing the popup reaches the reset branch below.
                return new PlayPopup(activity, new AlvaLiaHomeSupplier(activity, 5));
            case 2:
                // Inflate the home layout and bind its views, failing on the first missing one
                View root = activity.getLayoutInflater().inflate(2131427407, (ViewGroup) null, false);
                // missingId is set to each ID just before that ID is looked up, so when a lookup
                // returns null and control falls out of the nested ifs, the exception below names
                // the one view that was missing. For example, if the first ImageView is found and
                // the LinearLayout after it is not, missingId still holds that LinearLayout's ID
                // when the throw runs.
                int missingId = 2131231156;
                // findChildViewById returns null when the ID is not found under root; casting null
                // passes it through, and the null check then drops to the throw.
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, 2131231156);
                if (imageView != null) {
                    missingId = 2131231210;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(root, 2131231210);
                    if (linearLayout != null) {
                        missingId = 2131231244;
                        // This view is required but not kept: only its presence is checked, and it
                        // is not passed to the binding.
                        if (((LinearLayout) ViewBindings.findChildViewById(root, 2131231244)) != null) {
                            missingId = 2131231254;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(root, 2131231254);
                            if (relativeLayout != null) {
                                missingId = 2131231287;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(root, 2131231287);
                                if (linearLayout2 != null) {
                                    missingId = 2131231288;
                                    // Same presence-only check as the earlier LinearLayout; the
                                    // found view is discarded.
                                    if (((LinearLayout) ViewBindings.findChildViewById(root, 2131231288)) != null) {
                                        missingId = 2131231547;
                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(root, 2131231547);
                                        if (linearLayout3 != null) {
                                            missingId = 2131231548;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(root, 2131231548);
                                            if (textView != null) {
                                                missingId = 2131231549;
                                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(root, 2131231549);
                                                if (linearLayout4 != null) {
                                                    missingId = 2131231550;
                                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(root, 2131231550);
                                                    if (imageView2 != null) {
                                                        missingId = 2131231551;
                                                        // Presence-only as well: a missing FrameLayout still
                                                        // fails the bind even though the binding never holds
                                                        // it.
                                                        if (((FrameLayout) ViewBindings.findChildViewById(root, 2131231551)) != null) {
                                                            missingId = 2131231679;
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(root, 2131231679);
                                                            if (textView2 != null) {
                                                                missingId = 2131231705;
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(root, 2131231705);
                                                                if (textView3 != null) {
                                                                    missingId = 2131231724;
                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(root, 2131231724);
                                                                    if (textView4 != null) {
                                                                        missingId = 2131231727;
                                                                        // The cast runs before the null check, so a view
                                                                        // with this ID that is not a SwitchCompat throws
                                                                        // ClassCastException rather than the missing-view
                                                                        // error.
                                                                        SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(root, 2131231727);
                                                                        if (switchCompat != null) {
                                                                            missingId = 2131231732;
                                                                            // Held as EditText, so the view under this ID must
                                                                            // be an EditText or a subclass of it, or the cast
                                                                            // fails.
                                                                            EditText editText = (EditText) ViewBindings.findChildViewById(root, 2131231732);
                                                                            if (editText != null) {
                                                                                missingId = 2131231733;
                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(root, 2131231733);
                                                                                if (textView5 != null) {
                                                                                    missingId = 2131231734;
                                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(root, 2131231734);
                                                                                    if (textView6 != null) {
                                                                                        missingId = 2131231760;
                                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(root, 2131231760);
                                                                                        if (textView7 != null) {
                                                                                            missingId = 2131231772;
                                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(root, 2131231772);
                                                                                            if (textView8 != null) {
                                                                                                missingId = 2131231806;
                                                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(root, 2131231806);
                                                                                                if (textView9 != null) {
                                                                                                    missingId = 2131231807;
                                                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(root, 2131231807);
                                                                                                    if (textView10 != null) {
                                                                                                        missingId = 2131231845;
                                                                                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(root, 2131231845);
                                                                                                        if (textView11 != null) {
                                                                                                            missingId = 2131231853;
                                                                                                            TextView textView12 = (TextView) ViewBindings.findChildViewById(root, 2131231853);
                                                                                                            if (textView12 != null) {
                                                                                                                missingId = 2131231860;
                                                                                                                TextView textView13 = (TextView) ViewBindings.findChildViewById(root, 2131231860);
                                                                                                                if (textView13 != null) {
                                                                                                                    missingId = 2131231875;
                                                                                                                    TextView textView14 = (TextView) ViewBindings.findChildViewById(root, 2131231875);
                                                                                                                    if (textView14 != null) {
                                                                                                                        missingId = 2131231876;
                                                                                                                        TextView textView15 = (TextView) ViewBindings.findChildViewById(root, 2131231876);
                                                                                                                        if (textView15 != null) {
                                                                                                                            missingId = 2131231881;
                                                                                                                            TextView textView16 = (TextView) ViewBindings.findChildViewById(root, 2131231881);
                                                                                                                            if (textView16 != null) {
                                                                                                                                missingId = 2131231883;
                                                                                                                                TextView textView17 = (TextView) ViewBindings.findChildViewById(root, 2131231883);
                                                                                                                                if (textView17 != null) {
                                                                                                                                    missingId = 2131231884;
                                                                                                                                    TextView textView18 = (TextView) ViewBindings.findChildViewById(root, 2131231884);
                                                                                                                                    if (textView18 != null) {
                                                                                                                                        missingId = 2131231902;
                                                                                                                                        TextView textView19 = (TextView) ViewBindings.findChildViewById(root, 2131231902);
                                                                                                                                        if (textView19 != null) {
                                                                                                                                            missingId = 2131231977;
                                                                                                                                            // Kept as a plain View, so any view type under this
                                                                                                                                            // ID is accepted; only its absence fails.
                                                                                                                                            View bottomView = ViewBindings.findChildViewById(root, 2131231977);
                                                                                                                                            if (bottomView != null) {
                                                                                                                                                // Reached only when all 32 lookups succeeded. The
                                                                                                                                                // root is cast to LinearLayout, so the layout's
                                                                                                                                                // top-level view must be one. The 29 kept views
                                                                                                                                                // follow the root in lookup order, and that order is
                                                                                                                                                // the only thing tying each ID to its place in the
                                                                                                                                                // binding; swapping two TextViews would still
                                                                                                                                                // compile.
                                                                                                                                                return new ActivityBinding((LinearLayout) root, imageView, linearLayout, relativeLayout, linearLayout2, linearLayout3, textView, linearLayout4, imageView2, textView2, textView3, textView4, switchCompat, editText, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, textView18, textView19, bottomView);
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
                // Reached from any failed lookup. getResourceName turns the ID into its full
                // package:type/name form for the message; an ID the resources do not know would
                // throw Resources.NotFoundException here instead.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            case 3:
                // Skips the refresh once the activity is finishing or destroyed, so a late call
                // does not schedule work on a screen that is going away.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    // A delay of 0 asks for the refresh without waiting.
                    activity.scheduleRefresh(0L);
                }
                return unit;
            case 4:
                // The static handler gets the activity; this step adds no checks of its own.
                AlvaLiaHomeActivity.handleCallback(activity);
                return unit;
            case 5:
                // uptimeMillis counts milliseconds since boot, excluding deep sleep, and does not
                // move with wall-clock changes, which suits measuring elapsed time from this
                // stamp.
                activity.popupClosedAt = SystemClock.uptimeMillis();
                ViewGroup viewGroup = activity.playContainer;
                // With no container the reset loop is skipped, but the selection is still cleared
                // below.
                if (viewGroup != null) {
                    // The child count is read once, so the loop covers the children present when
                    // it starts.
                    int childCount = viewGroup.getChildCount();
                    for (int index = 0; index < childCount; index++) {
                        // The popup is fetched again for each child, and each child is reset
                        // through whatever getMatch returns at that moment.
                        PlayPopup popup = activity.getMatch();
                        View childAt = viewGroup.getChildAt(index);
                        // Throws NullPointerException with this message if a slot holds no child,
                        // for example when children are removed while the loop runs.
                        Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(...)");
                        popup.resetView(childAt);
                    }
                }
                // Runs whether or not the container exists.
                activity.refreshSelection(null, null);
                return unit;
            default:
                // Same selection clear as the end of step 5, without the timestamp or the view
                // reset.
                activity.refreshSelection(null, null);
                return unit;
        }
    }

    /** The play popup closed: the same step as invoke(). */
    public final void onDismissed() {
        // Calls invoke() with this instance's step and drops the result; with step 5 that is the
        // full close handling, while with steps 0 to 2 the built object is thrown away.
        invoke();
    }
}
