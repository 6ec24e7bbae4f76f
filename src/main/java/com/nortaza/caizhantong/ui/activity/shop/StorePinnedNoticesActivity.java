/*
 * Shows the pinned notices of one store slug. Views are created lazily through three holders, and
 * the page finishes if the slug is blank or no longer matches the bound store. fetchNotices runs
 * on first show and starts a signed request. Its result reaches applyResult, which drops any
 * response whose scope key or request id is no longer current. The scope key combines slug,
 * account and token; whenever it changes, resetIfAccountChanged clears the loaded state and bumps
 * the request id. renderNotices rebuilds the list only when a signature made of the visible
 * notices, the loading flag and the error text changes.
 */
package com.nortaza.caizhantong.ui.activity.shop;

import kotlin.text.StringsKt;

import app.dispatch.RepeatingRunnable;
import app.click.ClickHandler;
import app.observer.ApiObserver;
import app.store.PinnedNoticesClickListener;
import app.store.PinnedNoticesLoader;
import app.store.PinnedNoticesViewFactory;
import app.store.entry.StoreBinding;
import app.util.PrefsStore;
import app.util.StatusBarHelper;
import app.base.BaseActivity;
import app.cache.RequestFactory;
import app.home.Notice;
import app.utils.AppUtils;
import account.AccountUtils;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.nortaza.caizhantong.R;

import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Store-scoped pinned notices page. */
public final class StorePinnedNoticesActivity extends BaseActivity {

    public static final int UNUSED_ZERO = 0;

    public final Lazy slugHolder = LazyKt.lazy(new PinnedNoticesViewFactory(this, 0));
    public final Lazy rootHolder = LazyKt.lazy(new PinnedNoticesViewFactory(this, 1));
    public final Lazy listHolder = LazyKt.lazy(new PinnedNoticesViewFactory(this, 2));

    /**
     * onStop clears every callback and message on this handler, so it should carry only this
     * page's tasks.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Raw response data; it is shown only after filtering by getVisibleNotices.
     */
    public JSONArray notices = new JSONArray();
    /**
     * Starts empty, and a computed key always contains two colons, so the first
     * resetIfAccountChanged always resets.
     */
    public String scopeKey = "";
    /**
     * Incremented on every fetch and every reset, so any response carrying an older id is
     * rejected.
     */
    public long requestId;
    public boolean loading;
    public boolean loaded;
    public boolean postsEnabled;
    public boolean visible;
    public long loadStartedAt;
    public String errorText = "";
    /**
     * Cleared on reset so the next renderNotices always redraws.
     */
    public String renderedSignature = "";

    public final RepeatingRunnable refreshTask = new RepeatingRunnable(3, this);

    /** Whether a response for the given scope and request id still applies to this page. */
    public static final boolean isRequestCurrent(StorePinnedNoticesActivity activity, String requestScope, long id) {
        // A response applies only if all of these hold: the page is not finishing, the scope key
        // still matches, no newer request has started, and the slug is still the bound one.
        return !activity.isFinishing() && Intrinsics.areEqual(requestScope, activity.computeScopeKey())
                && activity.requestId == id
                && Intrinsics.areEqual(activity.getSlug(), StoreBinding.getBoundSlug(activity));
    }

    public static final void applyResult(StorePinnedNoticesActivity activity, String requestScope, long id,
            JSONArray result, String error) {
        if (!isRequestCurrent(activity, requestScope, id)) {
            return;
        }
        activity.loading = false;
        // getVisibleNotices shows nothing until loaded is set, and nothing else sets it.
        activity.loaded = true;
        // A null result becomes an empty array; the error string is stored as given.
        activity.notices = result == null ? new JSONArray() : result;
        activity.errorText = error;
        activity.renderNotices();
    }

    @Override
    public final void onFirstShow() {
        fetchNotices();
    }

