/*
 * Runs one of eight callbacks chosen by a case number, either building part of the store home
 * screen into a supplied LinearLayout or reacting to a DataBean response for a store, post,
 * subscription, draw or home-page request. Each instance keeps three untyped slots (payload,
 * target, extra) fixed at construction, and invoke casts them to whatever the chosen case expects,
 * so the creator must pair the case number with matching objects or a ClassCastException follows.
 * Most response cases first check that the reply still applies before touching any UI: the
 * logged-in account, the saved credentials, the bound store slug, or whether the screen is
 * finishing. If it no longer applies, the case returns without changing anything. The two layout
 * cases read many fields and helpers on the store home screen and add views in a fixed
 * top-to-bottom order, ending with a footer.
 */
package app.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.base.BaseActivity;
import app.cache.CacheKeys;
import app.cache.LifecycleAwareLiveData;
import app.click.ClickHandler;
import app.constraint.DialogBuilder;
import app.db.DbRunnable;
import app.layout.LayoutUtil;
import app.numberpick.NotificationPrefs;
import app.numberpick.NumberPickRecord;
import app.numberpick.NumberPickStore;
import app.alvalia.PreviewLazyProvider;
import app.store.entry.ConfirmClickListener;
import app.store.entry.StoreBinding;
import app.style.ViewStyler;
import app.util.PrefsStore;
import app.util.ToastHelper;
import app.util2.AppHelper;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.shop.StoreHomeActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaImagePreviewActivity;
import com.nortaza.caizhantong.ui.activity.storeentry.StorePostNoticeActivity;
import com.nortaza.caizhantong.ui.activity.storeentry.StoreSwitchActivity;
import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickImagePreviewActivity;
import com.nortaza.caizhantong.ui.fragment.home.HomeFragment;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

/**
 * A single Function1 whose behaviour depends only on caseId; invoke always returns Unit, so
 * callers use it for side effects only. The meaning and type of payload, target and extra differ
 * per case, as noted at each case below.
 */
public final class StoreHomeCallback implements Function1 {
    /**
     * Selects the branch of the switch in invoke; 0–7 have their own branches and any other value
     * falls to the default branch.
     */
    public final int caseId;
    /**
     * Third slot: for example the post in case 0, the tool list in case 1, the post list in case
     * 2, the request token or post id in cases 3 and 4, the request credentials in case 5, or a
     * Function0 in the default case.
     */
    public final Object extra;
    /**
     * First slot: for example the account key, service list, selected category, slug, draw key or
     * Function1, depending on the case.
     */
    public final Object payload;
    /**
     * Usually the screen or fragment the result is delivered to; in the default case it is only
     * tested with instanceof.
     */
    public final Object target;

