/*
 * Lazy-value supplier for the results history screen: one class serves several initializers, and
 * kind selects which value invoke builds for the given activity. Kind 0 resolves the owner scope
 * string, kind 1 gives a bare View, and kind 2 gives the padded vertical list container. Any other
 * kind builds the full page root, which reads the activity's top bar value and list container, so
 * both must be obtainable when the root is built.
 */
package app.alvalia;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.common.AppUtils;

import com.nortaza.caizhantong.ui.activity.alvalia.SportsResultHistoryActivity;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class HistoryViewFactory implements Function0 {

    /**
     * Chooses the branch of invoke. It is fixed for the life of the factory, so each instance
     * always builds the same kind of value.
     */
    public final int kind;
    public final SportsResultHistoryActivity activity;

    public HistoryViewFactory(SportsResultHistoryActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        final SportsResultHistoryActivity sportsResultHistoryActivity = this.activity;
        switch (this.kind) {
            case 0: {
                // The intent extra wins whenever it is present, even if blank. Only a missing
                // extra falls back to stored prefs: uid first, then ACCOUNT, then the literal
                // guest when both are blank.
                String stringExtra = sportsResultHistoryActivity.getIntent().getStringExtra("owner_scope");
                if (stringExtra == null) {
                    stringExtra = AppUtils.getPref("uid");
                    if (StringsKt.isBlank(stringExtra)) {
                        stringExtra = AppUtils.getPref("ACCOUNT");
                    }
                    if (StringsKt.isBlank(stringExtra)) {
                        stringExtra = "guest";
                    }
                }
                return stringExtra;
            }
            case 1: {
                return new View(sportsResultHistoryActivity);
            }
            case 2: {
                LinearLayout linearLayout = new LinearLayout(sportsResultHistoryActivity);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                // Uses 14 dp on the left, top and right and 32 dp at the bottom, each converted
                // through the activity's dpToPx.
                linearLayout.setPadding(sportsResultHistoryActivity.dpToPx(14), sportsResultHistoryActivity.dpToPx(14), sportsResultHistoryActivity.dpToPx(14), sportsResultHistoryActivity.dpToPx(32));
                return linearLayout;
            }
            default: {
                LinearLayout root = new LinearLayout(sportsResultHistoryActivity);
                root.setOrientation(LinearLayout.VERTICAL);
                root.setBackgroundColor(Color.parseColor("#F5F7FA"));
                // Reading the top bar's lazy value here creates it if needed, and adding it first
                // places it above the toolbar in the vertical root.
                root.addView((View) sportsResultHistoryActivity.topBarView.getValue());
                LinearLayout toolbar = new LinearLayout(sportsResultHistoryActivity);
                toolbar.setGravity(Gravity.CENTER_VERTICAL);
                toolbar.setBackgroundColor(Color.parseColor("#2563EB"));
                TextView backButton = new TextView(sportsResultHistoryActivity);
                backButton.setText("\u2039");
                backButton.setTextSize(28.0f);
                // -1 is the ARGB int 0xFFFFFFFF, opaque white.
                backButton.setTextColor(-1);
                backButton.setGravity(Gravity.CENTER);
                // Listener kind 1 handles taps on the back glyph. The detail page's return button
                // uses the same listener class with kind 0.
                backButton.setOnClickListener(new HistoryNavListener(sportsResultHistoryActivity, 1));
                toolbar.addView(backButton, new LinearLayout.LayoutParams(sportsResultHistoryActivity.dpToPx(48), sportsResultHistoryActivity.dpToPx(54)));
                TextView title = new TextView(sportsResultHistoryActivity);
                title.setText("\u8d5b\u4e8b\u7ed3\u679c\u8bb0\u5f55");
                title.setTextSize(18.0f);
                title.setTextColor(-1);
                toolbar.addView(title);
                root.addView(toolbar);
                ScrollView scrollView = new ScrollView(sportsResultHistoryActivity);
                // The list container becomes the scroll view's only child, since a ScrollView
                // hosts exactly one.
                scrollView.addView(sportsResultHistoryActivity.getListContainer());
                // A height of 0 with weight 1 makes the scroll view take all the vertical space
                // left after the top bar and the toolbar.
                root.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
                return root;
            }
        }
    }
}
