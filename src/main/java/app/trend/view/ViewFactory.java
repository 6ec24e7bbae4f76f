/*
 * Builds the parts of a BasePageBuilder page on demand and serves as the factory behind each of
 * the page's lazies. One class covers four kinds of view, chosen by the integer given at
 * construction. Types 0 to 2 create the status bar spacer, the title text and the padded content
 * column. Any other value assembles the root. The root reads the page's other lazies, so it places
 * the single shared instances of those views rather than making new ones.
 */
package app.trend.view;

import android.view.Gravity;
import kotlin.jvm.functions.Function0;

import app.dispatch2.ClickListener;

import app.util.ThemeRepository;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class ViewFactory implements Function0 {
    /**
     * 0 builds the spacer, 1 the title, 2 the content column, and anything else the full page
     * root.
     */
    public final int type;
    public final BasePageBuilder owner;

    public ViewFactory(BasePageBuilder basePageBuilder, int i) {
        this.type = i;
        this.owner = basePageBuilder;
    }

    @Override
    public final Object invoke() {
        BasePageBuilder basePageBuilder = this.owner;
        switch (this.type) {
            case 0:
                View view = new View(basePageBuilder);
                view.setId(2131231977);
                // The spacer is full width and a fixed 24dp high. The root places it first inside
                // the coloured header.
                view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, basePageBuilder.dpToPx(24)));
                return view;
            case 1:
                TextView textView = new TextView(basePageBuilder);
                textView.setId(2131231902);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(19.0f);
                textView.setTextColor(-1);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                return textView;
            case 2:
                LinearLayout linearLayout = new LinearLayout(basePageBuilder);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                // Padding is 16dp on the sides, 12dp on top and 24dp at the bottom, so the last
                // item keeps a gap above the edge when scrolled to the end.
                linearLayout.setPadding(basePageBuilder.dpToPx(16), basePageBuilder.dpToPx(12), basePageBuilder.dpToPx(16), basePageBuilder.dpToPx(24));
                return linearLayout;
            default:
                LinearLayout linearLayout2 = new LinearLayout(basePageBuilder);
                linearLayout2.setOrientation(LinearLayout.VERTICAL);
                linearLayout2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                LinearLayout linearLayout3 = new LinearLayout(basePageBuilder);
                linearLayout3.setOrientation(LinearLayout.VERTICAL);
                linearLayout3.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // The header colour is read from the theme's primary colour once, when the root is
                // built. This code does not update it afterwards.
                linearLayout3.setBackgroundColor(ThemeRepository.loadTheme(basePageBuilder).getPrimaryColor());
                linearLayout3.addView((View) basePageBuilder.headerView.getValue());
                FrameLayout frameLayout = new FrameLayout(basePageBuilder);
                frameLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, basePageBuilder.dpToPx(48)));
                TextView textView2 = (TextView) basePageBuilder.titleView.getValue();
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                // The 56dp margins on both sides keep the title clear of the 52dp back control at
                // the start edge, and keep the title centred across the bar.
                layoutParams.leftMargin = basePageBuilder.dpToPx(56);
                layoutParams.rightMargin = basePageBuilder.dpToPx(56);
                frameLayout.addView(textView2, layoutParams);
                TextView textView3 = new TextView(basePageBuilder);
                textView3.setText("‹");
                textView3.setTextSize(30.0f);
                textView3.setGravity(Gravity.CENTER);
                textView3.setTextColor(-1);
                textView3.setId(2131231156);
                textView3.setContentDescription("返回");
                // Clicks on the back control are handled by ClickListener with code 7, which
                // receives the page as its argument.
                textView3.setOnClickListener(new ClickListener(7, basePageBuilder));
                // 8388611 is Gravity.START, so the control sits on the left in left-to-right
                // layouts and on the right in right-to-left ones.
                frameLayout.addView(textView3, new FrameLayout.LayoutParams(basePageBuilder.dpToPx(52), FrameLayout.LayoutParams.MATCH_PARENT, 8388611));
                linearLayout3.addView(frameLayout);
                linearLayout2.addView(linearLayout3);
                ScrollView scrollView = new ScrollView(basePageBuilder);
                scrollView.setFillViewport(true);
                scrollView.setVerticalScrollBarEnabled(false);
                // getContentLayout returns the page's shared content column, which is placed here.
                // fillViewport stretches the column to at least the visible height when the
                // content is short.
                scrollView.addView(basePageBuilder.getContentLayout(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Height 0 with weight 1 gives the scroll view all the height left below the
                // header.
                linearLayout2.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
                return linearLayout2;
        }
    }
}
