/*
 * Builds and runs a match-selection screen: match cards with option buttons and odds, a bottom bar
 * with the selected-match count, parlay types, stake multiple, amount and a prize estimate.
 * Lifecycle hooks prepare the screen. onViewReady swaps the scrolling match container for a
 * RecyclerView, wipes persisted picks on a fresh session and loads config. onAfterSetup wires the
 * listeners, and onFirstShow restores the style mode and tab before the first refresh. List
 * rebuilds go through scheduleRefresh, which posts at most one HomeUpdateTask at a time while the
 * page is visible. refreshSummary recomputes the bottom bar and starts a debounced estimate
 * guarded by requestGeneration, cacheKey and the pending task, future and timeout fields that
 * onDestroy also cancels.
 */
package com.nortaza.caizhantong.ui.activity.alvalia;

import android.view.Gravity;
import app.dispatch2.TaggedCallback;

import app.click.ClickHandler;

import app.locallist.CheckedChangeDispatcher;
import D4.LazyValueFactory;

import app.store.StoreBrandContext;

import app.alvalia.AlvaLiaBetConfig;
import app.alvalia.AlvaLiaBetSummary;
import app.alvalia.ConfigLoadTask;
import app.alvalia.DateParser;
import app.alvalia.DelayedUiTask;
import app.alvalia.HandicapRules;
import app.alvalia.HomeListAdapter;
import app.alvalia.HomeUpdateTask;
import app.alvalia.LotteryPlayOptions;
import app.alvalia.PlayPopup;
import app.alvalia.MatchClickListener;
import app.alvalia.MatchListItem;
import app.alvalia.ParlayBonusCalculator;
import app.alvalia.PlayGroup;
import app.alvalia.PlayType;
import app.alvalia.OptimizationPopup;
import app.alvalia.MatchChoice;
import app.alvalia.SelectionClickListener;
import app.alvalia.SelectionLayout;
import app.alvalia.SelectionToggleListener;
import app.alvalia.AlvaLiaCalculator;
import app.alvalia.SwitchClickListener;
import app.alvalia.AlvaLiaHomeSupplier;
import app.alvalia.AlvaLiaHomeTask;
import app.alvalia.AlvaLiaMatch;
import app.alvalia.AlvaLiaMatchSelection;
import app.alvalia.AlvaLiaOption;
import app.alvalia.AlvaLiaPlanStore;
import app.alvalia.AlvaLiaTask;
import app.alvalia.SportsPlayType;

import kotlin.jvm.internal.Intrinsics;

import kotlin.sequences.SequencesKt;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import app.util.PrefsStore;
import app.util.ToastHelper;
import app.util.WatermarkRenderer;

import app.util.PrefsStore;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.locallist.ProviderFactory;

import d3.ActivityBinding;

import okhttp3.Call;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

import okhttp3.WebSocket;

import kotlin.Lazy;

import kotlin.collections.MapsKt;
import kotlin.text.MatchResult;

import lottery.LotteryTypeParser;

import app.ui.layout.AppHelper;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Most state lives in public fields because the helper listeners and tasks constructed with this
 * activity read and write them directly.
 */
public final class AlvaLiaHomeActivity extends BaseActivity {
   /**
    * Captures two integer groups around a colon with optional spaces, so "2 : 1" yields "2" and
    * "1"; scoreGroupOf runs it only after turning a full-width colon into an ASCII one.
    */
   public static final Regex SCORE_PATTERN = new Regex("(\\d+)\\s*:\\s*(\\d+)");
   /**
    * Matches optional whitespace, a sign and a number with an optional decimal part, such as " +1"
    * or "-1.5". buildMatchCard takes the first hit in an option name as the handicap, and
    * optionLabel removes every hit.
    */
   public static final Regex HANDICAP_PATTERN = new Regex("\\s*[+-]\\d+(?:\\.\\d+)?");
   /**
    * Stake popup. While it is non-null and its text does not parse, refreshSummary shows a dash
    * for the amount, disables submission and cancels any estimate.
    */
   public OptimizationPopup quickStakeSelector;
   public boolean destroyed;
   public int extraTopInset;
   /**
    * The running estimate's future; refreshSummary and onDestroy cancel it with interruption.
    */
   public Future loadTask;
   /**
    * Bumped for every new estimate, every invalidation and on destroy, then copied into
    * calcRequestId and estimateRequestId so that an estimate started under an older number can be
    * recognised.
    */
   public int requestGeneration;
   public String currentTabKey;
   /**
    * The estimate starter that refreshSummary posts with an 80 ms delay; it is removed before a
    * newer one is posted.
    */
   public AlvaLiaTask pendingTask;
   public boolean contentLoaded;
   /**
    * True while a HomeUpdateTask is posted and not yet cleared; scheduleRefresh uses it to
    * coalesce requests, and onStop resets it.
    */
   public boolean currentModeFlag;
   public boolean stopFlag;
   /**
    * Set in onStart and cleared in onStop; scheduleRefresh drops requests made on the main thread
    * while it is false.
    */
   public boolean pageVisible;
   public HomeUpdateTask homeUpdateTask;
   public DelayedUiTask delayedTask;
   public RecyclerView recyclerView;
   public Future pendingFuture;
   public Call call2;
   public WebSocket socketSession;
   public final Lazy httpClient = LazyKt.lazy(new ProviderFactory(5));
   public long lastTouchTime;
   public boolean touchActive;
   /**
    * Single worker thread for estimates, also exposed as calcExecutor; onDestroy shuts it down
    * with shutdownNow.
    */
   public final ExecutorService executor = Executors.newSingleThreadExecutor();
   /**
    * Identity of the last estimate request; an empty value never equals a built key, so the next
    * refreshSummary starts a new estimate.
    */
   public String cacheKey = "";
   public final Lazy matchLazy;
   public PlayType lotteryTab;
   public SelectionLayout lotteryLayout;
   public SportsPlayType currentItems;
   /**
    * The same set object is also held by cachedData and items, so clearing any one of them clears
    * all three.
    */
   public final LinkedHashSet selectedKeys;
   public final LinkedHashSet collapsedDays = new LinkedHashSet();
   public String selectedLeague;
   public boolean showKickedOff;
   /**
    * Main-looper handler for refresh, estimate and delayed UI tasks; onDestroy removes everything
    * still queued on it.
    */
   public final Handler mainHandler;
   /**
    * Replaced by switchTab so that view holders built for the previous tab are not rebound.
    */
   public HomeListAdapter adapter;
   public final Lazy popupLazy;
   public final ExecutorService optionsExecutor;
   public final Lazy hintLazy;
   public final Lazy bindingLazy;

   /**
    * Field initializers run before this body, so executor and the other initialized fields already
    * exist. The lazies are resolved on first access: matchLazy through currentSelection, hintLazy
    * through getMatch and bindingLazy through getBinding.
    */
   public AlvaLiaHomeActivity() {
      this.matchLazy = LazyKt.lazy(new AlvaLiaHomeSupplier(this, 0));
      this.lotteryTab = PlayType.FOOTBALL;
      this.lotteryLayout = SelectionLayout.COMFORT;
      this.currentItems = SportsPlayType.SPF;
      this.selectedKeys = new LinkedHashSet<>();
      // Both aliases point at selectedKeys rather than at copies, which keeps them in step when
      // switchTab clears that set.
      this.cachedData = this.selectedKeys;
      this.items = this.selectedKeys;
      this.mainHandler = new Handler(Looper.getMainLooper());
      this.adapter = new HomeListAdapter(this);
      this.popupLazy = LazyKt.lazy(new LazyValueFactory(4));
      this.optionsExecutor = Executors.newSingleThreadExecutor();
      this.hintLazy = LazyKt.lazy(new AlvaLiaHomeSupplier(this, 1));
      this.bindingLazy = LazyKt.lazy(new AlvaLiaHomeSupplier(this, 2));
   }

