/*
 * Shows one match from a chosen sport tab and builds a card of option buttons for each play group,
 * using the shared AlvaLiaCalculator state. onFirstShow reads the tab and match id from the intent
 * and renders once. It then sends a snapshot GET request and opens a WebSocket through one lazily
 * built OkHttp client, passing this activity to both callback objects. renderMatch is the only
 * render path. dispatchTouchEvent records touch state, and renderMatch uses it to put off
 * rebuilding by re-posting refreshRunnable on the main-thread handler. onDestroy cancels the
 * request, closes the socket and clears that handler.
 */
package com.nortaza.caizhantong.ui.activity.alvalia;

import android.view.Gravity;
import app.base.ApiHost;

import app.click.BindingDispatcher;

import app.locallist.ProviderFactory;

import app.store.StoreBrandContext;
import store.SocketListener;

import app.dispatch.DispatchAdapter;

import app.alvalia.PlayType;
import app.alvalia.AlvaLiaCalculator;
import app.alvalia.AlvaLiaMatch;
import app.alvalia.AlvaLiaMatchSelection;
import app.alvalia.AlvaLiaOption;
import app.alvalia.AlvaLiaPageState;
import app.alvalia.PlayGroup;
import app.alvalia.HandicapRules;
import app.alvalia.MatchChoice;
import app.alvalia.LotteryPlayOptions;
import app.alvalia.DetailRefreshRunnable;
import app.alvalia.ActivityCloseClickListener;
import app.alvalia.ClickActionListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

import app.util.WatermarkRenderer;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

import app.base.BaseActivity;

import com.nortaza.caizhantong.R;

import databinding.SportsLotteryMatchDetailBinding;

import strings.StringConcat;

import kotlin.Lazy;

import lottery.LotteryTypeParser;

import app.ui.layout.AppHelper;

import java.util.ArrayList;
import java.util.List;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;

public final class AlvaLiaMatchDetailActivity extends BaseActivity {

    /**
     * Matches optional whitespace, a sign, digits and an optional decimal part, such as " -1.5"
     * inside a label; the same pattern both pulls the line out of a label and strips it from
     * button text.
     */
    public static final Regex SIGNED_NUMBER_REGEX = new Regex("\\s*[+-]\\d+(?:\\.\\d+)?");

    /**
     * One client, created on first use, serves both the snapshot call and the WebSocket.
     */
    public final Lazy okHttpClient = LazyKt.lazy(new ProviderFactory(5));
    /**
     * Held, together with snapshotCall, so onDestroy can close the socket and cancel the request.
     */
    public WebSocket socket;
    public Call snapshotCall;

    public PlayType sportType = PlayType.FOOTBALL;
    /**
     * Empty until onFirstShow; renderMatch overwrites it with the id of the match it found, which
     * can differ when the fallback search picks the match.
     */
    public String matchId = "";
    /**
     * Null until the first successful render; from then on every lookup must pass isSameMatch
     * against it.
     */
    public AlvaLiaMatch selectedMatch;
    /**
     * Makes only resumes after the first schedule a refresh.
     */
    public boolean hasResumed;

    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single shared instance, so removeCallbacks in renderMatch leaves at most one deferred
     * refresh queued.
     */
    public final DetailRefreshRunnable refreshRunnable = new DetailRefreshRunnable(this, 1);
    /**
     * Both set only in dispatchTouchEvent and read by renderMatch to decide whether to defer.
     */
    public boolean touching;
    public long lastTouchTime;

