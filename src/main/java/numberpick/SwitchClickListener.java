/*
 * Builds objects on demand for a select screen, picking one of eight behaviours by a kind number
 * fixed when the listener is created. Kind 0 inflates a layout and binds its child views into a
 * binding object, kind 1 reads store data from the launch intent, and kind 2 works out which
 * lottery types the screen may offer. Kinds 3 to 5 build styled text views and a header card whose
 * children come from the activity's lazily held views. Kind 6 and the default branch handle
 * notification access, either requesting the runtime permission or opening the system notification
 * settings for this app.
 */
package numberpick;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.tool.select.SelectActivity;
import app.numberpick.LotteryType;
import app.numberpick.SelectActionListener;

import app.utils.ViewBinder;
import app.store.StoreBrandContext;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.databinding.ActivitySelectBinding;
import kotlin.jvm.functions.Function0;
import app.ui.layout.AppHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Acts as a Kotlin no-argument function, so it can be passed wherever a Function0 is expected,
 * such as a lazy initializer or a callback; the same class serves every kind, and only the stored
 * kind decides what invoke does and returns.
 */
public final class SwitchClickListener implements Function0 {

    /**
     * Selects the branch in invoke: 0 to 6 each have their own case, and every other value,
     * including 7 and any negative number, runs the default notification-permission branch.
     */
    public final int kind;

    /**
     * Screen that every branch works against: it supplies the inflater, the launch intent, the
     * spacing helper, the lazily held views and the permission and settings calls.
     */
    public final SelectActivity activity;

    public SwitchClickListener(SelectActivity activity, int kind) {

        this.kind = kind;

        this.activity = activity;
    }