   /**
    * Two card designs. When the tab is not north single, the PlayPopup helper builds a
    * fixed-height card with one or two main play rows and an all-plays button. Otherwise one block
    * is built per play group of the item, in a grid whose columns and cell height depend on the
    * play and the style mode.
    */
   public static final LinearLayout buildMatchCard(AlvaLiaHomeActivity activity, MatchListItem item) {
      PlayType tab = activity.lotteryTab;
      PlayType northSingle = PlayType.NORTH_SINGLE;
      if (tab != northSingle) {
         PlayPopup cardBuilder = activity.getMatch();
         AlvaLiaMatch match = item.match;
         // A closed match gets a grey fill, a darker stroke and a prefix on its time label; its
         // option buttons are still drawn.
         boolean closed = AlvaLiaCalculator.isMatchClosed(AlvaLiaCalculator.instance, match);
         String lotteryType = match.lotteryType;
         String leagueName = match.leagueName;
         // Either the lottery type equals the literal or the league name contains the literal. The
         // type test and the league test each suffice on their own, and the result picks the play
         // rows and font sizes below.
         boolean isNorthSingle = Intrinsics.areEqual(lotteryType, "NORTH_SINGLE") || StringsKt.contains(leagueName, "\u5317\u5355", false);
         boolean isBasketball = Intrinsics.areEqual(lotteryType, "BASKETBALL") || StringsKt.contains(leagueName, "\u7bee\u7403", false);
         Activity context = cardBuilder.activity;
         LinearLayout card = new LinearLayout(context);
         card.setOrientation(LinearLayout.VERTICAL);
         card.setPadding(cardBuilder.dp(10), cardBuilder.dp(12), cardBuilder.dp(10), cardBuilder.dp(10));
         // -1 is opaque white as a colour int. The three stroke variables feed Color.rgb in red,
         // green, blue order, giving (203, 213, 225) when closed and (219, 228, 239) when open.
         int fillColor = closed ? Color.rgb(241, 245, 249) : -1;
         int strokeGreen;
         int strokeBlue;
         int strokeRed;
         if (closed) {
            strokeGreen = 213;
            strokeBlue = 225;
            strokeRed = 203;
         } else {
            strokeGreen = 228;
            strokeBlue = 239;
            strokeRed = 219;
         }
         card.setBackground(cardBuilder.roundedBackground(fillColor, Color.rgb(strokeRed, strokeGreen, strokeBlue), 0));
         LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
         cardParams.leftMargin = cardBuilder.dp(6);
         cardParams.rightMargin = cardBuilder.dp(6);
         // The one-pixel negative margin makes each card overlap the card above, so the shared
         // edge is drawn once.
         cardParams.topMargin = -1;
         card.setLayoutParams(cardParams);
         LinearLayout header = new LinearLayout(context);
         header.setGravity(Gravity.CENTER_VERTICAL);
         TextView titleView = cardBuilder.createLabel("", 12.0F, true);
         // The title passed to buildTitle has its spaces removed. The content descriptions below
         // use this value as it is.
         String title = match.lotteryType;
         titleView.setText(PlayPopup.buildTitle(match, StringsKt.replace(title, " ", "", false)));
         // Basketball titles may wrap to two lines; the others are cut to one line with an
         // ellipsis.
         titleView.setMaxLines(isBasketball ? 2 : 1);
         titleView.setEllipsize(TextUtils.TruncateAt.END);
         titleView.setContentDescription(titleView.getText());
         titleView.setGravity(Gravity.CENTER_VERTICAL);
         titleView.setTag("sports-match-identity");
         titleView.setOnClickListener(new MatchClickListener(cardBuilder, match, 0));
         header.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
         String time = PlayPopup.formatMatchTime(match);
         TextView timeView = cardBuilder.createLabel(closed ? "\u5df2\u622a\u6b62 \u00b7 ".concat(time) : time, 10.0F, closed);
         timeView.setTag("sports-match-time");
         timeView.setPadding(cardBuilder.dp(8), 0, 0, 0);
         timeView.setGravity(Gravity.CENTER_VERTICAL);
         timeView.setSingleLine(true);
         timeView.setTextColor(Color.rgb(100, 116, 139));
         timeView.setMinimumHeight(cardBuilder.dp(28));
         header.addView(timeView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
         card.addView(header);
         LinearLayout body = new LinearLayout(context);
         body.setOrientation(LinearLayout.HORIZONTAL);
         // The body height is fixed at 82 dp, which fits two 40 dp play rows plus the 2 dp gap
         // given to the second row.
         LinearLayout.LayoutParams bodyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, cardBuilder.dp(82));
         bodyParams.topMargin = cardBuilder.dp(5);
         body.setLayoutParams(bodyParams);
         LinearLayout rows = new LinearLayout(context);
         rows.setOrientation(LinearLayout.VERTICAL);
         TextView allButton = cardBuilder.createLabel("\u5168\u90e8\n\u73a9\u6cd5", 12.0F, true);
         allButton.setGravity(Gravity.CENTER);
         allButton.setOnClickListener(new MatchClickListener(cardBuilder, match, 1));
         allButton.setContentDescription(title + " \u5168\u90e8\u73a9\u6cd5");
         // All play groups for the match; the loop below picks only the rows it needs from them.
         ArrayList groups = LotteryPlayOptions.buildBetItems(match, null);
         int rowIndex = 0;
         // Basketball gets two play rows, north single one and everything else two. Each name is
         // looked up by exact playName, and a name with no group yields an empty placeholder row.
         for (Object playObject : isBasketball ? CollectionsKt.listOf(new String[]{"\u80dc\u8d1f", "\u8ba9\u5206\u80dc\u8d1f"})
               : isNorthSingle ? CollectionsKt.listOf("\u80dc\u5e73\u8d1f")
               : CollectionsKt.listOf(new String[]{"\u80dc\u5e73\u8d1f", "\u8ba9\u7403\u80dc\u5e73\u8d1f"})) {
            String playName = (String) playObject;
            // Linear search for the first group with the wanted playName; it leaves found as null
            // when nothing matches.
            Iterator iterator = groups.iterator();
            Object found;
            do {
               if (!iterator.hasNext()) {
                  found = null;
                  break;
               }
               found = iterator.next();
            } while (!Intrinsics.areEqual(((PlayGroup) found).playName, playName));
            PlayGroup group = (PlayGroup) found;
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // A play name containing the literal character counts as a handicap play. That choice
            // sets the badge colours and, for basketball, shrinks the fonts.
            boolean handicap = StringsKt.contains(playName, "\u8ba9", false);
            float optionSize;
            if (isBasketball && handicap) {
               optionSize = 10.0F;
            } else if (isBasketball) {
               optionSize = 11.0F;
            } else {
               optionSize = 12.0F;
            }
            // Basketball handicap rows use 10 sp options with 9 sp badges, other basketball rows
            // 11 sp with 10 sp, and all else 12 sp for both.
            float badgeSize = isBasketball && handicap ? 9.0F : isBasketball ? 10.0F : 12.0F;
            String badgeText = PlayPopup.extractHandicap(group);
            // With no handicap on the group, the two plain plays show "0" and the rest show a
            // dash, so every row has a badge of the same width.
            if (badgeText == null) {
               if (!playName.equals("\u80dc\u5e73\u8d1f") && !playName.equals("\u80dc\u8d1f")) {
                  badgeText = "\u2014";
               } else {
                  badgeText = "0";
               }
            }
            TextView badge = PlayPopup.createTextLabel(cardBuilder, badgeText, badgeSize, 4);
            badge.setGravity(Gravity.CENTER);
            int badgeColor;
            if (handicap) {
               badgeColor = Color.rgb(220, 38, 38);
            } else {
               badgeColor = Color.rgb(100, 116, 139);
            }
            badge.setTextColor(badgeColor);
            badge.setBackground(cardBuilder.roundedBackground(handicap ? Color.rgb(255, 241, 242) : Color.rgb(241, 245, 249), 0, 6));
            badge.setContentDescription(playName + " " + badge.getText());
            row.addView(badge, new LinearLayout.LayoutParams(cardBuilder.dp(22), LinearLayout.LayoutParams.MATCH_PARENT));
            // A play the match does not offer still takes a full-width row, which keeps the 82 dp
            // layout aligned.
            if (group == null) {
               TextView emptyView = PlayPopup.createTextLabel(cardBuilder, "\u6682\u65e0\u8be5\u73a9\u6cd5", optionSize, 4);
               emptyView.setGravity(Gravity.CENTER);
               row.addView(emptyView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F));
            } else {
               for (AlvaLiaOption option : (ArrayList<AlvaLiaOption>) group.options) {
                  // Only these two play names are shortened to a single character; all other
                  // plays, basketball ones included, keep the full option name.
                  boolean winDrawLose = ArraysKt.toSet(new String[]{"\u80dc\u5e73\u8d1f", "\u8ba9\u7403\u80dc\u5e73\u8d1f"})
                        .contains(option.playName);
                  String optionName = option.optionName;
                  String shortName;
                  if (winDrawLose) {
                     // Collapses the option to a single win / draw / lose character
                     Pattern pattern = Pattern.compile("\u5ba2\u80dc|\u5ba2\u961f.*\u80dc|\u4e3b\u8d1f|\u8d1f");
                     // The lose pattern is tested first because some of its alternatives also
                     // contain the character tested next, so a reversed order would label those
                     // options as wins. A name matching neither of the next two characters is
                     // shown unchanged.
                     if (pattern.matcher(optionName).find()) {
                        shortName = "\u8d1f";
                     } else {
                        shortName = "\u80dc";
                        if (!StringsKt.contains(optionName, "\u80dc", false)) {
                           if (!StringsKt.contains(optionName, "\u5e73", false)) {
                              shortName = optionName;
                           } else {
                              shortName = "\u5e73";
                           }
                        }
                     }
                  } else {
                     shortName = optionName;
                  }
                  String odds = option.odds;
                  TextView optionView = cardBuilder.createLabel(shortName + " " + odds, optionSize, true);
                  optionView.setGravity(Gravity.CENTER);
                  optionView.setMaxLines(1);
                  optionView.setEllipsize(TextUtils.TruncateAt.END);
                  optionView.setContentDescription(title + " " + option.playName + " " + optionName + " " + odds);
                  // Selection state comes from PlayPopup's stored picks, not from the item's
                  // selectedOptionKeys used by the grid layout.
                  boolean selected = PlayPopup.isOptionSelected(match, option);
                  cardBuilder.styleOptionButton(optionView, match, selected,
                        AlvaLiaCalculator.hasKickedOffNow(match), option);
                  // Placeholders and matches that have already kicked off are styled but get no
                  // click listener, so tapping them does nothing.
                  if (!option.placeholder && !AlvaLiaCalculator.hasKickedOffNow(match)) {
                     optionView.setOnClickListener(new SelectionToggleListener(match, option, cardBuilder, optionView, allButton, 2));
                  }
                  LinearLayout.LayoutParams optionParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F);
                  optionParams.leftMargin = cardBuilder.dp(2);
                  row.addView(optionView, optionParams);
               }
            }
            // Each row is 40 dp tall, and every row after the first gets a 2 dp gap above it.
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, cardBuilder.dp(40));
            if (rowIndex > 0) {
               rowParams.topMargin = cardBuilder.dp(2);
            }
            rows.addView(row, rowParams);
            rowIndex++;
         }
         // The north single card has only one play row, so a hint line fills the space under it.
         if (isNorthSingle) {
            TextView hintView = PlayPopup.createTextLabel(cardBuilder, "\u5176\u4ed6\u73a9\u6cd5\u53ef\u5728\u53f3\u4fa7\u6df7\u9009", 11.0F, 4);
            hintView.setGravity(Gravity.CENTER_VERTICAL);
            hintView.setTextColor(Color.rgb(100, 116, 139));
            rows.addView(hintView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, cardBuilder.dp(44)));
         }
         body.addView(rows, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F));
         LinearLayout.LayoutParams allParams = new LinearLayout.LayoutParams(cardBuilder.dp(46), LinearLayout.LayoutParams.MATCH_PARENT);
         allParams.leftMargin = cardBuilder.dp(5);
         body.addView(allButton, allParams);
         // The brand parsed from the launching intent supplies the watermark text; without a
         // brand, null is passed.
         StoreBrandContext info = AppHelper.parseStoreBrand(context.getIntent());
         WatermarkRenderer.INSTANCE.applyWatermark(rows, info != null ? info.name : null);
         card.addView(body);
         // The card is tagged with its match and the all button with a fixed string; other code
         // can find these views by tag.
         card.setTag(match);
         allButton.setTag("sports-all-count");
         AlvaLiaMatchSelection selection = PlayPopup.findPlayGroup(match);
         // The all button shows how many options are picked for this match, or 0 when the match
         // has no stored selection.
         cardBuilder.bindAllPlaysButton(allButton, match, selection != null ? selection.selectedOptions.size() : 0);
         return card;
      }
      AlvaLiaMatch match = item.match;
      boolean closed = AlvaLiaCalculator.isMatchClosed(AlvaLiaCalculator.instance, match);
      int ordinal = activity.lotteryLayout.ordinal();
      // Layout ordinals 1 and 3 get 10 dp padding, and every other style gets 14 dp.
      int padding = ordinal != 1 && ordinal != 3 ? activity.dpToPx(14) : activity.dpToPx(10);
      LinearLayout card = new LinearLayout(activity);
      card.setOrientation(LinearLayout.VERTICAL);
      card.setPadding(padding, padding, padding, padding);
      card.setBackground(cardBackground(closed));
      card.setOnClickListener(new ClickHandler(activity, 14, match));
      LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      cardParams.leftMargin = activity.dpToPx(6);
      cardParams.rightMargin = activity.dpToPx(6);
      cardParams.topMargin = -1;
      card.setLayoutParams(cardParams);
      LinearLayout header = new LinearLayout(activity);
      header.setOrientation(LinearLayout.HORIZONTAL);
      header.setGravity(Gravity.CENTER_VERTICAL);
      TextView titleView = new TextView(activity);
      activity.getMatch();
      String teams = AlvaLiaCalculator.formatTeams(match.lotteryType);
      titleView.setText(PlayPopup.buildTitle(match, teams));
      titleView.setContentDescription(titleView.getText());
      titleView.setTag("sports-match-identity");
      titleView.setTextColor(titleView.getResources().getColor(2131035084, null));
      SelectionLayout layoutMode = activity.lotteryLayout;
      SelectionLayout compact = SelectionLayout.COMPACT;
      SelectionLayout matrix = SelectionLayout.MATRIX;
      titleView.setTextSize(layoutMode != compact && layoutMode != matrix ? 13.0F : 12.0F);
      titleView.setTypeface(Typeface.DEFAULT_BOLD);
      titleView.setMaxLines(1);
      titleView.setEllipsize(TextUtils.TruncateAt.END);
      titleView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
      header.addView(titleView);
      TextView handicapView = new TextView(activity);
      handicapView.setTag("sports-match-handicap");
      // The handicap label is GONE (8) when buildHandicapText returns null or an empty string, and
      // VISIBLE (0) otherwise.
      handicapView.setText(buildHandicapText(item));
      CharSequence handicapText = handicapView.getText();
      handicapView.setVisibility(handicapText != null && handicapText.length() != 0 ? 0 : 8);
      handicapView.setTextSize(10.0F);
      handicapView.setTextColor(Color.parseColor("#1D4ED8"));
      handicapView.setSingleLine(true);
      handicapView.setPadding(activity.dpToPx(6), 0, 0, 0);
      header.addView(handicapView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
      TextView timeView = new TextView(activity);
      timeView.setTag("sports-match-time");
      timeView.setText((closed ? "\u5df2\u622a\u6b62 \u00b7 " : "") + AlvaLiaCalculator.formatMatchTime(match.matchTime));
      timeView.setTextColor(timeView.getResources().getColor(2131035072, null));
      timeView.setTextSize(11.0F);
      timeView.setGravity(Gravity.END);
      timeView.setMaxLines(1);
      timeView.setPadding(activity.dpToPx(8), 0, 0, 0);
      timeView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
      header.addView(timeView);
      card.addView(header);
      // One block per play group, in the order of the item's lazily built group list; each block
      // gets its own watermark.
      for (PlayGroup group : (List<PlayGroup>) ((Lazy) item.playGroups).getValue()) {
         PlayType currentTab = activity.lotteryTab;
         Set chosenKeys = item.selectedOptionKeys;
         AlvaLiaMatch groupMatch = item.match;
         LinearLayout groupLayout;
         if (currentTab != northSingle) {
            int columns;
            // Fixed-column row for tabs other than north single: a bold label on the left, then
            // one equal-weight cell per option, padded to 2 columns for basketball and 3
            // otherwise.
            if (currentTab == PlayType.BASKETBALL) {
               columns = 2;
            } else {
               columns = 3;
            }
            // Cell height by layout ordinal: 1 gives 34 dp, 2 gives 44 dp, 3 gives 34 dp and any
            // other gives 39 dp. The label is 66 dp wide for ordinals 1 and 3 and 76 dp otherwise.
            int layoutOrdinal = activity.lotteryLayout.ordinal();
            int cellHeight;
            if (layoutOrdinal != 1) {
               if (layoutOrdinal == 2) {
                  cellHeight = 44;
               } else if (layoutOrdinal != 3) {
                  cellHeight = 39;
               } else {
                  cellHeight = 34;
               }
            } else {
               cellHeight = 34;
            }
            int labelOrdinal = activity.lotteryLayout.ordinal();
            int labelWidth = labelOrdinal != 1 && labelOrdinal != 3 ? 76 : 66;
            groupLayout = new LinearLayout(activity);
            groupLayout.setOrientation(LinearLayout.HORIZONTAL);
            groupLayout.setGravity(Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams groupParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            groupParams.topMargin = activity.dpToPx(activity.lotteryLayout == compact ? 8 : 10);
            groupLayout.setLayoutParams(groupParams);
            TextView labelView = new TextView(activity);
            // Scans options until one name contains a handicap; the trimmed hit becomes the
            // handicap. For example, "home +1" gives "+1", and no hit in any name leaves it null.
            Iterator iterator = group.options.iterator();
            String handicap;
            do {
               if (!iterator.hasNext()) {
                  handicap = null;
                  break;
               }
               String optionName = ((AlvaLiaOption) iterator.next()).optionName;
               MatchResult handicapMatch = HANDICAP_PATTERN.find(optionName, 0);
               if (handicapMatch != null) {
                  handicap = StringsKt.trim(handicapMatch.getValue()).toString();
               } else {
                  handicap = null;
               }
            } while (handicap == null);
            String label = group.playName;
            // With a handicap, the first literal play name gets it on a second line in full-width
            // parentheses, and the second is replaced by its prefix plus the bracketed handicap.
            // Any other name containing the literal character gets the handicap on a line above
            // it.
            if (handicap != null && Intrinsics.areEqual(label, "\u80dc\u5e73\u8d1f")) {
               label = "\u80dc\u5e73\u8d1f\n\uff08" + handicap + "\uff09";
            } else if (handicap != null && Intrinsics.areEqual(label, "\u8ba9\u7403\u80dc\u5e73\u8d1f")) {
               label = "\u8ba9\u7403\uff08" + handicap + "\uff09";
            } else if (handicap != null && StringsKt.contains(label, "\u8ba9", false)) {
               label = handicap + "\n" + label;
            }
            labelView.setText(label);
            labelView.setTextColor(labelView.getResources().getColor(2131035084, null));
            SelectionLayout labelMode = activity.lotteryLayout;
            labelView.setTextSize(labelMode != compact && labelMode != matrix ? 11.0F : 10.0F);
            labelView.setTypeface(Typeface.DEFAULT_BOLD);
            labelView.setGravity(Gravity.CENTER);
            labelView.setPadding(activity.dpToPx(4), 0, activity.dpToPx(6), 0);
            labelView.setSingleLine(false);
            labelView.setLayoutParams(new LinearLayout.LayoutParams(activity.dpToPx(labelWidth), activity.dpToPx(cellHeight)));
            groupLayout.addView(labelView);
            ArrayList options = group.options;
            int optionIndex = 0;
            for (Object optionObject : options) {
               AlvaLiaOption option = (AlvaLiaOption) optionObject;
               // Selection is checked against the item's own key set using
               // AlvaLiaCalculator.selectionKey, so the keys stored there must be built the same
               // way.
               String key = AlvaLiaCalculator.selectionKey(option);
               boolean selected = chosenKeys.contains(key);
               boolean disabled = item.isDisabled();
               TextView optionView = new TextView(activity);
               activity.styleOption(optionView, option, selected, disabled);
               // Placeholder options stay without a listener; styleOption has already made them
               // disabled and unclickable.
               if (!option.placeholder) {
                  optionView.setOnClickListener(new SelectionClickListener(groupMatch, option, item, key, activity, optionView, 0));
               }
               LinearLayout.LayoutParams optionParams = new LinearLayout.LayoutParams(0, activity.dpToPx(cellHeight), 1.0F);
               if (optionIndex > 0) {
                  optionParams.leftMargin = activity.dpToPx(6);
               }
               optionView.setLayoutParams(optionParams);
               groupLayout.addView(optionView);
               optionIndex++;
            }
            // Every cell has weight 1, so spacers keep short rows at the full-row cell width. A
            // basketball group with one option gets one spacer and stays at half width.
            if (options.size() < columns) {
               int missing = columns - options.size();
               for (int filler = 0; filler < missing; filler++) {
                  View spacer = new View(activity);
                  LinearLayout.LayoutParams spacerParams = new LinearLayout.LayoutParams(0, activity.dpToPx(cellHeight), 1.0F);
                  spacerParams.leftMargin = activity.dpToPx(6);
                  spacer.setLayoutParams(spacerParams);
                  groupLayout.addView(spacer);
               }
            }
         } else {
            // The score play is split into three buckets by scoreGroupOf. Each option then sits in
            // a bordered box under its bucket title, in rows of three.
            boolean scoreGroup = AlvaLiaCalculator.isSamePlay(group.playName, "\u6bd4\u5206");
            ArrayList options = group.options;
            if (scoreGroup) {
               Pair[] buckets = new Pair[3];
               ArrayList homeWins = new ArrayList<>();
               buckets[0] = new Pair("\u4e3b\u80dc", homeWins);
               ArrayList draws = new ArrayList<>();
               buckets[1] = new Pair("\u5e73", draws);
               ArrayList awayWins = new ArrayList<>();
               buckets[2] = new Pair("\u5ba2\u80dc", awayWins);
               // The linked map keeps the buckets in the order of the pairs above. scoreGroupOf
               // only ever returns one of these three keys, so the getValue lookup below always
               // finds its list.
               LinkedHashMap bucketMap = MapsKt.linkedMapOf(buckets);
               for (AlvaLiaOption option : (ArrayList<AlvaLiaOption>) options) {
                  ((ArrayList) MapsKt.getValue(bucketMap, scoreGroupOf(option.optionName))).add(option);
               }
               groupLayout = new LinearLayout(activity);
               groupLayout.setOrientation(LinearLayout.HORIZONTAL);
               groupLayout.setGravity(Gravity.TOP);
               LinearLayout.LayoutParams groupParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
               groupParams.topMargin = activity.dpToPx(8);
               groupLayout.setLayoutParams(groupParams);
               LinearLayout bucketsLayout = new LinearLayout(activity);
               bucketsLayout.setOrientation(LinearLayout.VERTICAL);
               Iterable entries = bucketMap.entrySet();
               int bucketIndex = 0;
               for (Object entryObject : entries) {
                  Map.Entry entry = (Map.Entry) entryObject;
                  String bucketName = (String) entry.getKey();
                  ArrayList bucketOptions = (ArrayList) entry.getValue();
                  int accent;
                  // Draw boxes get an amber accent and away wins a green one; anything else, which
                  // is the home win bucket, gets red.
                  if (bucketName.equals("\u5e73")) {
                     accent = Color.parseColor("#D97706");
                  } else if (bucketName.equals("\u5ba2\u80dc")) {
                     accent = Color.parseColor("#059669");
                  } else {
                     accent = Color.parseColor("#DC2626");
                  }
                  LinearLayout box = new LinearLayout(activity);
                  box.setOrientation(LinearLayout.VERTICAL);
                  box.setPadding(activity.dpToPx(5), activity.dpToPx(5), activity.dpToPx(5), activity.dpToPx(5));
                  GradientDrawable boxBackground = new GradientDrawable();
                  boxBackground.setColor(Color.parseColor("#F8FAFC"));
                  boxBackground.setCornerRadius(0.0F);
                  boxBackground.setStroke(activity.dpToPx(1), Color.parseColor("#CBD5E1"));
                  box.setBackground(boxBackground);
                  LinearLayout boxHeader = new LinearLayout(activity);
                  boxHeader.setOrientation(LinearLayout.HORIZONTAL);
                  boxHeader.setGravity(Gravity.CENTER_VERTICAL);
                  View marker = new View(activity);
                  marker.setBackgroundColor(accent);
                  boxHeader.addView(marker, new LinearLayout.LayoutParams(activity.dpToPx(3), activity.dpToPx(13)));
                  TextView bucketTitle = new TextView(activity);
                  bucketTitle.setText(bucketName);
                  bucketTitle.setTextSize(10.0F);
                  bucketTitle.setTypeface(Typeface.DEFAULT_BOLD);
                  bucketTitle.setGravity(Gravity.CENTER_VERTICAL);
                  bucketTitle.setTextColor(accent);
                  bucketTitle.setPadding(activity.dpToPx(6), 0, 0, 0);
                  boxHeader.addView(bucketTitle, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, activity.dpToPx(18)));
                  LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.dpToPx(18));
                  headerParams.bottomMargin = activity.dpToPx(4);
                  box.addView(boxHeader, headerParams);
                  LinearLayout linesLayout = new LinearLayout(activity);
                  linesLayout.setOrientation(LinearLayout.VERTICAL);
                  int lineIndex = 0;
                  // Options go in rows of three, padded with 36 dp spacers. An empty bucket still
                  // shows its box and header with no rows.
                  for (Object chunkObject : CollectionsKt.chunked(bucketOptions, 3)) {
                     List chunk = (List) chunkObject;
                     LinearLayout line = new LinearLayout(activity);
                     line.setOrientation(LinearLayout.HORIZONTAL);
                     line.setGravity(Gravity.CENTER_VERTICAL);
                     Iterator optionIterator = chunk.iterator();
                     int cellIndex = 0;
                     while (optionIterator.hasNext()) {
                        AlvaLiaOption option = (AlvaLiaOption) optionIterator.next();
                        String key = AlvaLiaCalculator.selectionKey(option);
                        boolean selected = chosenKeys.contains(key);
                        boolean disabled = item.isDisabled();
                        TextView optionView = new TextView(activity);
                        activity.styleOption(optionView, option, selected, disabled);
                        if (!option.placeholder) {
                           optionView.setOnClickListener(new SelectionToggleListener(item, option, key, activity, optionView, 1));
                        }
                        LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(0, activity.dpToPx(36), 1.0F);
                        if (cellIndex > 0) {
                           cellParams.leftMargin = activity.dpToPx(2);
                        }
                        optionView.setLayoutParams(cellParams);
                        line.addView(optionView);
                        cellIndex++;
                     }
                     if (chunk.size() < 3) {
                        int missing = 3 - chunk.size();
                        for (int filler = 0; filler < missing; filler++) {
                           View spacer = new View(activity);
                           LinearLayout.LayoutParams spacerParams = new LinearLayout.LayoutParams(0, activity.dpToPx(36), 1.0F);
                           spacerParams.leftMargin = activity.dpToPx(2);
                           spacer.setLayoutParams(spacerParams);
                           line.addView(spacer);
                        }
                     }
                     LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                     if (lineIndex > 0) {
                        lineParams.topMargin = activity.dpToPx(2);
                     }
                     linesLayout.addView(line, lineParams);
                     lineIndex++;
                  }
                  box.addView(linesLayout);
                  LinearLayout.LayoutParams boxParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                  // Boxes after the first move up by 1 dp so that neighbouring 1 dp strokes
                  // overlap into a single line.
                  if (bucketIndex > 0) {
                     boxParams.topMargin = -activity.dpToPx(1);
                  }
                  bucketsLayout.addView(box, boxParams);
                  bucketIndex++;
               }
               groupLayout.addView(bucketsLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            } else {
               String playName = group.playName;
               int columns;
               // Two plays get 4 columns, one play gets 2 and all others get 3. Cell height
               // follows the same ordinal table as the fixed-column row.
               if (AlvaLiaCalculator.isSamePlay(playName, "\u603b\u8fdb\u7403") || AlvaLiaCalculator.isSamePlay(playName, "\u4e0a\u4e0b\u5355\u53cc")) {
                  columns = 4;
               } else if (AlvaLiaCalculator.isSamePlay(playName, "\u80dc\u8d1f\u8fc7\u5173")) {
                  columns = 2;
               } else {
                  if (!AlvaLiaCalculator.isSamePlay(playName, "\u6bd4\u5206")) {
                     AlvaLiaCalculator.isSamePlay(playName, "\u534a\u5168\u573a");
                  }
                  columns = 3;
               }
               int layoutOrdinal = activity.lotteryLayout.ordinal();
               int cellHeight;
               if (layoutOrdinal != 1) {
                  if (layoutOrdinal == 2) {
                     cellHeight = 44;
                  } else if (layoutOrdinal != 3) {
                     cellHeight = 39;
                  } else {
                     cellHeight = 34;
                  }
               } else {
                  cellHeight = 34;
               }
               groupLayout = new LinearLayout(activity);
               groupLayout.setOrientation(LinearLayout.HORIZONTAL);
               groupLayout.setGravity(Gravity.TOP);
               LinearLayout.LayoutParams groupParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
               groupParams.topMargin = activity.dpToPx(activity.lotteryLayout == compact ? 8 : 10);
               groupLayout.setLayoutParams(groupParams);
               LinearLayout linesLayout = new LinearLayout(activity);
               linesLayout.setOrientation(LinearLayout.VERTICAL);
               int lineIndex = 0;
               // Options are chunked by the column count and the last row is padded. For example,
               // 10 options in 4 columns give rows of 4, 4 and 2 plus 2 spacers.
               for (Object chunkObject : CollectionsKt.chunked(options, columns)) {
                  List chunk = (List) chunkObject;
                  LinearLayout line = new LinearLayout(activity);
                  line.setOrientation(LinearLayout.HORIZONTAL);
                  line.setGravity(Gravity.CENTER_VERTICAL);
                  Iterator optionIterator = chunk.iterator();
                  int cellIndex = 0;
                  while (optionIterator.hasNext()) {
                     AlvaLiaOption option = (AlvaLiaOption) optionIterator.next();
                     String key = AlvaLiaCalculator.selectionKey(option);
                     boolean selected = chosenKeys.contains(key);
                     boolean disabled = item.isDisabled();
                     TextView optionView = new TextView(activity);
                     activity.styleOption(optionView, option, selected, disabled);
                     if (!option.placeholder) {
                        optionView.setOnClickListener(new SelectionClickListener(groupMatch, option, item, key, activity, optionView, 1));
                     }
                     LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(0, activity.dpToPx(cellHeight), 1.0F);
                     if (cellIndex > 0) {
                        cellParams.leftMargin = activity.dpToPx(2);
                     }
                     optionView.setLayoutParams(cellParams);
                     line.addView(optionView);
                     cellIndex++;
                  }
                  if (chunk.size() < columns) {
                     int missing = columns - chunk.size();
                     for (int filler = 0; filler < missing; filler++) {
                        View spacer = new View(activity);
                        LinearLayout.LayoutParams spacerParams = new LinearLayout.LayoutParams(0, activity.dpToPx(cellHeight),
                              1.0F);
                        spacerParams.leftMargin = activity.dpToPx(2);
                        spacer.setLayoutParams(spacerParams);
                        line.addView(spacer);
                     }
                  }
                  LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                  if (lineIndex > 0) {
                     lineParams.topMargin = activity.dpToPx(2);
                  }
                  linesLayout.addView(line, lineParams);
                  lineIndex++;
               }
               groupLayout.addView(linesLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
         }
         // The watermark is applied per group block, so each block gets its own watermark.
         StoreBrandContext info = activity.currentSelection();
         WatermarkRenderer.INSTANCE.applyWatermark(groupLayout, info != null ? info.name : null);
         card.addView(groupLayout);
      }
      return card;
   }

   /**
    * Square card fill with a 1 px stroke; the width is in pixels, not dp. It is white with a light
    * stroke when open and grey with a darker stroke when closed.
    */
   public static GradientDrawable cardBackground(boolean closed) {
      GradientDrawable drawable = new GradientDrawable();
      drawable.setColor(Color.parseColor(closed ? "#F1F5F9" : "#FFFFFF"));
      drawable.setCornerRadius(0.0F);
      drawable.setStroke(1, Color.parseColor(closed ? "#CBD5E1" : "#EEF2F7"));
      return drawable;
   }

   /**
    * Noon is appended so that DateParser gets a full timestamp for the day key. When parsing
    * returns null, the fixed fallback label is returned instead.
    */
   public static String formatWeekday(String key) {
      Long timestamp = DateParser.parse(key.concat(" 12:00:00"));
      if (timestamp != null) {
         long value = timestamp;
         Calendar calendar = Calendar.getInstance(DateParser.DEFAULT_ZONE, Locale.CHINA);
         calendar.setTimeInMillis(value);
         // Calendar field 7 is DAY_OF_WEEK, which runs from 1 for Sunday to 7 for Saturday.
         // Subtracting 1 indexes the array, which starts with Sunday's label, so a Monday gives 2
         // - 1 = 1.
         int dayIndex = calendar.get(7) - 1;
         return (new String[]{"\u5468\u65e5", "\u5468\u4e00", "\u5468\u4e8c", "\u5468\u4e09",
               "\u5468\u56db", "\u5468\u4e94", "\u5468\u516d"})[dayIndex] + " " + key;
      }
      return "\u8fd1\u671f";
   }

   /**
    * Trims each match's businessDate, drops empty ones, removes duplicates and sorts by natural
    * string order; an empty input gives an empty list.
    */
   public static List distinctNonEmpty(List matches) {
      ArrayList dates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matches, 10));
      Iterator iterator = matches.iterator();
      while (iterator.hasNext()) {
         dates.add(StringsKt.trim(((AlvaLiaMatch) iterator.next()).businessDate).toString());
      }
      ArrayList nonEmpty = new ArrayList<>();
      for (Object date : dates) {
         if (((String) date).length() > 0) {
            nonEmpty.add(date);
         }
      }
      return CollectionsKt.sorted(CollectionsKt.distinct(nonEmpty));
   }

   /**
    * Uses the first group that HandicapRules treats as a handicap play and passes all its option
    * names to HandicapRules to build the label. It returns null when the item has no such group.
    */
   public static String buildHandicapText(MatchListItem item) {
      Iterator iterator = ((List) ((Lazy) item.playGroups).getValue()).iterator();
      Object found;
      do {
         if (!iterator.hasNext()) {
            found = null;
            break;
         }
         found = iterator.next();
      } while (!HandicapRules.isHandicapPlay(((PlayGroup) found).playName));
      PlayGroup handicapGroup = (PlayGroup) found;
      if (handicapGroup == null) {
         return null;
      }
      ArrayList options = handicapGroup.options;
      ArrayList optionNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
      for (AlvaLiaOption option : (ArrayList<AlvaLiaOption>) options) {
         optionNames.add(option.optionName);
      }
      String playName = handicapGroup.playName;
      return HandicapRules.buildHandicapLabel(playName, HandicapRules.joinHandicapLabels(playName, optionNames));
   }

   /**
    * Immediate refresh entry point for code that holds only the activity.
    */
   public static void scheduleRefreshNow(AlvaLiaHomeActivity activity) {
      activity.scheduleRefresh(0L);
   }

   // Maps a score option to its home-win, draw or away-win bucket
   public static String scoreGroupOf(String optionName) {
      // Full-width colons become ASCII and one two-character variant is rewritten to the other, so
      // the contains checks and SCORE_PATTERN see one spelling. The catch-all names are tested
      // before the plain bucket words, and the numeric score comes last.
      String normalized = StringsKt.replace(StringsKt.replace(optionName, '\uff1a', ':', false), "\u5176\u5b83", "\u5176\u4ed6", false);
      int away = 0;
      if (!StringsKt.contains(normalized, "\u5e73\u5176\u4ed6", false)) {
         if (!StringsKt.contains(normalized, "\u8d1f\u5176\u4ed6", false) && !StringsKt.contains(normalized, "\u5ba2\u80dc", false)) {
            if (!StringsKt.contains(normalized, "\u80dc\u5176\u4ed6", false) && !StringsKt.contains(normalized, "\u4e3b\u80dc", false)) {
               MatchResult score = SCORE_PATTERN.find(normalized, 0);
               if (score != null) {
                  // The groups are digit runs, so toIntOrNull fails only on overflow; a failed
                  // side counts as 0. For example, "2:1" falls through to home win, "1:1" is a
                  // draw and "0:2" is an away win.
                  Integer homeGoals = StringsKt.toIntOrNull((String) ((List) score.getGroupValues()).get(1));
                  int home;
                  if (homeGoals != null) {
                     home = homeGoals;
                  } else {
                     home = 0;
                  }
                  Integer awayGoals = StringsKt.toIntOrNull((String) ((List) score.getGroupValues()).get(2));
                  if (awayGoals != null) {
                     away = awayGoals;
                  }
                  if (home <= away) {
                     if (home < away) {
                        return "\u5ba2\u80dc";
                     }
                     return "\u5e73";
                  }
               } else {
                  // Without a numeric score, a name containing the lose character is an away win
                  // and one containing the draw character is a draw. Anything else falls through
                  // to home win.
                  if (StringsKt.contains(normalized, "\u8d1f", false)) {
                     return "\u5ba2\u80dc";
                  }
                  if (StringsKt.contains(normalized, "\u5e73", false)) {
                     return "\u5e73";
                  }
               }
            }
            return "\u4e3b\u80dc";
         }
         return "\u5ba2\u80dc";
      }
      return "\u5e73";
   }

   @Override
   public final void onFirstShow() {
      // The selection scope is keyed by the brand slug, with an empty string when there is no
      // brand.
      StoreBrandContext info = this.currentSelection();
      SportsPlayType playType = null;
      String slug;
      if (info != null) {
         slug = info.slug;
      } else {
         slug = null;
      }
      AlvaLiaCalculator.updateScope(slug == null ? "" : slug);
      // Only raises the stored cache version to 2 when it is missing (-1) or lower; nothing else
      // is migrated here.
      if (PrefsStore.prefs.getInt("sports_lottery_selection_cache_version", -1) < 2) {
         PrefsStore.putInt(2, "sports_lottery_selection_cache_version");
      }
      // The saved style key is matched case-insensitively against each SelectionLayout key, and no
      // match falls back to COMFORT.
      String styleKey = PrefsStore.getString("sports_lottery_style_mode");
      SelectionLayout[] layouts = SelectionLayout.values();
      int length = layouts.length;
      int layoutIndex = 0;
      SelectionLayout layout;
      while (true) {
         if (layoutIndex >= length) {
            layout = null;
            break;
         }
         layout = layouts[layoutIndex];
         if (layout.key.equalsIgnoreCase(styleKey)) {
            break;
         }
         layoutIndex++;
      }
      this.lotteryLayout = layout == null ? SelectionLayout.COMFORT : layout;
      // The intent's initial tab is parsed, and an unknown or missing key falls back to FOOTBALL.
      String initialTab = this.getIntent().getStringExtra("extra_initial_tab");
      PlayType tab = LotteryTypeParser.fromKey(initialTab);
      if (tab == null) {
         tab = PlayType.FOOTBALL;
      }
      this.lotteryTab = tab;
      PlayType northSingle = PlayType.NORTH_SINGLE;
      if (tab == northSingle) {
         ArrayList selections = AlvaLiaCalculator.groupsForTab(northSingle);
         // Only the first picked option across all stored north single selections is read. Its
         // play name picks the SportsPlayType whose displayName it matches, and SPF is used when
         // none match.
         Iterator iterator = SequencesKt.flatMapIterable(CollectionsKt.asSequence(selections), group -> ((AlvaLiaMatchSelection) group).selectedOptions).iterator();
         String playName;
         if (!iterator.hasNext()) {
            playName = null;
         } else {
            MatchChoice first = (MatchChoice) iterator.next();
            playName = first.playName;
         }
         // With no stored picks, currentItems keeps its earlier value and the scope is not set a
         // second time.
         if (playName != null) {
            SportsPlayType[] playTypes = SportsPlayType.values();
            int typeCount = playTypes.length;
            for (int typeIndex = 0; typeIndex < typeCount; typeIndex++) {
               SportsPlayType candidate = playTypes[typeIndex];
               if (AlvaLiaCalculator.isSamePlay(playName, candidate.displayName)) {
                  playType = candidate;
                  break;
               }
            }
            if (playType == null) {
               playType = SportsPlayType.SPF;
            }
            this.currentItems = playType;
            AlvaLiaCalculator.instance.updateScope(slug == null ? "" : slug);
         }
      }
      this.scheduleRefresh(0L);
      // One refresh is posted now and a follow-up task runs after 1500 ms.
      this.mainHandler.postDelayed(new AlvaLiaHomeTask(this, 1), 1500L);
   }

   @Override
   public final void onViewReady() {
      // Window insets on the bottom bar go to TaggedCallback kind 3, and requesting insets at once
      // applies them on first layout.
      LinearLayout bottomBar = this.getBinding().bottomBar;
      TaggedCallback insetsListener = new TaggedCallback(3, this);
      androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(bottomBar, insetsListener);
      androidx.core.view.ViewCompat.requestApplyInsets(this.getBinding().bottomBar);
      // Replaces the scrolling container around the match list with a recycler list
      ViewParent containerParent = this.getBinding().matchContainer.getParent();
      View wrapper;
      if (containerParent instanceof View) {
         wrapper = (View) containerParent;
      } else {
         wrapper = null;
      }
      // The swap happens only when the match container sits in a wrapper, inside a LinearLayout,
      // inside a ScrollView. With any other parent chain, recyclerView and playContainer stay null
      // and the list is not replaced.
      if (wrapper != null) {
         ViewParent wrapperParent = wrapper.getParent();
         LinearLayout content;
         if (wrapperParent instanceof LinearLayout) {
            content = (LinearLayout) wrapperParent;
         } else {
            content = null;
         }
         if (content != null) {
            ViewParent contentParent = content.getParent();
            ScrollView scrollView;
            if (contentParent instanceof ScrollView) {
               scrollView = (ScrollView) contentParent;
            } else {
               scrollView = null;
            }
            if (scrollView != null) {
               ViewGroup root = this.getBinding().root;
               // The wrapper and list header are detached from the scrolling content and the whole
               // ScrollView leaves the root, so only the new list scrolls.
               content.removeView(wrapper);
               content.removeView(this.getBinding().listHeader);
               root.removeView(scrollView);
               RecyclerView list = new RecyclerView(this, null);
               // Vertical layout. The item animator is removed so changed items redraw in place,
               // and overscroll mode 1 shows the edge effect only when the content can scroll.
               list.setLayoutManager(new LinearLayoutManager(1));
               list.setAdapter(this.adapter);
               list.setItemAnimator(null);
               list.setOverScrollMode(1);
               // Recycled view pool limits per view type 0 to 3 are 1, 4, 8 and 1, and up to 8
               // off-screen views are kept unbound.
               list.getRecycledViewPool().setMaxRecycledViews(0, 1);
               list.getRecycledViewPool().setMaxRecycledViews(1, 4);
               list.getRecycledViewPool().setMaxRecycledViews(2, 8);
               list.getRecycledViewPool().setMaxRecycledViews(3, 1);
               list.setItemViewCacheSize(8);
               list.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
               // The 16 dp bottom padding with clipping off lets the last card scroll clear of the
               // edge while cards still draw through the padding.
               list.setClipToPadding(false);
               list.setPadding(0, 0, 0, this.dpToPx(16));
               this.recyclerView = list;
               this.playContainer = list;
               FrameLayout frame = new FrameLayout(this);
               frame.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F));
               frame.addView(list);
               // The frame has zero height and weight 1 inside the root, so it takes the height
               // left between the other children. It is inserted at index 1, after the first
               // child.
               root.addView(frame, 1);
            }
         }
      }
      // A false or missing extra starts a new page session. Setting it to true afterwards makes
      // later reads of this intent continue the session instead of wiping again.
      boolean continueSession = this.getIntent().getBooleanExtra("extra_continue_page_session", false);
      if (!continueSession) {
         // A fresh page session drops all cached and persisted selections
         StoreBrandContext info = this.currentSelection();
         String slug = null;
         if (info != null) {
            slug = info.slug;
         }
         AlvaLiaCalculator.updateScope(slug != null ? slug : "");
         AlvaLiaCalculator.cache.clear();
         AlvaLiaCalculator.sessionStartedAt = System.currentTimeMillis();
         AlvaLiaCalculator.cache.clear();
         AlvaLiaPlanStore.plans.clear();
         String[] prefixes = {"sports_lottery_local_selections", "sports_lottery_parlay_type", "sports_lottery_fold",
               "sports_lottery_dan_match_ids", "sports_calculator_legacy_owner", "xbc_calculator:"};
         SharedPreferences prefs = PrefsStore.prefs;
         SharedPreferences.Editor editor = prefs.edit();
         // The preference keys are copied into a new list before iterating so that the editor
         // never touches the map being iterated. A key is removed once at its first matching
         // prefix, and the six prefixes are the array length.
         for (String key : new ArrayList<>(prefs.getAll().keySet())) {
            for (int index = 0; index < 6; index++) {
               String prefix = prefixes[index];
               if (prefix != null && !prefix.isEmpty() && key.startsWith(prefix)) {
                  editor.remove(key);
                  break;
               }
            }
         }
         // apply() writes the removals in one batch in the background rather than blocking the UI
         // thread.
         editor.apply();
         this.getIntent().putExtra("extra_continue_page_session", true);
      } else {
         StoreBrandContext info = this.currentSelection();
         String slug = null;
         if (info != null) {
            slug = info.slug;
         }
         AlvaLiaCalculator.updateScope(slug != null ? slug : "");
      }
      // The tab is resolved from the intent again here, with FOOTBALL as the fallback, so it is
      // set before the config load starts.
      String initialTab = this.getIntent().getStringExtra("extra_initial_tab");
      PlayType tab = LotteryTypeParser.fromKey(initialTab);
      this.lotteryTab = tab == null ? PlayType.FOOTBALL : tab;
      AlvaLiaHomeSupplier loader = new AlvaLiaHomeSupplier(this, 3);
      ConfigLoadTask loadConfig = new ConfigLoadTask(1, loader);
      // Config loading runs on the calculator's executor through ConfigLoadTask, with supplier
      // kind 3 as its work.
      AlvaLiaCalculator.executor.execute(loadConfig);
   }

   @Override
   public final void onAfterSetup() {
      // Every control routes to SwitchClickListener with its own kind number, so each action sits
      // in that class under this number.
      this.getBinding().backButton.setOnClickListener(new SwitchClickListener(this, 0));
      this.getBinding().selectedCountText.setOnClickListener(new SwitchClickListener(this, 11));
      this.getBinding().clearButton.setOnClickListener(new SwitchClickListener(this, 12));
      this.getBinding().minusButton.setOnClickListener(new SwitchClickListener(this, 13));
      this.getBinding().plusButton.setOnClickListener(new SwitchClickListener(this, 14));
      // The stake field cannot take focus, show a cursor or open the keyboard, so a tap only
      // reaches its click listener (kind 1). refreshSummary relies on it having no focus to
      // overwrite its text.
      this.getBinding().stakeInput.setShowSoftInputOnFocus(false);
      this.getBinding().stakeInput.setFocusable(false);
      this.getBinding().stakeInput.setCursorVisible(false);
      this.getBinding().stakeInput.setLongClickable(false);
      this.getBinding().stakeInput.setOnClickListener(new SwitchClickListener(this, 1));
      this.getBinding().stakeInput.setFocusableInTouchMode(false);
      this.getBinding().stakeInput.setFocusable(false);
      this.getBinding().saveButton.setOnClickListener(new SwitchClickListener(this, 2));
      this.getBinding().confirmButton.setOnClickListener(new SwitchClickListener(this, 3));
      this.getBinding().optimizeButton.setVisibility(View.GONE);
      this.getBinding().optimizeButton.setOnClickListener(new SwitchClickListener(this, 4));
      this.getBinding().moreButton.setOnClickListener(new SwitchClickListener(this, 5));
      this.getBinding().optionSwitch.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 1));
      this.getBinding().footballTab.setOnClickListener(new SwitchClickListener(this, 6));
      this.getBinding().basketballTab.setOnClickListener(new SwitchClickListener(this, 7));
      this.getBinding().northSingleTab.setOnClickListener(new SwitchClickListener(this, 9));
      this.getBinding().styleModeButton.setOnClickListener(new SwitchClickListener(this, 10));
      // Set last, after every listener is wired, because HomeUpdateTask renders only once ready is
      // true.
      this.ready = true;
   }

   /**
    * The selected state needs the button active, enabled and not tagged with a placeholder option.
    * A button without an option tag counts as real.
    */
   public final void styleTab(TextView tab, boolean active, boolean disabled) {
      int strokeColor = 0;
      AlvaLiaOption taggedOption = null;
      boolean selected;
      if (active && !disabled) {
         Object tag = tab.getTag();
         AlvaLiaOption option;
         if (tag instanceof AlvaLiaOption) {
            option = (AlvaLiaOption) tag;
         } else {
            option = null;
         }
         if (option == null || !option.placeholder) {
            selected = true;
         } else {
            selected = false;
         }
      } else {
         selected = false;
      }
      tab.setSelected(selected);
      GradientDrawable drawable = new GradientDrawable();
      // Disabled buttons get a grey fill, active ones blue and the rest white. Active buttons get
      // stroke colour 0, which is transparent, so only disabled and inactive buttons show a
      // border.
      drawable.setColor(Color.parseColor(disabled ? "#E2E8F0" : active ? "#2563EB" : "#FFFFFF"));
      drawable.setCornerRadius(this.dpToPx(6));
      if (disabled) {
         strokeColor = Color.parseColor("#CBD5E1");
      } else if (!active) {
         strokeColor = Color.parseColor("#E2E8F0");
      }
      drawable.setStroke(1, strokeColor);
      tab.setBackground(drawable);
      tab.setTextColor(disabled ? Color.parseColor("#94A3B8") : this.getResources().getColor(active ? 2131035092 : 2131035084, null));
      Object tag = tab.getTag();
      if (tag instanceof AlvaLiaOption) {
         taggedOption = (AlvaLiaOption) tag;
      }
      if (taggedOption != null) {
         LotteryPlayOptions.bindBetButton(tab, taggedOption, this.lotteryTab.code);
      }
   }

   public final void styleOption(TextView button, AlvaLiaOption option, boolean active, boolean disabled) {
      // The option tag is set before styleTab runs because styleTab reads it for the placeholder
      // check and the bet-button binding.
      button.setTag(option);
      button.setContentDescription(null);
      String trend = option.trend;
      String arrow;
      if (trend.equals("UP")) {
         arrow = " \u2191";
      } else if (trend.equals("DOWN")) {
         arrow = " \u2193";
      } else {
         arrow = "";
      }
      // In the ODDS style the label and odds go on two lines with extra spacing; other styles use
      // one line. The trend arrow is appended after the odds, so "UP" gives e.g. "name 1.85 ↑".
      boolean inline = this.lotteryLayout == SelectionLayout.ODDS;
      String odds = option.odds;
      button.setText(inline ? this.optionLabel(option) + "\n" + odds + arrow : this.optionLabel(option) + " " + odds + arrow);
      button.setGravity(Gravity.CENTER);
      SelectionLayout matrix = SelectionLayout.MATRIX;
      SelectionLayout compact = SelectionLayout.COMPACT;
      // North single uses 10 sp in COMPACT and MATRIX and 11 sp otherwise; other tabs use 11 sp in
      // those two styles and 12 sp otherwise.
      float textSize = 11.0F;
      if (this.lotteryTab == PlayType.NORTH_SINGLE) {
         SelectionLayout layout = this.lotteryLayout;
         if (layout == compact || layout == matrix) {
            textSize = 10.0F;
         }
      } else {
         SelectionLayout layout = this.lotteryLayout;
         if (layout != compact && layout != matrix) {
            textSize = 12.0F;
         }
      }
      button.setTextSize(textSize);
      button.setTypeface(Typeface.DEFAULT_BOLD);
      button.setMaxLines(inline ? 2 : 1);
      button.setEllipsize(TextUtils.TruncateAt.END);
      button.setIncludeFontPadding(false);
      if (inline) {
         button.setLineSpacing(this.dpToPx(2), 1.0F);
      }
      this.styleTab(button, active, disabled);
      boolean placeholder = option.placeholder;
      // Disabled or placeholder options are neither enabled nor clickable, whatever the listener
      // setup.
      button.setEnabled(!disabled && !placeholder);
      button.setClickable(!disabled && !placeholder);
      // This runs after styleTab so that it overrides its text colour: changed odds on an idle,
      // enabled button turn red for "UP" and green for any other trend.
      if (!disabled && !active && option.changed) {
         button.setTextColor(Color.parseColor(trend.equals("UP") ? "#DC2626" : "#059669"));
      }
      LotteryPlayOptions.bindBetButton(button, option, this.lotteryTab.code);
   }

   /**
    * The base is the typed value when it lies in 1..50000, otherwise the tab's stored fold. The
    * sum is clamped to 1..50000, so "50000" plus 1 stays 50000, and "abc" with fold 3 minus 1
    * gives 2.
    */
   public final void adjustStake(int delta) {
      Integer parsed = StringsKt.toIntOrNull(this.getBinding().stakeInput.getText().toString());
      int current;
      if (parsed != null) {
         int value = parsed.intValue();
         if (1 > value || value >= 50001) {
            parsed = null;
         }
         if (parsed != null) {
            current = parsed;
         } else {
            current = AlvaLiaCalculator.instance.buildConfig(this.lotteryTab).fold;
         }
      } else {
         current = AlvaLiaCalculator.instance.buildConfig(this.lotteryTab).fold;
      }
      this.setStake(com.bumptech.glide.d_2.coerceIn(current + delta, 1, 50000));
   }

   /**
    * Accepts only integers from 1 to 50000. Anything else, such as "0" or an empty field, shows a
    * toast, restores the stored fold as text and returns false.
    */
   public final boolean confirmStake() {
      Integer parsed = StringsKt.toIntOrNull(this.getBinding().stakeInput.getText().toString());
      if (parsed != null) {
         IntProgression range = new IntRange(1, 50000);
         int value = parsed;
         if (1 <= value && value <= range.getLast()) {
            this.setStake(parsed);
            return true;
         }
      }
      ToastHelper.showToast("\u8bf7\u8f93\u51651\u81f350000\u7684\u6574\u6570\u500d\u6570");
      this.getBinding().stakeInput.setText(String.valueOf(AlvaLiaCalculator.instance.buildConfig(this.lotteryTab).fold));
      return false;
   }

   public final String optionLabel(AlvaLiaOption option) {
      PlayType tab = this.lotteryTab;
      PlayType northSingle = PlayType.NORTH_SINGLE;
      String optionName = option.optionName;
      String playName = option.playName;
      // North single handicap plays take their label from HandicapRules. All other options go
      // through HANDICAP_PATTERN and the trim below.
      if (tab == northSingle) {
         if (HandicapRules.isHandicapPlay(playName)) {
            return HandicapRules.normalizeHandicapSide(playName, optionName);
         }
      }
      // Every handicap hit is removed and the rest trimmed, so "name -1" becomes "name". The hash
      // codes below select play names in a string switch, and only the two plays tested by name
      // are relabelled.
      String label = StringsKt.trim(HANDICAP_PATTERN.replace(optionName, "")).toString();
      int hashCode = playName.hashCode();
      if (hashCode != -423842002) {
         if (hashCode == 32487144) {
            playName.equals("\u80dc\u5e73\u8d1f");
            return label;
         }
         if (hashCode == 1086355456 && playName.equals("\u8ba9\u5206\u80dc\u8d1f")) {
            return StringsKt.removePrefix(label, "\u8ba9\u5206");
         }
      } else if (playName.equals("\u8ba9\u7403\u80dc\u5e73\u8d1f")) {
         // For this handicap play, three two-character labels are mapped one to one onto other
         // labels, and any other label is returned unchanged.
         int labelHash = label.hashCode();
         if (labelHash != 1132522) {
            if (labelHash != 1141331) {
               if (labelHash == 1144470 && label.equals("\u8ba9\u8d1f")) {
                  return "\u4e3b\u8d1f";
               }
            } else if (label.equals("\u8ba9\u80dc")) {
               return "\u4e3b\u80dc";
            }
         } else if (label.equals("\u8ba9\u5e73")) {
            return "\u5e73\u5c40";
         }
      }
      return label;
   }

   public final int dpToPx(int dp) {
      // Adding 0.5 before truncating rounds to the nearest pixel for positive values. For example,
      // 6 dp at density 2.75 gives 16.5 + 0.5 = 17 px.
      return (int) (dp * this.getResources().getDisplayMetrics().density + 0.5F);
   }

   /**
    * Builds a string identity from the account (uid, then ACCOUNT, then "guest"), the selection
    * scope, the tab code, the parlay types and every pick's play, option and odds per match. It
    * changes whenever any of these change, odds included.
    */
   public final String accountKey() {
      ArrayList groups = AlvaLiaCalculator.groupsForTab(this.lotteryTab);
      String account = PrefsStore.getString("uid");
      if (StringsKt.isBlank(account)) {
         account = PrefsStore.getString("ACCOUNT");
      }
      if (StringsKt.isBlank(account)) {
         account = "guest";
      }
      String owner = AlvaLiaCalculator.scopeKey;
      PlayType tab = this.lotteryTab;
      String tabKey = tab.code;
      AlvaLiaBetConfig foldConfig = AlvaLiaCalculator.instance.buildConfig(tab);
      ArrayList entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(groups, 10));
      for (AlvaLiaMatchSelection selection : (ArrayList<AlvaLiaMatchSelection>) groups) {
         String matchId = selection.matchId;
         Iterable picked = selection.selectedOptions;
         ArrayList rows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(picked, 10));
         Iterator iterator = picked.iterator();
         while (iterator.hasNext()) {
            String[] parts = new String[3];
            MatchChoice selected = (MatchChoice) iterator.next();
            parts[0] = selected.playName;
            parts[1] = selected.optionName;
            parts[2] = selected.odds;
            rows.add(CollectionsKt.listOf(parts));
         }
         entries.add(new Pair(matchId, rows));
      }
      return CollectionsKt.listOf(account, owner, tabKey, foldConfig.parlayType, entries).toString();
   }

   public final ActivityBinding getBinding() {
      return (ActivityBinding) this.bindingLazy.getValue();
   }

   public final PlayPopup getMatch() {
      return (PlayPopup) this.hintLazy.getValue();
   }

   public final StoreBrandContext currentSelection() {
      return (StoreBrandContext) this.matchLazy.getValue();
   }

   /**
    * The style button stays hidden, but its label and trailing icon are still kept in step with
    * lotteryLayout.
    */
   public final void refreshHint() {
      this.getBinding().styleModeButton.setVisibility(View.GONE);
      this.getBinding().styleModeButton.setText(this.lotteryLayout.label);
      this.getBinding().styleModeButton.setCompoundDrawablePadding(this.dpToPx(2));
      this.getBinding().styleModeButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131165562, 0);
   }

   public final void setStake(int value) {
      // The fold is written only when it differs. In the merchant edition, saved multipliers for
      // the tab are reset to an empty map as well. The field text and summary are refreshed even
      // when the value is unchanged.
      if (AlvaLiaCalculator.instance.buildConfig(this.lotteryTab).fold != value) {
         AlvaLiaCalculator.setFold(value, this.lotteryTab);
         if (AlvaLiaPlanStore.isMerchantEdition()) {
            AlvaLiaPlanStore.saveMultipliers(this.lotteryTab, MapsKt.emptyMap());
         }
      }
      this.getBinding().stakeInput.setText(String.valueOf(value));
      this.refreshSummary(null, null);
   }

   public final void scheduleRefresh(long delay) {
      // Off the main thread, the request is reposted to the main looper as HomeUpdateTask kind 0
      // carrying the same delay, and the check runs again there.
      boolean onMainThread = Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper());
      Handler handler = this.mainHandler;
      if (!onMainThread) {
         handler.post(new HomeUpdateTask(this, delay, 0));
         return;
      }
      // While a refresh is pending, a delayed request is dropped and the earlier one kept. An
      // immediate request removes the pending task and posts itself. For example, a pending 300 ms
      // refresh followed by scheduleRefresh(0) runs at once, while scheduleRefresh(500) is
      // ignored.
      if (this.pageVisible) {
         if (this.currentModeFlag) {
            if (delay > 0L) {
               return;
            }
            HomeUpdateTask scheduled = this.homeUpdateTask;
            if (scheduled != null) {
               handler.removeCallbacks(scheduled);
            }
            this.homeUpdateTask = null;
            this.currentModeFlag = false;
         }
         this.currentModeFlag = true;
         HomeUpdateTask task = new HomeUpdateTask(this, delay, 1);
         this.homeUpdateTask = task;
         if (delay > 0L) {
            handler.postDelayed(task, delay);
            return;
         }
         handler.post(task);
      }
   }

   public final void styleStepper(TextView button, boolean primary) {
      button.setBackgroundResource(primary ? 2131165443 : 2131165444);
      button.setTextColor(this.getResources().getColor(primary ? 2131035092 : 2131035080, null));
      button.setTypeface(primary ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
   }

   @Override
   public final boolean dispatchTouchEvent(MotionEvent event) {
      // Masked actions 0, 1 and 3 are DOWN, UP and CANCEL. DOWN marks a touch as active, UP or
      // CANCEL ends it, and all three stamp the uptime. The mirrors are copied on every event and
      // the event is always passed on.
      int actionMasked = event.getActionMasked();
      if (actionMasked != 0) {
         if (actionMasked == 1 || actionMasked == 3) {
            this.touchActive = false;
            this.lastTouchTime = SystemClock.uptimeMillis();
         }
      } else {
         this.touchActive = true;
         this.lastTouchTime = SystemClock.uptimeMillis();
      }
      this.userInteracting = this.touchActive;
      this.lastInteractionAt = this.lastTouchTime;
      return super.dispatchTouchEvent(event);
   }

   public final void switchTab(PlayType tab) {
      // Selecting the current tab again does nothing, so nothing is cleared or rebuilt.
      if (this.lotteryTab == tab) {
         return;
      }
      this.lotteryTab = tab;
      // Clearing selectedKeys also empties cachedData and items, since they are the same set.
      this.currentTabKey = null;
      this.selectedKeys.clear();
      this.adapter = new HomeListAdapter(this);
      RecyclerView list = this.recyclerView;
      if (list != null) {
         // Scrolling is stopped and the recycled pool cleared before the new adapter is attached,
         // so no view built for the old tab is reused.
         list.stopScroll();
         RecyclerView.RecycledViewPool recycledViewPool = list.getRecycledViewPool();
         int index = 0;
         while (true) {
            SparseArray scrap = new SparseArray();
            if (index >= scrap.size()) {
               break;
            }
            recycledViewPool.clear();
            index++;
         }
         recycledViewPool.clear();
         list.setAdapter(this.adapter);
      }
      this.scheduleRefresh(0L);
   }

   public final void refreshSummary(ArrayList matches, ArrayList groups) {
      OptimizationPopup selector = this.quickStakeSelector;
      // The open stake popup is dismissed and forgotten only when its availability check returns
      // false; otherwise it stays open and its text is used below.
      if (selector != null) {
         if ((Boolean) selector.availability.invoke()) {
            selector = null;
         }
         if (selector != null) {
            this.quickStakeSelector = null;
            selector.showing = false;
            PopupWindow popupWindow = selector.popupWindow;
            if (popupWindow != null) {
               popupWindow.dismiss();
            }
         }
      }
      ArrayList pendingMatches;
      // Null arguments fall back to the calculator's current data for this tab, so callers may
      // pass only what they have already computed.
      if (matches == null) {
         pendingMatches = AlvaLiaCalculator.flattenTabOptions(this.lotteryTab);
      } else {
         pendingMatches = matches;
      }
      Iterable selectionGroups;
      if (groups == null) {
         selectionGroups = AlvaLiaCalculator.groupsForTab(this.lotteryTab);
      } else {
         selectionGroups = groups;
      }
      int size = CollectionsKt.collectionSizeOrDefault(selectionGroups, 10);
      ArrayList selections = new ArrayList<>(size);
      // Each selection is copied with its own list of picked options, so the summary and the
      // posted estimate work on a snapshot that later picks do not change.
      for (AlvaLiaMatchSelection selection : (Iterable<AlvaLiaMatchSelection>) selectionGroups) {
         selections.add(AlvaLiaMatchSelection.copy$default(selection, null, null, null, null, null, null, null, null, null, null,
               CollectionsKt.toList(selection.selectedOptions), false, 6143));
      }
      int count = AlvaLiaCalculator.countUniqueMatches(pendingMatches);
      AlvaLiaBetConfig foldConfig = AlvaLiaCalculator.buildParlayConfig(pendingMatches, this.lotteryTab, selections);
      // Visibility 0 is VISIBLE and 8 is GONE, so the summary bar shows only when at least one
      // distinct match is picked.
      this.getBinding().summaryBar.setVisibility(count > 0 ? 0 : 8);
      this.getBinding().selectedCountText.setText("\u5df2\u9009 " + count + " \u573a");
      TextView parlayText = this.getBinding().parlayText;
      String parlayTypes = foldConfig.parlayType;
      parlayText.setText("\u8fc7\u5173\u65b9\u5f0f ".concat(parlayTypes));
      boolean hasFocus = this.getBinding().stakeInput.hasFocus();
      int multiple = foldConfig.fold;
      // The stake text is not overwritten while the field has focus. With the popup open, its own
      // text is shown in place of the stored fold.
      if (!hasFocus) {
         TextView stakeInput = this.getBinding().stakeInput;
         OptimizationPopup current = this.quickStakeSelector;
         String stakeText;
         if (current == null || (stakeText = (String) current.stakeState.text) == null) {
            stakeText = String.valueOf(multiple);
         }
         stakeInput.setText(stakeText);
      }
      this.getBinding().stakeInput.setFocusableInTouchMode(false);
      this.getBinding().stakeInput.setFocusable(false);
      this.getBinding().stakeInput.setLongClickable(false);
      // The steppers are disabled and faded to 0.35 alpha at the bounds, with minus at 1 and plus
      // at 50000.
      this.getBinding().minusButton.setEnabled(multiple > 1);
      this.getBinding().plusButton.setEnabled(multiple < 50000);
      View minusButton = this.getBinding().minusButton;
      float fullAlpha = 1.0F;
      minusButton.setAlpha(multiple > 1 ? 1.0F : 0.35F);
      this.getBinding().plusButton.setAlpha(multiple < 50000 ? 1.0F : 0.35F);
      this.getBinding().tipText.setVisibility(View.GONE);
      this.getBinding().optimizeButton.setVisibility(View.GONE);
      AlvaLiaBetSummary summary = AlvaLiaCalculator.computeBetSummary(selections, foldConfig);
      OptimizationPopup current = this.quickStakeSelector;
      long amount = summary.amount;
      boolean canSubmit;
      resolved: {
         // Submission needs a parseable stake (or no popup), at least one selection, a positive
         // bet count and a non-negative amount. Every comma-separated parlay type must also be
         // among buildPassWays for these selections. With types "A,B" and only A allowed, it is
         // blocked.
         if ((current == null || current.stakeState.parseValue() != null) && !selections.isEmpty() && summary.betCount > 0L && amount >= 0L) {
            List types = StringsKt.split(parlayTypes, new char[]{','}, false, 0);
            allSupported: {
               if (!types.isEmpty()) {
                  Iterator iterator = types.iterator();
                  String type;
                  do {
                     if (!iterator.hasNext()) {
                        break allSupported;
                     }
                     type = (String) iterator.next();
                  } while (ParlayBonusCalculator.buildPassWays(selections).contains(type));
                  canSubmit = false;
                  break resolved;
               }
            }
            canSubmit = true;
         } else {
            canSubmit = false;
         }
      }
      TextView amountText = this.getBinding().amountText;
      String amountValue;
      if (amount >= 0L) {
         OptimizationPopup active = this.quickStakeSelector;
         if (active == null || active.stakeState.parseValue() != null) {
            // The long amount becomes a two-decimal string after the currency sign, so 12 shows as
            // "12.00". A negative amount or an unparseable popup stake shows a dash.
            amountValue = "\u00a5" + new BigDecimal(amount).setScale(2).toPlainString();
         } else {
            amountValue = "\u2014";
         }
      } else {
         amountValue = "\u2014";
      }
      String amountLabel = "\u65b9\u6848\u91d1\u989d " + amountValue;
      SpannableString spannable = new SpannableString(amountLabel);
      int labelColor = Color.parseColor("#64748B");
      // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. Both spans cover the first four characters, which are
      // the label before the space, so only the label is grey and 10 dp and the amount keeps the
      // view's style.
      spannable.setSpan(new ForegroundColorSpan(labelColor), 0, 4, 33);
      spannable.setSpan(new AbsoluteSizeSpan(10, true), 0, 4, 33);
      amountText.setText(spannable);
      this.getBinding().saveButton.setEnabled(canSubmit);
      this.getBinding().confirmButton.setEnabled(canSubmit);
      this.getBinding().saveButton.setAlpha(canSubmit ? 1.0F : 0.4F);
      this.getBinding().confirmButton.setAlpha(!canSubmit ? 0.4F : fullAlpha);
      // This must follow the summary bar visibility change above because the bottom bar height
      // depends on it.
      this.refreshSummaryHeight();
      OptimizationPopup latest = this.quickStakeSelector;
      Handler handler = this.mainHandler;
      String idleText = "\u9884\u8ba1\u5956\u91d1 \u2014";
      // An unparseable popup stake voids any estimate: the generation is bumped, queued and
      // running work is cancelled, the key is reset and the prize shows a dash.
      if (latest != null && latest.stakeState.parseValue() == null) {
         this.cacheKey = "";
         this.requestGeneration++;
         this.calcRequestId = this.estimateRequestId = this.requestGeneration;
         Future future = this.loadTask;
         if (future != null) {
            future.cancel(true);
         }
         AlvaLiaTask task = this.pendingTask;
         if (task != null) {
            handler.removeCallbacks(task);
         }
         DelayedUiTask delayed = this.delayedTask;
         if (delayed != null) {
            handler.removeCallbacks(delayed);
         }
         this.getBinding().prizeText.setText("\u9884\u8ba1\u5956\u91d1 \u2014");
         return;
      }
      String account = PrefsStore.getString("uid");
      if (StringsKt.isBlank(account)) {
         account = PrefsStore.getString("ACCOUNT");
      }
      if (StringsKt.isBlank(account)) {
         account = "guest";
      }
      // The key joins the account, tab code and the string forms of the selections and config. An
      // unchanged key leaves the current estimate and its text alone.
      String key = account + this.lotteryTab.code + selections + foldConfig;
      if (!Intrinsics.areEqual(key, this.cacheKey)) {
         this.cacheKey = key;
         int generation = ++this.requestGeneration;
         this.calcRequestId = this.estimateRequestId = generation;
         AlvaLiaTask task = this.pendingTask;
         if (task != null) {
            handler.removeCallbacks(task);
         }
         DelayedUiTask delayed = this.delayedTask;
         if (delayed != null) {
            handler.removeCallbacks(delayed);
         }
         Future future = this.loadTask;
         if (future != null) {
            future.cancel(true);
         }
         // While selections exist the prize reads as calculating; otherwise it goes back to the
         // idle text and nothing is posted.
         this.getBinding().prizeText.setText(!selections.isEmpty() ? "\u9884\u8ba1\u5956\u91d1 \u8ba1\u7b97\u4e2d\u2026" : idleText);
         if (!selections.isEmpty()) {
            AlvaLiaBetConfig snapshot = AlvaLiaBetConfig.copy$default(foldConfig, CollectionsKt.toSet(foldConfig.danMatchIds), 3);
            // The 80 ms delay debounces bursts. A second change 30 ms later removes this task
            // before it runs, so only the last state is estimated. The config is copied with its
            // own set of dan match ids for the task.
            handler.postDelayed(this.pendingTask = new AlvaLiaTask(this, selections, snapshot, generation, account), 80L);
            return;
         }
      }
   }

   public final void refreshSummaryHeight() {
      // The bar is 108 dp tall with the summary visible and 64 dp without, plus extraTopInset in
      // raw pixels. For example, at density 3 with a 48 px inset it is 324 + 48 = 372.
      int height = this.getBinding().summaryBar.getVisibility() == 0 ? 108 : 64;
      View bottomBar = this.getBinding().bottomBar;
      ViewGroup.LayoutParams layoutParams = this.getBinding().bottomBar.getLayoutParams();
      layoutParams.height = this.dpToPx(height) + this.extraTopInset;
      bottomBar.setLayoutParams(layoutParams);
   }

   @Override
   public final void onBackPressed() {
      // Back first closes the stake popup and is consumed even if that popup has no window. Next
      // it closes the play popup, and only when neither is open does it leave the screen.
      OptimizationPopup selector = this.quickStakeSelector;
      if (selector != null) {
         PopupWindow popupWindow = selector.popupWindow;
         if (popupWindow != null) {
            popupWindow.dismiss();
         }
         return;
      }
      PopupWindow popup = this.getMatch().popupWindow;
      if (popup == null) {
         super.onBackPressed();
         return;
      }
      popup.dismiss();
   }

   @Override
   public final void onDestroy() {
      // The generation is bumped before anything is cancelled, so results still arriving carry an
      // old number. Then both executors are shut down, popups dismissed and their references
      // cleared, the network call cancelled, the socket closed with normal-closure code 1000, and
      // every queued handler task dropped.
      this.destroyed = true;
      this.closed = true;
      OptimizationPopup selector = this.quickStakeSelector;
      if (selector != null) {
         selector.showing = false;
         PopupWindow popupWindow = selector.popupWindow;
         if (popupWindow != null) {
            popupWindow.dismiss();
         }
      }
      this.quickStakeSelector = null;
      this.requestGeneration++;
      this.calcRequestId = this.estimateRequestId = this.requestGeneration;
      Future future = this.loadTask;
      if (future != null) {
         future.cancel(true);
      }
      this.executor.shutdownNow();
      PlayPopup cardBuilder = this.getMatch();
      PopupWindow popup = cardBuilder.popupWindow;
      if (popup != null) {
         popup.dismiss();
      }
      cardBuilder.popupWindow = null;
      cardBuilder.popupAnchor = null;
      Future optionsFuture = this.pendingFuture;
      if (optionsFuture != null) {
         optionsFuture.cancel(true);
      }
      this.optionsExecutor.shutdownNow();
      Call call = this.call2;
      if (call != null) {
         call.cancel();
      }
      WebSocket session = this.socketSession;
      if (session != null) {
         session.close(1000, "activity destroyed");
      }
      this.mainHandler.removeCallbacksAndMessages(null);
      super.onDestroy();
   }

   @Override
   public final void onResume() {
      super.onResume();
      // After stopFlag is set, returning to the screen runs AlvaLiaHomeTask kind 0 after 180 ms.
      if (this.stopFlag) {
         this.mainHandler.postDelayed(new AlvaLiaHomeTask(this, 0), 180L);
      }
   }

   @Override
   public final void onStart() {
      super.onStart();
      this.pageVisible = true;
   }

   @Override
   public final void onStop() {
      this.pageVisible = false;
      // The pending refresh is removed and the flag reset, so the first scheduleRefresh after
      // onStart posts a fresh task rather than being ignored.
      HomeUpdateTask task = this.homeUpdateTask;
      if (task != null) {
         this.mainHandler.removeCallbacks(task);
      }
      this.homeUpdateTask = null;
      this.currentModeFlag = false;
      super.onStop();
   }

   @Override
   public final View getContentView() {
      LinearLayout root = this.getBinding().root;
      return root;
   }

   @Override
   public final View getStatusBarView() {
      return this.getBinding().statusBar;
   }

   /**
    * Reports only whether onDestroy has run.
    */
   public final boolean isBusy() {
      return this.destroyed;
   }

   /** The fold text of the current tab, which ActionTask kind 2 compares with the one a stake popup opened with. */
   public final String selectedTab() {
      return getFoldText();
   }

   /**
    * Alias of SCORE_PATTERN, the same Regex object.
    */
   public static final Regex regex = SCORE_PATTERN;
   /** The executor the prize estimate runs on (the same as executor). */
   public final ExecutorService calcExecutor = this.executor;
   /** The running estimate; AlvaLiaTask copies it to loadTask, which refreshSummary cancels. */
   public Future calcFuture;
   /** The estimate's timeout; AlvaLiaTask copies it to delayedTask. */
   public DelayedUiTask timeoutTask;
   public DelayedUiTask estimateTimeoutTask;
   /** Copies of requestGeneration that the timeout (DelayedUiTask) and the result (TaskRunnable) check. */
   public int calcRequestId;
   public int estimateRequestId;
   /** Mirrors of currentModeFlag and homeUpdateTask that HomeUpdateTask clears when it runs. */
   public boolean refreshPending;
   public HomeUpdateTask pendingRefresh;
   /** Copies of touchActive and lastTouchTime, updated on every touch event. */
   public boolean userInteracting;
   public long lastInteractionAt;
   /** Set once the views and listeners are set up; HomeUpdateTask renders only after it. */
   public boolean ready;
   /** Set by the first render; onResume then refreshes again (stopFlag). */
   public boolean rendered;
   /** The style mode in the list's header key (lotteryLayout at the time of the refresh). */
   public SelectionLayout passMode;
   /** The north single prefetch (also held in pendingFuture, which onDestroy cancels). */
   public Future prefetchFuture;
   /** Both are selectedKeys: cleared when a filter changes. */
   public final LinkedHashSet cachedData;
   public final LinkedHashSet items;
   /** The league chosen in the league filter; loadData applies it. */
   public String selectedFilter;
   /** The stake popup's pending job, cleared when it closes. */
   public Object pendingJob;
   /** Set in onDestroy, like destroyed. */
   public boolean closed;
   /** The bottom window inset; onInsetsChanged applies it to the bottom bar height. */
   public int bottomInset;
   /** When the match play popup last closed, on the uptime clock. */
   public long popupClosedAt;
   /** When an option was last picked, on the uptime clock. */
   public long lastSelectionTime;
   /** The list holding the match cards, restyled when the play popup closes. */
   public ViewGroup playContainer;

   /**
    * Same bucket as scoreGroupOf.
    */
   public static String outcomeOf(String optionName) {
      return scoreGroupOf(optionName);
   }

   /**
    * Same card as buildMatchCard, for callers that use this name.
    */
   public static LinearLayout buildMatchRow(AlvaLiaHomeActivity activity, MatchListItem item) {
      return buildMatchCard(activity, item);
   }

   public static GradientDrawable matchRowBackground(boolean closed) {
      return cardBackground(closed);
   }

   public static String handicapText(MatchListItem item) {
      return buildHandicapText(item);
   }

   /** Day header label: weekday and date of a day key, or the fallback label. */
   public static String dayLabel(String dayKey) {
      return formatWeekday(dayKey);
   }

   /**
    * Identical to dayLabel; both delegate to formatWeekday.
    */
   public static String formatDayLabel(String dayKey) {
      return formatWeekday(dayKey);
   }

   /** The distinct non-blank league names of the matches, in list order. */
   public static List leagueNames(List matches) {
      // A linked set drops repeated league names while keeping the order of first appearance.
      LinkedHashSet names = new LinkedHashSet();
      for (Object match : matches) {
         String league = StringsKt.trim(((AlvaLiaMatch) match).leagueName).toString();
         if (league.length() > 0) {
            names.add(league);
         }
      }
      return new ArrayList(names);
   }

   /**
    * Same names as leagueNames, as an ordered set.
    */
   public static Set leaguesOf(ArrayList matches) {
      return new LinkedHashSet(leagueNames(matches));
   }

   /** After the pass-type selector closes: the summary follows the new parlay types. */
   public static void handleCallback(AlvaLiaHomeActivity activity) {
      activity.refreshSummary(null, null);
   }

   /** An option restyled in place; the selection state comes from the caller. */
   public final void bindOptionView(TextView button, AlvaLiaOption option, boolean active, boolean disabled) {
      this.styleOption(button, option, active, disabled);
   }

   /**
    * Restyles the background and colours without changing the text or enabled state that
    * styleOption sets.
    */
   public final void styleOptionView(TextView button, boolean active, boolean disabled) {
      this.styleTab(button, active, disabled);
   }

   /**
    * Both updateTabs and refreshStyle only refresh the style mode button.
    */
   public final void updateTabs() {
      this.refreshHint();
   }

   public final void refreshStyle() {
      this.refreshHint();
   }

   /**
    * These three names all call refreshSummary; null arguments fall back to the tab's current
    * data.
    */
   public final void updateSelections(ArrayList matches, ArrayList groups) {
      this.refreshSummary(matches, groups);
   }

   public final void refreshSelection(ArrayList matches, ArrayList groups) {
      this.refreshSummary(matches, groups);
   }

   public final void showFallback(ArrayList matches, ArrayList groups) {
      this.refreshSummary(matches, groups);
   }

   /** A multiple picked in the stake popup. */
   public final void selectPlay(Integer multiple) {
      this.setStake(multiple);
   }

   /**
    * Same as selectPlay: the multiple goes through setStake, which rewrites the field and summary.
    */
   public final void showSelection(Integer multiple) {
      this.setStake(multiple);
   }

   /** Applies the league filter chosen in the league popup and reloads the list. */
   public final void loadData(long delay) {
      // The league filter takes effect only when the scheduled refresh runs, after the given
      // delay.
      this.selectedLeague = this.selectedFilter;
      this.scheduleRefresh(delay);
   }

   public final void onInsetsChanged() {
      // Copies bottomInset into extraTopInset, which refreshSummaryHeight adds in pixels to the
      // bottom bar height.
      this.extraTopInset = this.bottomInset;
      this.refreshSummaryHeight();
   }

   /**
    * Same PlayPopup instance as getMatch, built once on first access.
    */
   public final PlayPopup getPopupHelper() {
      return this.getMatch();
   }

   /** The identity of the current tab's picks and parlay types (accountKey). */
   public final String getFoldText() {
      return this.accountKey();
   }

   /** A vertical or horizontal list layout by orientation alone (1 is vertical); the context is not needed. */
   public static final class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {
      public LinearLayoutManager(int orientation) {
         // Passes a null context, vertical or horizontal by the given orientation, and never a
         // reversed layout.
         super(null, orientation, false);
      }
   }
}
