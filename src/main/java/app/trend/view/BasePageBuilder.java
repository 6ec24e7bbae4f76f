/*
 * Base activity for pages built in code. A coloured header with a centred title and a back control
 * sits above a scrolling vertical column, where subclasses add sections, values, cards, rows and
 * buttons. The four page parts are held in lazies whose factories build each part on first access.
 * Building the root also reads the header, title and content lazies, so one getContentView call
 * creates the whole tree. Helpers size everything through dpToPx and style text through
 * createTextView, so their output scales with screen density and shares one palette.
 */
package app.trend.view;

import android.view.Gravity;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.base.BaseActivity;

import app.util.ThemeRepository;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import kotlin.LazyKt;

public abstract class BasePageBuilder extends BaseActivity {
    /**
     * Status bar spacer, created by ViewFactory type 0 and placed at the top of the header. Only
     * one instance may exist, since a view can have just one parent.
     */
    public final Lazy headerView;
    public final Lazy titleView;
    /**
     * Vertical column placed inside the root's ScrollView. addSection and addValue append to it,
     * and setTitle empties it.
     */
    public final Lazy contentLayout;
    public final Lazy rootLayout;

    /**
     * Each lazy only stores its factory here. No view is built during construction; each is built
     * when its value is first read.
     */
    public BasePageBuilder() {
        ViewFactory viewFactory = new ViewFactory(this, 0);
        this.headerView = LazyKt.lazy(viewFactory);
        ViewFactory viewFactory2 = new ViewFactory(this, 1);
        this.titleView = LazyKt.lazy(viewFactory2);
        ViewFactory viewFactory3 = new ViewFactory(this, 2);
        this.contentLayout = LazyKt.lazy(viewFactory3);
        ViewFactory viewFactory4 = new ViewFactory(this, 3);
        this.rootLayout = LazyKt.lazy(viewFactory4);
    }

    /**
     * Besides setting the header text, this removes every view from the content column, so content
     * added before this call is discarded.
     */
    public final void setTitle(String str) {
        ((TextView) this.titleView.getValue()).setText(str);
        getContentLayout().removeAllViews();
    }

    /**
     * Returns an unattached button: full width, 48dp high, 12dp top margin, with white bold
     * centred text on a rounded background in the theme's primary colour. Clicks go through a
     * DelegatingClickListener wrapping the given supplier.
     */
    public final TextView createButton(String str, Function0 supplier) {
        Intrinsics.checkNotNullParameter(str, "title");
        TextView createTextView = createTextView(str, 16.0f, false);
        createTextView.setGravity(Gravity.CENTER);
        createTextView.setTextColor(-1);
        createTextView.setTypeface(Typeface.DEFAULT_BOLD);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(ThemeRepository.loadTheme(this).getPrimaryColor());
        gradientDrawable.setCornerRadius(dpToPx(12));
        createTextView.setBackground(gradientDrawable);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(48));
        layoutParams.topMargin = dpToPx(12);
        createTextView.setLayoutParams(layoutParams);
        createTextView.setOnClickListener(new DelegatingClickListener(2, supplier));
        return createTextView;
    }

    /**
     * Builds an unattached white card with 12dp rounded corners, 14dp padding on every side and an
     * 8dp gap below. Each call gets its own GradientDrawable, so changing one card's background
     * leaves the others unchanged.
     */
    public final LinearLayout createCard() {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(dpToPx(14), dpToPx(14), dpToPx(14), dpToPx(14));
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(-1);
        gradientDrawable.setCornerRadius(dpToPx(12));
        linearLayout.setBackground(gradientDrawable);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = dpToPx(8);
        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;
    }

    /**
     * Converts dp to pixels, rounded to the nearest pixel by adding 0.5 before truncation. For
     * example, 12dp at density 2.625 is 31.5, plus 0.5 gives 32.5, which truncates to 32.
     */
    public final int dpToPx(int i) {
        return (int) ((i * getResources().getDisplayMetrics().density) + 0.5f);
    }

    public final LinearLayout getContentLayout() {
        return (LinearLayout) this.contentLayout.getValue();
    }

    public final LinearLayout getContentContainer() {
        return getContentLayout();
    }

    public final TextView createText(String str, float f, boolean z) {
        return createTextView(str, f, z);
    }

    public final void addValue(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        LinearLayout contentLayout = getContentLayout();
        TextView createTextView = createTextView(str, 12.0f, true);
        createTextView.setPadding(dpToPx(2), dpToPx(10), dpToPx(2), dpToPx(10));
        contentLayout.addView(createTextView);
    }

    /**
     * The card holds one horizontal row. The text column has zero width and weight 1, so it takes
     * all the space left after the 20dp-wide chevron, and the chevron keeps its width. The row is
     * returned unattached, and clicks go through a DelegatingClickListener wrapping the supplier.
     */
    public final LinearLayout createClickableRow(String str, String str2, Function0 supplier) {
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(str2, "subtitle");
        LinearLayout createCard = createCard();
        createCard.setMinimumHeight(dpToPx(58));
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout linearLayout2 = new LinearLayout(this);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        TextView createTextView = createTextView(str, 16.0f, false);
        createTextView.setTypeface(Typeface.DEFAULT_BOLD);
        linearLayout2.addView(createTextView);
        // A subtitle that is empty or only whitespace adds no second line, leaving just the bold
        // title.
        boolean isBlank = StringsKt.isBlank(str2);
        if (!isBlank) {
            TextView createTextView2 = createTextView(str2, 12.0f, true);
            createTextView2.setPadding(0, dpToPx(5), dpToPx(6), 0);
            linearLayout2.addView(createTextView2);
        }
        linearLayout.addView(linearLayout2, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        linearLayout.addView(createTextView("›", 22.0f, true), new LinearLayout.LayoutParams(dpToPx(20), LinearLayout.LayoutParams.WRAP_CONTENT));
        createCard.addView(linearLayout);
        createCard.setClickable(true);
        createCard.setFocusable(true);
        createCard.setOnClickListener(new DelegatingClickListener(1, supplier));
        return createCard;
    }

    public final void addSection(String str) {
        Intrinsics.checkNotNullParameter(str, "title");
        LinearLayout contentLayout = getContentLayout();
        TextView createTextView = createTextView(str, 13.0f, true);
        createTextView.setPadding(dpToPx(2), dpToPx(16), 0, dpToPx(8));
        contentLayout.addView(createTextView);
    }

    public final TextView createTextView(String str, float f, boolean z) {
        Intrinsics.checkNotNullParameter(str, "value");
        TextView textView = new TextView(this);
        textView.setText(str);
        textView.setTextSize(f);
        // The flag picks the muted colour for secondary text and the dark colour otherwise. The
        // extra 3dp line spacing is added on top of normal spacing, which keeps a multiplier of
        // 1.0.
        textView.setTextColor(Color.parseColor(z ? "#64748B" : "#1E293B"));
        textView.setLineSpacing(dpToPx(3), 1.0f);
        return textView;
    }

    @Override
    public final View getContentView() {
        // First access builds the whole page tree through ViewFactory type 3.
        return (LinearLayout) this.rootLayout.getValue();
    }

    @Override
    public final View getStatusBarView() {
        return (View) this.headerView.getValue();
    }
}
