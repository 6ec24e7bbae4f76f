/*
 * Shows a league detail screen driven by six lazy values from LeagueDetailSupplier: the league id,
 * name, region, alias, short name and the view binding. onFirstShow rejects non-positive ids by
 * toasting and finishing; otherwise it requests the first twenty finished matches of that league
 * and passes the reply to DispatchCallback. onViewReady fills the header from the lazy values with
 * placeholder counts. showMatches later rebuilds the match cards and replaces those placeholders
 * with figures derived from the match list. Each card gets a ClickDispatcher bound to its own
 * match item.
 */
package com.nortaza.caizhantong.ui.activity.football;

import strings.StringConcat;

import app.alvalia.DispatchCallback;

import app.store.entry.FunctionDelegate;

import kotlin.collections.CollectionsKt;

import app.util.ToastHelper;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import com.google.android.material.datepicker.ScreenClickListener;

import bindings.LeagueDetailBinding;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeMap;

import app.utils.ViewBinder;

import app.community.editor.ClickDispatcher;

import football.LeagueDetailSupplier;
import football.MatchItem;

import kotlin.Lazy;

import kotlin.text.StringsKt;
import kotlin.LazyKt;

public final class FootballLeagueDetailActivity extends BaseActivity {

    public static final int STABILITY = 0;

    /**
     * Each value is computed once on first getValue and then reused.
     */
    public final Lazy leagueId = LazyKt.lazy(new LeagueDetailSupplier(this, 0));
    public final Lazy leagueName = LazyKt.lazy(new LeagueDetailSupplier(this, 1));
    public final Lazy leagueRegion = LazyKt.lazy(new LeagueDetailSupplier(this, 2));
    public final Lazy leagueAlias = LazyKt.lazy(new LeagueDetailSupplier(this, 3));
    public final Lazy leagueShortName = LazyKt.lazy(new LeagueDetailSupplier(this, 4));
    public final Lazy binding = LazyKt.lazy(new LeagueDetailSupplier(this, 5));

    public final LeagueDetailBinding getBinding() {
        return (LeagueDetailBinding) binding.getValue();
    }

    @Override
    public final void onFirstShow() {
        // Ids of zero or below end the screen before any request is sent; the return stops the
        // rest of the method after finish.
        if (((Number) leagueId.getValue()).longValue() <= 0) {
            ToastHelper.showToast("联赛资料不存在");
            finish();
            return;
        }
        TreeMap treeMap = new TreeMap();
        treeMap.put("pageType", "finished");
        treeMap.put("pageNum", "1");
        treeMap.put("pageSize", "20");
        // The id is sent in decimal, e.g. 37 becomes "37", alongside the fixed page parameters.
        treeMap.put("leagueId", String.valueOf(((Number) leagueId.getValue()).longValue()));
        LiveData matchesData = getViewModel().getSignedRequest("/api/football/app/matches", treeMap);
        DispatchCallback localizedCallback = new DispatchCallback(19, this);
        matchesData.observe(this, new FunctionDelegate(localizedCallback, 10));
    }

