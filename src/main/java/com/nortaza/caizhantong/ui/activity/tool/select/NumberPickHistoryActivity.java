/*
 * Shows a history page of saved number picks and sports plans, merging records stored on the
 * device with cloud reminders fetched for the signed-in account. All of the page's state lives in
 * fields: the tab, the opened reminder, the cloud lists, the loading flags and the error texts.
 * renderPage rebuilds the whole view from those fields, and every loader or handler changes them
 * and then calls it again. onViewReady reads the account and the intent extras and draws once, and
 * onReady starts the cloud loads. Each request passes its handlers the requestSeq, token and
 * account key read when it was sent. onResume either just redraws, or, when the account or token
 * has changed, bumps requestSeq, clears every list and loads again.
 */
package com.nortaza.caizhantong.ui.activity.tool.select;

import app.trend.view.BasePageBuilder;

import app.store.ActionCallable;
import app.store.UiRunnable;

import app.alvalia.PickSelectionFunction;
import app.alvalia.ResultResponseHandler;

import lifecycle.BackPressCallback;

import numberpick.HistoryErrorHandler;
import numberpick.HistoryItemAction;
import numberpick.HistoryResponseHandler;
import app.numberpick.LotteryType;
import app.numberpick.NumberPickPosition;
import app.numberpick.NumberPickRecord;
import app.numberpick.NumberPickStore;
import app.numberpick.NumberPickTicket;
import app.numberpick.RecordComparator;
import numberpick.ViewImageAction;
import numberpick.HistoryButtonAction;

import callback.CallbackAdapter;

import app.observer.ObserverAdapter;

import app.util.PrefsStore;

import app.util.PrefsStore;

import device.DeviceIds;

import net.RequestObserver;

import app.dispatch2.ClickListener;

import app.click.ClickHandler;

import account.AccountUtils;

