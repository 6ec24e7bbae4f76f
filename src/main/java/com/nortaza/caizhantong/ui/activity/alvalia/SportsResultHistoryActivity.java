/*
 * Shows sports-result history: it either requests cloud results for a plan id or lists sports
 * records saved on the device, and it closes whenever the current account no longer matches the
 * one held in accountKey. onViewReady checks the account. When neither a plan id nor a local
 * record id arrived, it redirects to the number-pick history on its sports tab. Otherwise it
 * builds a card, through createCenterLayout and createTextView, for each matching saved record
 * that has a snapshot. onReady calls loadResults unless a local record id was given, and
 * ResultResponseHandler receives the reply.
 */
package com.nortaza.caizhantong.ui.activity.alvalia;

import kotlin.text.StringsKt;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import callback.CallbackAdapter;

import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickHistoryActivity;

import local.DeviceIds;

import app.observer.ApiObserver;

import prefs.ViewStyler;

import app.cache.RequestFactory;

import app.alvalia.HistoryActionListener;
import app.alvalia.HistoryViewFactory;
import app.alvalia.ResultResponseHandler;

import app.util.PrefsStore;

import java.util.Objects;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SportsResultHistoryActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    /**
     * Raised once per loadResults call; the new value goes to the response handler along with the
     * key and token read at that moment.
     */
    public int requestSeq;
    public boolean hasLoaded;
    public final CallbackAdapter callbackAdapter = new CallbackAdapter(18);
    /**
     * Its value is compared as a String with the current uid, ACCOUNT or "guest" in isSameAccount.
     */
    public final Lazy accountKey = LazyKt.lazy(new HistoryViewFactory(this, 0));
    public final Lazy statusBarView = LazyKt.lazy(new HistoryViewFactory(this, 1));
    public final Lazy listContainer = LazyKt.lazy(new HistoryViewFactory(this, 2));
    public final Lazy rootLayout = LazyKt.lazy(new HistoryViewFactory(this, 3));

    /**
     * Only the exact spellings "hit"/"HIT" and "miss"/"MISS" match, so "Hit" falls to the pending
     * label; a null code makes the switch throw NullPointerException.
     */
    public static String statusLabel(String str) {
        return switch (str) {
            case "hit", "HIT" -> "参考命中";
            case "miss", "MISS" -> "参考未命中";
            default -> "待定 · 等待正式结果";
        };
    }

    @Override
    public final void onReady() {
        // Skips the request once finish() has been called, so a screen that is already closing
        // sends nothing.
        if (!isFinishing()) {
            String localRecordId = getIntent().getStringExtra("local_record_id");
            // 本机记录只展示本地数据，不请求云端
            if (localRecordId != null && !StringsKt.isBlank(localRecordId)) {
                return;
            }
            // A missing plan_id reads as 0, which loadResults turns into a history request rather
            // than a detail request.
            loadResults(getIntent().getLongExtra("plan_id", 0L));
        }
    }

    @Override
    public final void onViewReady() {
        if (!isSameAccount()) {
            finish();
            return;
        }
        // A plan id of 0 or less together with a blank local id leaves nothing to show, so the
        // user is sent to the sports tab of the pick history instead.
        if (getIntent().getLongExtra("plan_id", 0L) <= 0L) {
            String localRecordId = getIntent().getStringExtra("local_record_id");
            if (localRecordId == null || StringsKt.isBlank(localRecordId)) {
                startActivity(new Intent(this, NumberPickHistoryActivity.class).putExtra("history_tab", "sports"));
                finish();
                return;
            }
        }
        // Clearing first keeps a repeated call from stacking the disclaimer and cards twice.
        getListContainer().removeAllViews();
        addDisclaimer();
        JSONArray records = DeviceIds.loadLocalRecords(this);
        // The empty notice is added only when no records exist; if a local id matches no record,
        // only the disclaimer remains.
        if (records.length() == 0) {
            getListContainer().addView(createTextView("暂无本机赛事订阅记录", 14.0f, false));
        }
        int count = records.length();
        for (int index = 0; index < count; index++) {
            JSONObject record = records.optJSONObject(index);
            if (record != null) {
                String id = getIntent().getStringExtra("local_record_id");
                // A blank local id shows every saved record; otherwise only the record whose "id"
                // equals it is shown.
                if (id == null || StringsKt.isBlank(id)
                        || Objects.equals(record.optString("id"), getIntent().getStringExtra("local_record_id"))) {
                    JSONObject snapshot = record.optJSONObject("snapshot");
                    // A record without a "snapshot" object gets no card and no remove button.
                    if (snapshot != null) {
                        ViewGroup card = createCenterLayout();
                        card.addView(createTextView(record.optString("storeName") + " · 本机等待记录（未订阅云端）", 16.0f, true));
                        // A snapshot without "fold" shows 1 as the multiple.
                        card.addView(createTextView(snapshot.optString("parlayType") + " · " + snapshot.optInt("fold", 1) + "倍", 13.0f, false));
                        JSONArray groups = snapshot.optJSONArray("groups");
                        if (groups != null) {
                            int groupCount = groups.length();
                            for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
                                JSONObject matchGroup = groups.optJSONObject(groupIndex);
                                if (matchGroup != null) {
                                    card.addView(createTextView(matchGroup.optString("homeTeam") + " vs " + matchGroup.optString("awayTeam"), 14.0f, true));
                                    JSONArray selectedOptions = matchGroup.optJSONArray("selectedOptions");
                                    if (selectedOptions != null) {
                                        int optionCount = selectedOptions.length();
                                        for (int optionIndex = 0; optionIndex < optionCount; optionIndex++) {
                                            JSONObject option = selectedOptions.optJSONObject(optionIndex);
                                            if (option != null) {
                                                card.addView(createTextView(option.optString("playName") + " · " + option.optString("optionName") + " · 保存赔率 " + option.optString("odds"), 13.0f, false));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        Button removeButton = new Button(this);
                        removeButton.setText("移除本机等待记录");
                        removeButton.setOnClickListener(new HistoryActionListener(this, record, 0));
                        card.addView(removeButton);
                        getListContainer().addView(card);
                    }
                }
            }
        }
    }

    /**
     * Builds a vertical card with a white background (-1 is opaque white), full width, 14/12 dp
     * padding and a 12 dp gap above.
     */
    public final LinearLayout createCenterLayout() {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(dpToPx(14), dpToPx(12), dpToPx(14), dpToPx(12));
        linearLayout.setBackgroundColor(-1);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = dpToPx(12);
        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;
    }

    /**
     * Truncates toward zero: a density of 2.75 and 14 dp gives 38.5, stored as 38 px.
     */
    public final int dpToPx(int dp) {
        return (int) (getResources().getDisplayMetrics().density * dp);
    }

    public final LinearLayout getListContainer() {
        return (LinearLayout) this.listContainer.getValue();
    }

    public final TextView createTextView(String content, float fontSize, boolean bold) {
        TextView textView = new TextView(this);
        textView.setText(content);
        textView.setTextSize(fontSize);
        textView.setTextColor(Color.parseColor("#24364B"));
        textView.setPadding(0, dpToPx(5), 0, dpToPx(5));
        if (bold) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return textView;
    }

    public final void loadResults(long planId) {
        // Without a saved token no request is made and the list keeps only the local content.
        if (StringsKt.isBlank(PrefsStore.getString("TOKEN"))) {
            return;
        }
        String key = (String) this.accountKey.getValue();
        String token = PrefsStore.getString("TOKEN");
        int seq = ++this.requestSeq;
        // For example, planId 42 posts to the detail path with {"id":"42"}, while planId 0 posts
        // to the history path with an empty map.
        String path = planId > 0L ? "api/sports-result/detail" : "api/sports-result/history";
        TreeMap treeMap = new TreeMap();
        if (planId > 0L) {
            treeMap.put("id", String.valueOf(planId));
        }
        getRepository().getClass();
        LiveData liveData = RequestFactory.postRequest(path, treeMap);
        ResultResponseHandler handler = new ResultResponseHandler(this, key, token, seq, planId);
        // The observer is tied to this activity's lifecycle, so replies arriving after destruction
        // are not delivered.
        liveData.observe(this, new ApiObserver(handler, 7));
    }

    public final void addDisclaimer() {
        getListContainer().addView(createTextView("数据来源于网络，仅供参考，请以官方最终公布及实际票面为准。本方案不是实际购买凭证。", 12.0f, false));
    }

    /**
     * Uses uid first, then ACCOUNT, then "guest": a blank uid with ACCOUNT "u1" compares the key
     * with "u1".
     */
    public final boolean isSameAccount() {
        String key = (String) this.accountKey.getValue();
        String account = ViewStyler.getString("uid");
        if (StringsKt.isBlank(account)) {
            account = ViewStyler.getString("ACCOUNT");
        }
        return Objects.equals(key, StringsKt.isBlank(account) ? "guest" : account);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Catches an account switch made while this screen was in the background.
        if (!isSameAccount()) {
            finish();
        }
    }

    @Override
    public final View getContentView() {
        return (LinearLayout) this.rootLayout.getValue();
    }

    @Override
    public final View getStatusBarView() {
        return (View) this.statusBarView.getValue();
    }

    public final Lazy getAccountKey() {
        return this.accountKey;
    }

    /** The status bar spacer (statusBarView) that the root layout puts first. */
    public final Lazy topBarView = this.statusBarView;

    /**
     * Same request path as loadResults.
     */
    public final void loadRecords(long planId) {
        loadResults(planId);
    }

    /** The response memory (callbackAdapter) that keeps an unchanged reply from redrawing. */
    public final app.alvalia.ResultResponseHandler.CallbackAdapter pendingTasks = new app.alvalia.ResultResponseHandler.CallbackAdapter(this.callbackAdapter);

    /** The first line of the list: the data disclaimer. */
    public final void renderHeader() {
        addDisclaimer();
    }

    public final LinearLayout createCard() {
        return createCenterLayout();
    }
}