    public final Lazy binding = LazyKt.lazy(new BindingDispatcher(8, this));

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }

    @Override
    public final View getContentView() {
        LinearLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    public final SportsLotteryMatchDetailBinding getBinding() {
        return (SportsLotteryMatchDetailBinding) this.binding.getValue();
    }

    @Override
    public final void onFirstShow() {
        // A missing or unparseable tab falls back to FOOTBALL, and a missing match id to an empty
        // string.
        String str = getIntent().getStringExtra("extra_tab");
        PlayType sportType = LotteryTypeParser.parse(str);
        if (sportType == null) {
            sportType = PlayType.FOOTBALL;
        }
        this.sportType = sportType;
        String string = getIntent().getStringExtra("extra_match_id");
        if (string == null) {
            string = "";
        }
        this.matchId = string;
        getBinding().titleText.setText(this.sportType.label);
        // Renders from whatever state the calculator already holds, before any network reply
        // arrives.
        renderMatch();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(StringsKt.trimEnd(ApiHost.of("https://api.lottery.example/"), '/') + "/api/sports-lottery/nami/mock/snapshot");
        requestBuilder.get();
        Request request = requestBuilder.build();
        Call newCall = ((OkHttpClient) this.okHttpClient.getValue()).newCall(request);
        // Kept so onDestroy can cancel the request if the screen closes before the reply arrives.
        this.snapshotCall = newCall;
        newCall.enqueue(new DispatchAdapter(11, this));
        Request.Builder socketBuilder = new Request.Builder();
        String baseUrl = StringsKt.trimEnd(ApiHost.of("https://api.lottery.example/"), '/');
        String socketUrl;
        if (StringsKt.startsWith(baseUrl, "https://", false)) {
            socketUrl = StringConcat.concat("wss://", StringsKt.removePrefix(baseUrl, "https://"), "/ws/sports-lottery/nami/mock");
        } else if (StringsKt.startsWith(baseUrl, "http://", false)) {
            socketUrl = StringConcat.concat("ws://", StringsKt.removePrefix(baseUrl, "http://"), "/ws/sports-lottery/nami/mock");
        } else {
            socketUrl = StringConcat.concat("ws://", baseUrl, "/ws/sports-lottery/nami/mock");
        }
        socketBuilder.url(socketUrl);
        this.socket = ((OkHttpClient) this.okHttpClient.getValue()).newWebSocket(socketBuilder.build(), new SocketListener(2, this));
    }

    @Override
    public final void onAfterSetup() {
        // Both buttons use the same listener class and differ only in the int argument.
        getBinding().backButton.setOnClickListener(new ActivityCloseClickListener(this, 0));
        getBinding().actionButton.setOnClickListener(new ActivityCloseClickListener(this, 1));
    }

    public final void renderMatch() {
        // Deferred runs can fire after the activity starts finishing, so they stop here before
        // touching views.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Postpone rebuilding the views while a touch is in progress or has just ended
        long delay = 150 - (SystemClock.uptimeMillis() - this.lastTouchTime);
        if (this.touching || delay > 0) {
            this.handler.removeCallbacks(this.refreshRunnable);
            this.handler.postDelayed(this.refreshRunnable, this.touching ? 50 : delay);
            return;
        }
        AlvaLiaPageState tabView = AlvaLiaCalculator.instance.getTabView(this.sportType);
        AlvaLiaMatch previousMatch = this.selectedMatch;
        ArrayList matches = tabView.matches;
        AlvaLiaMatch match = null;
        // First pass: the first match with the same id and, once a match has been shown, one that
        // isSameMatch accepts against it.
        for (Object item : matches) {
            AlvaLiaMatch candidate = (AlvaLiaMatch) item;
            if (Intrinsics.areEqual(candidate.matchId, this.matchId)
                    && (previousMatch == null || AlvaLiaCalculator.isSameMatch(previousMatch, candidate))) {
                match = candidate;
                break;
            }
        }
        // Fall back to the matches that are the same as the previously shown one
        if (match == null && previousMatch != null) {
            ArrayList<Object> sameMatches = new ArrayList<>();
            for (Object item : matches) {
                if (AlvaLiaCalculator.isSameMatch(previousMatch, (AlvaLiaMatch) item)) {
                    sameMatches.add(item);
                }
            }
            // singleOrNull gives null when no match or more than one match qualifies, so an
            // unclear fallback shows the empty state instead of guessing.
            match = (AlvaLiaMatch) CollectionsKt.singleOrNull(sameMatches);
        }
        // selectedMatch is left unchanged here, so later renders still compare against the last
        // match that was found.
        if (match == null) {
            getBinding().leagueText.setText(this.sportType.label);
            getBinding().teamsText.setText("未找到比赛");
            getBinding().kickoffText.setText("");
            getBinding().playGroupContainer.removeAllViews();
            getBinding().emptyView.setVisibility(View.VISIBLE);
            return;
        }
        String currentMatchId = match.matchId;
        // Keeps the id of the match actually shown, so the next first-pass lookup finds it
        // directly.
        this.matchId = currentMatchId;
        this.selectedMatch = match;
        getBinding().leagueText.setText(match.leagueName);

        getBinding().teamsText.setText(new StringBuilder(
                AlvaLiaCalculator.stripNorthSinglePrefix(match.matchNo)).append("  ")
                .append(match.homeTeam)
                .append("  VS  ")
                .append(match.awayTeam)
                .toString());
        boolean hasKickedOffNow = AlvaLiaCalculator.hasKickedOffNow(match);
        getBinding().kickoffText.setText("开赛 " + match.matchTime + (hasKickedOffNow ? " · 已开赛，可模拟选号" : ""));
        // Started matches get a darker note colour; the same check greys the group cards below.
        getBinding().kickoffText.setTextColor(Color.parseColor(hasKickedOffNow ? "#64748B" : "#94A3B8"));
        getBinding().playGroupContainer.removeAllViews();
        List<PlayGroup> playGroups = LotteryPlayOptions.buildBetItems(match, null);
        for (PlayGroup playGroup : playGroups) {
            ViewGroup viewGroup = getBinding().playGroupContainer;
            final boolean kickedOff = AlvaLiaCalculator.hasKickedOffNow(match);

            final LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setPadding(dpToPx(14), dpToPx(14), dpToPx(14), dpToPx(14));
            final GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor(kickedOff ? "#F1F5F9" : "#FFFFFF"));
            gradientDrawable.setCornerRadius(dpToPx(8));
            gradientDrawable.setStroke(dpToPx(1), Color.parseColor(kickedOff ? "#CBD5E1" : "#EEF2F7"));
            linearLayout.setBackground(gradientDrawable);
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = dpToPx(10);
            linearLayout.setLayoutParams(layoutParams);

            final TextView textView = new TextView(this);
            boolean isNorthSingle = this.sportType == PlayType.NORTH_SINGLE;
            final Regex numberRegex = SIGNED_NUMBER_REGEX;
            String groupName;
            // For handicap plays on the NORTH_SINGLE tab, the line comes from HandicapRules over
            // all option labels. Every other group uses the first label that holds a signed
            // number.
            if (isNorthSingle && HandicapRules.isHandicapPlay(playGroup.playName)) {
                ArrayList options = playGroup.options;
                // Pre-sizes the list to the number of options, or 10 when the size is unknown.
                ArrayList<String> labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
                for (Object item : options) {
                    labels.add(((AlvaLiaOption) item).label);
                }
                String name = playGroup.playName;
                groupName = StringConcat.concat(name, " · ", HandicapRules.buildHandicapLabel(name, HandicapRules.joinHandicapLabels(name, labels)));
            } else {
                String line = null;
                // line is set again for each option, and the loop stops at the first label that
                // contains a signed number.
                for (Object item : playGroup.options) {
                    MatchResult matchResult = numberRegex.find(((AlvaLiaOption) item).label, 0);
                    // For the label "让胜 -1", find returns " -1" and trimming leaves "-1", so a
                    // 让球胜平负 group is titled "让球（-1）".
                    line = matchResult != null ? StringsKt.trim(matchResult.getValue()).toString() : null;
                    if (line != null) {
                        break;
                    }
                }
                String name = playGroup.playName;
                // Only these three play names are decorated with the line; any other group shows
                // its plain name even when a number was found.
                if (line != null && Intrinsics.areEqual(name, "胜平负")) {
                    groupName = StringConcat.concat("胜平负（", line, "）");
                } else if (line != null && Intrinsics.areEqual(name, "让球胜平负")) {
                    groupName = StringConcat.concat("让球（", line, "）");
                } else if (line != null && Intrinsics.areEqual(name, "让分胜负")) {
                    groupName = StringConcat.concat("让分（", line, "）");
                } else {
                    groupName = name;
                }
            }
            textView.setText(groupName);
            textView.setTextColor(textView.getResources().getColor(R.color.text_primary, null));
            textView.setTextSize(16.0f);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            linearLayout.addView(textView);

            // The string switch gives two columns to 胜负, 大小分, 胜分差 and 让分胜负; 比分, 半全场 and any
            // unlisted name keep the default of three.
            int columns = 3;
            String str = playGroup.playName;
            switch (str.hashCode()) {
                case 876722:
                    if (str.equals("比分")) {
                        columns = 3;
                    }
                    break;
                case 1058755:
                    if (str.equals("胜负")) {
                        columns = 2;
                    }
                    break;
                case 21158812:
                    if (str.equals("半全场")) {
                        columns = 3;
                    }
                    break;
                case 22684478:
                    if (str.equals("大小分")) {
                        columns = 2;
                    }
                    break;
                case 32376452:
                    if (str.equals("胜分差")) {
                        columns = 2;
                    }
                    break;
                case 1086355456:
                    if (str.equals("让分胜负")) {
                        columns = 2;
                    }
                    break;
            }

            final int buttonHeight = dpToPx(39);
            // Options are split into rows of at most columns items; for example, 7 options in 3
            // columns give rows of 3, 3 and 1.
            for (List rowList : (ArrayList<List>) CollectionsKt.chunked(playGroup.options, columns)) {
                final LinearLayout linearLayout2 = new LinearLayout(this);
                linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
                final LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams2.topMargin = dpToPx(10);
                linearLayout2.setLayoutParams(layoutParams2);
                int index = 0;
                for (Object item : rowList) {
                    AlvaLiaOption alvaLiaOption = (AlvaLiaOption) item;
                    Intrinsics.checkNotNullParameter(alvaLiaOption, "option");
                    AlvaLiaMatchSelection selection = null;
                    // The stored selections are scanned again for each option, and the first one
                    // whose match id and category code match is used.
                    for (Object group : AlvaLiaCalculator.loadAllGroups()) {
                        AlvaLiaMatchSelection candidate = (AlvaLiaMatchSelection) group;
                        String matchCategoryCode = match.categoryCode;
                        // A blank category code on the match is replaced by the code derived from
                        // its lottery type before the comparison.
                        if (StringsKt.isBlank(matchCategoryCode)) {
                            matchCategoryCode = AlvaLiaCalculator.playCategoryCode(match.lotteryType);
                        }
                        if (AlvaLiaCalculator.matchesSelection(candidate, currentMatchId, matchCategoryCode)) {
                            selection = candidate;
                            break;
                        }
                    }
                    String label = alvaLiaOption.label;
                    String playName = alvaLiaOption.playName;
                    boolean selected = false;
                    if (selection != null) {
                        List selectedOptions = selection.selectedOptions;
                        if (!selectedOptions.isEmpty()) {
                            for (Object selectedOption : selectedOptions) {
                                // An option counts as selected when any stored choice has the same
                                // key as the key built from its play name, id and label.
                                if (Intrinsics.areEqual(AlvaLiaCalculator.selectionKey((MatchChoice) selectedOption),
                                        AlvaLiaCalculator.optionKey(playName, alvaLiaOption.id, label))) {
                                    selected = true;
                                    break;
                                }
                            }
                        }
                    }
                    // When betting is closed, the button is greyed, disabled and not clickable.
                    boolean closed = AlvaLiaCalculator.isBettingClosed(AlvaLiaCalculator.instance, match);
                    final TextView textView2 = new TextView(this);
                    String trend = alvaLiaOption.trend;
                    // Only the exact values "UP" and "DOWN" add an arrow; any other trend adds
                    // nothing.
                    final String trendArrow = trend.equals("UP") ? " ↑" : trend.equals("DOWN") ? " ↓" : "";
                    String optionText;
                    if (this.sportType == PlayType.NORTH_SINGLE && HandicapRules.isHandicapPlay(playName)) {
                        optionText = HandicapRules.normalizeHandicapSide(playName, label);
                    } else {
                        // The signed number is stripped first, so "让胜 -1" becomes "让胜" and is then
                        // renamed "主胜". 让平 becomes 平局 and 让负 becomes 主负, while 让分胜负 labels only
                        // lose a leading "让分".
                        optionText = StringsKt.trim(numberRegex.replace(label, "")).toString();
                        switch (playName) {
                            case "胜平负":
                                break;
                            case "让球胜平负":
                                int optionTextHash = optionText.hashCode();
                                if (optionTextHash != 1132522) {
                                    if (optionTextHash != 1141331) {
                                        if (optionTextHash == 1144470 && optionText.equals("让负")) {
                                            optionText = "主负";
                                        }
                                    } else if (optionText.equals("让胜")) {
                                        optionText = "主胜";
                                    }
                                } else if (optionText.equals("让平")) {
                                    optionText = "平局";
                                }
                                break;
                            case "让分胜负":
                                optionText = StringsKt.removePrefix(optionText, "让分");
                                break;
                        }
                    }
                    // Button text is the option name, its odds and the arrow, e.g. "主胜 1.85 ↑".
                    textView2.setText(new StringBuilder(optionText).append(" ").append(alvaLiaOption.odds).append(trendArrow).toString());
                    textView2.setGravity(Gravity.CENTER);
                    textView2.setTextSize(12.0f);
                    textView2.setTypeface(Typeface.DEFAULT_BOLD);
                    textView2.setMaxLines(1);
                    textView2.setEllipsize(TextUtils.TruncateAt.END);
                    textView2.setIncludeFontPadding(false);
                    styleOptionButton(textView2, alvaLiaOption, selected, closed);
                    textView2.setEnabled(!closed);
                    textView2.setClickable(!closed);
                    LotteryPlayOptions.bindBetButton(textView2, alvaLiaOption, this.sportType.code);
                    // Placeholder options still get styled and bound but do nothing when tapped.
                    if (!alvaLiaOption.placeholder) {
                        textView2.setOnClickListener(new ClickActionListener(this, match, alvaLiaOption, textView2, 0));
                    }
                    // Zero width with weight 1 splits a row evenly; only buttons after the first
                    // get a left gap.
                    LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(0, buttonHeight, 1.0f);
                    if (index > 0) {
                        layoutParams3.leftMargin = dpToPx(8);
                    }
                    textView2.setLayoutParams(layoutParams3);
                    linearLayout2.addView(textView2);
                    index++;
                }
                ViewGroup viewGroup2 = linearLayout2;
                // Pads a short last row with empty views carrying the same weight and margin, so
                // its buttons line up with the full rows above; for example, one option in three
                // columns adds two spacers.
                if (rowList.size() < columns) {
                    int missing = columns - rowList.size();
                    for (int i2 = 0; i2 < missing; i2++) {
                        View view = new View(this);
                        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(0, buttonHeight, 1.0f);
                        layoutParams4.leftMargin = dpToPx(8);
                        view.setLayoutParams(layoutParams4);
                        viewGroup2.addView(view);
                    }
                }
                linearLayout.addView(viewGroup2);
            }
            StoreBrandContext brand = AppHelper.parseStoreBrand(getIntent());
            // The watermark gets the store brand name from the intent, or null when none is
            // parsed.
            WatermarkRenderer.INSTANCE.applyWatermark(linearLayout, brand != null ? brand.name : null);
            viewGroup.addView(linearLayout);
        }
        // 0 is VISIBLE and 8 is GONE, so the empty view shows only when the match has no play
        // groups.
        getBinding().emptyView.setVisibility(playGroups.isEmpty() ? 0 : 8);
    }


    public final void styleOptionView(TextView textView, AlvaLiaOption alvaLiaOption, boolean selected, boolean closed) {
        styleOptionButton(textView, alvaLiaOption, selected, closed);
    }
    /**
     * An option shows as selected only when it is chosen, open and not a placeholder. A closed
     * option gets a grey fill and grey text. An open, unselected option with trendChanged gets red
     * text for "UP" and green text for any other trend.
     */
    public final void styleOptionButton(TextView textView, AlvaLiaOption alvaLiaOption, boolean selected, boolean closed) {
        textView.setSelected(selected && !closed && !alvaLiaOption.placeholder);
        if (closed) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor("#E2E8F0"));
            gradientDrawable.setCornerRadius(dpToPx(6));
            gradientDrawable.setStroke(dpToPx(1), Color.parseColor("#CBD5E1"));
            textView.setBackground(gradientDrawable);

            textView.setTextColor(Color.parseColor("#94A3B8"));
        } else if (selected && !alvaLiaOption.placeholder) {
            textView.setBackgroundResource(R.drawable.bg_sports_lottery_option_selected);
            textView.setTextColor(getResources().getColor(R.color.white, null));
        } else {
            textView.setBackgroundResource(R.drawable.bg_sports_lottery_option_normal);
            if (alvaLiaOption.trendChanged) {
                textView.setTextColor(Color.parseColor(alvaLiaOption.trend.equals("UP") ? "#DC2626" : "#059669"));
            } else {
                textView.setTextColor(getResources().getColor(R.color.text_primary, null));
            }
        }
        LotteryPlayOptions.bindBetButton(textView, alvaLiaOption, this.sportType.code);
    }

    public final int dpToPx(int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 14 dp at density
        // 2.75 is 38.5, plus 0.5 gives 39.
        return (int) ((dp * getResources().getDisplayMetrics().density) + 0.5f);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The first resume only sets the flag; later resumes post a refresh 180 ms ahead on the
        // root view rather than on handler.
        if (this.hasResumed) {
            getBinding().root.postDelayed(new DetailRefreshRunnable(this, 0), 180L);
        } else {
            this.hasResumed = true;
        }
    }

    @Override
    public final void onDestroy() {
        Call call = this.snapshotCall;
        if (call != null) {
            call.cancel();
        }
        WebSocket webSocket = this.socket;
        if (webSocket != null) {
            // 1000 is the WebSocket normal-closure status code.
            webSocket.close(1000, "activity destroyed");
        }
        // Drops any deferred refreshRunnable posts so none run after destruction.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        int actionMasked = motionEvent.getActionMasked();
        // 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. Down sets touching, up or
        // cancel clears it, both stamp the time, and moves change nothing. Every event still goes
        // on to super.
        if (actionMasked != 0) {
            if (actionMasked == 1 || actionMasked == 3) {
                this.touching = false;
                this.lastTouchTime = SystemClock.uptimeMillis();
            }
        } else {
            this.touching = true;
            this.lastTouchTime = SystemClock.uptimeMillis();
        }
        return super.dispatchTouchEvent(motionEvent);
    }
}
