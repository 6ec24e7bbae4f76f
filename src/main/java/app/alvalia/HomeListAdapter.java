/*
 * Drives two different RecyclerView lists, picked by which constructor runs: kind 0 shows the home
 * match list from a plain ArrayList of ListItem values, and kind 1 shows the store switch list
 * from an AsyncListDiffer of JSON strings. Every override switches on kind and casts both items
 * and activity to match, so the pairing set in each constructor must stay consistent. For kind 0,
 * rows are built in code and placed into a FrameLayout holder; in the north-single tab, match rows
 * are cached on the holder and rebound in place while their option layout is unchanged. For kind
 * 1, data arrives through submitList and each bind rebuilds the card from the JSON fields. Checked
 * exceptions raised while binding are rethrown unchecked.
 */
package app.alvalia;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.click.ClickHandler;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.collections.EmptyList;
import diff.ItemDiffCallback;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Lazy;
import app.store.entry.StoreBinding;
import app.store.entry.StoreLinearViewHolder;
import app.store.entry.StoreSwitchCommand;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;
import com.nortaza.caizhantong.ui.activity.storeentry.StoreSwitchActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HomeListAdapter extends RecyclerView.Adapter {

    /**
     * Set only by the constructors: 0 for the home list, 1 for the store list. Every switch sends
     * any value other than 0 to the store branches.
     */
    public final int kind;
    public final BaseActivity activity;
    /**
     * Holds an ArrayList of ListItem when kind is 0 and an AsyncListDiffer when kind is 1. It is
     * declared as Object, so each method casts it by kind, and a mismatched cast throws
     * ClassCastException.
     */
    public final Object items;

    /**
     * Store list mode, where AdapterListUpdateCallback turns each computed diff into granular
     * notify calls on this adapter. Stable ids are not enabled here, so getItemId falls back to
     * the superclass.
     */
    public HomeListAdapter(StoreSwitchActivity activity) {
        super();
        this.kind = 1;
        this.activity = activity;
        ItemDiffCallback diffCallback = new ItemDiffCallback(7);
        AdapterListUpdateCallback updateCallback = new AdapterListUpdateCallback(this);
        // Shared background executor for list diffing, created once.
        AsyncDifferConfig config = new AsyncDifferConfig.Builder(diffCallback).build();
        this.items = new AsyncListDiffer(updateCallback, config);
    }

    /**
     * Home list mode. The list starts empty and nothing in this class adds to it; its contents
     * arrive through the public items field.
     */
    public HomeListAdapter(AlvaLiaHomeActivity activity) {
        super();
        this.kind = 0;
        this.activity = activity;
        this.items = new ArrayList();
        // Stable ids require getItemId to give the same id for the same logical row across
        // refreshes, which the kind-0 branch does by hashing content keys rather than positions.
        setHasStableIds(true);
    }
    @Override public final int getItemCount() {
        switch (kind) {
            case 0: return ((ArrayList) items).size();
            default: return ((AsyncListDiffer) items).getCurrentList().size();
        }
    }
    /**
     * Each row type gets a string key with a type prefix, and the key's hash becomes the id. For
     * example, a DayHeader with dayKey "d1" hashes "day:d1". The Empty key depends on the
     * activity's current tab and league filter, so switching either one produces a new id.
     */
    @Override public long getItemId(int position) {
        switch (kind) {
            case 0: {
                int n;
                ListItem item = (ListItem) ((ArrayList) items).get(position);
                AlvaLiaHomeActivity activity = (AlvaLiaHomeActivity) this.activity;
                if (item instanceof TopHeader) {
                    // substringBefore keeps only the text before the first colon, or the whole key
                    // when there is no colon. So stateKey "a:b" and "a:c" both yield
                    // "top-header:a", and the header id stays fixed when only the suffix changes.
                    n = (("top-header:" + StringsKt.substringBefore(((TopHeader) item).stateKey, ':', ((TopHeader) item).stateKey))).hashCode();
                } else if (item instanceof DayHeader) {
                    n = (("day:" + ((DayHeader) item).dayKey)).hashCode();
                } else if (item instanceof MatchItem) {
                    AlvaLiaMatch match = ((MatchItem) item).item.match;
                    n = (("match:" +  match.lotteryTab  + ":" + match.matchId)).hashCode();
                } else if (item instanceof Empty) {
                    String string = activity.lotteryTab.code;
                    String filter = activity.selectedLeague;
                    // A null league filter is keyed as an empty string, so "no filter" always
                    // gives the same id.
                    if (filter == null) {
                        filter = "";
                    }
                    n = (("empty:" + string + ":" + filter)).hashCode();
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                // The int hash is sign-extended to long, so a negative hash stays negative.
                return Integer.valueOf(n).longValue();
            }
            // Stable ids are off in store mode, so the superclass result is used.
            default: return super.getItemId(position);
        }
    }
    /**
     * The four row types map to 0–3, so RecyclerView keeps separate recycling pools even though
     * onCreateViewHolder builds the same holder for all of them. A ListItem of any other type
     * throws.
     */
    @Override public int getItemViewType(int position) {
        switch (kind) {
            case 0: {
                ListItem item = (ListItem) ((ArrayList) items).get(position);
                if (item instanceof TopHeader) {
                    return 0;
                }
                if (item instanceof DayHeader) {
                    return 1;
                }
                if (item instanceof MatchItem) {
                    return ((int) 2L);
                }
                if (item instanceof Empty) {
                    return ((int) 3L);
                }
                throw new NoWhenBranchMatchedException();
            }
            default: return super.getItemViewType(position);
        }
    }
    /**
     * The container is cleared only for holders with no cached match row. A recycled north-single
     * match holder keeps its row so the reuse check in onBindViewHolder can take it up again.
     */
    @Override public void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (kind) {
            case 0: {
                AlvaLiaHolder alvaLiaHolder = (AlvaLiaHolder) holder;
                if (alvaLiaHolder.contentRow == null) {
                    alvaLiaHolder.container.removeAllViews();
                }
                return;
            }
            default: return;
        }
    }
    /**
     * Dispatches on kind. All failures, including the IllegalStateException from the option count
     * check and JSON parse errors, leave through the catch block below.
     */
    @Override public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            switch (kind) {
                case 0: {
                    AlvaLiaHolder alvaLiaHolder = (AlvaLiaHolder) holder;
                    ListItem item = (ListItem) ((ArrayList) items).get(position);
                    boolean isMatch = item instanceof MatchItem;
                    AlvaLiaHomeActivity homeActivity = (AlvaLiaHomeActivity) activity;
                    // Only match items in the north-single tab take this cached path. Every other
                    // item builds a new view on each bind.
                    if (isMatch && homeActivity.lotteryTab == PlayType.NORTH_SINGLE) {
                        MatchListItem matchListItem = ((MatchItem) item).item;
                        ArrayList<AlvaLiaOption> options = new ArrayList<AlvaLiaOption>();
                        // displayText is a Lazy whose value is the list of play groups; the first
                        // getValue computes it and later calls reuse it.
                        Iterable<PlayGroup> groups = (List) ((Lazy) matchListItem.displayText).getValue();
                        ArrayList<String> groupKeys = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(groups, 10));
                        AlvaLiaHomeActivity holderActivity = alvaLiaHolder.activity;
                        for (PlayGroup playGroup : groups) {
                            String groupKey;
                            String groupName = playGroup.playName;
                            // Score options are regrouped into three outcome buckets in fixed
                            // order, and options whose outcome is none of the three are left out
                            // of options. The group key records each bucket's size; for example,
                            // counts 3, 2 and 1 give the key suffix ":3,2,1". Other groups are
                            // keyed by name and option count, such as ":4".
                            if (AlvaLiaCalculator.isSamePlay(playGroup.playName, "比分")) {
                                // Score options are ordered by outcome: home win, draw, away win.
                                List<String> outcomes = CollectionsKt.listOf(new String[]{"主胜", "平", "客胜"});
                                ArrayList<Integer> counts = new ArrayList<Integer>(CollectionsKt.collectionSizeOrDefault(outcomes, 10));
                                for (String outcome : outcomes) {
                                    ArrayList<AlvaLiaOption> matching = new ArrayList<AlvaLiaOption>();
                                    for (Object option : playGroup.options) {
                                        String optionName = ((AlvaLiaOption) option).optionName;
                                        if (AlvaLiaHomeActivity.outcomeOf(optionName).equals(outcome)) {
                                            matching.add((AlvaLiaOption) option);
                                        }
                                    }
                                    options.addAll(matching);
                                    counts.add(matching.size());
                                }
                                // The arguments are separator ",", empty prefix and postfix, and
                                // limit -1, which means no truncation.
                                groupKey = groupName + ":" + CollectionsKt.joinToString(counts, ",", "", "", -1, "...", null);
                            } else {
                                options.addAll(playGroup.options);
                                groupKey = groupName + ":" + playGroup.options.size();
                            }
                            groupKeys.add(groupKey);
                        }
                        // The existing row can be reused when its layout matches the play groups.
                        boolean reusable = alvaLiaHolder.contentRow != null
                                && Objects.equals(alvaLiaHolder.cachedValue, groupKeys)
                                && (alvaLiaHolder.container.getChildCount() == 1)
                                && alvaLiaHolder.container.getChildAt(0) == alvaLiaHolder.contentRow
                                && ((List) alvaLiaHolder.pendingValue).size() == options.size();
                        // holderData is updated on both the reuse and rebuild paths, so the holder
                        // always points at the item being bound, even when its views are kept.
                        alvaLiaHolder.holderData = matchListItem;
                        // The rebuild path makes a new row and replaces the cache fields that the
                        // reuse check compares next time.
                        if (!reusable) {
                            LinearLayout linearLayout = AlvaLiaHomeActivity.buildMatchRow(holderActivity, matchListItem);
                            alvaLiaHolder.replaceContent(linearLayout);
                            alvaLiaHolder.contentRow = linearLayout;
                            alvaLiaHolder.cachedValue = groupKeys;
                            ArrayList<TextView> optionViews = new ArrayList<TextView>();
                            // The collected views are paired with options by index in the loop
                            // below, so their order must follow the options order built above.
                            AlvaLiaHolder.collectTaggedViews(optionViews, linearLayout);
                            alvaLiaHolder.pendingValue = optionViews;
                            // Exactly one view per option is required. Otherwise the index pairing
                            // below would misalign or go out of range.
                            if (optionViews.size() != options.size()) {
                                throw new IllegalStateException("Check failed.");
                            }
                            // Listeners are attached only when the row is rebuilt. A reused row
                            // keeps listeners that hold this holder, so they follow it to the new
                            // item.
                            linearLayout.setOnClickListener(
                                    new ClickHandler(alvaLiaHolder, 15, holderActivity));
                            for (TextView optionView : optionViews) {
                                optionView.setOnClickListener(
                                        new DrawInfo(alvaLiaHolder, optionView, holderActivity));
                            }
                        }
                        AlvaLiaMatch match = matchListItem.match;
                        // The kick-off state is recomputed on every bind, so the background and
                        // time label refresh even when the row is reused.
                        boolean kickedOff = AlvaLiaCalculator.hasKickedOffNow(match);
                        View row = alvaLiaHolder.contentRow;
                        if (row != null) {
                            row.setBackground(AlvaLiaHomeActivity.matchRowBackground(kickedOff));
                            TextView textView = (TextView) row.findViewWithTag("sports-match-identity");
                            if (textView != null) {
                                holderActivity.getMatch();
                                String matchNo = AlvaLiaCalculator.stripNorthSinglePrefix(match.matchNo);
                                textView.setText(PlayPopup.buildTitle(match, matchNo));
                                textView.setContentDescription(textView.getText());
                            }
                            if ((textView = (TextView) row.findViewWithTag("sports-match-handicap")) != null) {
                                textView.setText(AlvaLiaHomeActivity.handicapText(matchListItem));
                                CharSequence charSequence = textView.getText();
                                // 0 is View.VISIBLE and 8 is View.GONE, so the handicap label
                                // collapses whenever the text is null or empty.
                                textView.setVisibility(charSequence != null && charSequence.length() != 0 ? 0 : 8);
                            }
                            if ((textView = (TextView) row.findViewWithTag("sports-match-time")) != null) {
                                // Once kicked off, the time label gets a fixed prefix in front of
                                // the formatted kickoff time.
                                textView.setText((kickedOff ? "已截止 · " : "") + AlvaLiaCalculator.formatKickoffTime(match.matchTime));
                            }
                        }
                        // Selection state is rebound on every pass, including reuse, by matching
                        // each option's key against selectedOptionKeys and handing the result to
                        // the paired view.
                        int index = 0;
                        for (Object obj : options) {
                            int next = index + 1;
                            AlvaLiaOption alvaLiaOption = (AlvaLiaOption) obj;
                            TextView optionView = (TextView) ((List) alvaLiaHolder.pendingValue).get(index);
                            String s = AlvaLiaCalculator.optionKey(alvaLiaOption);
                            boolean selected = matchListItem.selectedOptionKeys.contains(s);
                            boolean isSelectable = matchListItem.isSelectable();
                            holderActivity.bindOptionView(optionView, alvaLiaOption, selected, isSelectable);
                            index = next;
                        }
                        return;
                    }
                    View view;
                    // The non-cached path clears the cache fields so that a later match bind on
                    // this holder cannot pass the reuse check with a stale row.
                    alvaLiaHolder.contentRow = null;
                    alvaLiaHolder.holderData = null;
                    alvaLiaHolder.cachedValue = alvaLiaHolder.pendingValue = EmptyList.INSTANCE;
                    if (item instanceof TopHeader) {
                        LinearLayout linearLayout = new LinearLayout(homeActivity);
                        view = linearLayout;
                        linearLayout.setOrientation(LinearLayout.VERTICAL);
                        // The play-type tab strip is added only in the north-single tab; otherwise
                        // the top header is an empty vertical layout.
                        if (homeActivity.lotteryTab == PlayType.NORTH_SINGLE) {
                            LinearLayout tabs = new LinearLayout(homeActivity);
                            tabs.setOrientation(LinearLayout.HORIZONTAL);
                            tabs.setPadding(homeActivity.dpToPx(4), homeActivity.dpToPx(4), homeActivity.dpToPx(4), homeActivity.dpToPx(4));
                            tabs.setBackgroundColor(Color.parseColor("#EAF0F8"));
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, homeActivity.dpToPx(46));
                            lp.topMargin = homeActivity.dpToPx(8);
                            tabs.setLayoutParams(lp);
                            // Each SportsPlayType value gets one equally weighted button, and the
                            // value compared with currentItems is drawn as selected.
                            SportsPlayType[] types = SportsPlayType.values();
                            int i = 0;
                            for (SportsPlayType type : types) {
                                int index = i + 1;
                                boolean selected = homeActivity.currentItems == type;
                                TextView button = new TextView(homeActivity);
                                button.setText(type.displayName);
                                button.setGravity(Gravity.CENTER);
                                // Screen width in dp is pixels divided by density. For example,
                                // 1080 px at density 3.0 is 360 dp, which is not below 360, so the
                                // text size is 10.
                                float widthDp = button.getResources().getDisplayMetrics().widthPixels / button.getResources().getDisplayMetrics().density;
                                button.setTextSize(widthDp < 360.0f ? 9.0f : 10.0f);
                                button.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                                button.setTextColor(button.getResources().getColor(selected ? R.color.native_text_on_primary : R.color.native_text_secondary, null));
                                GradientDrawable shape = new GradientDrawable();
                                shape.setColor(Color.parseColor(selected ? "#2563EB" : "#EAF0F8"));
                                shape.setCornerRadius(homeActivity.dpToPx(5));
                                button.setBackground(shape);
                                button.setPadding(1, 0, 1, 0);
                                button.setMaxLines(1);
                                button.setOnClickListener(new ClickHandler(homeActivity, 12, type));
                                LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(0, homeActivity.dpToPx(38), 1.0f);
                                // Margins go only between buttons: 1 dp on screens narrower than
                                // 360 dp, 2 dp otherwise.
                                if (i > 0) {
                                    buttonParams.leftMargin = homeActivity.dpToPx(tabs.getResources().getDisplayMetrics().widthPixels
                                            / tabs.getResources().getDisplayMetrics().density < 360.0f ? 1 : 2);
                                }
                                tabs.addView(button, buttonParams);
                                i = index;
                            }
                            linearLayout.addView(tabs);
                        }
                    } else {
                        if (item instanceof DayHeader) {
                            DayHeader dayHeaderItem = (DayHeader) item;
                            String dayKey = dayHeaderItem.dayKey;
                            // Collapse state comes from the activity's collapsedDays set and picks
                            // both the toggle text and the chevron icon.
                            boolean isCollapsed = homeActivity.collapsedDays.contains(dayKey);
                            LinearLayout day = new LinearLayout(homeActivity);
                            day.setOrientation(LinearLayout.HORIZONTAL);
                            day.setGravity(Gravity.CENTER_VERTICAL);
                            day.setPadding(homeActivity.dpToPx(12), 0, homeActivity.dpToPx(10), 0);
                            day.setBackgroundResource(R.drawable.bg_card);
                            LinearLayout.LayoutParams dayParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, homeActivity.dpToPx(42));
                            dayParams.leftMargin = homeActivity.dpToPx(6);
                            dayParams.rightMargin = homeActivity.dpToPx(6);
                            dayParams.topMargin = homeActivity.dpToPx(12);
                            day.setLayoutParams(dayParams);
                            TextView dayTitle = new TextView(homeActivity);
                            // The title joins the formatted day label with the match count of that
                            // day.
                            dayTitle.setText(AlvaLiaHomeActivity.formatDayLabel(dayKey) + "    " + dayHeaderItem.count + "场");
                            dayTitle.setTextColor(dayTitle.getResources().getColor(R.color.native_text_secondary, null));
                            dayTitle.setTextSize(homeActivity.lotteryTab == PlayType.NORTH_SINGLE ? 13.0f : 14.0f);
                            dayTitle.setTypeface(Typeface.DEFAULT_BOLD);
                            dayTitle.setMaxLines(1);
                            dayTitle.setEllipsize(TextUtils.TruncateAt.END);
                            dayTitle.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                            day.addView(dayTitle);
                            TextView arrow = new TextView(homeActivity);
                            arrow.setText(isCollapsed ? "展开" : "收起");
                            arrow.setTextColor(Color.parseColor("#2563EB"));
                            arrow.setTextSize(homeActivity.lotteryTab == PlayType.NORTH_SINGLE ? 12.0f : 13.0f);
                            arrow.setTypeface(Typeface.DEFAULT_BOLD);
                            arrow.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                            arrow.setCompoundDrawablePadding(homeActivity.dpToPx(2));
                            arrow.setCompoundDrawablesWithIntrinsicBounds(0, 0, isCollapsed ? R.drawable.icon_chevron_right : R.drawable.icon_chevron_down, 0);
                            arrow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            day.addView(arrow);
                            // The whole day header is clickable and carries its dayKey to the
                            // handler.
                            day.setOnClickListener(new ClickHandler(homeActivity, 13, dayKey));
                            view = day;
                        } else if (isMatch) {
                            // Outside the north-single tab a match row is built fresh on each bind
                            // and is not cached on the holder.
                            view = AlvaLiaHomeActivity.buildMatchRow(homeActivity, ((MatchItem) item).item);
                        } else if (item instanceof Empty) {
                            Empty empty = (Empty) item;
                            TextView message = new TextView(homeActivity);
                            message.setText(empty.message);
                            message.setTextColor(Color.parseColor("#94A3B8"));
                            message.setTextSize(homeActivity.lotteryTab == PlayType.NORTH_SINGLE ? 13.0f : 14.0f);
                            message.setGravity(Gravity.CENTER);
                            message.setLineSpacing(homeActivity.dpToPx(2), 1.0f);
                            message.setPadding(homeActivity.dpToPx(24), homeActivity.dpToPx(34), homeActivity.dpToPx(24), homeActivity.dpToPx(34));
                            message.setBackgroundResource(2131165429);
                            LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            messageParams.leftMargin = homeActivity.dpToPx(6);
                            messageParams.rightMargin = homeActivity.dpToPx(6);
                            messageParams.topMargin = homeActivity.dpToPx(12);
                            messageParams.bottomMargin = homeActivity.dpToPx(10);
                            message.setLayoutParams(messageParams);
                            view = message;
                        } else {
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                    // Every non-cached item ends up here, replacing whatever the holder showed
                    // before.
                    alvaLiaHolder.replaceContent(view);
                    return;
                }
                // Store mode. Each list element is a JSON string parsed again on every bind; a
                // malformed string throws JSONException, which sneakyThrow passes on unchecked.
                default: {
                    StoreLinearViewHolder storeHolder = (StoreLinearViewHolder) holder;
                    JSONObject store = new JSONObject((String) ((AsyncListDiffer) this.items).getCurrentList().get(position));
                    String storeSlug = store.optString("storeSlug");
                    LinearLayout container = storeHolder.container;
                    // The card is emptied and rebuilt on every bind, so no child views survive
                    // from a previous store.
                    container.removeAllViews();
                    StoreSwitchActivity activity = (StoreSwitchActivity) this.activity;
                    container.setPadding(activity.dp(14), activity.dp(12), activity.dp(14), activity.dp(10));
                    container.setBackground(StoreSwitchActivity.makeCardBackground(activity));
                    // RecyclerView.LayoutParams are used because this container is the item's root
                    // view, and its bottom margin spaces the cards apart.
                    ViewGroup.MarginLayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                    lp.bottomMargin = activity.dp(10);
                    container.setLayoutParams(lp);
                    LinearLayout storeRow = new LinearLayout(activity);
                    storeRow.setGravity(Gravity.CENTER_VERTICAL);
                    ImageView avatar = new ImageView(activity);
                    avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    avatar.setContentDescription("店铺头像");
                    com.bumptech.glide.e.loadImage(avatar, store.optString("avatarUrl"), 2131558401);
                    storeRow.addView(avatar, new LinearLayout.LayoutParams(activity.dp(40), activity.dp(40)));
                    LinearLayout storeText = new LinearLayout(activity);
                    storeText.setOrientation(LinearLayout.VERTICAL);
                    storeText.setPadding(activity.dp(11), 0, activity.dp(5), 0);
                    String string = store.optString("storeName");
                    TextView storeName = activity.createText(string, 15.0f, Color.parseColor("#233D5B"));
                    storeName.setTypeface(Typeface.DEFAULT_BOLD);
                    storeText.addView(storeName);
                    // A store is marked current when its slug equals the bound slug;
                    // Objects.equals also handles a missing slug.
                    boolean isCurrent = Objects.equals(storeSlug, StoreBinding.getBoundSlug(activity));
                    String detail = isCurrent ? "当前店铺" : store.optString("domain");
                    TextView detailText = activity.createText(detail, 11.0f, (isCurrent ? activity.getColor(R.color.native_primary) : Color.parseColor("#8A9AAF")));
                    storeText.addView(detailText);
                    storeRow.addView(storeText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                    // optInt returns 0 when the field is missing, so no badge appears. Counts over
                    // 99 are capped: 150 shows as "99+" and 7 shows as "7".
                    int unread = store.optInt("unread");
                    if (unread > 0) {
                        String badgeText = unread > 99 ? "99+条新动态" : unread + "条新动态";
                        TextView badge = activity.createText(badgeText, 10.0f, activity.getColor(R.color.native_primary));
                        storeRow.addView(badge);
                    }
                    container.addView(storeRow);
                    // When present, categories are joined with " · " over the indices 0 to
                    // count-1, each mapped through IndexMapper. A missing array gives an empty
                    // summary.
                    JSONArray categories = store.optJSONArray("selectedCategories");
                    String joinedCategories;
                    if (categories != null) {
                        int count = categories.length();
                        joinedCategories = CollectionsKt.joinToString(com.bumptech.glide.d_2.until(0, count), " · ", "", "", -1, "...", new IndexMapper(3, categories));
                    } else {
                        joinedCategories = null;
                    }
                    String categorySummary = (joinedCategories != null) ? joinedCategories : "";
                    // A paused store shows a fixed notice in place of its category summary.
                    String summaryText = store.optBoolean("paused") ? "提醒暂未开启 · 订阅记录保留" : categorySummary;
                    TextView summary = StoreSwitchActivity.createTintedText(activity, summaryText, 11.0f);
                    summary.setPadding(0, activity.dp(10), 0, activity.dp(3));
                    container.addView(summary);
                    LinearLayout actions = new LinearLayout(activity);
                    actions.setGravity(Gravity.END);
                    LinearLayout.LayoutParams actionParams = new LinearLayout.LayoutParams(activity.dp(90), activity.dp(40));
                    // The settings button is always added; the enter-store button is added only
                    // when isLoggedIn returns false.
                    actions.addView(activity.createActionButton("订阅设置", new StoreSwitchCommand(activity, storeSlug, 0)), actionParams);
                    if (!activity.isLoggedIn()) {
                        LinearLayout.LayoutParams enterParams = new LinearLayout.LayoutParams(activity.dp(86), activity.dp(40));
                        actions.addView(activity.createActionButton("进入店铺", new StoreSwitchCommand(activity, storeSlug, 1)), enterParams);
                    }
                    container.addView(actions);
                    // Tapping anywhere on the card passes the store slug to the handler.
                    container.setOnClickListener(new ClickHandler(activity, 18, storeSlug));
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    /**
     * viewType is not read: every kind-0 row uses the same FrameLayout holder, and every kind-1
     * row uses an empty vertical layout.
     */
    @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (kind) {
            case 0: {
                // A match-parent-width frame that onBindViewHolder fills through replaceContent.
                FrameLayout frameLayout = new FrameLayout(parent.getContext());
                frameLayout.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                return new AlvaLiaHolder((AlvaLiaHomeActivity) this.activity, frameLayout);
            }
            default: {
                // The store card starts empty; all its children are added in onBindViewHolder.
                LinearLayout linearLayout = new LinearLayout((StoreSwitchActivity) this.activity);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                return new StoreLinearViewHolder(linearLayout);
            }
        }
    }

    /**
     * Valid only in store mode; in home mode the cast throws ClassCastException. AsyncListDiffer
     * diffs off the main thread and then dispatches updates, so a submitted list should not be
     * mutated afterwards.
     */
    public void submitList(List newList) {
        ((AsyncListDiffer) this.items).submitList(newList);
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as it is. The method never
        // returns normally, which lets callers write "throw sneakyThrow(...)" to satisfy the
        // compiler.
        throw (T) thrown;
    }
}