import androidx.lifecycle.LiveData;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.history.HistoryNumbersLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NumberPickHistoryActivity extends BasePageBuilder {

    public static final int STABILITY = 0;

    /**
     * Used by renderPage, which passes it each state snapshot under the key "history"; when
     * isChanged returns false, the full rebuild is skipped.
     */
    public final CallbackAdapter cache = new CallbackAdapter(18);

    /**
     * Account key whose data the fields hold: the uid, else the ACCOUNT pref, else "guest". It is
     * empty only before onViewReady runs, and onResume compares it against the store's current key
     * only when it is non-empty.
     */
    public String accountId = "";
    /**
     * Token read when the page opened, or when the account last changed; onResume compares it with
     * the stored token to detect a sign-in switch.
     */
    public String token = "";
    /**
     * The "tab|reminderId" key of the last full rebuild; the scroll offset is carried over only
     * when the next rebuild has the same key.
     */
    public String renderKey = "";
    /**
     * Only the exact value "sports" selects the sports branch in renderPage and onReady; any other
     * value draws the number tab.
     */
    public String tab = "number";
    /**
     * These three error texts mean "no error" when blank; when non-blank, renderPage shows them
     * and the matching empty-list message is suppressed.
     */
    public String numberError = "";
    public String sportsError = "";
    public String detailError = "";
    /**
     * Any value above 0 switches renderPage to the single-reminder detail view; 0 shows the tabbed
     * list.
     */
    public long reminderId;
    /**
     * Null means the detail has not arrived yet. renderPage then shows either a loading line or
     * detailError with a reload button.
     */
    public JSONObject reminderDetail;
    /**
     * Set just before a number-history request is sent; while it is true, loadNumberHistory
     * returns at once, so only one request per list is in flight from this page.
     */
    public boolean numberLoading;
    public boolean numberHasMore;
    public boolean sportsLoading;
    public boolean sportsHasMore;
    /**
     * Increased only in onResume when the account or token changes; every loader passes the value
     * it reads at send time to its handlers.
     */
    public int requestSeq;
    /**
     * Sent as beforeId only when a load appends; a first-page load always sends "0".
     */
    public long numberBeforeId;
    public long sportsBeforeId;
    /**
     * The notice about the results source is shown only when this is true and sourceReady is
     * false.
     */
    public boolean sportsUnchecked;
    public boolean sourceReady = true;

    /**
     * Cloud number reminders, matched to local records in renderPage by clientRecordId plus
     * lotteryType; cleared by onResume on an account change.
     */
    public final ArrayList<JSONObject> numberList = new ArrayList<>();
    public final ArrayList<JSONObject> sportsList = new ArrayList<>();

    /**
     * Joins the numbers with two spaces, each one rendered by a PickSelectionFunction built from
     * the hit set; the limit of -1 means the list is never cut short with "...".
     */
    public static final String formatNumbers(List numbers, Set hits) {
        return CollectionsKt.joinToString(numbers, "  ", "", "", -1, "...", new PickSelectionFunction(hits, 1));
    }

    /**
     * LinkedHashSet keeps first-seen order and drops repeats. For example, "03 07 03" gives {3,
     * 7}.
     */
    public static final Set parseNumberSet(String text) {
        return new LinkedHashSet<>(parseNumbers(text));
    }

    // Every run of digits in the text, in order; runs too long for an int are skipped.
    private static List<Integer> parseNumbers(String text) {
        List<Integer> numbers = new ArrayList<>();
        // Each maximal run of digits becomes one number, so leading zeros vanish. For example,
        // "01,05 12+03" yields [1, 5, 12, 3].
        Matcher matcher = Pattern.compile("\\d+").matcher(text);
        while (matcher.find()) {
            try {
                numbers.add(Integer.valueOf(matcher.group()));
            } catch (NumberFormatException ignored) {
                // not representable as an int
            }
        }
        return numbers;
    }

    /**
     * Matches the tab without regard to case; any unknown value, including the empty string that
     * optString returns for a missing key, falls to the generic title.
     */
    public static String lotteryTitle(String lotteryTab) {
        switch (lotteryTab.toUpperCase(Locale.ROOT)) {
            case "BASKETBALL":
                return "竞彩篮球";
            case "FOOTBALL":
                return "竞彩足球";
            case "NORTH_SINGLE":
                return "北单";
            default:
                return "球赛方案";
        }
    }

    /**
     * Depth-first, parent before children, so the first TextView in layout order wins; the view
     * itself is returned if it is a TextView, and null if the tree holds none.
     * updateRefreshButtons relies on this order to find a clickable row's title.
     */
    public static final TextView findFirstTextView(View view) {
        if (view instanceof TextView) return (TextView)view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findFirstTextView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    public final void onViewReady() {
        // The same uid, then ACCOUNT, then "guest" fallback is repeated in loadReminderDetail and
        // loadNumberHistory.
        String uid = PrefsStore.getString("uid");
        if (StringsKt.isBlank(uid)) {
            uid = PrefsStore.getString("ACCOUNT");
        }
        accountId = StringsKt.isBlank(uid) ? "guest" : uid;
        token = PrefsStore.getString2("TOKEN");
        // Only an exact "sports" extra opens the sports tab; a missing or different extra keeps
        // "number".
        if ("sports".equals(getIntent().getStringExtra("history_tab"))) tab = "sports";
        String scope = getIntent().getStringExtra("owner_scope");
        // The reminder id is taken only when the link names no owner or names this account, so a
        // link for another account opens the plain list, with reminderId left at 0.
        if (scope == null || scope.equals(accountId)) {
            reminderId = getIntent().getLongExtra("reminder_id", 0L);
        }
        // Registered with this activity as lifecycle owner before the first draw.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this));
        renderPage();
    }

    @Override
    public final void onReady() {
        // Number history is always requested; the detail is requested only for a positive reminder
        // id, and sports history only when the sports tab is open.
        loadNumberHistory(false);
        if (reminderId > 0) loadReminderDetail(reminderId);
        if ("sports".equals(tab)) loadSportsHistory(false);
    }

    public final void loadReminderDetail(long id) {
        // Non-positive ids are ignored without changing any state.
        if (id <= 0) return;
        // A reload of the same id keeps the detail already shown; only a different id clears it,
        // which makes renderPage show the loading line.
        if (reminderId != id) reminderDetail = null;
        reminderId = id;
        detailError = "";
        // Drawn before the login check, so a previous error disappears at once and the loading
        // text replaces it.
        renderPage();
        // When signed out, no request is made; the error is set and the page redrawn, which shows
        // the reload button.
        if (!AccountUtils.checkLoginState()) {
            detailError = "请登录订阅该记录的账号后查看";
            renderPage();
            return;
        }
        // Token and account key are read from prefs now, not from the fields, and are handed to
        // the handler along with the captured sequence number.
        String requestToken = PrefsStore.getString2("TOKEN");
        String uid = PrefsStore.getString("uid");
        if (StringsKt.isBlank(uid)) {
            uid = PrefsStore.getString("ACCOUNT");
        }
        String accountKey = StringsKt.isBlank(uid) ? "guest" : uid;
        int seq = requestSeq;
        TreeMap<String, String> params = new TreeMap<>();
        params.put("id", String.valueOf(id));
        // The reminder id is the only parameter.
        LiveData result = getViewModel().postRequest("/api/number-pick/reminder/detail", params);
        ResultResponseHandler handler = new ResultResponseHandler(seq, this, requestToken, accountKey, id);
        // Observed with this activity as lifecycle owner, so LiveData delivers results only while
        // the activity is at least started.
        result.observe(this, new ObserverAdapter(handler, 2));
    }

    public final void loadNumberHistory(boolean append) {
        // Returns with no redraw when a load is already running or the user is signed out, so the
        // refresh label stays as it is.
        if (numberLoading || !AccountUtils.checkLoginState()) return;
        String requestToken = PrefsStore.getString2("TOKEN");
        String uid = PrefsStore.getString("uid");
        if (StringsKt.isBlank(uid)) {
            uid = PrefsStore.getString("ACCOUNT");
        }
        String accountKey = StringsKt.isBlank(uid) ? "guest" : uid;
        int seq = requestSeq;
        // Set before the redraw so the refresh row reads "updating", and an empty list shows its
        // loading state.
        numberLoading = true;
        numberError = "";
        renderPage();
        TreeMap<String, String> params = new TreeMap<>();
        // Page 1 is asked for with beforeId "0"; appending pages continue from numberBeforeId.
        params.put("beforeId", append ? String.valueOf(numberBeforeId) : "0");
        // The final argument 0 given to both handlers marks them as number-history handlers;
        // loadSportsHistory passes 1.
        RequestObserver.observeRequest(getViewModel().postRequest("/api/number-pick/reminder/history", params), this,
                new HistoryErrorHandler(seq, this, requestToken, 0),
                new HistoryResponseHandler(seq, this, requestToken, accountKey, append, 0));
    }

    public final void loadSportsHistory(boolean append) {
        if (sportsLoading || !AccountUtils.checkLoginState()) return;
        String requestToken = PrefsStore.getString2("TOKEN");
        // Here the account key comes from the accountId field, not from a fresh prefs read as in
        // the number loader.
        String accountKey = accountId;
        int seq = requestSeq;
        sportsLoading = true;
        sportsError = "";
        renderPage();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("beforeId", append ? String.valueOf(sportsBeforeId) : "0");
        RequestObserver.observeRequest(getViewModel().postRequest("api/sports-result/history", params), this,
                new HistoryErrorHandler(seq, this, requestToken, 1),
                new HistoryResponseHandler(seq, this, requestToken, accountKey, append, 1));
    }

    /**
     * Each number is left-padded to two digits: 7 becomes "07", 12 stays "12", and 123 stays
     * "123".
     */
    public final HistoryNumbersLayout buildNumberBalls(List<Integer> numbers, boolean blue) {
        HistoryNumbersLayout row = new HistoryNumbersLayout(this, null);
        row.setPadding(0, dpToPx(6), 0, 0);
        for (int number : numbers) row.addView(buildNumberBall(StringsKt.padStart(String.valueOf(number), 2, '0'), blue));
        return row;
    }

    /**
     * Ball colours depend only on the blue flag: blue text and fill for back-zone numbers, red for
     * the rest. Each ball is a 30dp square with 6dp end and 4dp bottom margins.
     */
    private TextView buildNumberBall(String text, boolean blue) {
        TextView ball = createTextView(text, 13, false);
        ball.setGravity(Gravity.CENTER);
        ball.setTypeface(Typeface.DEFAULT_BOLD);
        ball.setTextColor(Color.parseColor(blue ? "#1754C5" : "#BB2543"));
        ball.setBackground(roundedBackground(16, blue ? "#EFF6FF" : "#FFF1F2", blue ? "#CFE2FF" : "#F9CFD6"));
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(dpToPx(30), dpToPx(30));
        params.setMarginEnd(dpToPx(6));
        params.bottomMargin = dpToPx(4);
        ball.setLayoutParams(params);
        return ball;
    }

    /**
     * The label has weight 1 and the value weight 2, so the value gets two thirds of the row
     * width; a 1dp divider follows the row.
     */
    public final LinearLayout buildInfoRow(String labelText, String valueText) {
        LinearLayout block = new LinearLayout(this);
        block.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = new LinearLayout(this);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(0, dpToPx(9), 0, dpToPx(9));
        TextView label = createTextView(labelText, 13, false);
        label.setTypeface(Typeface.DEFAULT_BOLD);
        row.addView(label, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView value = createTextView(valueText, 12, true);
        value.setGravity(Gravity.END);
        row.addView(value, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2));
        block.addView(row);
        View line = new View(this);
        line.setBackgroundColor(Color.rgb(226, 234, 245));
        block.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(1)));
        return block;
    }

    /**
     * Builds the summary card for one local record. reminders are the cloud items already matched
     * to it, and callback handles a tap anywhere on the card.
     */
    public final LinearLayout buildHistoryCard(final NumberPickRecord record, final List<JSONObject> reminders,
                                               final ActionCallable callback) {
        LinearLayout card = createCard();
        card.setPadding(dpToPx(14), dpToPx(14), dpToPx(14), dpToPx(14));
        card.setBackground(roundedBackground(12, "#FFFFFF", "#DFE7F1"));
        TextView titleView = createTextView(record.lottery.title + "方案", 16, false);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        card.addView(titleView);
        // createdAt is read as epoch milliseconds and shown as month-day hour:minute.
        String history = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(record.createdAt));
        card.addView(createTextView(history, 11, true));
        // Counts only reminders whose status is exactly "completed".
        int completed = 0;
        if (!reminders.isEmpty()) {
            for (JSONObject reminder : reminders) {
                if ("completed".equals(reminder.optString("status"))) completed++;
            }
        }
        // With no reminders, the status depends on whether reminders were enabled. With reminders
        // and customised periods it shows completed out of the period count; for example, 2
        // completed of 5 gives "已核对 2/5 期". Otherwise any completed reminder marks it as drawn.
        String status = reminders.isEmpty()
                ? (record.reminderEnabled ? "等待开奖" : "未订阅")
                : (record.periods.isCustomized() ? "已核对 " + completed + "/" + record.periods.count + " 期"
                : completed > 0 ? "已开奖" : "等待开奖");
        card.addView(buildInfoRow("提醒状态", status));
        // amount is taken as the cost of one period. For example, betCount 3, amount 6 and 4
        // periods give "3 注 · 4 期 · 24 元"; with one period the count is left out.
        long amount = record.amount;
        card.addView(buildInfoRow("合计", record.periods.count > 1
                        ? record.betCount + " 注 · " + record.periods.count + " 期 · " + amount * record.periods.count + " 元"
                        : record.betCount + " 注 · " + amount + " 元"));
        // At most the first three tickets are drawn here; the rest are counted in the line below.
        for (NumberPickTicket ticket : CollectionsKt.take(record.tickets, 3)) {
            // Tickets without positions show front and back balls, the back row only when
            // non-empty; positional tickets become one text line instead.
            if (ticket.positions.isEmpty()) {
                card.addView(buildNumberBalls(ticket.front, false));
                if (!ticket.back.isEmpty()) card.addView(buildNumberBalls(ticket.back, true));
            } else {
                List<String> positions = new ArrayList<>();
                for (int p = 0; p < ticket.positions.size(); p++) {
                    // The label comes from the lottery's position list by index; a missing entry
                    // or null label falls back to a 1-based "第N位".
                    NumberPickPosition position = CollectionsKt.getOrNull(record.lottery.positions, p);
                    String label = position == null || position.label == null ? "第" + (p + 1) + "位" : position.label;
                    positions.add(label + " " + CollectionsKt.joinToString(ticket.positions.get(p),
                            " ", "", "", -1, "...", null));
                }
                TextView positionsView = createTextView(
                        CollectionsKt.joinToString(positions, "  ·  ", "", "", -1, "...", null), 13, false);
                positionsView.setPadding(0, dpToPx(6), 0, 0);
                card.addView(positionsView);
            }
        }
        // For example, 5 tickets add "另有 2 组".
        if (record.tickets.size() > 3) {
            card.addView(createTextView("另有 " + (record.tickets.size() - 3) + " 组号码，点击查看全部", 12, true));
        }
        if (!reminders.isEmpty()) {
            for (final JSONObject reminder : reminders) {
                // periodIndex and periodCount default to 1 when absent.
                String reminderTitle = "第 " + reminder.optInt("periodIndex", 1)
                        + "/" + reminder.optInt("periodCount", 1) + " 次所选期"
                        + " · " + ("completed".equals(reminder.optString("status")) ? "已开奖" : "待开奖");
                String issue = reminder.optString("issue");
                // A blank issue leaves out the issue prefix, and blank numbers are replaced by a
                // prompt to open the detail.
                if (StringsKt.isBlank(issue)) issue = null;
                String issueText = issue != null ? "第" + issue + "期 · " : null;
                if (issueText == null) {
                    issueText = "";
                }
                String subtitle = issueText + (StringsKt.isBlank(reminder.optString("numbers"))
                        ? "点击查看本期详情" : reminder.optString("numbers"));
                card.addView(createClickableRow(reminderTitle, subtitle,
                        new HistoryItemAction(this, reminder, 0)));
            }
            // The image row is added only when the record has cloud reminders.
            card.addView(createClickableRow("查看原始选号图片", "",
                    new ViewImageAction(this, record, 1)));
        }
        // The tag carries the record id so the card can be found with findViewWithTag.
        card.setTag("history-record-" + record.id);
        card.setContentDescription(record.lottery.title + "，" + record.betCount + "注，"
                + new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(record.createdAt)));
        // The whole card is one click target, routed through ClickListener with code 20.
        card.setClickable(true); card.setFocusable(true); card.setOnClickListener(new ClickListener(20, callback));
        return card;
    }

    /**
     * Rebuilds the page from the fields. It first builds a JSON snapshot of everything displayed,
     * and when the cache finds it unchanged it only relabels the refresh buttons. Otherwise it
     * draws either the reminder detail (reminderId above 0) or the tabbed list.
     */
    public final void renderPage() {
        try {
        // The snapshot also includes local records, the draft and local sports plans, so a change
        // in device storage alone also forces a rebuild.
        JSONObject state = new JSONObject().put("tab", tab).put("detailId", reminderId).put("detail", reminderDetail)
                .put("detailError", detailError).put("numbers", new JSONArray(numberList))
                .put("sports", new JSONArray(sportsList))
                .put("localNumbers", NumberPickStore.loadRecords(NumberPickStore.currentAccountKey()).toString())
                .put("draft", NumberPickStore.loadDraft().toString()).put("localSports", DeviceIds.loadLocalSports(this))
                .put("error", numberError)
                .put("sportsError", sportsError).put("numberMore", numberHasMore).put("sportsMore", sportsHasMore)
                .put("sourceReady", sourceReady)
                .put("loadingEmpty", numberLoading && numberList.isEmpty())
                .put("sportsLoadingEmpty", sportsLoading && sportsList.isEmpty());
        // Skip the rebuild when nothing shown has changed; only refresh the button labels.
        if (!cache.isChanged(state, "history")) {
            updateRefreshButtons();
            return;
        }
        // The scroll is remembered per tab and reminder pair.
        String key = tab + "|" + reminderId;
        ViewParent parent = getContentLayout().getParent();
        ScrollView scroll = parent instanceof ScrollView ? (ScrollView)parent : null;
        // Same key keeps the current scroll; switching tab or opening or closing a reminder resets
        // it to 0, so the new view starts at the top.
        int savedScroll = Objects.equals(renderKey, key) && scroll != null ? scroll.getScrollY() : 0;
        renderKey = key;
        // Posted rather than run now, so it receives the scroll view and saved offset only after
        // this call has added all of the new views.
        getContentLayout().post(new UiRunnable(scroll, savedScroll, this, 7));
        // Detail view for one cloud reminder: disclaimer, back row, result, and, when a local
        // record matches, a per-ticket comparison.
        if (reminderId > 0) {
            setTitle("选号记录 · 开奖对比");
            TextView disclaimerTitle = createTextView("数据来源于网络，仅供参考。", 16, false);
            disclaimerTitle.setTextColor(Color.rgb(180, 83, 9));
            disclaimerTitle.setTypeface(Typeface.DEFAULT_BOLD);
            getContentLayout().addView(disclaimerTitle);
            addValue("请以官方开奖结果和实体票据为准。保存选号不代表已经购票。");
            getContentLayout().addView(createClickableRow("返回选号历史", "查看其他记录及多期提醒",
                    new HistoryButtonAction(this, 0)));
            JSONObject d = reminderDetail;
            // Until the detail arrives, only the loading line or the error is drawn; the reload
            // button appears only for a non-blank error.
            if (d == null) {
                addValue(StringsKt.isBlank(detailError) ? "正在加载对应期次…" : detailError);
                if (!StringsKt.isBlank(detailError)) {
                    getContentLayout().addView(createButton("重新加载", new HistoryButtonAction(this, 1)));
                }
                return;
            }
            String dTitle = d.optString("title");
            addSection(StringsKt.isBlank(dTitle) ? "等待所选期开奖" : dTitle);
            addValue("方案第 " + d.optInt("periodIndex", 1) + "/" + d.optInt("periodCount", 1) + " 次所选期");
            // Only status "completed" counts; any other status shows the pending line and no hit
            // marks.
            boolean completed = "completed".equals(d.optString("status"));
            if (completed) {
                addSection("开奖号码 · 第" + d.optString("issue") + "期");
                getContentLayout().addView(createTextView(d.optString("numbers"), 18, false));
                addSection("核对结果");
                getContentLayout().addView(createTextView(d.optString("content"), 14, false));
            } else {
                addValue("本期尚未完成核对，请等待开奖后刷新。");
            }
            NumberPickRecord record = null;
            // The first local record with the same clientRecordId and lottery code is used; there
            // is no per-ticket comparison without one.
            for (NumberPickRecord item : NumberPickStore.loadRecords(NumberPickStore.currentAccountKey())) {
                if (Objects.equals(item.id, d.optString("clientRecordId"))
                        && Objects.equals(item.lottery.code, d.optString("lotteryType"))) {
                    record = item;
                    break;
                }
            }
            addSection("您保存的号码");
            if (record == null) {
                addValue("当前设备没有这条原始选号记录，无法逐注展示号码对比；以上为该账号订阅时保存的核对结果。");
            } else {
                NumberPickRecord numberRecord = record;
                addValue(numberRecord.periods.summarize() + " · " + numberRecord.fold + " 倍。✓ 表示该区命中开奖号码。");
                // Drawn numbers come as "front+back"; the zones only count once the issue is drawn.
                String[] parsedNumbers = d.optString("numbers").split("\\+", -1);
                // For example, "01 05 12+03 09" gives front {1, 5, 12} and special {3, 9}. Text
                // with no "+" leaves special empty, and an incomplete draw leaves both empty.
                Set<Integer> winningFirst = completed
                        ? parseNumberSet(parsedNumbers.length > 0 ? parsedNumbers[0] : "") : Collections.<Integer>emptySet();
                Set<Integer> winningSpecial = completed
                        ? parseNumberSet(parsedNumbers.length > 1 ? parsedNumbers[1] : "") : Collections.<Integer>emptySet();
                // All tickets are listed here, unlike the three-ticket limit on the list card.
                for (int t = 0; t < numberRecord.tickets.size(); t++) {
                    NumberPickTicket tk = numberRecord.tickets.get(t);
                    LinearLayout card = createCard();
                    card.addView(createTextView("第 " + (t + 1) + " 组", 15, false));
                    if (!tk.positions.isEmpty()) {
                        LotteryType mark = numberRecord.lottery;
                        // For positional games, every digit run in the drawn numbers is one
                        // per-position result, taken in order.
                        List<Integer> winning = parseNumbers(d.optString("numbers"));
                        List<Boolean> matches = new ArrayList<>();
                        for (List<Integer> row : tk.positions) {
                            // matches.size() equals the index of the current row, so row p is
                            // compared with the p-th drawn number. For example, draw "3 8 1"
                            // against rows [3,4],[2],[1,9] gives true, false, true.
                            Integer w = CollectionsKt.getOrNull(winning, matches.size());
                            matches.add(w != null && row.contains(w));
                        }
                        for (int p = 0; p < tk.positions.size(); p++) {
                            NumberPickPosition pp = CollectionsKt.getOrNull(mark.positions, p);
                            String ppl = pp == null || pp.label == null ? "第" + (p + 1) + "位" : pp.label;
                            // w is null when the issue is not completed, so no hit highlighting or
                            // result text appears even though matches was filled.
                            Integer w = completed ? CollectionsKt.getOrNull(winning, p) : null;
                            Set<Integer> win = w == null ? Collections.<Integer>emptySet()
                                    : DeviceIds.numberSet(w);
                            String line = formatNumbers(tk.positions.get(p), win);
                            String res = w == null ? ""
                                    : ("  开奖 " + w + " · " + (matches.get(p) ? "命中" : "未命中"));
                            card.addView(createTextView(ppl + "：" + line + res, 14, false));
                        }
                    } else {
                        // A blank front label falls back to a generic label; the back label is
                        // used as it stands.
                        String red = StringsKt.isBlank(numberRecord.lottery.frontLabel)
                                ? "所选号码" : numberRecord.lottery.frontLabel;
                        card.addView(createTextView(red + "：" + formatNumbers(tk.front, winningFirst), 14, false));
                        if (!tk.back.isEmpty()) {
                            card.addView(createTextView(numberRecord.lottery.backLabel + "："
                                    + formatNumbers(tk.back, winningSpecial), 14, false));
                        }
                        // Hit counts are shown only after the draw; the back-zone part is left out
                        // for tickets with no back numbers.
                        if (completed) {
                            int frontHit = 0;
                            for (Integer number : tk.front) if (winningFirst.contains(number)) frontHit++;
                            String zone = numberRecord.lottery == LotteryType.QLC ? "基本号码" : "前区/所选号码";
                            int backHit = 0;
                            for (Integer number : tk.back) if (winningSpecial.contains(number)) backHit++;
                            String backHitText = tk.back.isEmpty() ? "" : "，后区命中 " + backHit + " 个";
                            card.addView(createTextView("命中 " + frontHit + " 个" + zone + backHitText, 13, true));
                        }
                        // For QLC, the special number is matched against the ticket's front
                        // numbers; any overlap counts as a hit.
                        if (numberRecord.lottery == LotteryType.QLC && completed) {
                            card.addView(createTextView("特别号码："
                                    + CollectionsKt.joinToString(winningSpecial, ", ", "", "", -1, "...", null)
                                    + " · " + (tk.front.stream().anyMatch(winningSpecial::contains) ? "命中" : "未命中"), 13, true));
                        }
                        // KL8 tickets also show their play value.
                        if (numberRecord.lottery == LotteryType.KL8) card.addView(createTextView("选" + tk.play, 13, true));
                    }
                    getContentLayout().addView(card);
                }
                getContentLayout().addView(createClickableRow("查看原始选号图片", "",
                        new ViewImageAction(this, numberRecord, 0)));
            }
            getContentLayout().addView(createButton("刷新本期结果", new HistoryButtonAction(this, 2)));
            return;
        }
        // List view: a two-tab switcher, then either the sports list or the number list.
        setTitle("选号记录");
        ViewGroup content = getContentLayout();
        LinearLayout tabs = new LinearLayout(this);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        tabs.setPadding(dpToPx(4), dpToPx(4), dpToPx(4), dpToPx(4));
        tabs.setBackground(roundedBackground(14, "#E8EEF7", ""));
        LinearLayout.LayoutParams tabsParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(50));
        tabsParams.bottomMargin = dpToPx(10);
        tabs.setLayoutParams(tabsParams);
        List<Pair<String, String>> tabEntries = Arrays.asList(
                new Pair<>("number", "数字彩"), new Pair<>("sports", "球赛"));
        // The selected tab is styled by comparing its key with the tab field; each tab's click
        // goes to ClickHandler with its key.
        for (Pair<String, String> entry : tabEntries) {
            String tabKey = entry.getFirst();
            TextView tabView = new TextView(this);
            tabView.setText(entry.getSecond()); tabView.setTag("history-tab-" + tabKey);
            tabView.setSelected(Objects.equals(tab, tabKey));
            tabView.setGravity(Gravity.CENTER);
            tabView.setTextSize(14);
            tabView.setTypeface(Typeface.DEFAULT_BOLD);
            tabView.setTextColor(Color.parseColor(
                    Objects.equals(tab, tabKey) ? "#1D4ED8" : "#64748B"));
            tabView.setBackground(Objects.equals(tab, tabKey)
                    ? roundedBackground(11, "#FFFFFF", "#D8E2F0")
                    : roundedBackground(11, "#E8EEF7", ""));
            tabView.setClickable(true); tabView.setFocusable(true);
            tabView.setOnClickListener(new ClickHandler(this, 20, tabKey));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            // Only the second tab gets a 4dp left margin, which spaces the pair.
            if ("sports".equals(tabKey)) params.leftMargin = dpToPx(4);
            tabs.addView(tabView, params);
        }
        content.addView(tabs);
        if ("sports".equals(tab)) {
            JSONArray localSports = DeviceIds.loadLocalSports(this);
            // The refresh row appears only when signed in; its tag lets updateRefreshButtons
            // relabel it without a rebuild.
            if (AccountUtils.checkLoginState()) {
                View refreshSports = createClickableRow(sportsLoading ? "正在更新…" : "刷新球赛记录",
                        "查看已保存的订阅方案与结果", new HistoryButtonAction(this, 4));
                refreshSports.setTag("history-refresh-sports");
                getContentLayout().addView(refreshSports);
            } else addValue("登录后可查看自己订阅的云端球赛方案。");
            if (!StringsKt.isBlank(sportsError)) {
                addValue("更新失败：" + sportsError + "。已显示内容保留。");
            }
            // Local plans without an object item or a snapshot are skipped; fold defaults to 1.
            for (int i = 0; i < localSports.length(); i++) {
                JSONObject item = localSports.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                String parlayType;
                int fold;
                JSONObject sportsSnapshot = item.optJSONObject("snapshot");
                if (sportsSnapshot == null) {
                    continue;
                }
                parlayType = sportsSnapshot.optString("parlayType");
                fold = sportsSnapshot.optInt("fold", 1);
                getContentLayout().addView(createClickableRow(lotteryTitle(item.optString("tab")) + " · 本机等待记录",
                        item.optString("storeName") + " · " + parlayType + " · " + fold + "倍\n尚未订阅云端，点击查看已保存内容",
                        new HistoryItemAction(this, item, 1)));
            }
            for (JSONObject item : sportsList) {
                // Status is lower-cased, so "HIT" and "hit" match alike; any value other than hit
                // or miss shows the waiting label.
                String status = item.optString("status").toLowerCase(Locale.ROOT);
                String statusLabel = status.equals("hit") ? "参考命中"
                        : status.equals("miss") ? "参考未命中" : "等待正式结果";
                // The subtitle counts a plan as subscribed when the field is either JSON true or
                // the number 1.
                getContentLayout().addView(createClickableRow(lotteryTitle(item.optString("lotteryTab"))
                                + " · " + statusLabel,
                        item.optString("createdAt") + " · " + (item.optBoolean("subscribed") || item.optInt("subscribed") == 1 ? "结果提醒已订阅" : "查看方案与结果"),
                        new HistoryItemAction(this, item, 2)));
            }
            if (sportsHasMore) {
                getContentLayout().addView(createButton("加载更早球赛记录", new HistoryButtonAction(this, 5)));
            }
            // The empty message appears only when there are no local or cloud plans, nothing is
            // loading and there is no error.
            if (localSports.length() == 0 && sportsList.isEmpty() && !sportsLoading && StringsKt.isBlank(sportsError)) {
                addValue("暂无球赛记录。已保存的本机等待记录和主动订阅的方案会显示在这里。");
            }
            if (sportsUnchecked && !sourceReady) addValue("真实赛事结果源尚未就绪，未核对的方案不判定输赢。");
            addValue("记录只对当前账号可见。查看记录不会自动上传选择、开启提醒或改变当前赛事选择。");
            addValue("数据来源于网络，仅供参考。请以官方开奖结果和实体票据为准。");
            return;
        }
        // A non-empty draft offers a row to continue it, showing its ticket count.
        List draftTickets = NumberPickStore.loadDraft().tickets;
        if (!draftTickets.isEmpty()) {
            getContentLayout().addView(createClickableRow("继续当前选号",
                    "当前列表有 " + draftTickets.size() + " 注",
                    new HistoryButtonAction(this, 3)));
        }
        if (AccountUtils.checkLoginState()) {
            View refreshNumbers = createClickableRow(numberLoading ? "正在更新…" : "刷新记录",
                    "同时更新已订阅方案的开奖结果", new HistoryButtonAction(this, 6));
            refreshNumbers.setTag("history-refresh-number");
            getContentLayout().addView(refreshNumbers);
        } else addValue("登录后可查看该账号订阅的开奖结果，本机保存的号码仍可查看。");
        if (!StringsKt.isBlank(numberError)) {
            addValue("更新失败：" + numberError + "。已显示内容保留。");
        }
        // For each local record, its cloud reminders are gathered by clientRecordId and lottery
        // code; optString gives "" for missing keys, so the equals calls never meet null.
        List<NumberPickRecord> records = NumberPickStore.loadRecords(NumberPickStore.currentAccountKey());
        for (NumberPickRecord record : records) {
            LinearLayout card;
            List<JSONObject> recordReminders = new ArrayList<>();
            for (JSONObject item : numberList) {
                if (item.optString("clientRecordId").equals(record.id)
                        && item.optString("lotteryType").equals(record.lottery.code)) {
                    recordReminders.add(item);
                }
            }
            Collections.sort(recordReminders, new RecordComparator(1));
            // The card's tap action is given the matched reminders and the record.
            card = buildHistoryCard(record, recordReminders, new ActionCallable(recordReminders, this, record, 3));
            getContentLayout().addView(card);
        }
        // Cloud reminders whose original pick is not stored on this device.
        List<JSONObject> orphanCloudReminders = new ArrayList<>();
        // A cloud item counts as owned only when some local record matches both id and lottery
        // code.
        for (JSONObject item : numberList) {
            boolean owned = false;
            for (NumberPickRecord record : records) {
                if (Objects.equals(record.id, item.optString("clientRecordId"))
                        && Objects.equals(record.lottery.code, item.optString("lotteryType"))) {
                    owned = true;
                    break;
                }
            }
            if (!owned) {
                orphanCloudReminders.add(item);
            }
        }
        // Groups are keyed "lotteryType:recordId" and keep first-seen order. A blank record id
        // becomes "result-<id>". For example, two items of type A with no record id and ids 7 and
        // 9 form the separate groups "A:result-7" and "A:result-9".
        Map<String, List<JSONObject>> orphanCloudGroups = new LinkedHashMap<>();
        for (JSONObject item : orphanCloudReminders) {
            String recordId = item.optString("clientRecordId");
            if (StringsKt.isBlank(recordId)) {
                recordId = "result-" + item.optLong("id");
            }
            String groupKey = item.optString("lotteryType") + ":" + recordId;
            List<JSONObject> group = orphanCloudGroups.get(groupKey);
            if (group == null) {
                group = new ArrayList<>();
                orphanCloudGroups.put(groupKey, group);
            }
            group.add(item);
        }
        for (List<JSONObject> group : orphanCloudGroups.values()) {
            ViewGroup target = getContentLayout();
            LinearLayout card = createCard();
            card.addView(createTextView("云端订阅记录 · 本机无原始号码", 12, true));
            // Each group is sorted before its result cards are added.
            Collections.sort(group, new RecordComparator(0));
            for (JSONObject item : group) {
                card.addView(buildReminderResultCard(item, new HistoryItemAction(this, item, 3)));
            }
            target.addView(card);
        }
        // Shown only when there are no local records or orphan reminders, nothing is loading and
        // there is no error.
        if (records.isEmpty() && orphanCloudReminders.isEmpty() && !numberLoading && StringsKt.isBlank(numberError)) {
            addValue("暂无数字彩记录。保存选号或开启提醒后，会合并显示在这里。");
        }
        if (numberHasMore) {
            getContentLayout().addView(createButton("加载更早记录", new HistoryButtonAction(this, 7)));
        }
        addValue("数据来源于网络，仅供参考。请以官方开奖结果和实体票据为准。");
        addValue("保存的方案仅供参考，均非购票凭证。");
        } catch (Throwable err) {
            // Any Throwable, including the checked JSONException that JSONObject.put declares, is
            // thrown on unchanged through rethrow, which lets this method declare no checked
            // exceptions.
            throw rethrow(err);
        }
    }

    /**
     * Card for a cloud reminder without a local record. The lottery title is found by matching its
     * code to a LotteryType; when no type or title is found, it falls back to the raw code, then
     * to a generic name.
     */
    private LinearLayout buildReminderResultCard(final JSONObject reminder, final HistoryItemAction callback) {
        LinearLayout card = createCard();
        boolean completed = "completed".equals(reminder.optString("status"));
        LotteryType type = null;
        for (LotteryType candidate : LotteryType.values()) {
            if (Objects.equals(candidate.code, reminder.optString("lotteryType"))) {
                type = candidate;
                break;
            }
        }
        String lottery;
        if (type == null || type.title == null) {
            lottery = reminder.optString("lotteryType");
            if (StringsKt.isBlank(lottery)) lottery = "数字彩";
        } else {
            lottery = type.title;
        }
        String title = reminder.optString("title");
        // A blank title becomes the lottery name followed by a reminder suffix.
        if (StringsKt.isBlank(title)) title = lottery + " · 开奖提醒";
        card.setPadding(dpToPx(16), dpToPx(15), dpToPx(16), dpToPx(14));
        card.setBackground(roundedBackground(14, "#FFFFFF", "#DFE7F1"));
        LinearLayout head = new LinearLayout(this); head.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout left = new LinearLayout(this); left.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = createTextView(title, 16, false);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        left.addView(titleView);
        TextView period = createTextView("方案第 " + reminder.optInt("periodIndex", 1)
                + "/" + reminder.optInt("periodCount", 1) + " 次所选期", 12, true);
        period.setPadding(0, dpToPx(4), 0, 0);
        left.addView(period); head.addView(left, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView badge = createTextView(completed ? "已开奖" : "待开奖", 11, false);
        badge.setTextColor(Color.parseColor(completed ? "#047857" : "#A16207")); badge.setGravity(Gravity.CENTER);
        badge.setPadding(dpToPx(9), dpToPx(4), dpToPx(9), dpToPx(4));
        badge.setBackground(roundedBackground(20, completed ? "#DCFCE7" : "#FFF4D6", ""));
        head.addView(badge); card.addView(head);
        String numbers = reminder.optString("numbers");
        if (!StringsKt.isBlank(numbers)) {
            TextView main = new TextView(this);
            main.setText(numbers); main.setTextSize(17); main.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));
            // The numbers are red for any known type other than DLT, and blue for DLT or an
            // unknown code.
            main.setTextColor(Color.parseColor(type != null && type != LotteryType.DLT ? "#EF4444" : "#2563EB"));
            main.setPadding(dpToPx(12), dpToPx(11), dpToPx(12), dpToPx(11));
            main.setBackground(roundedBackground(10, "#F7F9FC", ""));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT); params.topMargin = dpToPx(12);
            main.setLayoutParams(params); card.addView(main);
        }
        // Before the draw a waiting text is shown; after it, the server content, or a default line
        // when that content is blank.
        String content = completed ? reminder.optString("content") : "等待本期开奖数据更新后自动核对";
        if (StringsKt.isBlank(content)) content = "本期已完成号码核对";
        TextView compare = createTextView(content, 13, true);
        // Limited to two lines so long comparison text does not stretch the card.
        compare.setMaxLines(2); compare.setPadding(0, dpToPx(11), 0, 0); card.addView(compare);
        LinearLayout action = new LinearLayout(this); action.setGravity(Gravity.CENTER_VERTICAL);
        action.setPadding(0, dpToPx(10), 0, 0); TextView link = createTextView(completed ? "查看本期号码对比" : "查看提醒详情", 13, false);
        link.setTextColor(Color.parseColor("#2563EB")); link.setTypeface(Typeface.DEFAULT_BOLD);
        action.addView(link, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView arrow = createTextView("›", 21, false); arrow.setTextColor(Color.parseColor("#2563EB"));
        arrow.setGravity(Gravity.END); action.addView(arrow, new LinearLayout.LayoutParams(dpToPx(18), LinearLayout.LayoutParams.WRAP_CONTENT));
        card.addView(action);
        card.setContentDescription(title + "，" + (completed ? "已开奖" : "待开奖"));
        // The whole card is one click target, routed through ClickListener with code 21.
        card.setClickable(true); card.setFocusable(true); card.setOnClickListener(new ClickListener(21, callback));
        return card;
    }

    /**
     * Radius and stroke width are in dp. An empty or blank stroke skips the border, but the fill
     * must be a colour Color.parseColor accepts or it throws IllegalArgumentException.
     */
    public final GradientDrawable roundedBackground(int radius, String color, String stroke) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(color));
        drawable.setCornerRadius(dpToPx(radius));
        if (!StringsKt.isBlank(stroke)) {
            drawable.setStroke(dpToPx(1), Color.parseColor(stroke));
        }
        return drawable;
    }

    /**
     * Relabels the refresh rows found by the tags set in renderPage; a row that is absent, such as
     * on the other tab or when signed out, is skipped.
     */
    public final void updateRefreshButtons() {
        View numberRefresh = getContentLayout().findViewWithTag("history-refresh-number");
        if (numberRefresh != null) {
            TextView label = findFirstTextView(numberRefresh);
            if (label != null) label.setText(numberLoading ? "正在更新…" : "刷新记录");
        }
        View sportsRefresh = getContentLayout().findViewWithTag("history-refresh-sports");
        if (sportsRefresh != null) {
            TextView label = findFirstTextView(sportsRefresh);
            if (label != null) label.setText(sportsLoading ? "正在更新…" : "刷新球赛记录");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // accountId is non-empty after onViewReady, so this check separates a resume after setup
        // from any earlier call.
        if (accountId.length() > 0) {
            // Same account and token: only re-render; otherwise drop everything and reload.
            if (Objects.equals(accountId, NumberPickStore.currentAccountKey())
                    && Objects.equals(token, PrefsStore.getString2("TOKEN"))) {
                renderPage();
                return;
            }
            // Bumped first, so handlers of requests sent before the switch carry a lower sequence
            // number than any sent after.
            requestSeq++;
            // The loading flags are cleared so the load calls below are not blocked by requests
            // sent for the previous account.
            numberLoading = false;
            sportsLoading = false;
            sportsUnchecked = false;
            sportsHasMore = false;
            sportsBeforeId = 0;
            numberList.clear();
            sportsList.clear();
            numberError = "";
            sportsError = "";
            reminderId = 0;
            reminderDetail = null;
            detailError = "";
            // The new account key comes from NumberPickStore, not from the uid prefs read in
            // onViewReady.
            accountId = NumberPickStore.currentAccountKey();
            token = PrefsStore.getString2("TOKEN");
            numberHasMore = false;
            numberBeforeId = 0;
            renderPage();
            // Loads mirror onReady: number history always, sports only on the sports tab; the
            // reminder detail is not reloaded because reminderId was reset.
            loadNumberHistory(false);
            if ("sports".equals(tab)) loadSportsHistory(false);
            return;
        }
        renderPage();
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, leave a method that declares no
     * checked exceptions; the return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    /** Called once the redrawn list has its saved scroll back; this page keeps no state waiting on it. */
    public final void onScrollRestored() {
    }

    /** The reminder detail (or its error) changed: the page, which shows it, is drawn again. */
    public final void renderDetail() {
        // The snapshot includes the detail and detailError, so a changed detail passes the cache
        // check and the page is rebuilt.
        this.renderPage();
    }
}