    /**
     * Runs the branch chosen by kind and returns its result as a plain Object, so callers must
     * cast it to what that kind produces: a binding, a parsed store value, a List, a View or
     * Boolean.TRUE. Each call builds new views and a new binding, so calling it twice for a view
     * kind yields two separate objects.
     */
    @Override
    public final Object invoke() {

        // Loop counter for the lottery-type filter in case 2; no other case reads it, and it
        // starts at 0 so the scan begins at the first enum constant.
        int index = 0;

        SelectActivity activity = this.activity;

        switch (this.kind) {

            // Hand-written view binding: the layout is inflated, then every required child is
            // looked up in a fixed order, and the binding is built only when all 41 lookups
            // succeed.
            case 0: {


                // Inflated with no parent and attachToRoot false, so the root view comes back
                // detached and the caller decides where to place it, typically with
                // setContentView.
                View rootView = activity.getLayoutInflater().inflate(2131427403, null, false);

                // Tracks the view id being looked up so a missing one can be reported
                int missingId = 2131231107;

                // Each lookup sets missingId just before it runs and only continues into the next
                // level on success, so when one fails, missingId still holds the id of the first
                // view that was not found and the later ids are never tried.
                GridLayout gridLayout1 = (GridLayout) ViewBinder.findChildViewById(rootView, 2131231107);

                if (gridLayout1 != null) {

                    missingId = 2131231108;

                    GridLayout gridLayout2 = (GridLayout) ViewBinder.findChildViewById(rootView, 2131231108);

                    if (gridLayout2 != null) {

                        missingId = 2131231156;

                        ImageView imageView1 = (ImageView) ViewBinder.findChildViewById(rootView, 2131231156);

                        if (imageView1 != null) {

                            missingId = 2131231176;

                            ImageView imageView2 = (ImageView) ViewBinder.findChildViewById(rootView, 2131231176);

                            if (imageView2 != null) {

                                missingId = 2131231206;

                                LinearLayout linearLayout1 = (LinearLayout) ViewBinder.findChildViewById(rootView, 2131231206);

                                if (linearLayout1 != null) {

                                    missingId = 2131231229;

                                    LinearLayout linearLayout2 = (LinearLayout) ViewBinder.findChildViewById(rootView, 2131231229);

                                    if (linearLayout2 != null) {

                                        missingId = 2131231260;

                                        LinearLayout linearLayout3 = (LinearLayout) ViewBinder.findChildViewById(rootView, 2131231260);

                                        if (linearLayout3 != null) {

                                            missingId = 2131231262;

                                            LinearLayout linearLayout4 = (LinearLayout) ViewBinder.findChildViewById(rootView, 2131231262);

                                            if (linearLayout4 != null) {

                                                missingId = 2131231276;

                                                LinearLayout linearLayout5 = (LinearLayout) ViewBinder.findChildViewById(rootView, 2131231276);

                                                if (linearLayout5 != null) {

                                                    missingId = 2131231290;

                                                    LinearLayout linearLayout6 = (LinearLayout) ViewBinder.findChildViewById(rootView, 2131231290);

                                                    if (linearLayout6 != null) {

                                                        missingId = 2131231507;

                                                        ScrollView scrollView1 = (ScrollView) ViewBinder.findChildViewById(rootView, 2131231507);

                                                        if (scrollView1 != null) {

                                                            missingId = 2131231663;

                                                            TextView textView1 = (TextView) ViewBinder.findChildViewById(rootView, 2131231663);

                                                            if (textView1 != null) {

                                                                missingId = 2131231667;

                                                                TextView textView2 = (TextView) ViewBinder.findChildViewById(rootView, 2131231667);

                                                                if (textView2 != null) {

                                                                    missingId = 2131231677;

                                                                    TextView textView3 = (TextView) ViewBinder.findChildViewById(rootView, 2131231677);

                                                                    if (textView3 != null) {

                                                                        missingId = 2131231678;

                                                                        TextView textView4 = (TextView) ViewBinder.findChildViewById(rootView, 2131231678);

                                                                        if (textView4 != null) {

                                                                            missingId = 2131231681;

                                                                            TextView textView5 = (TextView) ViewBinder.findChildViewById(rootView, 2131231681);

                                                                            if (textView5 != null) {

                                                                                missingId = 2131231682;

                                                                                TextView textView6 = (TextView) ViewBinder.findChildViewById(rootView, 2131231682);

                                                                                if (textView6 != null) {

                                                                                    missingId = 2131231690;

                                                                                    TextView textView7 = (TextView) ViewBinder.findChildViewById(rootView, 2131231690);

                                                                                    if (textView7 != null) {

                                                                                        missingId = 2131231691;

                                                                                        TextView textView8 = (TextView) ViewBinder.findChildViewById(rootView, 2131231691);

                                                                                        if (textView8 != null) {

                                                                                            missingId = 2131231693;

                                                                                            TextView textView9 = (TextView) ViewBinder.findChildViewById(rootView, 2131231693);

                                                                                            if (textView9 != null) {

                                                                                                missingId = 2131231694;

                                                                                                TextView textView10 = (TextView) ViewBinder.findChildViewById(rootView, 2131231694);

                                                                                                if (textView10 != null) {

                                                                                                missingId = 2131231700;

                                                                                                TextView textView11 = (TextView) ViewBinder.findChildViewById(rootView, 2131231700);

                                                                                                if (textView11 != null) {

                                                                                                missingId = 2131231732;

                                                                                                TextView textView12 = (TextView) ViewBinder.findChildViewById(rootView, 2131231732);

                                                                                                if (textView12 != null) {

                                                                                                missingId = 2131231733;

                                                                                                TextView textView13 = (TextView) ViewBinder.findChildViewById(rootView, 2131231733);

                                                                                                if (textView13 != null) {

                                                                                                missingId = 2131231734;

                                                                                                TextView textView14 = (TextView) ViewBinder.findChildViewById(rootView, 2131231734);

                                                                                                if (textView14 != null) {

                                                                                                missingId = 2131231739;

                                                                                                TextView textView15 = (TextView) ViewBinder.findChildViewById(rootView, 2131231739);

                                                                                                if (textView15 != null) {

                                                                                                missingId = 2131231740;

                                                                                                TextView textView16 = (TextView) ViewBinder.findChildViewById(rootView, 2131231740);

                                                                                                if (textView16 != null) {

                                                                                                missingId = 2131231741;

                                                                                                TextView textView17 = (TextView) ViewBinder.findChildViewById(rootView, 2131231741);

                                                                                                if (textView17 != null) {

                                                                                                missingId = 2131231746;

                                                                                                TextView textView18 = (TextView) ViewBinder.findChildViewById(rootView, 2131231746);

                                                                                                if (textView18 != null) {

                                                                                                missingId = 2131231805;

                                                                                                TextView textView19 = (TextView) ViewBinder.findChildViewById(rootView, 2131231805);

                                                                                                if (textView19 != null) {

                                                                                                missingId = 2131231811;

                                                                                                TextView textView20 = (TextView) ViewBinder.findChildViewById(rootView, 2131231811);

                                                                                                if (textView20 != null) {

                                                                                                missingId = 2131231822;

                                                                                                TextView textView21 = (TextView) ViewBinder.findChildViewById(rootView, 2131231822);

                                                                                                if (textView21 != null) {

                                                                                                missingId = 2131231823;

                                                                                                TextView textView22 = (TextView) ViewBinder.findChildViewById(rootView, 2131231823);

                                                                                                if (textView22 != null) {

                                                                                                missingId = 2131231830;

                                                                                                TextView textView23 = (TextView) ViewBinder.findChildViewById(rootView, 2131231830);

                                                                                                if (textView23 != null) {

                                                                                                missingId = 2131231831;

                                                                                                TextView textView24 = (TextView) ViewBinder.findChildViewById(rootView, 2131231831);

                                                                                                if (textView24 != null) {

                                                                                                missingId = 2131231832;

                                                                                                TextView textView25 = (TextView) ViewBinder.findChildViewById(rootView, 2131231832);

                                                                                                if (textView25 != null) {

                                                                                                missingId = 2131231855;

                                                                                                TextView textView26 = (TextView) ViewBinder.findChildViewById(rootView, 2131231855);

                                                                                                if (textView26 != null) {

                                                                                                missingId = 2131231891;

                                                                                                TextView textView27 = (TextView) ViewBinder.findChildViewById(rootView, 2131231891);

                                                                                                if (textView27 != null) {

                                                                                                missingId = 2131231892;

                                                                                                TextView textView28 = (TextView) ViewBinder.findChildViewById(rootView, 2131231892);

                                                                                                if (textView28 != null) {

                                                                                                missingId = 2131231893;

                                                                                                TextView textView29 = (TextView) ViewBinder.findChildViewById(rootView, 2131231893);

                                                                                                if (textView29 != null) {

                                                                                                missingId = 2131231977;

                                                                                                // Looked up as a plain View rather than a specific
                                                                                                // widget, so any view type with this id satisfies
                                                                                                // the binding.
                                                                                                View dividerView = ViewBinder.findChildViewById(rootView, 2131231977);

                                                                                                if (dividerView != null) {

                                                                                                // Root is cast to LinearLayout, so the layout's top
                                                                                                // element must be a LinearLayout or this throws
                                                                                                // ClassCastException; the binding takes 42 views in
                                                                                                // total, the root followed by the children in the
                                                                                                // same order they were looked up.
                                                                                                return new ActivitySelectBinding((LinearLayout) rootView, gridLayout1, gridLayout2, imageView1, imageView2, linearLayout1, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, scrollView1, textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, textView18, textView19, textView20, textView21, textView22, textView23, textView24, textView25, textView26, textView27, textView28, textView29, dividerView);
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
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Reached only when a lookup returned null; getResourceName turns the stored id
                // into its resource name for the message, and it throws
                // Resources.NotFoundException instead if that id itself is not a known resource.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            }

            // Returns whatever AppHelper parses from the intent that started the activity; this
            // branch adds no checks of its own.
            case 1: {


                return AppHelper.parseStoreBrand(activity.getIntent());
            }

            // Builds the list of lottery types the screen may show, limited by an optional list of
            // allowed codes passed in the launch intent.
            case 2: {


                List lotteryTypes;

                // No extra at all means no restriction: every LotteryType constant is returned, in
                // declaration order.
                if (!activity.getIntent().hasExtra("extra_allowed_lottery_ids")) {

                    lotteryTypes = ArraysKt.toList(LotteryType.values());
                } else {

                    // The extra can be present yet null, for example when it was stored with
                    // another type; the null case is mapped to an empty list so the result is then
                    // empty rather than a crash.
                    Iterable extraIds = activity.getIntent().getStringArrayListExtra("extra_allowed_lottery_ids");

                    // Turning the codes into a set makes each contains check cheap and makes
                    // duplicate codes in the extra count once.
                    Set allowedIds = CollectionsKt.toSet(extraIds == null ? EmptyList.INSTANCE : extraIds);

                    LotteryType[] allTypes = LotteryType.values();

                    ArrayList matchedTypes = new ArrayList<>();

                    int length = allTypes.length;

                    // Walks the enum rather than the extra, so the result keeps enum declaration
                    // order, and codes with no matching constant are silently dropped; for
                    // example, if the extra holds the codes of the third constant, then the first,
                    // then the third again, the result is the first constant followed by the
                    // third.
                    for (; index < length; index++) {

                        LotteryType lotteryType = allTypes[index];

                        // Matching uses each constant's code field with exact string equality, so
                        // codes differing only in case or surrounding spaces do not match.
                        if (allowedIds.contains(lotteryType.code)) {

                            matchedTypes.add(lotteryType);
                        }
                    }

                    // An empty allowed list, or one whose codes match nothing, gives an empty list
                    // here, not the full list used when the extra is missing.
                    lotteryTypes = matchedTypes;
                }

                return lotteryTypes;
            }

            // Small secondary text view with slate-grey text and a little top padding, returned
            // unattached for the caller to place.
            case 3: {


                TextView view = new TextView(activity);

                // setTextSize with a bare float uses scaled pixels, so the size follows the user's
                // font scale setting.
                view.setTextSize(12.0f);

                view.setTextColor(Color.parseColor("#64748B"));

                // Only the top is padded, which separates this text from whatever sits above it
                // without indenting it sideways.
                view.setPadding(0, activity.dp(5), 0, 0);

                return view;
            }

            // Error-style message view in rose tones on a rounded tinted background; it starts
            // hidden, so nothing shows until some other code gives it text and makes it visible.
            case 4: {


                TextView view = new TextView(activity);

                view.setTextSize(12.0f);

                view.setTextColor(Color.parseColor("#BE123C"));

                // Equal left and right and equal top and bottom padding keep the text inset inside
                // the rounded background.
                view.setPadding(activity.dp(10), activity.dp(9), activity.dp(10), activity.dp(9));

                view.setBackground(activity.roundedBackground("#FFF1F2", null));

                // GONE rather than INVISIBLE, so the hidden view also takes no space in its
                // parent's layout.
                view.setVisibility(View.GONE);

                return view;
            }

            // Tappable card: a header row holding a bold title and the latest-draw text stacked in
            // a column, with a blue action label to the right, and the latest-draw detail view
            // below.
            case 5: {


                LinearLayout container = new LinearLayout(activity);

                container.setOrientation(LinearLayout.VERTICAL);

                container.setPadding(activity.dp(16), activity.dp(14), activity.dp(16), activity.dp(14));

                // Background comes from a drawable resource, unlike case 4, which builds its
                // background through the activity helper.
                container.setBackgroundResource(2131165429);

                LinearLayout headerRow = new LinearLayout(activity);

                headerRow.setOrientation(LinearLayout.HORIZONTAL);

                headerRow.setGravity(Gravity.CENTER_VERTICAL);

                // Vertical column so the title and the latest-draw text stack on top of each other
                // inside the header row.
                LinearLayout titleColumn = new LinearLayout(activity);

                titleColumn.setOrientation(LinearLayout.VERTICAL);

                TextView titleView = new TextView(activity);

                titleView.setText("\u671f\u6b21\u5b89\u6392");

                titleView.setTextSize(14.0f);

                titleView.setTextColor(Color.parseColor("#111827"));

                // One bold typeface object is shared by the title and the action label so both
                // render in the same bold face.
                Typeface typeface = Typeface.DEFAULT_BOLD;

                titleView.setTypeface(typeface);

                titleColumn.addView(titleView);

                // Takes the view held by the activity's lazy field rather than creating a new one;
                // a view can have only one parent, so if it is already attached somewhere, addView
                // throws IllegalStateException.
                titleColumn.addView((TextView) activity.latestDrawTextLazy.getValue());

                // Zero width with weight 1 lets the title column take all horizontal space the
                // action label leaves, which pushes the label to the right edge.
                headerRow.addView(titleColumn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));

                // Action label is not given its own click listener; taps on it fall through to the
                // listener set on the whole container.
                TextView actionView = new TextView(activity);

                actionView.setText("\u8bbe\u7f6e \u203a");

                actionView.setTextSize(13.0f);

                actionView.setTextColor(Color.parseColor("#2563EB"));

                actionView.setTypeface(typeface);

                actionView.setGravity(Gravity.CENTER);

                headerRow.addView(actionView);

                container.addView(headerRow);

                // Second view taken from the activity's lazy fields; the same single-parent rule
                // applies, so it must not already be attached elsewhere.
                TextView value = (TextView) activity.latestDrawDetailLazy.getValue();

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                // Top margin separates the detail text from the header row; MATCH_PARENT lets it
                // span the full card width.
                params.topMargin = activity.dp(10);

                container.addView(value, params);

                // Listener is placed on the outer container, so a tap anywhere on the card,
                // including the action label, reaches the same handler.
                container.setOnClickListener(new SelectActionListener(activity, 11));

                return container;
            }

            // Opens the system notification settings page for this app without asking for the
            // runtime permission first.
            case 6: {

                // Flag is raised on the activity before the settings screen is started, so it is
                // already set by the time control returns to the activity.
                activity.pendingPermissionCheck = true;

                StoreBrandContext brand = app.store.entry.StoreBinding.getBoundStore(activity);

                // APP_NOTIFICATION_SETTINGS shows one app's notification page, and the app is
                // picked through the package-name extra added next.
                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");

                // Without this extra the settings screen has no way to know which app's page to
                // open; the activity's own package name points it at this app.
                intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());

                // startActivity throws ActivityNotFoundException if no installed component handles
                // this action, and nothing here catches that.
                activity.startActivity(intent);

                // TRUE is returned whenever the intent was started; the result does not say
                // whether the user actually changed any setting.
                return Boolean.TRUE;
            }

            // Used by kind 7 and every other unlisted kind: request the notification permission
            // where the platform needs it at runtime, otherwise open the notification settings the
            // same way as case 6.
            default: {

                // POST_NOTIFICATIONS is a runtime permission only from API level 33, so older
                // devices skip the check and go straight to the settings screen.
                if (Build.VERSION.SDK_INT >= 33) {


                    // Zero is PackageManager.PERMISSION_GRANTED, so this branch runs only when the
                    // permission is missing.
                    if (activity.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {

                        // The answer arrives later through the activity's
                        // onRequestPermissionsResult with request code 9102, so whatever handles
                        // that callback must check for the same number.
                        activity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 9102);

                        // Returns at once after the request, so on API 33 and above the settings
                        // screen opens only when the permission was already granted.
                        return Boolean.TRUE;
                    }
                }

                // Reached on devices below API 33, or when the permission is already granted; from
                // here the steps match case 6 exactly.
                activity.pendingPermissionCheck = true;

                StoreBrandContext brand = app.store.entry.StoreBinding.getBoundStore(activity);

                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");

                intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());

                activity.startActivity(intent);

                return Boolean.TRUE;
            }
        }
    }
}