    /**
     * Takes a String payload, so it suits the cases that cast payload to String; the argument
     * order here differs from the other constructors, but each constructor stores its arguments
     * into the same fields by name.
     */
    public StoreHomeCallback(int caseId, String payload, Object target, Object extra) {
        this.caseId = caseId;
        this.target = target;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * Takes a BaseActivity as target and any Serializable as payload, so it can carry list
     * payloads such as those cast to ArrayList in case 1.
     */
    public StoreHomeCallback(BaseActivity activity, Serializable payload, Object extra, int caseId) {
        this.caseId = caseId;
        this.target = activity;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Untyped form used where payload is a function or list; caseId comes last here, unlike the
     * first constructor.
     */
    public StoreHomeCallback(Object payload, Object target, Object extra, int caseId) {
        this.caseId = caseId;
        this.payload = payload;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Copies the fields into locals and dispatches on caseId; input is a DataBean in every case
     * except 1 and 2, where it is the LinearLayout to fill.
     */
    @Override
    public final Object invoke(Object input) {
        // Fallback text: it replaces a missing draw issue in case 6 and stands in for the category
        // name in case 2 when the selected tab is the all-posts entry.
        String empty = "";
        Unit unit = Unit.INSTANCE;
        Object extra = this.extra;
        Object target = this.target;
        Object payload = this.payload;
        switch (this.caseId) {
            // Handles the reply to a store post action: payload is the account key captured when
            // the request was made and extra is the affected StorePost.
            case 0: {
                DataBean dataBean = (DataBean) input;
                StoreHomeActivity storeHomeActivity = (StoreHomeActivity) target;
                // Dereferences target, so a null target fails here with a NullPointerException
                // before anything else runs.
                storeHomeActivity.getClass();
                // Replies that come back after the account has changed are ignored; only the
                // account that sent the request updates the pending set.
                if (Intrinsics.areEqual((String) payload, StoreHomeActivity.currentAccountKey())) {
                    Integer code = dataBean.getCode();
                    // A missing code counts as failure too; on failure the post's id leaves
                    // pendingPostIds, while a success with code 0 leaves the set as it is.
                    if (code == null || code.intValue() != 0) {
                        storeHomeActivity.pendingPostIds.remove(((StorePost) extra).id);
                    }
                }
                return unit;
            }
            // Builds the store overview into content, in this order: an optional sync or notice
            // line, the identity card, the configured sections and then the footer.
            case 1: {
                LinearLayout content = (LinearLayout) input;
                Intrinsics.checkNotNullParameter(content, "content");
                StoreHomeActivity activity = (StoreHomeActivity) target;
                // While the profile is loading, the loading notice replaces profileNotice, so the
                // two are never shown together; a blank profileNotice adds nothing.
                if (activity.profileLoading) {
                    View loadingView = activity.noticeView("正在同步店铺资料...");
                    loadingView.setTag("profile-loading");
                    content.addView(loadingView);
                } else if (!StringsKt.isBlank(activity.profileNotice)) {
                    content.addView(activity.noticeView(activity.profileNotice));
                }
                StoreProfile profile = activity.profile;
                // The identity card is skipped only when a profile exists and says showIdentity is
                // false; with no profile loaded yet it is still drawn, using whatever the name,
                // meta and intro helpers return.
                if (profile == null || profile.showIdentity) {
                    // normalizeLayout receives null when there is no profile; only the value
                    // "poster" selects the tall centred card, and every other result falls to the
                    // horizontal card below.
                    if (StoreHomeActivity.normalizeLayout(profile != null ? profile.layout : null).equals("poster")) {
                        LinearLayout card = new LinearLayout(activity);
                        card.setOrientation(LinearLayout.VERTICAL);
                        card.setGravity(Gravity.CENTER_HORIZONTAL);
                        card.setPadding(activity.dp(20), activity.dp(22), activity.dp(20), activity.dp(20));
                        // The poster card has a gold-toned border, which sets it apart from the
                        // grey border of the horizontal card.
                        card.setBackground(StoreHomeActivity.roundedBackground(activity, "#FFFFFF", 12, "#D8C28A", 8));
                        card.setLayoutParams(activity.blockParams(14));
                        TextView badge = new TextView(activity);
                        badge.setText(activity.avatarText());
                        badge.setGravity(Gravity.CENTER);
                        badge.setTextColor(Color.parseColor("#1A2634"));
                        badge.setTextSize(26.0f);
                        Typeface typeface = Typeface.DEFAULT_BOLD;
                        badge.setTypeface(typeface);
                        badge.setBackground(StoreHomeActivity.roundedBackground(activity, "#D4A853", 14, null, 12));
                        badge.setLayoutParams(new LinearLayout.LayoutParams(activity.dp(64), activity.dp(64)));
                        card.addView(badge);
                        TextView nameView = new TextView(activity);
                        nameView.setText(activity.storeName());
                        nameView.setGravity(Gravity.CENTER);
                        nameView.setTextColor(Color.parseColor("#1A2634"));
                        nameView.setTextSize(20.0f);
                        nameView.setTypeface(typeface);
                        // The name may wrap to two lines and the intro to three in the poster
                        // card; the horizontal card allows one name line and one or two intro
                        // lines.
                        nameView.setMaxLines(2);
                        nameView.setPadding(0, activity.dp(12), 0, 0);
                        card.addView(nameView);
                        TextView metaView = new TextView(activity);
                        metaView.setText(activity.storeMeta());
                        metaView.setGravity(Gravity.CENTER);
                        metaView.setTextColor(Color.parseColor("#8A9AAA"));
                        metaView.setTextSize(12.0f);
                        metaView.setPadding(0, activity.dp(3), 0, 0);
                        card.addView(metaView);
                        TextView introView = new TextView(activity);
                        introView.setText(activity.storeIntro());
                        introView.setGravity(Gravity.CENTER);
                        introView.setTextColor(Color.parseColor("#5A6A7A"));
                        introView.setTextSize(13.0f);
                        introView.setLineSpacing(activity.dp(2), 1.0f);
                        introView.setMaxLines(3);
                        introView.setPadding(activity.dp(8), activity.dp(10), activity.dp(8), 0);
                        card.addView(introView);
                        TextView statusView = new TextView(activity);
                        // The open or closed status is worked out once from the current time while
                        // the view is built; it stays as drawn until content is built again.
                        StoreBusinessDisplay status = activity.businessStatus(Calendar.getInstance());
                        statusView.setText("● " + status.label);
                        statusView.setGravity(Gravity.CENTER);
                        boolean open = status.open;
                        // Open uses green text on a pale green pill and closed uses amber on pale
                        // orange; the same pair of colours is used in the horizontal card.
                        statusView.setTextColor(Color.parseColor(open ? "#2D7D5A" : "#B45309"));
                        statusView.setTextSize(11.0f);
                        statusView.setTypeface(typeface);
                        statusView.setPadding(activity.dp(12), activity.dp(4), activity.dp(12), activity.dp(4));
                        statusView.setBackground(StoreHomeActivity.roundedBackground(activity, open ? "#E6F0EA" : "#FFF4E5", 20, null, 12));
                        LinearLayout.LayoutParams statusParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        statusParams.topMargin = activity.dp(12);
                        statusView.setLayoutParams(statusParams);
                        card.addView(statusView);
                        content.addView(card);
                    } else {
                        // In the horizontal card, "compact" only changes sizes, for example
                        // padding 14/12 dp instead of 18/16, a 44 dp badge instead of 52, and an 8
                        // dp block margin instead of 14.
                        StoreProfile layoutProfile = activity.profile;
                        boolean compact = StoreHomeActivity.normalizeLayout(layoutProfile != null ? layoutProfile.layout : null).equals("compact");
                        LinearLayout card = new LinearLayout(activity);
                        card.setOrientation(LinearLayout.HORIZONTAL);
                        card.setGravity(Gravity.CENTER_VERTICAL);
                        card.setPadding(activity.dp(compact ? 14 : 18), activity.dp(compact ? 12 : 16), activity.dp(compact ? 14 : 18), activity.dp(compact ? 12 : 16));
                        card.setBackground(StoreHomeActivity.roundedBackground(activity, "#FFFFFF", 12, "#E8ECF0", 8));
                        card.setLayoutParams(activity.blockParams(compact ? 8 : 14));
                        TextView badge = new TextView(activity);
                        badge.setText(activity.avatarText());
                        badge.setGravity(Gravity.CENTER);
                        badge.setTextColor(Color.parseColor("#1A2634"));
                        badge.setTextSize(compact ? 18.0f : 22.0f);
                        Typeface typeface = Typeface.DEFAULT_BOLD;
                        badge.setTypeface(typeface);
                        badge.setBackground(StoreHomeActivity.roundedBackground(activity, "#D4A853", compact ? 10 : 12, null, 12));
                        badge.setLayoutParams(new LinearLayout.LayoutParams(activity.dp(compact ? 44 : 52), activity.dp(compact ? 44 : 52)));
                        card.addView(badge);
                        LinearLayout textColumn = new LinearLayout(activity);
                        textColumn.setOrientation(LinearLayout.VERTICAL);
                        textColumn.setPadding(activity.dp(compact ? 10 : 14), 0, activity.dp(compact ? 6 : 10), 0);
                        // Zero width with weight 1 makes the text column take all space left after
                        // the badge, which pushes the status pill to the right edge.
                        textColumn.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                        TextView nameView = new TextView(activity);
                        nameView.setText(activity.storeName());
                        nameView.setTextColor(Color.parseColor("#1A2634"));
                        nameView.setTextSize(compact ? 16.0f : 18.0f);
                        nameView.setTypeface(typeface);
                        nameView.setMaxLines(1);
                        textColumn.addView(nameView);
                        TextView metaView = new TextView(activity);
                        // Unlike the poster card, the meta line here is prefixed with storeLabel.
                        metaView.setText(activity.storeLabel() + " · " + activity.storeMeta());
                        metaView.setTextColor(Color.parseColor("#8A9AAA"));
                        metaView.setTextSize(compact ? 11.0f : 12.0f);
                        metaView.setMaxLines(1);
                        textColumn.addView(metaView);
                        TextView introView = new TextView(activity);
                        introView.setText(activity.storeIntro());
                        introView.setTextColor(Color.parseColor("#5A6A7A"));
                        introView.setTextSize(12.0f);
                        introView.setLineSpacing(activity.dp(1), 1.0f);
                        introView.setMaxLines(compact ? 1 : 2);
                        introView.setPadding(0, activity.dp(compact ? 2 : 4), 0, 0);
                        textColumn.addView(introView);
                        card.addView(textColumn);
                        TextView statusView = new TextView(activity);
                        StoreBusinessDisplay status = activity.businessStatus(Calendar.getInstance());
                        statusView.setText("● " + status.label);
                        statusView.setGravity(Gravity.CENTER);
                        boolean open = status.open;
                        statusView.setTextColor(Color.parseColor(open ? "#2D7D5A" : "#B45309"));
                        statusView.setTextSize(11.0f);
                        statusView.setTypeface(typeface);
                        statusView.setPadding(activity.dp(12), activity.dp(4), activity.dp(12), activity.dp(4));
                        statusView.setBackground(StoreHomeActivity.roundedBackground(activity, open ? "#E6F0EA" : "#FFF4E5", 20, null, 12));
                        card.addView(statusView);
                        content.addView(card);
                    }
                }
                StoreProfile orderProfile = activity.profile;
                // Starts from the default order; when the profile has a sectionOrder, the result
                // is the configured known keys without repeats, followed by the defaults not yet
                // listed. Example: defaults [a,b,c,d] and order [c,x,c,a] give known [c,c,a],
                // distinct [c,a], rest [b,d], so the result is [c,a,b,d].
                List sections = StoreHomeActivity.DEFAULT_SECTION_ORDER;
                // Known sections in the store's configured order first, then the remaining defaults
                if (orderProfile != null) {
                    Iterable order = orderProfile.sectionOrder;
                    if (order != null) {
                        ArrayList known = new ArrayList();
                        for (Object key : order) {
                            // Keys not in the default list are dropped here, so a profile cannot
                            // add sections the code does not know.
                            if (sections.contains((String) key)) {
                                known.add(key);
                            }
                        }
                        // distinct keeps the first occurrence of each key, so the earliest
                        // position of a repeated key wins.
                        List ordered = CollectionsKt.distinct(known);
                        ArrayList rest = new ArrayList();
                        Iterator defaults = sections.iterator();
                        while (defaults.hasNext()) {
                            Object key = defaults.next();
                            if (!ordered.contains((String) key)) {
                                rest.add(key);
                            }
                        }
                        sections = CollectionsKt.plus(ordered, rest);
                    }
                }
                // Sections are looked up again per iteration from activity.profile rather than
                // from orderProfile.
                for (String section : (List<String>) sections) {
                    StoreProfile current = activity.profile;
                    // A section is hidden only when its sectionEnabled entry is exactly FALSE; a
                    // missing entry, a null entry or no profile at all leaves it shown.
                    if (current != null ? !Intrinsics.areEqual(current.sectionEnabled.get(section), Boolean.FALSE) : true) {
                        // Any key without a case below adds nothing.
                        switch (section) {
                            case "todayData":
                                content.addView(activity.entryCard("今日数据", "查看最新开奖数据与走势遗漏", new StoreHomeLauncher(activity, 1)));
                                break;
                            case "primary": {
                                // payload is the list of primary services; an empty list shows a
                                // placeholder notice instead of a grid.
                                ArrayList services = (ArrayList) payload;
                                if (services.isEmpty()) {
                                    content.addView(activity.emptyView("当前店铺暂未开放主要功能"));
                                    break;
                                }
                                int size = services.size();
                                // Splits services into rows by count: 1–3 stay on one row, 4
                                // become two rows of 2, 5 become 3 and 2, and 6 or more are
                                // chunked by 3, for example 7 as 3, 3 and 1.
                                Iterable rows = size != 1 ? size != 2 ? size != 3 ? size != 4 ? size != 5 ? CollectionsKt.chunked(services, 3) : CollectionsKt.listOf(new List[]{CollectionsKt.take(services, 3), CollectionsKt.drop(services, 3)}) : CollectionsKt.chunked(services, 2) : CollectionsKt.listOf(services) : CollectionsKt.listOf(services) : CollectionsKt.listOf(services);
                                LinearLayout grid = new LinearLayout(activity);
                                grid.setOrientation(LinearLayout.VERTICAL);
                                Iterator rowIterator = rows.iterator();
                                int rowIndex = 0;
                                while (rowIterator.hasNext()) {
                                    List rowItems = (List) rowIterator.next();
                                    int nextRowIndex = rowIndex + 1;
                                    // The index check only fires if the row counter overflows int;
                                    // it mirrors an indexed loop over the rows.
                                    if (rowIndex < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                        throw null;
                                    }
                                    LinearLayout row = new LinearLayout(activity);
                                    row.setOrientation(LinearLayout.HORIZONTAL);
                                    // Every row except the first gets 8 dp of top padding as the
                                    // vertical gap.
                                    if (rowIndex > 0) {
                                        row.setPadding(0, activity.dp(8), 0, 0);
                                    }
                                    Iterator itemIterator = rowItems.iterator();
                                    int column = 0;
                                    while (itemIterator.hasNext()) {
                                        StoreService service = (StoreService) itemIterator.next();
                                        int nextColumn = column + 1;
                                        if (column < 0) {
                                            CollectionsKt.throwIndexOverflow();
                                            throw null;
                                        }
                                        // Each tile gets 4 as its second argument unless it is in
                                        // the first column, and 4 as its third unless it is in the
                                        // last column, so only inner edges get the gap; the last
                                        // argument is true only when there is exactly one service
                                        // in total.
                                        row.addView(activity.serviceTile(service, column != 0 ? 4 : 0, column != CollectionsKt.getLastIndex(rowItems) ? 4 : 0, services.size() == 1));
                                        column = nextColumn;
                                    }
                                    grid.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                    rowIndex = nextRowIndex;
                                }
                                content.addView(grid);
                                break;
                            }
                            case "todayMatches":
                                content.addView(activity.entryCard("今日赛事", "查看竞彩足球、竞彩篮球和北单今日场次", new StoreHomeLauncher(activity, 0)));
                                break;
                            case "moreTools": {
                                // extra holds the tool list; when it is empty, neither the header
                                // nor the grid is added.
                                ArrayList tools = (ArrayList) extra;
                                if (!tools.isEmpty()) {
                                    content.addView(activity.sectionHeader("更多工具", tools.size() + "项"));
                                    StoreProfile toolsProfile = activity.profile;
                                    boolean compact = StoreHomeActivity.normalizeLayout(toolsProfile != null ? toolsProfile.layout : null).equals("compact");
                                    LinearLayout grid = new LinearLayout(activity);
                                    grid.setOrientation(LinearLayout.VERTICAL);
                                    grid.setLayoutParams(activity.blockParams(0));
                                    // Tools always go two per row, so with an odd count the last
                                    // row holds one tile.
                                    Iterator rowIterator = CollectionsKt.chunked(tools, 2).iterator();
                                    int rowIndex = 0;
                                    while (rowIterator.hasNext()) {
                                        List rowItems = (List) rowIterator.next();
                                        int nextRowIndex = rowIndex + 1;
                                        if (rowIndex < 0) {
                                            CollectionsKt.throwIndexOverflow();
                                            throw null;
                                        }
                                        LinearLayout row = new LinearLayout(activity);
                                        row.setOrientation(LinearLayout.HORIZONTAL);
                                        LayoutUtil.applyLayoutParams(-1, -2, row);
                                        // The gap is 6 dp in compact layout and 10 otherwise; each
                                        // neighbouring tile takes half, so with 10 the inner edges
                                        // get 5 each and 6 gives 3.
                                        int gap = compact ? 6 : 10;
                                        if (rowIndex > 0) {
                                            row.setPadding(0, activity.dp(gap), 0, 0);
                                        }
                                        // When a row has a single tile, it gets no end gap because
                                        // there is no neighbour.
                                        row.addView(activity.serviceTile((StoreService) rowItems.get(0), 0, rowItems.size() > 1 ? gap / 2 : 0, false));
                                        if (rowItems.size() > 1) {
                                            row.addView(activity.serviceTile((StoreService) rowItems.get(1), gap / 2, 0, false));
                                        }
                                        grid.addView(row);
                                        rowIndex = nextRowIndex;
                                    }
                                    content.addView(grid);
                                }
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }
                // The footer is added after all sections in every path, even when every section is
                // disabled.
                content.addView(activity.footerView());
                return unit;
            }
            // Builds the posts tab: a header with a store-switch link, a horizontal category
            // strip, a count header, a loading row, pinned posts, posts grouped by day, and then
            // any empty or status notice and the footer.
            case 2: {
                LinearLayout content = (LinearLayout) input;
                Intrinsics.checkNotNullParameter(content, "content");
                StoreHomeActivity activity = (StoreHomeActivity) target;
                LinearLayout header = new LinearLayout(activity);
                header.setGravity(Gravity.CENTER_VERTICAL);
                header.setPadding(0, 0, 0, activity.dp(10));
                TextView labelView = new TextView(activity);
                labelView.setText(activity.storeLabel());
                labelView.setTextSize(14.0f);
                labelView.setTextColor(Color.parseColor("#334B68"));
                labelView.setTypeface(Typeface.DEFAULT_BOLD);
                header.addView(labelView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                TextView switchView = new TextView(activity);
                switchView.setText("切换店铺");
                switchView.setTextSize(12.0f);
                switchView.setTextColor(activity.getColor(2131035082));
                switchView.setPadding(activity.dp(10), activity.dp(10), 0, activity.dp(10));
                // Tapping the link is handled by StoreHomeClickListener with selector 0 on this
                // activity.
                switchView.setOnClickListener(new StoreHomeClickListener(activity, 0));
                header.addView(switchView);
                content.addView(header);
                // The tab list is the all-posts entry followed by NoticeCategories.CATEGORY_NAMES;
                // payload is the selected category name.
                List categories = CollectionsKt.plus(CollectionsKt.listOf("全部"), NoticeCategories.CATEGORY_NAMES);
                HorizontalScrollView scrollView = new HorizontalScrollView(activity);
                scrollView.setHorizontalScrollBarEnabled(false);
                scrollView.setBackground(StoreHomeActivity.roundedBackground(activity, "#FFFFFF", 12, "#E8ECF0", 8));
                scrollView.setLayoutParams(activity.blockParams(14));
                // Will hold the tab whose name equals the selected category; it stays null when
                // none matches.
                Ref.ObjectRef selectedRef = new Ref.ObjectRef();
                LinearLayout tabRow = new LinearLayout(activity);
                tabRow.setOrientation(LinearLayout.HORIZONTAL);
                tabRow.setPadding(activity.dp(6), activity.dp(6), activity.dp(6), activity.dp(6));
                String selected = (String) payload;
                Iterator categoryIterator = categories.iterator();
                while (categoryIterator.hasNext()) {
                    String category = (String) categoryIterator.next();
                    TextView tab = new TextView(activity);
                    tab.setText(category);
                    tab.setTag("post-category-" + category);
                    tab.setGravity(Gravity.CENTER);
                    tab.setTextSize(13.0f);
                    tab.setTypeface(Typeface.DEFAULT_BOLD);
                    // -1 is white (Color.WHITE); the selected tab gets white text on a dark pill
                    // and the others get grey text on white.
                    tab.setTextColor(Intrinsics.areEqual(category, selected) ? -1 : Color.parseColor("#8A9AAA"));
                    tab.setBackground(StoreHomeActivity.roundedBackground(activity, Intrinsics.areEqual(category, selected) ? "#1A2634" : "#FFFFFF", 8, null, 12));
                    tab.setPadding(activity.dp(14), 0, activity.dp(14), 0);
                    // Each tab passes its own category name to ClickHandler with selector 8.
                    tab.setOnClickListener(new ClickHandler(activity, 8, category));
                    LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, activity.dp(42));
                    tabParams.setMarginEnd(activity.dp(4));
                    tab.setLayoutParams(tabParams);
                    if (Intrinsics.areEqual(category, selected)) {
                        // If names repeat, the last matching tab is the one kept.
                        selectedRef.element = tab;
                    }
                    tabRow.addView(tab);
                }
                scrollView.addView(tabRow);
                // Posted to the scroll view's queue so that the DbRunnable, given the selected-tab
                // holder, the scroll view and the activity, runs after the current build pass
                // rather than before the row exists on screen.
                scrollView.post(new DbRunnable(selectedRef, scrollView, activity, 1));
                content.addView(scrollView);
                List posts = (List) extra;
                // The count covers every post passed in, pinned ones included.
                content.addView(activity.sectionHeader("动态列表", posts.size() + "条"));
                LinearLayout loadingRow = new LinearLayout(activity);
                loadingRow.setGravity(Gravity.CENTER_VERTICAL);
                loadingRow.setOrientation(LinearLayout.HORIZONTAL);
                loadingRow.setPadding(activity.dp(12), activity.dp(9), activity.dp(12), activity.dp(9));
                loadingRow.setBackground(StoreHomeActivity.roundedBackground(activity, "#EFF6FF", 8, "#BFDBFE", 8));
                LinearLayout.LayoutParams loadingParams = activity.blockParams(8);
                loadingParams.bottomMargin = activity.dp(4);
                loadingRow.setLayoutParams(loadingParams);
                ProgressBar progressBar = new ProgressBar(activity);
                progressBar.setIndeterminate(true);
                progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor("#2563EB")));
                loadingRow.addView(progressBar, new LinearLayout.LayoutParams(activity.dp(18), activity.dp(18)));
                TextView loadingText = new TextView(activity);
                // The wording tells the user whether older cached posts are being shown while
                // fresh ones load.
                loadingText.setText(activity.showingCachedPosts ? "正在加载最新动态，当前先显示上次内容" : "正在加载店主动态");
                loadingText.setTextColor(Color.parseColor("#1D4ED8"));
                loadingText.setTextSize(12.0f);
                loadingText.setPadding(activity.dp(8), 0, 0, 0);
                loadingRow.addView(loadingText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                loadingRow.setTag("posts-loading");
                // The loading row is always added but is only VISIBLE (0) while activity.loading
                // is true and GONE (8) otherwise.
                loadingRow.setVisibility(activity.loading ? 0 : 8);
                content.addView(loadingRow);
                // Pinned posts are shown first in their given order, under a header that appears
                // only if at least one is pinned.
                ArrayList pinnedPosts = new ArrayList();
                for (Object post : posts) {
                    if (((StorePost) post).pinned) {
                        pinnedPosts.add(post);
                    }
                }
                if (!pinnedPosts.isEmpty()) {
                    content.addView(activity.groupHeader("置顶", pinnedPosts.size(), true));
                    Iterator pinnedIterator = pinnedPosts.iterator();
                    while (pinnedIterator.hasNext()) {
                        content.addView(activity.postView((StorePost) pinnedIterator.next()));
                    }
                }
                // Non-pinned posts keep their incoming order and then go into day groups below.
                ArrayList otherPosts = new ArrayList();
                for (Object post : posts) {
                    if (!((StorePost) post).pinned) {
                        otherPosts.add(post);
                    }
                }
                // Group the remaining posts by calendar day, keeping their order
                LinkedHashMap postsByDay = new LinkedHashMap();
                Iterator otherIterator = otherPosts.iterator();
                while (otherIterator.hasNext()) {
                    StorePost postItem = (StorePost) otherIterator.next();
                    Date postDate = StoreHomeActivity.parseDate(postItem.time);
                    // The day key is the parsed date as yyyy-MM-dd; when parsing fails it is the
                    // first 10 characters of the raw time with T turned into a space, and
                    // "unknown" if that is blank.
                    String dayKey = postDate == null ? null : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(postDate);
                    if (dayKey == null) {
                        dayKey = StringsKt.take(StringsKt.replace(postItem.time, 'T', ' ', false), 10);
                        if (StringsKt.isBlank(dayKey)) {
                            dayKey = "unknown";
                        }
                    }
                    // LinkedHashMap keeps days in first-seen order, and posts of the same day join
                    // the group that first showed that day even if other days came between them.
                    List dayPosts = (List) postsByDay.get(dayKey);
                    if (dayPosts == null) {
                        dayPosts = new ArrayList();
                        postsByDay.put(dayKey, dayPosts);
                    }
                    dayPosts.add(postItem);
                }
                ArrayList groups = new ArrayList(postsByDay.size());
                Iterator entryIterator = postsByDay.entrySet().iterator();
                while (entryIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) entryIterator.next();
                    List dayPosts = (List) entry.getValue();
                    // The group label is worked out from the first post in the group only.
                    String firstTime = ((StorePost) CollectionsKt.first(dayPosts)).time;
                    Date firstDate = StoreHomeActivity.parseDate(firstTime);
                    String dayLabel = "较早";
                    if (firstDate != null) {
                        // Fields 11–14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND; zeroing
                        // them moves both calendars to local midnight so that only whole days are
                        // compared.
                        Calendar today = Calendar.getInstance();
                        today.set(11, 0);
                        today.set(12, 0);
                        today.set(13, 0);
                        today.set(14, 0);
                        Calendar postDay = Calendar.getInstance();
                        postDay.setTime(firstDate);
                        postDay.set(11, 0);
                        postDay.set(12, 0);
                        postDay.set(13, 0);
                        postDay.set(14, 0);
                        // Divides the gap between the two midnights by 86,400,000 ms, one day. For
                        // example, a post from yesterday evening gives 86,400,000 / 86,400,000 =
                        // 1, which is labelled yesterday; 0 means today; any other value, future
                        // dates included, shows MM-dd.
                        int daysAgo = (int) ((today.getTimeInMillis() - postDay.getTimeInMillis()) / 86400000);
                        if (daysAgo == 0) {
                            dayLabel = "今天";
                        } else if (daysAgo != 1) {
                            dayLabel = new SimpleDateFormat("MM-dd", Locale.CHINA).format(firstDate);
                            Intrinsics.checkNotNullExpressionValue(dayLabel, "format(...)");
                        } else {
                            dayLabel = "昨天";
                        }
                    } else {
                        // When the first post's time cannot be parsed, the label is its first 10
                        // characters with T turned into a space, and it stays at the default older
                        // label only if that text is blank.
                        String datePart = StringsKt.take(StringsKt.replace(firstTime, 'T', ' ', false), 10);
                        if (!StringsKt.isBlank(datePart)) {
                            dayLabel = datePart;
                        }
                    }
                    groups.add(new PostDateGroup(dayLabel, dayPosts));
                }
                Iterator groupIterator = groups.iterator();
                while (groupIterator.hasNext()) {
                    PostDateGroup postDateGroup = (PostDateGroup) groupIterator.next();
                    String label = postDateGroup.label;
                    List groupPosts = postDateGroup.posts;
                    // Day headers pass false as the last argument, while the pinned header passes
                    // true.
                    content.addView(activity.groupHeader(label, groupPosts.size(), false));
                    Iterator postIterator = groupPosts.iterator();
                    while (postIterator.hasNext()) {
                        content.addView(activity.postView((StorePost) postIterator.next()));
                    }
                }
                // The empty notice appears only once loading has finished with no posts; it names
                // the selected category unless the all-posts tab is selected.
                if (!activity.loading && posts.isEmpty()) {
                    content.addView(activity.emptyView("暂无" + (!Intrinsics.areEqual(selected, "全部") ? selected : empty) + "动态"));
                }
                // A non-blank statusMessage is shown after the post list and before the footer.
                if (!StringsKt.isBlank(activity.statusMessage)) {
                    content.addView(activity.noticeView(activity.statusMessage));
                }
                content.addView(activity.footerView());
                return unit;
            }
            // Handles a plan subscription reply on the image preview screen: payload is the
            // account and extra the token that were current when the request was sent.
            case 3: {
                DataBean dataBean = (DataBean) input;
                AlvaLiaImagePreviewActivity previewActivity = (AlvaLiaImagePreviewActivity) target;
                // The ready flag is cleared before any check, so even an ignored or stale reply
                // resets it.
                previewActivity.previewReady = false;
                if (!previewActivity.isFinishing()) {
                    // The current account falls back from uid to ACCOUNT to "guest", so the
                    // comparison below works for guests as well.
                    String account = ViewStyler.readPref("uid");
                    if (StringsKt.isBlank(account)) {
                        account = ViewStyler.readPref("ACCOUNT");
                    }
                    if (StringsKt.isBlank(account)) {
                        account = "guest";
                    }
                    if (((String) payload).equals(account)) {
                        String token = PrefsStore.getString2("TOKEN");
                        // The reply is also dropped if the saved token has changed since the
                        // request, so a logout or re-login in the meantime discards it.
                        if (((String) extra).equals(token)) {
                            Integer code = dataBean.getCode();
                            if (code != null && code.intValue() == 0) {
                                JSONObject data = dataBean.getData();
                                // Code 0 without a true subscribed flag is treated like a failure
                                // and falls through to the message toast.
                                if (data != null && data.optBoolean("subscribed")) {
                                    NotificationPrefs reminderSettings = NumberPickStore.loadReminderSettings(previewActivity);
                                    // Only when the master reminder switch and both notification
                                    // flags are on does a plain toast suffice; if any one is off,
                                    // the dialog below explains that pushes will not arrive.
                                    if (NumberPickStore.isRemindersEnabled(previewActivity) && reminderSettings.notificationsEnabled && reminderSettings.drawReminderEnabled) {
                                        ToastHelper.showToast("已订阅本方案结果提醒；手机送达仍取决于系统权限和通知通道");
                                        return unit;
                                    }
                                    DialogBuilder dialogBuilder = new DialogBuilder();
                                    dialogBuilder.attach(previewActivity);
                                    dialogBuilder.setTitle("方案已订阅，通知尚未开启");
                                    dialogBuilder.setMessage("本方案已保存到你的私有云端记录。消息通知或开奖结果提醒尚未开启，目前无法接收手机推送；订阅不会自动修改通知设置。");
                                    DialogBuilder.setNegativeButton(dialogBuilder, "稍后设置", 2);
                                    // The positive button hands control to PreviewLazyProvider
                                    // with selector 0 on this screen.
                                    dialogBuilder.setPositiveButton("通知设置", new PreviewLazyProvider(previewActivity, 0));
                                    dialogBuilder.show();
                                    return unit;
                                }
                            }
                            // Reached for non-zero codes and unsubscribed replies; the server
                            // message is preferred and the fixed retry text is used only when it
                            // is null.
                            String msg = dataBean.getMsg();
                            ToastHelper.showToast(msg == null ? "尚未成功订阅，请重新尝试" : msg);
                        }
                    }
                }
                return unit;
            }
            // Handles the reply to opening a store post from a notice: payload is the expected
            // store slug and extra the post id as text.
            case 4: {
                DataBean dataBean = (DataBean) input;
                StorePostNoticeActivity storePostNoticeActivity = (StorePostNoticeActivity) target;
                Triple credentials = (Triple) storePostNoticeActivity.storeInfo.getValue();
                String uid = PrefsStore.getString2("uid");
                String account = PrefsStore.getString2("ACCOUNT");
                String token = PrefsStore.getString2("TOKEN");
                // The reply is acted on only if the uid, account and token saved with the screen
                // still match the stored ones and the screen is still alive.
                if (Intrinsics.areEqual(credentials, new Triple(uid, account, token)) && !storePostNoticeActivity.isFinishing() && !storePostNoticeActivity.isDestroyed()) {
                    JSONObject data = dataBean.getData();
                    Integer code = dataBean.getCode();
                    // All four checks must pass: code 0, data present, storeSlug equal to payload
                    // and postId equal to extra. Long.parseLong only runs once the earlier checks
                    // pass, and a non-numeric extra then throws NumberFormatException.
                    if (code == null || code.intValue() != 0 || data == null || !Intrinsics.areEqual(data.optString("storeSlug"), (String) payload) || data.optLong("postId") != Long.parseLong((String) extra)) {
                        TextView messageView = storePostNoticeActivity.messageView;
                        if (messageView == null) {
                            // Reading the message view before it has been set up throws instead of
                            // writing into nothing.
                            Intrinsics.throwUninitializedPropertyAccessException("message");
                            throw null;
                        }
                        Integer resultCode = dataBean.getCode();
                        String message;
                        // A non-zero or missing code shows the server message or a generic retry
                        // text, while code 0 with a mismatched slug or id says the post can no
                        // longer be viewed.
                        if (resultCode == null || resultCode.intValue() != 0) {
                            String msg = dataBean.getMsg();
                            message = msg == null ? "暂时无法打开动态，请稍后重试" : msg;
                        } else {
                            message = "该动态已不可查看";
                        }
                        messageView.setText(message);
                        return unit;
                    }
                    // On a full match, the data, post id and saved store info go to
                    // AppHelper.openStoreIfValid, which decides what to open.
                    AppHelper.openStoreIfValid(storePostNoticeActivity, data, (String) extra, (Triple) storePostNoticeActivity.storeInfo.getValue());
                    return unit;
                }
                return unit;
            }
            // Handles the lookup of a store to switch to: payload is the slug that was looked up
            // and extra the uid, account and token Triple sent with the request.
            case 5: {
                DataBean dataBean = (DataBean) input;
                StoreSwitchActivity storeSwitchActivity = (StoreSwitchActivity) target;
                // The resolving flag is cleared first, so it resets even when the reply is then
                // ignored.
                storeSwitchActivity.resolving = false;
                String uid = PrefsStore.getString2("uid");
                String account = PrefsStore.getString2("ACCOUNT");
                String token = PrefsStore.getString2("TOKEN");
                Triple currentCredentials = new Triple(uid, account, token);
                Triple requestCredentials = (Triple) extra;
                if (requestCredentials.equals(currentCredentials) && !storeSwitchActivity.isFinishing() && !storeSwitchActivity.isDestroyed()) {
                    JSONObject data = dataBean.getData();
                    Integer code = dataBean.getCode();
                    // The store must come back with the same slug and a status of exactly
                    // "active"; anything else, including a failed request, gives the same
                    // not-available toast.
                    if (code == null || code.intValue() != 0 || data == null || !Intrinsics.areEqual(data.optString("slug"), (String) payload) || !Intrinsics.areEqual(data.optString("status"), "active")) {
                        ToastHelper.showToast("该店铺不存在或暂未开放");
                        return unit;
                    }
                    com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(storeSwitchActivity);
                    String title = ViewStyler.concat("进入", data.optString("name"));
                    dialogBuilder.setTitle(title);
                    dialogBuilder.setMessage("将切换当前店铺，已有订阅保持不变。");
                    dialogBuilder.setNegativeButton("取消", null);
                    // The confirm listener receives the returned store data and the request
                    // credentials, so the switch it performs is tied to the account that asked for
                    // it.
                    ConfirmClickListener confirmClickListener = new ConfirmClickListener(storeSwitchActivity, data, requestCredentials, 0);
                    dialogBuilder.setPositiveButton("进入店铺", confirmClickListener);
                    dialogBuilder.create().show();
                    return unit;
                }
                return unit;
            }
            // Handles draw data for the number-pick preview: payload names the draw list to read
            // and extra is the record to render.
            case 6: {
                DataBean dataBean = (DataBean) input;
                Integer code = dataBean.getCode();
                // Cached replies and failures are ignored, so only a fresh successful reply
                // updates the issue.
                if (code != null && code.intValue() == 0 && !dataBean.getFromCache()) {
                    JSONObject data = dataBean.getData();
                    JSONObject draws;
                    JSONArray drawList;
                    JSONObject latestDraw;
                    String issue;
                    if (data != null && (draws = data.optJSONObject("draws")) != null
                            && (drawList = draws.optJSONArray((String) payload)) != null
                            && (latestDraw = drawList.optJSONObject(0)) != null) {
                        // The issue is read from the first entry of draws[payload]; if any level
                        // is missing it becomes empty text.
                        issue = latestDraw.optString("issue");
                    } else {
                        issue = null;
                    }
                    String currentIssue = issue != null ? issue : empty;
                    NumberPickImagePreviewActivity numberPickImagePreviewActivity = (NumberPickImagePreviewActivity) target;
                    // The issue is stored even when the screen is finishing, but the record is
                    // only rendered again while the screen is still alive.
                    numberPickImagePreviewActivity.currentIssue = currentIssue;
                    if (!numberPickImagePreviewActivity.isFinishing()) {
                        numberPickImagePreviewActivity.renderRecord((NumberPickRecord) extra);
                    }
                }
                return unit;
            }
            // Handles the home page's check of the bound store: payload is the slug checked and
            // extra the Context used for bindings and caches.
            case 7: {
                DataBean dataBean = (DataBean) input;
                HomeFragment homeFragment = (HomeFragment) target;
                // The running flag is cleared before any outcome, so another check may start
                // afterwards.
                homeFragment.storeRequestRunning = false;
                Context context = (Context) extra;
                String boundSlug = StoreBinding.getBoundSlug(context);
                String slug = (String) payload;
                // If the bound store changed while the request was in flight, the result is
                // discarded and the page refreshes at once, with the pending-refresh flag cleared
                // first.
                if (!boundSlug.equals(slug)) {
                    homeFragment.refreshAfterStoreCheck = false;
                    homeFragment.refresh(true);
                } else {
                    JSONObject data = dataBean.getData();
                    Integer code = dataBean.getCode();
                    checkAvailable:
                    {
                        // This block only handles a successful, non-failed reply; a failed one
                        // skips straight to the fallback handling after the block.
                        if (code != null && code.intValue() == 0 && !dataBean.getRefreshFailed()) {
                            if (data != null) {
                                String dataSlug = data.optString("slug");
                                Intrinsics.checkNotNullExpressionValue(dataSlug, "optString(...)");
                                if (Intrinsics.areEqual(StringsKt.trim(dataSlug).toString(), slug)
                                        && Intrinsics.areEqual(data.optString("status", "active"), "active")) {
                                    break checkAvailable;
                                }
                            }
                            // The store answered but is missing, different or inactive: drop its cached snapshot
                            homeFragment.unavailableSlug = slug;
                            homeFragment.checkedSlug = slug;
                            homeFragment.checkedAt = System.currentTimeMillis();
                            String normalizeSlug = StoreBinding.normalizeSlug(slug);
                            if (normalizeSlug != null) {
                                // Both the snapshot and its saved-at time are removed under the
                                // same cache key built from GET /home-preview and the normalised
                                // slug; nothing is removed if the slug does not normalise.
                                SharedPreferences.Editor editor = context.getSharedPreferences("store_home_snapshots", Context.MODE_PRIVATE).edit();
                                Set set = CacheKeys.keys;
                                editor.remove("snapshot_" + CacheKeys.buildCacheKey("GET", "/home-preview", "", MapsKt.mapOf(new Pair("slug", normalizeSlug))))
                                        .remove("saved_at_" + CacheKeys.buildCacheKey("GET", "/home-preview", "", MapsKt.mapOf(new Pair("slug", normalizeSlug))))
                                        .apply();
                            }
                            homeFragment.clearStoreView();
                            homeFragment.getBinding().storeStatusText.setText("店铺暂不可访问 · 点击重试");
                            // A refresh happens only if one was requested while the check ran, and
                            // the flag is cleared before refresh so it fires once.
                            if (!homeFragment.refreshAfterStoreCheck) {
                                return unit;
                            }
                            homeFragment.refreshAfterStoreCheck = false;
                            homeFragment.refresh(true);
                            return unit;
                        }
                    }
                    Integer resultCode = dataBean.getCode();
                    // Reached for a failed code, a refresh failure, or a valid store; a failed
                    // code or missing data falls back to the locally cached store, or shows a sync
                    // error when there is none.
                    if (resultCode == null || resultCode.intValue() != 0 || dataBean.getData() == null) {
                        JSONObject cachedStore = StoreHomeActivity.loadCachedStore(context, slug);
                        if (cachedStore == null) {
                            homeFragment.getBinding().storeStatusText.setText("店铺信息暂时无法同步 · 点击重试");
                        } else {
                            // The cached store is applied with the same two flags set as for a
                            // failed, non-fresh reply: true in the refresh-failed position and
                            // false in the fresh position.
                            homeFragment.applyStoreData(context, slug, cachedStore, true, false);
                        }
                        if (homeFragment.refreshAfterStoreCheck) {
                            homeFragment.refreshAfterStoreCheck = false;
                            homeFragment.refresh(true);
                        }
                    } else {
                        // A valid store clears any earlier unavailable mark and is applied with
                        // the reply's own refresh-failed and not-from-cache flags.
                        homeFragment.unavailableSlug = "";
                        homeFragment.checkedSlug = slug;
                        homeFragment.checkedAt = System.currentTimeMillis();
                        JSONObject storeData = dataBean.getData();
                        Intrinsics.checkNotNull(storeData);
                        homeFragment.applyStoreData(context, slug, storeData, dataBean.getRefreshFailed(), !dataBean.getFromCache());
                        if (homeFragment.refreshAfterStoreCheck) {
                            homeFragment.refreshAfterStoreCheck = false;
                            homeFragment.refresh(true);
                        }
                    }
                }
                return unit;
            }
            // Any other caseId forwards the non-null response to the Function1 in payload;
            // checkNotNull throws if the response is null.
            default: {
                DataBean dataBean = (DataBean) input;
                Intrinsics.checkNotNull(dataBean);
                ((Function1) payload).invoke(dataBean);
                // The Function0 in extra runs after the handler, except when target is a
                // LifecycleAwareLiveData.
                if (!(target instanceof LifecycleAwareLiveData)) {
                    ((Function0) extra).invoke();
                }
                return unit;
            }
        }
    }
}
