/*
 * Builds the growth page entirely in code: a header with a back button and a title, then a
 * scrolling column that shows a loading text at first. On first show it posts two requests, one
 * for the growth profile and one for the first 20 history entries, each observed by a
 * GrowthCallback. renderProfile rebuilds the scrolling column from the shared profile and history
 * fields. It adds a level progress card, then theme cards, then the points history, and each
 * section's header is added at the end of the section before it. getContentView must run before
 * any render call, because it creates dynamicContent and statusBar.
 */
package com.nortaza.caizhantong.ui.activity.growth;

import app.base.BaseActivity;
import kotlin.collections.MapsKt;
import app.community.editor.ClickDispatcher;
import app.format.NumberText;
import app.growth.GrowthCallback;
import kotlin.Pair;
import app.observer.LambdaObserver;
import kotlin.text.StringsKt;
import app.util.ThemeConfig;
import app.util.ThemeRepository;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 成长等级与主题页面。
 *
 * <p>顶部为等级进度卡，下方依次列出主题卡片和最近积分记录。
 * 数据来自 {@code /api/growth/profile} 与 {@code /api/growth/history}。</p>
 */
public final class GrowthThemeActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Created in getContentView; it stays null until then.
     */
    public View statusBar;
    /** 顶栏 */
    public android.widget.FrameLayout header;
    /**
     * The column that every render method adds to; it is created in getContentView and emptied at
     * the start of each renderProfile.
     */
    public LinearLayout dynamicContent;

    /**
     * Stays null until it is set from outside; while it is null, renderProfile does nothing and
     * the loading text stays on screen.
     */
    public JSONObject profile;
    /**
     * Starts empty, so renderHistory shows the "no records" card until a non-empty array is put
     * here.
     */
    public JSONArray history = new JSONArray();

    /**
     * Returns the view built in getContentView, so calling it before that returns null.
     */
    @Override public final View getStatusBarView() { return statusBar; }
    @Override public final View getContentView() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(ThemeRepository.loadTheme(this).getPageBackgroundColor());

        LinearLayout status = new LinearLayout(this);
        status.setOrientation(LinearLayout.VERTICAL);
        statusBar = new View(this);
        // A fixed 24dp strip at the top acts as the status bar area, above the 48dp header.
        status.addView(statusBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(24)));
        header = new android.widget.FrameLayout(this);
        header.setPadding(dpToPx(8), 0, dpToPx(18), 0);

        android.widget.ImageView back = new android.widget.ImageView(this);
        back.setId(View.generateViewId());
        back.setContentDescription("返回");
        back.setImageResource(2131165578);
        back.setPadding(dpToPx(12), dpToPx(12), dpToPx(12), dpToPx(12));
        back.setOnClickListener(new com.google.android.material.datepicker.ScreenClickListener(7, this));
        header.addView(back, new android.widget.FrameLayout.LayoutParams(
                dpToPx(48), dpToPx(48), Gravity.START));

        TextView title = new TextView(this);
        title.setText("成长等级");
        title.setTextColor(Color.WHITE);
        title.setTextSize(20);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setGravity(Gravity.CENTER);
        header.addView(title, new android.widget.FrameLayout.LayoutParams(
                -1, dpToPx(48), Gravity.CENTER));
        status.addView(header, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(48)));
        layout.addView(status);

        dynamicContent = new LinearLayout(this);
        dynamicContent.setOrientation(LinearLayout.VERTICAL);
        dynamicContent.setPadding(dpToPx(14), dpToPx(14), dpToPx(14), dpToPx(32));

        ScrollView scroll = new ScrollView(this);
        scroll.setClipToPadding(false);
        scroll.addView(dynamicContent);
        // A height of 0 with weight 1 makes the scroll view fill all the height left below the
        // header block.
        layout.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        dynamicContent.removeAllViews();
        TextView loading = new TextView(this);
        loading.setText("正在同步成长信息…");
        loading.setTextColor(ThemeRepository.loadTheme(this).getMutedColor());
        loading.setTextSize(14);
        loading.setGravity(Gravity.CENTER);
        loading.setPadding(0, dpToPx(48), 0, dpToPx(48));
        dynamicContent.addView(loading, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /**
     * The two requests are independent, and nothing here controls which response arrives first;
     * the profile request sends an empty body.
     */
    @Override
    public final void onFirstShow() {
        // 拉取成长档案与最近 20 条积分记录。
        getViewModel().postRequest("/api/growth/profile", new TreeMap<>())
                .observe(this, new LambdaObserver(new GrowthCallback(this, 1), 17));
        java.util.TreeMap<String, String> body = new java.util.TreeMap<>();
        body.put("page", "1");
        body.put("size", "20");
        getViewModel().postRequest("/api/growth/history", body)
                .observe(this, new LambdaObserver(new GrowthCallback(this, 0), 17));
    }

    // ---- 渲染 ----

    public final void renderProfile() {
        // Reading the field into a local once means the null check and all three renderers use the
        // same object.
        JSONObject p = profile;
        if (p == null) return;
        ThemeConfig theme = ThemeRepository.loadTheme(this);
        // Clearing first removes the loading text and any earlier render, so calling this again
        // rebuilds the page instead of adding duplicate sections.
        dynamicContent.removeAllViews();
        dynamicContent.setBackgroundColor(theme.getPageBackgroundColor());
        // Keep this order: renderProgress ends by adding the themes header, and renderThemes ends
        // by adding the history header, so changing the order would put the headers above the
        // wrong sections.
        renderProgress(theme, p);
        renderThemes(theme, p);
        renderHistory(theme, p);
    }

    private void renderProgress(ThemeConfig t, JSONObject p) {
        LinearLayout page = dynamicContent;

        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[]{t.getPrimaryColor(), t.getSecondaryColor()});
        bg.setCornerRadius(dpToPx(18));
        card.setBackground(bg);
        card.setPadding(dpToPx(20), dpToPx(20), dpToPx(20), dpToPx(18));

        TextView levelText = new TextView(this);
        // A missing level falls back to 1 and a missing name to the default; level 3 with name "X"
        // shows "Lv.3  X".
        levelText.setText("Lv." + p.optInt("level", 1) + "  " + p.optString("levelName", "青石"));
        levelText.setTextColor(Color.WHITE);
        levelText.setTextSize(24);
        levelText.setTypeface(Typeface.DEFAULT_BOLD);
        card.addView(levelText);

        TextView meta = new TextView(this);
        // optLong returns 0 for missing fields, so an empty profile shows zero for both totals.
        meta.setText("累计 " + p.optLong("totalPoints") + " 积分 · 今日 " + p.optLong("todayPoints") + " 积分");
        meta.setTextColor(ThemeConfig.parseColorOrDefault(t.accentColor, "#93C5FD"));
        meta.setTextSize(13);
        meta.setPadding(0, dpToPx(8), 0, 0);
        card.addView(meta);

        long required = p.optLong("progressRequired");
        // A missing, zero or negative requirement is treated as already at the highest level and
        // shows the max-level text instead of a bar.
        if (required > 0) {
            ProgressBar pb = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
            // ProgressBar takes ints, so large values are capped; a requirement of 3,000,000,000
            // becomes Integer.MAX_VALUE. Progress is capped on its own in the next line.
            pb.setMax((int) Math.min(Integer.MAX_VALUE, required));
            pb.setProgress((int) Math.min(Integer.MAX_VALUE, p.optLong("progressPoints")));
            pb.setProgressTintList(android.content.res.ColorStateList.valueOf(Color.WHITE));
            pb.setProgressBackgroundTintList(android.content.res.ColorStateList.valueOf(
                    Color.argb(80, 255, 255, 255)));
            LinearLayout.LayoutParams pbLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(8));
            pbLp.topMargin = dpToPx(14);
            card.addView(pb, pbLp);
            TextView need = new TextView(this);
            // If progress is above the requirement, the remaining amount is shown as 0; for
            // example, required 500 and progress 620 gives -120, which is shown as 0.
            long remaining = required - p.optLong("progressPoints");
            need.setText("距下一等级还需 " + (remaining < 0 ? 0 : remaining) + " 积分");
            need.setTextColor(Color.WHITE);
            need.setTextSize(12);
            need.setPadding(0, dpToPx(7), 0, 0);
            card.addView(need);
        } else {
            TextView max = new TextView(this);
            max.setText("已达到当前最高成长等级");
            max.setTextColor(Color.WHITE);
            max.setTextSize(12);
            max.setPadding(0, dpToPx(12), 0, 0);
            card.addView(max);
        }
        page.addView(card);

        addSectionHeader("已解锁主题", "主题只改变界面识别色，不影响彩票号码功能色");
    }

    /**
     * 主题卡片列表。未解锁卡片以半透明外观呈现，只有已解锁且未选中的卡片可点击。
     */
    private void renderThemes(ThemeConfig theme, JSONObject p) {
        LinearLayout page = dynamicContent;
        JSONArray arr = p.optJSONArray("themes");
        // A missing themes array gives an empty loop, but the history section header is still
        // added after it.
        if (arr == null) arr = new JSONArray();
        for (int i = 0, n = arr.length(); i < n; i++) {
            JSONObject json = arr.optJSONObject(i);
            // Entries that are not JSON objects are skipped quietly.
            if (json == null) continue;
            ThemeConfig entry = ThemeRepository.parseTheme(json);
            boolean unlocked = json.optBoolean("unlocked");
            boolean selected = json.optBoolean("selected");
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dpToPx(14), dpToPx(13), dpToPx(14), dpToPx(13));
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dpToPx(14));
            bg.setColor(ThemeConfig.parseColorOrDefault(entry.surfaceColor, "#FFFFFF"));
            // Only the selected theme gets a border in its own primary color; every other card
            // gets a light grey border.
            bg.setStroke(dpToPx(1), selected ? entry.getPrimaryColor() : Color.parseColor("#E5E7EB"));
            row.setBackground(bg);
            // Locked themes are drawn at 56% opacity; unlocked themes are fully opaque.
            row.setAlpha(unlocked ? 1f : 0.56f);

            View preview = new View(this);
            GradientDrawable previewBg = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                    new int[]{entry.getPrimaryColor(), entry.getSecondaryColor()});
            previewBg.setCornerRadius(dpToPx(12));
            preview.setBackground(previewBg);
            row.addView(preview, new LinearLayout.LayoutParams(dpToPx(48), dpToPx(48)));

            LinearLayout words = new LinearLayout(this);
            words.setOrientation(LinearLayout.VERTICAL);
            words.setPadding(dpToPx(12), 0, 0, 0);
            TextView name = new TextView(this);
            name.setText("Lv." + json.optInt("levelNumber") + "  " + json.optString("displayName"));
            name.setTextColor(ThemeConfig.parseColorOrDefault(entry.textColor, "#0F172A"));
            name.setTextSize(15);
            name.setTypeface(Typeface.DEFAULT_BOLD);
            words.addView(name);
            TextView status = new TextView(this);
            // Three cases: selected, unlocked but not selected, or locked. A locked theme with
            // minPoints 1500 reads "1500 积分解锁".
            status.setText(selected ? "当前使用" : (unlocked ? "已解锁 · 点击使用"
                    : json.optLong("minPoints") + " 积分解锁"));
            status.setTextColor(selected ? entry.getPrimaryColor() : entry.getMutedColor());
            status.setTextSize(12);
            status.setPadding(0, dpToPx(5), 0, 0);
            words.addView(status);
            row.addView(words, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

            TextView badge = new TextView(this);
            badge.setText(selected ? "已选" : (unlocked ? "使用" : "未解锁"));
            badge.setGravity(Gravity.CENTER);
            // Locked themes use the muted color for the badge text, but the badge background color
            // does not depend on the lock state.
            badge.setTextColor(unlocked ? ThemeConfig.parseColorOrDefault(entry.badgeTextColor, "#1D4ED8")
                    : entry.getMutedColor());
            badge.setBackgroundColor(ThemeConfig.parseColorOrDefault(entry.badgeBackground, "#DBEAFE"));
            badge.setPadding(dpToPx(10), dpToPx(6), dpToPx(10), dpToPx(6));
            badge.setTextSize(12);
            row.addView(badge);

            // 仅已解锁且未选中的主题绑定点击。
            if (unlocked && !selected) {
                // The listener gets this theme's JSON object; locked or selected rows have no
                // listener, so tapping them does nothing.
                row.setOnClickListener(new ClickDispatcher(this, 4, json));
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = dpToPx(10);
            page.addView(row, lp);
        }

        addSectionHeader("最近积分", "每日设有积分上限，异常操作不会累计");
    }

    private void renderHistory(ThemeConfig theme, JSONObject p) {
        LinearLayout page = dynamicContent;
        // With no history, this adds a single card and returns early, so no list container is
        // added.
        if (history.length() == 0) {
            TextView empty = new TextView(this);
            empty.setText("暂无积分记录，正常使用各项功能后会自动记录。");
            empty.setTextSize(13);
            empty.setTextColor(ThemeRepository.loadTheme(this).getMutedColor());
            empty.setPadding(dpToPx(14), dpToPx(16), dpToPx(14), dpToPx(16));
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dpToPx(14));
            bg.setColor(ThemeConfig.parseColorOrDefault(ThemeRepository.loadTheme(this).surfaceColor, "#FFFFFF"));
            empty.setBackground(bg);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = dpToPx(10);
            page.addView(empty, lp);
            return;
        }
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dpToPx(14));
        bg.setColor(ThemeConfig.parseColorOrDefault(theme.surfaceColor, "#FFFFFF"));
        list.setBackground(bg);
        list.setPadding(dpToPx(14), dpToPx(4), dpToPx(14), dpToPx(4));

        for (int i = 0, n = history.length(); i < n; i++) {
            JSONObject o = history.optJSONObject(i);
            if (o == null) continue;
            // A divider goes before every entry except the one at index 0, which keeps dividers
            // between rows.
            if (i > 0) {
                View line = new View(this);
                line.setBackgroundColor(Color.parseColor("#E5E7EB"));
                list.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(1)));
            }
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(0, dpToPx(12), 0, dpToPx(12));

            TextView action = new TextView(this);
            String eventCode = o.optString("eventCode");
            // Codes that are not in the map give null, and the raw eventCode is shown instead;
            // "store_scan" shows "扫码进店", while "xyz" shows "xyz".
            String label = (String) MapsKt.mapOf(new Pair[]{
                    new Pair("app_open", "打开应用"),
                    new Pair("page_view", "浏览页面"),
                    new Pair("number_select", "数字彩选号"),
                    new Pair("image_save", "保存图片"),
                    new Pair("random_generate", "随机选号"),
                    new Pair("store_scan", "扫码进店"),
                    new Pair("community_read", "阅读论坛")}).get(eventCode);
            String reason = o.optString("reason");
            // A blank reason is treated as no reason, so no trailing " · " is added; "app_open"
            // with reason "bonus" shows "打开应用 · bonus".
            if (StringsKt.isBlank(reason)) reason = null;
            action.setText((label != null ? label : eventCode)
                    + (reason != null ? " · " + reason : ""));
            action.setTextColor(ThemeConfig.parseColorOrDefault(theme.textColor, "#0F172A"));
            action.setTextSize(13);
            // Long labels are kept to one line so every row has the same height.
            action.setMaxLines(1);
            row.addView(action, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

            TextView points = new TextView(this);
            int value = o.optInt("points");
            // Only positive values go through NumberText.prefix with "+"; zero and negative values
            // print as they are, so -5 shows "-5".
            points.setText(value > 0 ? NumberText.prefix(value, "+") : String.valueOf(value));
            // Zero and positive values use the theme's primary color; only negative values are
            // red.
            points.setTextColor(value >= 0 ? theme.getPrimaryColor() : Color.parseColor("#DC2626"));
            points.setTextSize(14);
            points.setTypeface(Typeface.DEFAULT_BOLD);
            row.addView(points);

            list.addView(row);
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dpToPx(10);
        page.addView(list, lp);
    }

    /**
     * Adds a bold title and a muted hint at the end of dynamicContent; the 24dp top margin
     * separates it from the section above. The theme is loaded again on each call.
     */
    public final void addSectionHeader(String title, String hint) {
        LinearLayout page = dynamicContent;
        TextView t = new TextView(this);
        t.setText(title);
        t.setTextColor(ThemeConfig.parseColorOrDefault(ThemeRepository.loadTheme(this).textColor, "#0F172A"));
        t.setTextSize(17);
        t.setTypeface(Typeface.DEFAULT_BOLD);
        LinearLayout.LayoutParams tp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tp.topMargin = dpToPx(24);
        page.addView(t, tp);
        TextView h = new TextView(this);
        h.setText(hint);
        h.setTextColor(ThemeRepository.loadTheme(this).getMutedColor());
        h.setTextSize(12);
        h.setPadding(0, dpToPx(5), 0, 0);
        page.addView(h);
    }

    public final int dpToPx(int dp) {
        // Rounds to the nearest pixel by adding 0.5 before the int cast; 14dp at density 2.625 is
        // 36.75 + 0.5 = 37.25, so 37px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
