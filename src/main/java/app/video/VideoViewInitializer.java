/*
 * Builds the random-video selection screen in code as a Function0. What invoke returns depends on
 * kind. Kind 0 returns a coloured status-bar view. Any other kind returns the whole page: the
 * activity's header view, a title bar with a back button, and a scrolling list with one card per
 * VideoType that starts that type's activity. The page reads the activity's headerView and the
 * static RandomVideoSelectActivity.videoTypes list.
 */
package app.video;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.tool.video.RandomVideoSelectActivity;

import kotlin.jvm.functions.Function0;

/** Builds the random-video page in code: kind 0 the status-bar view, kind 1 the page (title bar and one row per video type). */
public final class VideoViewInitializer implements Function0 {
    public final RandomVideoSelectActivity activity;
    public final int kind;

    public VideoViewInitializer(RandomVideoSelectActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        RandomVideoSelectActivity activity = this.activity;
        // Only 0 is tested here, so every other kind value builds the page.
        if (this.kind == 0) {
            View statusBar = new View(activity);
            // The view is created with a height of 0 and full width.
            statusBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
            statusBar.setBackgroundColor(activity.getColor(R.color.main_color));
            return statusBar;
        }
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(Color.parseColor("#F5F5F5"));
        // The header view is added as the first child of the page.
        page.addView(activity.headerView.getValue());
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(activity.getColor(R.color.main_color));
        ImageView back = new ImageView(activity);
        back.setImageResource(R.drawable.ic_back);
        // This one 12 dp value is reused for the back-button padding, the list and row padding,
        // the gaps next to the text and the margin below each card.
        int pad = activity.dpToPx(12);
        back.setPadding(pad, pad, pad, pad);
        // The back arrow simply finishes the activity.
        back.setOnClickListener(v -> activity.finish());
        bar.addView(back, new LinearLayout.LayoutParams(activity.dpToPx(48), activity.dpToPx(48)));
        TextView title = new TextView(activity);
        title.setText("随机选号视频");
        title.setTextSize(17f);
        title.setTextColor(Color.WHITE);
        bar.addView(title);
        page.addView(bar);
        ScrollView scroll = new ScrollView(activity);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(pad, pad, pad, pad);
        // Rows appear in the order of the static videoTypes list. An empty list gives an empty
        // scroll area.
        for (VideoType type : RandomVideoSelectActivity.videoTypes) {
            LinearLayout row = new LinearLayout(activity);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            GradientDrawable card = new GradientDrawable();
            card.setColor(Color.WHITE);
            // The card's corners are rounded by 8 dp, converted to pixels.
            card.setCornerRadius(activity.dpToPx(8));
            row.setBackground(card);
            ImageView icon = new ImageView(activity);
            icon.setImageResource(type.iconRes);
            row.addView(icon, new LinearLayout.LayoutParams(activity.dpToPx(40), activity.dpToPx(40)));
            TextView badge = new TextView(activity);
            badge.setText(type.label);
            badge.setTextColor(activity.getColor(R.color.link_red));
            badge.setPadding(pad, 0, 0, 0);
            row.addView(badge);
            TextView name = new TextView(activity);
            name.setText(type.title);
            name.setTextSize(16f);
            name.setTextColor(activity.getColor(R.color.title_text));
            name.setPadding(pad, 0, 0, 0);
            // With zero width and weight 1, the title takes all the row space left after the icon
            // and the badge.
            row.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            // Each lambda captures its own loop's type, so every card opens its own activityClass.
            row.setOnClickListener(v -> activity.startActivity(new Intent(activity, type.activityClass)));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = pad;
            list.addView(row, params);
        }
        scroll.addView(list);
        // With zero height and weight 1, the scroll view fills whatever height is left below the
        // header and the title bar.
        page.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        return page;
    }
}