    @Override
    public final void onViewReady() {
        LinearLayout header = new LinearLayout(this);
        header.setOrientation(LinearLayout.VERTICAL);
        header.setBackgroundResource(2131165383);
        View statusBar = new View(this);
        statusBar.setId(R.id.store_pinned_notices_status_bar);
        // Uses the platform status bar height when the dimension exists, otherwise a fixed 96px.
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        header.addView(statusBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                identifier > 0 ? getResources().getDimensionPixelSize(identifier) : 96));
        ViewGroup headerRow = new RelativeLayout(this);
        ImageView back = new ImageView(this);
        back.setImageResource(2131165577);
        back.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        back.setContentDescription("返回");
        back.setPadding(dpToPx(14), dpToPx(14), dpToPx(14), dpToPx(14));
        back.setOnClickListener(new PinnedNoticesClickListener(this, 1));
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(dpToPx(48), dpToPx(48));
        backParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        headerRow.addView(back, backParams);
        TextView title = createTextView("店铺公告", 18, "#FFFFFF");
        title.setId(R.id.store_pinned_notices_title);
        title.setGravity(Gravity.CENTER);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The side margins keep a centred long title from running under the back button.
        titleParams.setMarginStart(dpToPx(52));
        titleParams.setMarginEnd(dpToPx(52));
        headerRow.addView(title, titleParams);
        TextView reload = createTextView("刷新", 13, "#FFFFFF");
        reload.setGravity(Gravity.CENTER);
        reload.setOnClickListener(new PinnedNoticesClickListener(this, 2));
        RelativeLayout.LayoutParams reloadParams = new RelativeLayout.LayoutParams(dpToPx(56), RelativeLayout.LayoutParams.MATCH_PARENT);
        reloadParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        headerRow.addView(reload, reloadParams);
        header.addView(headerRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(48)));
        StatusBarHelper.applyStatusBarStyle(this, statusBar);
        ((LinearLayout) rootHolder.getValue()).addView(header);
        ViewGroup root = (LinearLayout) rootHolder.getValue();
        ScrollView scroll = new ScrollView(this);
        scroll.addView((LinearLayout) listHolder.getValue());
        scroll.setClipToPadding(false);
        // Zero height with weight 1 lets the scroll view fill the space below the header.
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        // Resets before the first render so notices from another account or token are never drawn.
        resetIfAccountChanged();
        renderNotices();
    }

    @Override
    public final View getContentView() {
        return (LinearLayout) rootHolder.getValue();
    }

    @Override
    public final void onStart() {
        super.onStart();
        visible = true;
        resetIfAccountChanged();
        renderNotices();
        // refreshTask is posted on each start; onStop removes it.
        mainHandler.post(refreshTask);
    }

    @Override
    public final void onStop() {
        visible = false;
        mainHandler.removeCallbacksAndMessages(null);
        super.onStop();
    }

    public final String getSlug() {
        return (String) slugHolder.getValue();
    }

    public final int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public final TextView createTextView(String value, float titleSize, String value2) {
        TextView created = new TextView(this);
        created.setText(value);
        created.setTextSize(titleSize);
        created.setTextColor(Color.parseColor(value2));
        return created;
    }

    public final void fetchNotices() {
        if (isFinishing()) {
            return;
        }
        // A blank slug, or one that no longer matches the store bound to this activity, closes the
        // page instead of loading.
        if (StringsKt.isBlank(getSlug()) || !Intrinsics.areEqual(getSlug(), StoreBinding.getBoundSlug(this))) {
            finish();
            return;
        }
        // The reset runs before the loading check, so a scope change clears a pending loading flag
        // and allows a new request.
        resetIfAccountChanged();
        if (loading) {
            return;
        }
        loading = true;
        errorText = "";
        loadStartedAt = System.currentTimeMillis();
        renderNotices();
        // The scope and the incremented id are captured here and passed to the loader, so a late
        // response can be checked with isRequestCurrent.
        String requestScope = scopeKey;
        long id = ++requestId;
        getViewModel();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("slug", getSlug());
        LiveData call = RequestFactory.getSignedRequest("/api/store/resolve", params);
        call.observe(this, new ApiObserver(
            new PinnedNoticesLoader(this, requestScope, id, 0),
            5
        ));
    }

    public final void renderNotices() {
        List<Notice> visible = getVisibleNotices();
        // For example, two visible notices, not loading and no error give the list's string form
        // followed by "false" and "". An identical signature skips the rebuild.
        String signature = visible + String.valueOf(loading) + errorText;
        if (Intrinsics.areEqual(renderedSignature, signature)) {
            return;
        }
        renderedSignature = signature;
        LinearLayout list = (LinearLayout) listHolder.getValue();
        list.removeAllViews();
        // The header line shows a loading text while a request runs, otherwise the notice count.
        list.addView(createTextView(loading ? "正在加载公告…" : "共" + visible.size() + "条公告", 13, "#64748B"));
        for (Notice item : visible) {
            LinearLayout card = new LinearLayout(this);
            card.setOrientation(LinearLayout.VERTICAL);
            card.setPadding(dpToPx(16), dpToPx(14), dpToPx(16), dpToPx(14));
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(dpToPx(10));
            card.setBackground(background);
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            cardParams.topMargin = dpToPx(12);
            card.setLayoutParams(cardParams);
            card.setClickable(true);
            card.setFocusable(true);
            card.setContentDescription("查看公告：" + item.title);
            TextView cardTitle = createTextView(item.title, 16, "#1F2937");
            cardTitle.setTypeface(Typeface.DEFAULT_BOLD);
            card.addView(cardTitle);
            String publishedAt = item.publishedAt;
            if (!StringsKt.isBlank(publishedAt)) {
                // Replaces 'T' with a space and keeps the first 16 characters, which for an ISO
                // 8601 timestamp is the date plus hours and minutes.
                TextView time = createTextView(StringsKt.take(StringsKt.replace(publishedAt, 'T', ' ', false), 16), 12, "#64748B");
                time.setPadding(0, dpToPx(8), 0, 0);
                card.addView(time);
            }
            card.setOnClickListener(new ClickHandler(this, 9, item));
            list.addView(card);
        }
        // The empty state shows the error text first. With no error it is blank while loading and
        // "暂无公告" afterwards. The label is clickable through listener index 0.
        if (visible.isEmpty()) {
            String emptyText = errorText;
            if (StringsKt.isBlank(emptyText)) {
                emptyText = loading ? "" : "暂无公告";
            }
            TextView empty = createTextView(emptyText, 14, "#64748B");
            empty.setPadding(dpToPx(4), dpToPx(24), dpToPx(4), dpToPx(24));
            empty.setOnClickListener(new PinnedNoticesClickListener(this, 0));
            list.addView(empty);
        }
    }

    /**
     * Does nothing while the key is unchanged. Otherwise bumping requestId makes any response
     * still in flight fail isRequestCurrent, and the remaining fields return to their initial
     * values.
     */
    public final void resetIfAccountChanged() {
        if (Intrinsics.areEqual(scopeKey, computeScopeKey())) {
            return;
        }
        requestId++;
        scopeKey = computeScopeKey();
        notices = new JSONArray();
        loaded = false;
        loading = false;
        loadStartedAt = 0;
        errorText = "";
        renderedSignature = "";
    }

    /**
     * For example, slug "abc", account "u1" and token "t" give "abc:u1:t".
     */
    public final String computeScopeKey() {
        String slug = getSlug();
        String account = PrefsStore.getString2("ACCOUNT");
        return slug + ":" + account + ":" + PrefsStore.getString2("TOKEN");
    }

    public final List<Notice> getVisibleNotices() {
        // Nothing is shown before a result is applied or once the scope has changed. Otherwise
        // AppUtils filters the stored notices by slug, current time and login state.
        if (!loaded || !Intrinsics.areEqual(scopeKey, computeScopeKey())) {
            return EmptyList.INSTANCE;
        }
        return AppUtils.getPinnedStoreNotices(notices, getSlug(), System.currentTimeMillis(), AccountUtils.isLoggedIn());
    }
}