    @Override
    public final void onViewReady() {
        TextView titleText = getBinding().titleText;
        String name = ViewBinder.valueOrDefault((String) leagueName.getValue(), "未命名联赛");
        // Expand common league abbreviations to their full names.
        if (StringsKt.contains(name, "英超", false)) {
            name = "英格兰超级联赛";
        } else if (StringsKt.contains(name, "西甲", false)) {
            name = "西班牙足球甲级联赛";
        } else if (StringsKt.contains(name, "意甲", false)) {
            name = "意大利足球甲级联赛";
        } else if (StringsKt.contains(name, "德甲", false)) {
            name = "德国足球甲级联赛";
        } else if (StringsKt.contains(name, "法甲", false)) {
            name = "法国足球甲级联赛";
        } else if (StringsKt.contains(name, "日职", false)) {
            name = "日本职业足球甲级联赛";
        } else if (StringsKt.contains(name, "荷甲", false)) {
            name = "荷兰足球甲级联赛";
        } else if (StringsKt.contains(name, "美职联", false)) {
            name = "美国职业足球大联盟";
        }
        titleText.setText(name);
        TextView subtitleText = getBinding().subtitleText;
        // Alias, short name and region are joined with two spaces after blank ones are dropped:
        // alias "A", a blank short name and region "B" give "A  B". A limit of -1 means no
        // truncation.
        Iterable infoParts = CollectionsKt.listOf(new String[]{(String) leagueAlias.getValue(), (String) leagueShortName.getValue(), (String) leagueRegion.getValue()});
        ArrayList visibleParts = new ArrayList<>();
        for (Object part : infoParts) {
            if (!StringsKt.isBlank((String) part)) {
                visibleParts.add(part);
            }
        }
        subtitleText.setText(CollectionsKt.joinToString(visibleParts, "  ", "", "", -1, "...", null));
        // These are placeholders until showMatches replaces the team count, season and match
        // count.
        getBinding().teamCountText.setText(String.valueOf(getDefaultTeamCount()));
        getBinding().seasonText.setText("未录入");
        getBinding().matchCountText.setText("加载中");
    }

    @Override
    public final void onAfterSetup() {
        getBinding().backButton.setOnClickListener(new ScreenClickListener(4, this));
    }

    // Default number of teams in the league, shown until match data provides team names.
    public final int getDefaultTeamCount() {
        // Works on the raw leagueName, not the expanded title built in onViewReady. Names
        // containing 德甲, 法甲 or 荷甲 give 18; otherwise 美职联 gives 29, and anything else gives 20. A
        // name holding both 德甲 and 美职联 gives 18, because the first group is tested first.
        String name = (String) leagueName.getValue();
        if (!StringsKt.contains(name, "德甲", false) && !StringsKt.contains(name, "法甲", false)
                && !StringsKt.contains(name, "荷甲", false)) {
            if (StringsKt.contains(name, "美职联", false)) {
                return 29;
            }
            return 20;
        }
        return 18;
    }

    public final void showMatches(List matchItems) {
        // Cleared first so a repeated call rebuilds the cards instead of appending to them.
        getBinding().matchContainer.removeAllViews();
        // The LinkedHashSet counts each team once: matches A vs B, A vs C and B vs C give three
        // teams, not six.
        AbstractCollection teamNames = new LinkedHashSet<>();
        for (MatchItem matchItem : (List<MatchItem>) matchItems) {
            if (!StringsKt.isBlank(matchItem.homeTeam)) {
                teamNames.add(matchItem.homeTeam);
            }
            String awayTeam = matchItem.awayTeam;
            if (!StringsKt.isBlank(awayTeam)) {
                teamNames.add(awayTeam);
            }
        }
        TextView teamCountText = getBinding().teamCountText;
        int size = teamNames.size();
        Integer teamCount = size;
        // With no non-blank team names, the count falls back to getDefaultTeamCount rather than
        // showing 0.
        if (size <= 0) {
            teamCount = null;
        }
        teamCountText.setText(String.valueOf(teamCount != null ? teamCount.intValue() : getDefaultTeamCount()));
        TextView seasonText = getBinding().seasonText;
        ArrayList seasons = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matchItems, 10));
        Iterator it = matchItems.iterator();
        while (it.hasNext()) {
            seasons.add(((MatchItem) it.next()).season);
        }
        Iterator it2 = seasons.iterator();
        Object season;
        // Walks the seasons in match order and stops at the first non-blank one. season stays null
        // when the list is empty or every entry is blank, and then the placeholder is shown.
        do {
            if (!it2.hasNext()) {
                season = null;
                break;
            }
            season = it2.next();
        } while (StringsKt.isBlank((String) season));
        String firstSeason = (String) season;
        seasonText.setText(firstSeason == null ? "未录入" : firstSeason);
        // Counts every match item, including ones with blank team names, e.g. 20 items show "20场".
        getBinding().matchCountText.setText(matchItems.size() + "场");
        for (MatchItem matchItem : (List<MatchItem>) matchItems) {
            // A fresh array is made per match and filled with time, round and status before blank
            // entries are dropped.
            String[] metaParts = new String[3];
            ViewGroup container = getBinding().matchContainer;
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setPadding(dpToPx(14), dpToPx(12), dpToPx(14), dpToPx(12));
            linearLayout.setBackground(linearLayout.getResources().getDrawable(2131165467, (Resources.Theme) null));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = dpToPx(8);
            linearLayout.setLayoutParams(layoutParams);
            String title = StringConcat.concat(ViewBinder.valueOrDefault(matchItem.homeTeam, "-"), " vs ", ViewBinder.valueOrDefault(matchItem.awayTeam, "-"));
            TextView titleView = new TextView(this);
            titleView.setText(title);
            titleView.setTextColor(titleView.getResources().getColor(2131035084, (Resources.Theme) null));
            titleView.setTextSize(15.0f);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            linearLayout.addView(titleView);
            String status = matchItem.status;
            // Also serves as the score placeholder and is replaced only by a non-blank score.
            String scoreText = "未开赛";
            String statusText = ViewBinder.valueOrDefault(status, "未开赛");
            metaParts[0] = matchItem.matchTime;
            metaParts[1] = matchItem.round;
            metaParts[2] = statusText;
            Iterable metaIterable = CollectionsKt.listOf(metaParts);
            ArrayList visibleMeta = new ArrayList<>();
            for (Object part : metaIterable) {
                if (!StringsKt.isBlank((String) part)) {
                    visibleMeta.add(part);
                }
            }
            linearLayout.addView(createCaptionView(CollectionsKt.joinToString(visibleMeta, "  ", "", "", -1, "...", null)));
            String score = matchItem.score;
            if (!StringsKt.isBlank(score)) {
                scoreText = score;
            }
            linearLayout.addView(createCaptionView("比分：".concat(scoreText)));
            Iterable extraIterable = CollectionsKt.listOf(new String[]{matchItem.season, matchItem.remark});
            ArrayList visibleExtras = new ArrayList<>();
            for (Object part : extraIterable) {
                if (!StringsKt.isBlank((String) part)) {
                    visibleExtras.add(part);
                }
            }
            String extraLine = CollectionsKt.joinToString(visibleExtras, "  ", "", "", -1, "...", null);
            // When season and remark are both blank they join to an empty string, so no extra line
            // is added.
            if (!StringsKt.isBlank(extraLine)) {
                linearLayout.addView(createCaptionView(extraLine));
            }
            TextView detailView = new TextView(this);
            detailView.setText("查看比赛详情");
            detailView.setTextColor(detailView.getResources().getColor(2131035082, (Resources.Theme) null));
            detailView.setTextSize(13.0f);
            detailView.setTypeface(Typeface.DEFAULT_BOLD);
            detailView.setPadding(0, dpToPx(8), 0, 0);
            linearLayout.addView(detailView);
            linearLayout.setOnClickListener(new ClickDispatcher(matchItem, 3, this));
            container.addView(linearLayout);
        }
        // The empty view shows only when the reply held no matches.
        getBinding().emptyView.setVisibility(!matchItems.isEmpty() ? 8 : 0);
    }

    public final TextView createCaptionView(String str) {
        TextView textView = new TextView(this);
        textView.setText(str);
        textView.setTextColor(textView.getResources().getColor(2131035080, (Resources.Theme) null));
        textView.setTextSize(13.0f);
        textView.setPadding(0, dpToPx(6), 0, 0);
        textView.setLineSpacing((float) dpToPx(2), 1.0f);
        return textView;
    }

    public final int dpToPx(int i) {
        // Uses the same rounding as the home screen: at density 1.5, 14 dp is 21.0 + 0.5,
        // truncated to 21 px.
        return (int) (i * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public final View getContentView() {
        LinearLayout root = getBinding().root;
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }
}
