/*
 * Shows community data fetched from several signed endpoints on one screen. In draft mode it shows
 * only the server draft list; otherwise it has tabs for posts and drafts, purchases, followed
 * authors, blocked authors, and a governance profile with case records. loadData starts the
 * requests and sets pendingRequests to how many were sent, and onRequestFinished counts that down
 * and calls refreshTab at zero. refreshTab clears contentContainer and rebuilds it from the JSON
 * fields for currentTab, building rows in code with dp, createRoundedBackground and
 * createActionButton. openDraftEditor rewrites a server draft into the editor's local format in
 * shared preferences before opening CommunityEditorActivity, and sendPostAction posts a post_id to
 * a given path.
 */
package com.nortaza.caizhantong.ui.activity.community;

import android.content.Context;
import android.view.Gravity;
import app.community.editor.ActivityViewFactory;
import app.community.editor.AuthorBlockToggle;
import app.community.editor.MyPostsPostAction;
import app.community.editor.MyPostsPostIdAction;
import app.community.editor.MyPostsResponseHandler;
import app.community.editor.MyPostsTabClickListener;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import app.click.ClickHandler;

import databinding.CommunityMyPostsBinding;

import kotlin.jvm.functions.Function0;

import java.util.Arrays;
import java.util.Objects;
import java.util.TreeMap;
import java.util.UUID;

import app.trend.view.DelegatingClickListener;

import app.cache.RequestFactory;

import app.observer.LambdaObserver;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.Pair;

import kotlin.text.StringsKt;

import ui.TextStyler;
import kotlin.LazyKt;

public final class CommunityMyPostsActivity extends BaseActivity {
    public static final int DEFAULT_MODE;
    // Number of requests still outstanding; the content is rendered once it reaches zero.
    public int pendingRequests;
    /**
     * These lists start empty, so refreshTab can call length() and optJSONObject on every one of
     * them without null checks, and a tab whose data never arrived shows its empty-state text.
     */
    public JSONArray posts = new JSONArray();
    public JSONArray drafts = new JSONArray();
    public JSONArray purchases = new JSONArray();
    public JSONArray following = new JSONArray();
    public JSONArray blocked = new JSONArray();
    /**
     * The governance tab reads this only through opt lookups, so the empty default renders as
     * status normal with 0 points and no restriction period.
     */
    public JSONObject governanceProfile = new JSONObject();
    public JSONArray governanceCases = new JSONArray();
    /**
     * Selects the branch refreshTab renders. Only purchases, following, blocked and governance
     * have their own views; any other value, including this default, falls through to the combined
     * drafts and posts view.
     */
    public String currentTab = "posts";
    /**
     * Created on first use and cast to Boolean wherever it is read; when true, loading, the header
     * and rendering all switch to the drafts-only path.
     */
    public final Lazy isDraftMode;
    /**
     * Read only through getBinding, which casts the lazily created value to
     * CommunityMyPostsBinding.
     */
    public final Lazy binding;

    static {
        DEFAULT_MODE = 0;
    }

    public CommunityMyPostsActivity() {
        // Both lazies are built from the same factory type with this activity and an index: index
        // 0 supplies the draft-mode flag and index 1 the view binding, and neither runs until its
        // first getValue.
        ActivityViewFactory draftModeFactory = new ActivityViewFactory(this, 0);
        isDraftMode = LazyKt.lazy(draftModeFactory);
        ActivityViewFactory bindingFactory = new ActivityViewFactory(this, 1);
        binding = LazyKt.lazy(bindingFactory);
    }

    @Override
    public final void onFirstShow() {
        loadData();
    }

    @Override
    public final void onViewReady() {
        // Draft mode replaces the title, hides the tab bar and shows a sync message, then returns
        // before the extra button below is added, so that button exists only in the full view.
        if ((Boolean) isDraftMode.getValue()) {
            getBinding().titleText.setText("\u8349\u7a3f\u7bb1");
            getBinding().tabBar.setVisibility(View.GONE);
            getBinding().fullStatusText.setText("\u6b63\u5728\u540c\u6b65\u8349\u7a3f");
            return;
        }
        ViewGroup root = getBinding().root;
        // The button is inserted at child position 2 of the root, so the root must already hold at
        // least two children; its listener index 0 is distinct from the seven indices wired in
        // onAfterSetup.
        if (root != null) {
            Button button = new Button(this);
            button.setText("\u793e\u533a\u89c4\u5219\u4e0e\u8eab\u4efd\u6838\u9a8c");
            button.setTextColor(Color.rgb(35, 105, 195));
            button.setOnClickListener(new MyPostsTabClickListener(this, 0));
            root.addView(button, 2);
        }
        // This text stays visible until refreshTab overwrites it once every request has finished.
        getBinding().fullStatusText.setText("\u6b63\u5728\u52a0\u8f7d\u6211\u7684\u53d1\u5e03\u8bb0\u5f55");
    }

    @Override
    public final void onAfterSetup() {
        // Each control gets its own listener, told apart only by an index from 1 to 7 and given
        // this activity, whose loadData, currentTab and refreshTab are all public.
        getBinding().btnQa.setOnClickListener(new MyPostsTabClickListener(this, 1));
        getBinding().tvRefresh.setOnClickListener(new MyPostsTabClickListener(this, 2));
        getBinding().tabPosts.setOnClickListener(new MyPostsTabClickListener(this, 3));
        getBinding().tabPurchases.setOnClickListener(new MyPostsTabClickListener(this, 4));
        getBinding().tabFollowing.setOnClickListener(new MyPostsTabClickListener(this, 5));
        getBinding().tabBlocked.setOnClickListener(new MyPostsTabClickListener(this, 6));
        getBinding().tabGovernance.setOnClickListener(new MyPostsTabClickListener(this, 7));
    }

    /**
     * Builds a small clickable label. The danger flag switches text, fill and border to the red
     * palette instead of the blue one, and the action is wrapped in a DelegatingClickListener. Its
     * default size is 68 by 34 dp with an 8 dp start margin.
     */
    public final TextView createActionButton(String label, boolean danger, Function0 action) {
        TextView textView = new TextView(this);
        textView.setText(label);
        textView.setGravity(Gravity.CENTER);
        TextStyler.setColorAndSize(danger ? "#B14444" : "#315F91", textView, 12.0F);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setBackground(createRoundedBackground(5, danger ? "#FFF4F4" : "#F1F6FA", danger ? "#F0D2D2" : "#D5E1EB"));
        textView.setOnClickListener(new DelegatingClickListener(11, action));
        // These are defaults only: buildDraftRow replaces them with a wider size and smaller
        // margin, and showAuthorList replaces them with params that carry no margin.
        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(dp(68), dp(34));
        layoutParams.setMarginStart(dp(8));
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * Converts dp to pixels by scaling with screen density and adding 0.5 before truncating, so
     * positive values round to nearest. For example, at density 2.75, dp(14) is 38.5 + 0.5 = 39
     * px, and at density 1.5, dp(1) is 1.5 + 0.5 = 2 px.
     */
    public final int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * Builds one draft row: a weighted text column with the title and save time, then a continue
     * button and a delete button on the right. refreshTab uses it in both draft mode and the
     * combined posts view.
     */
    public final LinearLayout buildDraftRow(JSONObject draft) {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setPadding(dp(14), dp(12), dp(10), dp(12));
        linearLayout.setBackground(createRoundedBackground(7, "#F8FBFD", "#DCE5EC"));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = dp(8);
        linearLayout.setLayoutParams(layoutParams);
        LinearLayout linearLayout2 = new LinearLayout(this);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        TextView textView = new TextView(this);
        String optString = draft.optString("title");
        // A blank or missing title shows a fixed placeholder, so the row never renders empty.
        textView.setText(StringsKt.isBlank(optString) ? "\u672a\u547d\u540d\u8349\u7a3f" : optString);
        textView.setTextColor(Color.parseColor("#263746"));
        textView.setTextSize(14.0F);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        linearLayout2.addView(textView);
        TextView textView2 = new TextView(this);
        String optString2 = draft.optString("lastSavedAt");
        // A T in the timestamp becomes a space and the result is cut to its first 16 characters
        // before a fixed suffix is appended; a missing lastSavedAt yields an empty string, so only
        // the suffix shows.
        textView2.setText(StringsKt.take(optString2.replace('T', ' '), 16).concat(" \u81ea\u52a8\u4fdd\u5b58"));
        textView2.setTextColor(Color.parseColor("#929EAA"));
        textView2.setTextSize(10.0F);
        textView2.setPadding(0, dp(4), 0, 0);
        linearLayout2.addView(textView2);
        linearLayout.addView(linearLayout2, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
        // The continue button gets action index 0 with this draft, and its params are then
        // replaced to make it 76 dp wide with a 6 dp margin. The delete button below uses index 1,
        // the danger style and the default size.
        View createActionButton = createActionButton("\u7ee7\u7eed\u7f16\u8f91", false, new MyPostsPostAction(this, draft, 0));
        ViewGroup.MarginLayoutParams layoutParams2 = new LinearLayout.LayoutParams(dp(76), dp(34));
        layoutParams2.setMarginStart(dp(6));
        createActionButton.setLayoutParams(layoutParams2);
        linearLayout.addView(createActionButton);
        linearLayout.addView(createActionButton("\u5220\u9664", true, new MyPostsPostAction(this, draft, 1)));
        return linearLayout;
    }

    /**
     * Counts one finished request down, floored at zero, and renders only when the count reaches
     * 0. With seven requests, the first six calls take it from 7 to 1 and the seventh calls
     * refreshTab; a further call finds 0, keeps it at 0 and renders again.
     */
    public final void onRequestFinished() {
        int i = pendingRequests - 1;
        if (i < 0) {
            i = 0;
        }
        pendingRequests = i;
        if (i == 0) {
            refreshTab();
        }
    }

    /**
     * The first call creates the binding through the lazy; later calls return the same instance.
     */
    public final CommunityMyPostsBinding getBinding() {
        return (CommunityMyPostsBinding) binding.getValue();
    }

    public final void loadData() {
        // The refresh control stays disabled while requests are outstanding; only refreshTab
        // re-enables it, after the count reaches zero.
        getBinding().tvRefresh.setEnabled(false);
        if ((Boolean) isDraftMode.getValue()) {
            // Draft mode sends only the draft list request, so the first completion renders.
            pendingRequests = 1;
            getBinding().fullStatusText.setText("\u6b63\u5728\u540c\u6b65\u8349\u7a3f");
            RequestFactory requestFactory = getRequestFactory();
            TreeMap params = new TreeMap<>();
            LiveData request = requestFactory.getSignedRequest("/api/community/draft/list", params);
            // observe ties delivery to this activity's lifecycle, so results arrive only while it
            // is active and stop once it is destroyed. Handler index 0 is the draft-mode consumer;
            // the full load below uses indices 1 to 7 in request order.
            request.observe(this, new LambdaObserver(new MyPostsResponseHandler(this, 0), 9));
            return;
        }
        // This count must equal the number of requests issued below, which is seven: posts,
        // drafts, purchases, following, blocked, governance profile and governance cases. If fewer
        // requests report completion, the screen never renders; if more report, it renders before
        // all data has arrived.
        pendingRequests = 7;
        getBinding().fullStatusText.setText("\u6b63\u5728\u540c\u6b65\u8bba\u575b\u8d26\u53f7\u6570\u636e");
        RequestFactory postsFactory = getRequestFactory();
        TreeMap postsParams = new TreeMap<>();
        LiveData postsRequest = postsFactory.getSignedRequest("/api/community/post/my", postsParams);
        postsRequest.observe(this, new LambdaObserver(new MyPostsResponseHandler(this, 1), 9));
        RequestFactory draftsFactory = getRequestFactory();
        TreeMap draftsParams = new TreeMap<>();
        LiveData draftsRequest = draftsFactory.getSignedRequest("/api/community/draft/list", draftsParams);
        draftsRequest.observe(this, new LambdaObserver(new MyPostsResponseHandler(this, 2), 9));
        RequestFactory purchasesFactory = getRequestFactory();
        TreeMap purchasesParams = new TreeMap<>();
        // The value is passed as a string; this is the only request here with a parameter.
        purchasesParams.put("limit", "100");
        LiveData purchasesRequest = purchasesFactory.getSignedRequest("/api/community/purchase/my", purchasesParams);
        purchasesRequest.observe(this, new LambdaObserver(new MyPostsResponseHandler(this, 3), 9));
        RequestFactory followingFactory = getRequestFactory();
        TreeMap followingParams = new TreeMap<>();
        LiveData followingRequest = followingFactory.getSignedRequest("/api/community/author/follow/list", followingParams);
        followingRequest.observe(this, new LambdaObserver(new MyPostsResponseHandler(this, 4), 9));
        RequestFactory blockedFactory = getRequestFactory();
        TreeMap blockedParams = new TreeMap<>();
        LiveData blockedRequest = blockedFactory.getSignedRequest("/api/community/author/block/list", blockedParams);
        blockedRequest.observe(this, new LambdaObserver(new MyPostsResponseHandler(this, 5), 9));
        RequestFactory profileFactory = getRequestFactory();
        TreeMap profileParams = new TreeMap<>();
        LiveData profileRequest = profileFactory.getSignedRequest("/api/community/governance/profile", profileParams);
        profileRequest.observe(this, new LambdaObserver(new MyPostsResponseHandler(this, 6), 9));
        RequestFactory casesFactory = getRequestFactory();
        TreeMap casesParams = new TreeMap<>();
        LiveData casesRequest = casesFactory.getSignedRequest("/api/community/governance/case/my", casesParams);
        casesRequest.observe(this, new LambdaObserver(new MyPostsResponseHandler(this, 7), 9));
    }

    /**
     * Converts a server draft into the editor's local draft JSON, stores it in the
     * community_editor preferences together with the server draft id, the source post id and the
     * current time, then opens the editor. Missing fields become empty strings or fixed defaults,
     * so the editor always receives every key.
     */
    public final void openDraftEditor(JSONObject draft) {
        try {
            JSONArray optJSONArray = draft.optJSONArray("contentBlocks");
            // Without contentBlocks the editor gets an empty blocks array rather than no key.
            if (optJSONArray == null) {
                optJSONArray = new JSONArray();
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("title", draft.optString("title"));
            String optString2 = draft.optString("postType");
            // A blank postType becomes article.
            jSONObject.put("postType", StringsKt.isBlank(optString2) ? "article" : optString2);
            String optString3 = draft.optString("categoryCode");
            // This fallback tests the raw postType, not the defaulted one: prediction gives
            // football, and any other value, including blank, gives general.
            if (StringsKt.isBlank(optString3)) {
                optString3 = Objects.equals(draft.optString("postType"), "prediction") ? "football" : "general";
            }
            jSONObject.put("category", optString3);
            jSONObject.put("matchId", draft.optString("matchId"));
            jSONObject.put("league", draft.optString("leagueName"));
            jSONObject.put("matchName", draft.optString("matchName"));
            String optString4 = draft.optString("matchStartAt");
            // A space in the start time becomes T and the value is cut to 16 characters; shorter
            // values are kept whole.
            jSONObject.put("matchStart", StringsKt.take(optString4.replace(' ', 'T'), 16));
            jSONObject.put("market", draft.optString("predictionMarket"));
            jSONObject.put("selection", draft.optString("predictionSelection"));
            JSONArray jSONArray = new JSONArray();
            int length = optJSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                // Entries that are not objects are skipped, so the blocks array can come out
                // shorter than contentBlocks.
                if (optJSONObject != null) {
                    JSONObject jSONObject2 = new JSONObject();
                    String optString5 = optJSONObject.optString("type");
                    jSONObject2.put("type", StringsKt.isBlank(optString5) ? "text" : optString5);
                    // Each block gets a fresh random key every time a draft is opened, so keys are
                    // not stable across opens.
                    jSONObject2.put("key", UUID.randomUUID().toString());
                    jSONObject2.put("text", optJSONObject.optString("text"));
                    jSONObject2.put("mediaId", optJSONObject.optString("mediaId"));
                    jSONObject2.put("url", optJSONObject.optString("url"));
                    String optString6 = optJSONObject.optString("style");
                    jSONObject2.put("style", StringsKt.isBlank(optString6) ? "body" : optString6);
                    jSONObject2.put("title", optJSONObject.optString("title"));
                    String optString7 = optJSONObject.optString("style");
                    // An explicit fontSize always wins. Without one, the size depends on the raw
                    // style: subtitle gives 19, quote gives 15, and anything else, including
                    // blank, gives 17.
                    jSONObject2.put("fontSize", optJSONObject.optInt("fontSize", Objects.equals(optString7, "subtitle") ? 19 : Objects.equals(optString7, "quote") ? 15 : 17));
                    jSONObject2.put("bold", optJSONObject.optBoolean("bold"));
                    jSONObject2.put("underline", optJSONObject.optBoolean("underline"));
                    jSONObject2.put("italic", optJSONObject.optBoolean("italic"));
                    jSONObject2.put("indent", optJSONObject.optInt("indent"));
                    String optString8 = optJSONObject.optString("align");
                    jSONObject2.put("align", StringsKt.isBlank(optString8) ? "left" : optString8);
                    // paragraphSpacing defaults to 1, while indent defaults to 0 and the flags to
                    // false through optInt and optBoolean.
                    jSONObject2.put("paragraphSpacing", optJSONObject.optInt("paragraphSpacing", 1));
                    String optString9 = optJSONObject.optString("color");
                    jSONObject2.put("color", StringsKt.isBlank(optString9) ? "#333333" : optString9);
                    jSONArray.put(jSONObject2);
                }
            }
            jSONObject.put("blocks", jSONArray);
            String jSONObject3 = jSONObject.toString();
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the editor started on the next line already sees the new draft.
            getSharedPreferences("community_editor", Context.MODE_PRIVATE).edit().putString("local_draft_v2", jSONObject3)
                    .putString("server_draft_id_v1", draft.optString("id"))
                    .putString("source_post_id_v1", draft.optString("sourcePostId"))
                    .putLong("draft_saved_at_v1", System.currentTimeMillis()).apply();
            startActivity(new Intent(this, CommunityEditorActivity.class));
        } catch (Throwable thrown) {
            // JSONObject.put declares a checked JSONException; it and anything else thrown here
            // propagate unchanged and are not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Appends one row per author object without clearing the container first, relying on
     * refreshTab having just cleared it. The status line shows either the count or one of two
     * empty messages, chosen by blocked.
     */
    public final void showAuthorList(JSONArray items, boolean blocked) {
        getBinding().fullStatusText.setText(items.length() > 0
                ? (blocked ? "\u5df2\u5c4f\u853d\u4f5c\u8005 " : "\u5df2\u5173\u6ce8\u4f5c\u8005 ") + items.length() + " \u4f4d"
                : blocked ? "\u6ca1\u6709\u5c4f\u853d\u4efb\u4f55\u4f5c\u8005" : "\u8fd8\u6ca1\u6709\u5173\u6ce8\u4f5c\u8005");
        int length = items.length();
        for (int i = 0; i < length; i++) {
            JSONObject optJSONObject = items.optJSONObject(i);
            if (optJSONObject != null) {
                // Entries that are not objects are skipped here, while the count in the status
                // line uses the full array length.
                ViewGroup container = getBinding().contentContainer;
                LinearLayout linearLayout2 = new LinearLayout(this);
                linearLayout2.setGravity(Gravity.CENTER_VERTICAL);
                linearLayout2.setPadding(dp(14), dp(13), dp(12), dp(13));
                linearLayout2.setBackground(createRoundedBackground(7, "#FFFFFF", "#E1E7EC"));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.bottomMargin = dp(8);
                linearLayout2.setLayoutParams(layoutParams);
                TextView textView = new TextView(this);
                String optString = optJSONObject.optString("authorName");
                // The avatar shows the first character of authorName, or a fixed single character
                // when the name is blank.
                if (StringsKt.isBlank(optString)) {
                    optString = "\u4f5c";
                }
                textView.setText(StringsKt.take(optString, 1));
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(-1);
                textView.setTextSize(14.0F);
                Typeface typeface = Typeface.DEFAULT_BOLD;
                textView.setTypeface(typeface);
                // A 40 dp radius on a 38 dp square exceeds half its side, so the avatar background
                // is a circle; a null stroke means no border.
                textView.setBackground(createRoundedBackground(40, "#2A5CAA", null));
                linearLayout2.addView(textView, new LinearLayout.LayoutParams(dp(38), dp(38)));
                LinearLayout linearLayout3 = new LinearLayout(this);
                linearLayout3.setOrientation(LinearLayout.VERTICAL);
                linearLayout3.setPadding(dp(10), 0, dp(6), 0);
                TextView textView2 = new TextView(this);
                String optString2 = optJSONObject.optString("authorName");
                if (StringsKt.isBlank(optString2)) {
                    optString2 = "\u8bba\u575b\u7528\u6237";
                }
                textView2.setText(optString2);
                textView2.setTextColor(Color.parseColor("#263746"));
                textView2.setTextSize(14.0F);
                textView2.setTypeface(typeface);
                linearLayout3.addView(textView2);
                TextView textView3 = new TextView(this);
                // A negative or missing postCount shows as 0.
                textView3.setText(Math.max(0, optJSONObject.optInt("postCount")) + " \u7bc7\u516c\u5f00\u5185\u5bb9");
                textView3.setTextColor(Color.parseColor("#909BA6"));
                textView3.setTextSize(10.0F);
                textView3.setPadding(0, dp(4), 0, 0);
                linearLayout3.addView(textView3);
                linearLayout2.addView(linearLayout3, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
                // The toggle receives the blocked flag and this author object. Its 78 by 34 dp
                // params replace the default ones, which removes the default start margin.
                View createActionButton = createActionButton(blocked ? "\u53d6\u6d88\u5c4f\u853d" : "\u53d6\u6d88\u5173\u6ce8", false,
                        new AuthorBlockToggle(this, blocked, optJSONObject));
                createActionButton.setLayoutParams(new LinearLayout.LayoutParams(dp(78), dp(34)));
                linearLayout2.addView(createActionButton);
                container.addView(linearLayout2);
            }
        }
    }

    /**
     * Renders nothing while requests are outstanding. Otherwise it rebuilds the whole content area
     * from the current fields, so calling it again after a tab switch or a data change never
     * duplicates rows.
     */
    public final void refreshTab() {
        if (this.pendingRequests > 0) {
            return;
        }
        getBinding().tvRefresh.setEnabled(true);
        // Clearing first is what lets showAuthorList and the row builders only append.
        getBinding().contentContainer.removeAllViews();
        if ((Boolean) isDraftMode.getValue()) {
            // Draft mode shows either an empty message or the draft count, then one row per draft
            // object, and returns before any tab logic.
            getBinding().fullStatusText.setText(this.drafts.length() == 0
                    ? "\u8fd8\u6ca1\u6709\u8349\u7a3f\uff0c\u7f16\u8f91\u4e2d\u7684\u5185\u5bb9\u4f1a\u81ea\u52a8\u4fdd\u5b58\u5230\u8fd9\u91cc"
                    : "\u8349\u7a3f " + this.drafts.length() + " \u7bc7");
            int length = this.drafts.length();
            for (int i = 0; i < length; i++) {
                JSONObject optJSONObject = this.drafts.optJSONObject(i);
                if (optJSONObject != null) {
                    getBinding().contentContainer.addView(buildDraftRow(optJSONObject));
                }
            }
            return;
        }
        // Only the tab whose key equals currentTab gets blue text and a light fill with square
        // corners; the others get grey text and no background. An unknown currentTab highlights
        // none of them but still renders the posts view.
        for (Pair pair : Arrays.asList(new Pair(getBinding().tabPosts, "posts"), new Pair(getBinding().tabPurchases, "purchases"), new Pair(getBinding().tabFollowing, "following"), new Pair(getBinding().tabBlocked, "blocked"), new Pair(getBinding().tabGovernance, "governance"))) {
            TextView textView = (TextView) pair.getFirst();
            String str = (String) pair.getSecond();
            boolean areEqual = Objects.equals(this.currentTab, str);
            textView.setTextColor(Color.parseColor(areEqual ? "#2A5CAA" : "#6D7883"));
            textView.setBackground(areEqual ? createRoundedBackground(0, "#EDF5FB", null) : null);
        }
        if (Objects.equals(this.currentTab, "purchases")) {
            getBinding().fullStatusText.setText(this.purchases.length() == 0
                    ? "\u8fd8\u6ca1\u6709\u8d2d\u4e70\u8bb0\u5f55\uff1b\u4ed8\u8d39\u5185\u5bb9\u5f00\u653e\u540e\u4f1a\u5728\u8fd9\u91cc\u957f\u671f\u4fdd\u5b58"
                    : "\u5df2\u8d2d\u4e70\u5185\u5bb9 " + this.purchases.length() + " \u6761");
            int length2 = this.purchases.length();
            for (int i2 = 0; i2 < length2; i2++) {
                JSONObject optJSONObject2 = this.purchases.optJSONObject(i2);
                if (optJSONObject2 != null) {
                    ViewGroup container = getBinding().contentContainer;
                    LinearLayout linearLayout2 = new LinearLayout(this);
                    linearLayout2.setOrientation(LinearLayout.VERTICAL);
                    linearLayout2.setPadding(dp(15), dp(14), dp(15), dp(13));
                    linearLayout2.setBackground(createRoundedBackground(7, "#FFFFFF", "#E1E7EC"));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.bottomMargin = dp(9);
                    linearLayout2.setLayoutParams(layoutParams);
                    // available defaults to true when missing. A missing purchase object becomes
                    // empty, so its status is blank and the row gets the unlocked label rather
                    // than the refunded one.
                    boolean optBoolean = optJSONObject2.optBoolean("available", true);
                    JSONObject optJSONObject3 = optJSONObject2.optJSONObject("purchase");
                    if (optJSONObject3 == null) {
                        optJSONObject3 = new JSONObject();
                    }
                    TextView textView2 = new TextView(this);
                    textView2.setText(Objects.equals(optJSONObject3.optString("status"), "refunded") ? "\u5df2\u9000\u6b3e" : "\u5df2\u89e3\u9501");
                    // The label comes from the refund status, but its colour comes from
                    // availability, so a refunded purchase that is still available shows in green.
                    TextStyler.setColorAndSize(optBoolean ? "#287055" : "#7B8792", textView2, 11.0F);
                    Typeface typeface = Typeface.DEFAULT_BOLD;
                    textView2.setTypeface(typeface);
                    linearLayout2.addView(textView2);
                    TextView textView3 = new TextView(this);
                    String optString = optJSONObject2.optString("title");
                    if (StringsKt.isBlank(optString)) {
                        optString = "\u5df2\u8d2d\u5185\u5bb9";
                    }
                    textView3.setText(optString);
                    textView3.setTextColor(Color.parseColor("#17212B"));
                    textView3.setTextSize(16.0F);
                    textView3.setTypeface(typeface);
                    textView3.setPadding(0, dp(9), 0, dp(5));
                    linearLayout2.addView(textView3);
                    TextView textView4 = new TextView(this);
                    // amountCent is clamped at 0 and divided by 100 with two decimals; for
                    // example, 1990 gives 19.90, and a negative amount gives 0.00.
                    String format = String.format("%.2f", Math.max(0, optJSONObject3.optInt("amountCent")) / 100.0);
                    textView4.setText(optBoolean
                            ? "\u5b9e\u4ed8 \u00a5" + format + " \u00b7 \u70b9\u51fb\u67e5\u770b\u5185\u5bb9"
                            : "\u5b9e\u4ed8 \u00a5" + format + " \u00b7 \u5185\u5bb9\u5df2\u4e0b\u67b6\uff0c\u8d2d\u4e70\u8bb0\u5f55\u4ecd\u4e3a\u4f60\u4fdd\u7559");
                    textView4.setTextColor(Color.parseColor("#788592"));
                    textView4.setTextSize(12.0F);
                    linearLayout2.addView(textView4);
                    // Only available purchases are clickable; the handler receives this activity,
                    // an index and the purchase item.
                    if (optBoolean) {
                        linearLayout2.setOnClickListener(new ClickHandler(this, 29, optJSONObject2));
                    }
                    container.addView(linearLayout2);
                }
            }
            return;
        }
        if (Objects.equals(this.currentTab, "following")) {
            showAuthorList(this.following, false);
            return;
        }
        if (Objects.equals(this.currentTab, "blocked")) {
            showAuthorList(this.blocked, true);
            return;
        }
        if (Objects.equals(this.currentTab, "governance")) {
            // A blank status counts as normal. muted and banned pick their own label and card
            // colours, and any other value gets the normal-state label.
            String optString2 = this.governanceProfile.optString("status");
            if (StringsKt.isBlank(optString2)) {
                optString2 = "normal";
            }
            String str2 = optString2.equals("muted") ? "\u8bba\u575b\u7981\u8a00\u4e2d" : optString2.equals("banned") ? "\u8bba\u575b\u5c01\u7981\u4e2d" : "\u8d26\u53f7\u72b6\u6001\u6b63\u5e38";
            getBinding().fullStatusText.setText(str2 + " \u00b7 " + Math.max(0, this.governanceProfile.optInt("activePoints")) + " \u6709\u6548\u5206");
            ViewGroup container3 = getBinding().contentContainer;
            LinearLayout linearLayout4 = new LinearLayout(this);
            linearLayout4.setOrientation(LinearLayout.VERTICAL);
            linearLayout4.setPadding(dp(17), dp(16), dp(17), dp(16));
            linearLayout4.setBackground(createRoundedBackground(8, optString2.equals("muted") ? "#FFF8E8" : optString2.equals("banned") ? "#FFF2F2" : "#F2F7FA", optString2.equals("muted") ? "#E9D6A7" : optString2.equals("banned") ? "#E5C4C4" : "#D8E3EA"));
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams2.bottomMargin = dp(10);
            linearLayout4.setLayoutParams(layoutParams2);
            TextView textView5 = new TextView(this);
            textView5.setText(str2);
            TextStyler.setColorAndSize("#21303E", textView5, 18.0F);
            textView5.setTypeface(Typeface.DEFAULT_BOLD);
            linearLayout4.addView(textView5);
            TextView textView6 = new TextView(this);
            // The restriction period is a fixed label when permanentBan is true; otherwise it is
            // bannedUntil, then mutedUntil if that is blank, then a fixed fallback.
            String str3 = this.governanceProfile.optBoolean("permanentBan") ? "\u6c38\u4e45" : this.governanceProfile.optString("bannedUntil");
            if (StringsKt.isBlank(str3)) {
                str3 = this.governanceProfile.optString("mutedUntil");
                if (StringsKt.isBlank(str3)) {
                    str3 = "\u65e0";
                }
            }
            // Only the literal status normal gets the unrestricted message. Every other status,
            // including an unknown one shown with the normal label, gets the period line followed
            // by restrictionReason.
            textView6.setText(optString2.equals("normal") ? "\u53ef\u4ee5\u6b63\u5e38\u53d1\u5e03\u548c\u4e92\u52a8" : "\u9650\u5236\u671f\u9650\uff1a" + str3 + "\n" + this.governanceProfile.optString("restrictionReason"));
            textView6.setTextColor(Color.parseColor("#71808D"));
            textView6.setTextSize(12.0F);
            textView6.setPadding(0, dp(7), 0, 0);
            linearLayout4.addView(textView6);
            container3.addView(linearLayout4);
            ViewGroup container5 = getBinding().contentContainer;
            TextView textView7 = new TextView(this);
            textView7.setText("\u79ef\u5206180\u5929\u5185\u6709\u6548\uff1a\u8f7b\u5fae1\u5206\u3001\u4e00\u822c3\u5206\u3001\u4e25\u91cd8\u5206\u3001\u91cd\u592720\u5206\u3002\u6bcf\u6761\u5904\u7f5a\u8bb0\u5f55\u57287\u5929\u5185\u53ef\u4ee5\u7533\u8bc9\uff0c\u63d0\u4ea4\u540e\u7531\u4eba\u5de5\u590d\u6838\u3002");
            textView7.setTextColor(Color.parseColor("#657684"));
            textView7.setTextSize(12.0F);
            textView7.setLineSpacing(dp(3), 1.0F);
            textView7.setPadding(dp(14), dp(12), dp(14), dp(12));
            textView7.setBackground(createRoundedBackground(6, "#F3F7FA", null));
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams3.bottomMargin = dp(12);
            textView7.setLayoutParams(layoutParams3);
            container5.addView(textView7);
            // The count in this header uses the full array length, including entries skipped below
            // because they are not objects.
            getBinding().contentContainer.addView(buildSectionHeader("\u8fdd\u89c4\u4e0e\u7533\u8bc9\u8bb0\u5f55", "\u5171 " + this.governanceCases.length() + " \u6761"));
            // With no cases a centred placeholder is added and the method returns, so no case
            // cards follow.
            if (this.governanceCases.length() == 0) {
                ViewGroup container6 = getBinding().contentContainer;
                TextView textView8 = new TextView(this);
                textView8.setText("\u6682\u65e0\u8fdd\u89c4\u8bb0\u5f55");
                textView8.setGravity(Gravity.CENTER);
                textView8.setTextColor(Color.parseColor("#8D99A4"));
                textView8.setTextSize(13.0F);
                textView8.setPadding(0, dp(28), 0, dp(28));
                container6.addView(textView8);
                return;
            }
            int length3 = this.governanceCases.length();
            for (int i2 = 0; i2 < length3; i2++) {
                JSONObject optJSONObject4 = this.governanceCases.optJSONObject(i2);
                if (optJSONObject4 != null) {
                    ViewGroup container7 = getBinding().contentContainer;
                    LinearLayout linearLayout8 = new LinearLayout(this);
                    linearLayout8.setOrientation(LinearLayout.VERTICAL);
                    linearLayout8.setPadding(dp(15), dp(14), dp(15), dp(13));
                    linearLayout8.setBackground(createRoundedBackground(7, "#FFFFFF", "#E1E7EC"));
                    LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams4.bottomMargin = dp(9);
                    linearLayout8.setLayoutParams(layoutParams4);
                    String optString3 = optJSONObject4.optString("action");
                    String str4 = "\u8b66\u544a";
                    // The switch picks a case by hash and then confirms with equals, so any action
                    // other than ban, mute or permanent_ban keeps the default label. ban and mute
                    // append durationHours, so mute with 24 gives the mute text, then 24, then a
                    // fixed suffix.
                    if (optString3 != null) {
                        switch (optString3.hashCode()) {
                            case 97295:
                                if (optString3.equals("ban")) {
                                    str4 = "\u5c01\u7981" + optJSONObject4.optInt("durationHours") + "\u5c0f\u65f6";
                                }
                                break;
                            case 3363353:
                                if (optString3.equals("mute")) {
                                    str4 = "\u7981\u8a00" + optJSONObject4.optInt("durationHours") + "\u5c0f\u65f6";
                                }
                                break;
                            case 625932542:
                                if (optString3.equals("permanent_ban")) {
                                    str4 = "\u6c38\u4e45\u5c01\u7981";
                                }
                                break;
                        }
                    }
                    TextView textView9 = new TextView(this);
                    String recordId = optJSONObject4.optString("id");
                    String optString4 = optJSONObject4.optString("createdAt");
                    // The header line joins the record id and createdAt, with T replaced by a
                    // space and the result cut to 16 characters.
                    textView9.setText("\u8bb0\u5f55 #" + recordId + " \u00b7 " + StringsKt.take(optString4.replace('T', ' '), 16));
                    textView9.setTextColor(Color.parseColor("#87939E"));
                    textView9.setTextSize(10.0F);
                    linearLayout8.addView(textView9);
                    TextView textView10 = new TextView(this);
                    // Negative or missing points show as 0.
                    textView10.setText(str4 + " \u00b7 " + Math.max(0, optJSONObject4.optInt("points")) + "\u5206");
                    TextStyler.setColorAndSize("#273746", textView10, 15.0F);
                    textView10.setTypeface(Typeface.DEFAULT_BOLD);
                    textView10.setPadding(0, dp(8), 0, dp(5));
                    linearLayout8.addView(textView10);
                    TextView textView11 = new TextView(this);
                    String optString5 = optJSONObject4.optString("reason");
                    textView11.setText(StringsKt.isBlank(optString5) ? "\u5e73\u53f0\u8fdd\u89c4\u5904\u7406" : optString5);
                    textView11.setTextColor(Color.parseColor("#6F7B86"));
                    textView11.setTextSize(12.0F);
                    linearLayout8.addView(textView11);
                    String optString6 = optJSONObject4.optString("appealStatus");
                    LinearLayout linearLayout9 = new LinearLayout(this);
                    linearLayout9.setGravity(Gravity.CENTER_VERTICAL);
                    linearLayout9.setPadding(0, dp(10), 0, 0);
                    TextView textView12 = new TextView(this);
                    // Appeal status decides the text first: pending, approved or rejected.
                    // Otherwise the case status revoked or expired decides it. Otherwise expiresAt
                    // is shown as is, or a fixed text when it is blank.
                    textView12.setText(Objects.equals(optString6, "pending") ? "\u7533\u8bc9\u590d\u6838\u4e2d" : Objects.equals(optString6, "approved") ? "\u7533\u8bc9\u5df2\u901a\u8fc7" : Objects.equals(optString6, "rejected") ? "\u7533\u8bc9\u672a\u901a\u8fc7" : Objects.equals(optJSONObject4.optString("status"), "revoked") ? "\u5904\u7f5a\u5df2\u64a4\u9500" : Objects.equals(optJSONObject4.optString("status"), "expired") ? "\u79ef\u5206\u5df2\u8fc7\u671f" : StringsKt.isBlank(optJSONObject4.optString("expiresAt")) ? "\u8bb0\u5f55\u6709\u6548" : optJSONObject4.optString("expiresAt"));
                    textView12.setTextColor(Color.parseColor("#8A96A1"));
                    textView12.setTextSize(10.0F);
                    linearLayout9.addView(textView12, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
                    // The appeal button appears only when appealAllowed is true, and it passes
                    // this case to action index 2, next to the draft indices 0 and 1.
                    if (optJSONObject4.optBoolean("appealAllowed")) {
                        linearLayout9.addView(createActionButton("\u63d0\u4ea4\u7533\u8bc9", false, new MyPostsPostAction(this, optJSONObject4, 2)));
                    }
                    linearLayout8.addView(linearLayout9);
                    String optString7 = optJSONObject4.optString("reviewNote");
                    // A blank reviewNote becomes null, so the note box is added only when there is
                    // text.
                    String str5 = StringsKt.isBlank(optString7) ? null : optString7;
                    if (str5 != null) {
                        TextView textView13 = new TextView(this);
                        textView13.setText("\u590d\u6838\u8bf4\u660e\uff1a".concat(str5));
                        textView13.setTextColor(Color.parseColor("#74818D"));
                        textView13.setTextSize(11.0F);
                        textView13.setPadding(dp(10), dp(8), dp(10), dp(8));
                        textView13.setBackground(createRoundedBackground(4, "#F6F8FA", null));
                        linearLayout8.addView(textView13);
                    }
                    container7.addView(linearLayout8);
                }
            }
            return;
        }
        // This is the posts view, and also the fallback for any unrecognised tab. The status line
        // shows one empty message only when both drafts and posts are empty; otherwise it shows
        // both counts.
        getBinding().fullStatusText.setText(this.drafts.length() + this.posts.length() == 0
                ? "\u8fd8\u6ca1\u6709\u53d1\u5e03\u8bb0\u5f55\uff0c\u8349\u7a3f\u4f1a\u5728\u7f16\u8f91\u9875\u81ea\u52a8\u4fdd\u5b58"
                : "\u8349\u7a3f " + this.drafts.length() + " \u7bc7 \u00b7 \u53d1\u5e03\u8bb0\u5f55 " + this.posts.length() + " \u6761");
        // Both section headers appear only when drafts exist, so with no drafts the post cards
        // follow the status line directly.
        if (this.drafts.length() > 0) {
            getBinding().contentContainer.addView(buildSectionHeader("\u8349\u7a3f\u7bb1", "\u81ea\u52a8\u4fdd\u5b58\u5e76\u8ddf\u968f\u8d26\u53f7\u540c\u6b65"));
            int length4 = this.drafts.length();
            for (int i3 = 0; i3 < length4; i3++) {
                JSONObject optJSONObject5 = this.drafts.optJSONObject(i3);
                if (optJSONObject5 != null) {
                    getBinding().contentContainer.addView(buildDraftRow(optJSONObject5));
                }
            }
            getBinding().contentContainer.addView(buildSectionHeader("\u53d1\u5e03\u8bb0\u5f55", "\u516c\u5f00\u5185\u5bb9\u9700\u5148\u64a4\u56de\u624d\u80fd\u4fee\u6539"));
        }
        int length5 = this.posts.length();
        for (int i2 = 0; i2 < length5; i2++) {
            JSONObject optJSONObject6 = this.posts.optJSONObject(i2);
            if (optJSONObject6 != null) {
                ViewGroup container10 = getBinding().contentContainer;
                LinearLayout linearLayout11 = new LinearLayout(this);
                linearLayout11.setOrientation(LinearLayout.VERTICAL);
                linearLayout11.setPadding(dp(15), dp(14), dp(15), dp(13));
                linearLayout11.setBackground(createRoundedBackground(7, "#FFFFFF", "#E1E7EC"));
                LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams5.bottomMargin = dp(9);
                linearLayout11.setLayoutParams(layoutParams5);
                String optString8 = optJSONObject6.optString("status");
                LinearLayout linearLayout12 = new LinearLayout(this);
                linearLayout12.setGravity(Gravity.CENTER_VERTICAL);
                TextView textView14 = new TextView(this);
                String statusLabel;
                // optString returns an empty string for a missing status, so the switch never sees
                // null; empty and unknown statuses take the default label.
                switch (optString8) {
                    case "hidden":
                        statusLabel = "\u5df2\u9690\u85cf";
                        break;
                    case "pending":
                        statusLabel = "\u5ba1\u6838\u4e2d";
                        break;
                    case "rejected":
                        statusLabel = "\u672a\u901a\u8fc7";
                        break;
                    case "withdrawn":
                        statusLabel = "\u5df2\u64a4\u56de";
                        break;
                    case "approved":
                        statusLabel = "\u5df2\u53d1\u5e03";
                        break;
                    default:
                        statusLabel = "\u5904\u7406\u4e2d";
                        break;
                }
                textView14.setText(statusLabel);
                // This default red is kept only for rejected posts; the check below switches every
                // other status to grey.
                String summaryColor = "#A24646";
                String str;
                // hidden and rejected use red, pending uses amber and approved uses green;
                // withdrawn and unknown statuses fall to grey. The fill colours below follow the
                // same grouping.
                switch (optString8) {
                    case "hidden":
                        str = "#A24646";
                        break;
                    case "pending":
                        str = "#8A6A20";
                        break;
                    case "rejected":
                        str = "#A24646";
                        break;
                    case "approved":
                        str = "#287055";
                        break;
                    default:
                        str = "#5D6875";
                        break;
                }
                TextStyler.setColorAndSize(str, textView14, 11.0F);
                Typeface typeface = Typeface.DEFAULT_BOLD;
                textView14.setTypeface(typeface);
                String str2;
                switch (optString8) {
                    case "hidden":
                        str2 = "#FFF1F1";
                        break;
                    case "pending":
                        str2 = "#FFF8E7";
                        break;
                    case "rejected":
                        str2 = "#FFF1F1";
                        break;
                    case "approved":
                        str2 = "#EDF7F1";
                        break;
                    default:
                        str2 = "#F1F3F5";
                        break;
                }
                textView14.setBackground(createRoundedBackground(20, str2, null));
                textView14.setPadding(dp(9), dp(4), dp(9), dp(4));
                linearLayout12.addView(textView14);
                TextView textView15 = new TextView(this);
                String optString9 = optJSONObject6.optString("updatedAt");
                // updatedAt is preferred and createdAt is used only when it is blank; the chosen
                // value is formatted like the other timestamps.
                if (StringsKt.isBlank(optString9)) {
                    optString9 = optJSONObject6.optString("createdAt");
                }
                textView15.setText(StringsKt.take(optString9.replace('T', ' '), 16));
                textView15.setGravity(Gravity.END);
                textView15.setTextColor(Color.parseColor("#98A2AD"));
                textView15.setTextSize(10.0F);
                linearLayout12.addView(textView15, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
                linearLayout11.addView(linearLayout12);
                TextView textView16 = new TextView(this);
                String optString10 = optJSONObject6.optString("title");
                if (StringsKt.isBlank(optString10)) {
                    optString10 = "\u672a\u547d\u540d\u5185\u5bb9";
                }
                textView16.setText(optString10);
                textView16.setTextColor(Color.parseColor("#17212B"));
                textView16.setTextSize(16.0F);
                textView16.setTypeface(typeface);
                textView16.setPadding(0, dp(10), 0, dp(5));
                linearLayout11.addView(textView16);
                TextView textView17 = new TextView(this);
                String optString11 = optJSONObject6.optString("rejectReason");
                // A non-blank rejectReason replaces the summary, and either is limited to two
                // lines.
                String str6 = StringsKt.isBlank(optString11) ? null : optString11;
                if (str6 == null) {
                    str6 = optJSONObject6.optString("summary");
                }
                textView17.setText(str6);
                textView17.setMaxLines(2);
                if (!optString8.equals("rejected")) {
                    summaryColor = "#687684";
                }
                textView17.setTextColor(Color.parseColor(summaryColor));
                textView17.setTextSize(12.0F);
                linearLayout11.addView(textView17);
                LinearLayout linearLayout13 = new LinearLayout(this);
                linearLayout13.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                String optString12 = optJSONObject6.optString("id");
                String currentStatus = optJSONObject6.optString("status");
                // The buttons follow from the status. For example, hidden gets all three, approved
                // gets only the first, withdrawn and rejected get the second and third, pending
                // gets the first and third, and an unknown status gets only the danger button.
                // Each passes the post id with action index 0, 1 or 2.
                if (Arrays.asList("approved", "pending", "hidden").contains(currentStatus)) {
                    linearLayout13.addView(createActionButton("\u64a4\u56de", false, new MyPostsPostIdAction(this, optString12, 0)));
                }
                if (Arrays.asList("withdrawn", "rejected", "hidden").contains(currentStatus)) {
                    linearLayout13.addView(createActionButton("\u4fee\u6539", false, new MyPostsPostIdAction(this, optString12, 1)));
                }
                if (!Objects.equals(currentStatus, "approved")) {
                    linearLayout13.addView(createActionButton("\u5220\u9664", true, new MyPostsPostIdAction(this, optString12, 2)));
                }
                // The action row is 40 dp tall with a 10 dp top margin, and its buttons are
                // aligned to the end.
                LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(40));
                layoutParams6.topMargin = dp(10);
                linearLayout11.addView(linearLayout13, layoutParams6);
                container10.addView(linearLayout11);
            }
        }
    }

    /**
     * Builds a solid fill with corners of radius dp(radius). A 1 dp border is added only when
     * stroke is non-null. Every colour is parsed with Color.parseColor, which throws on a
     * malformed string.
     */
    public final GradientDrawable createRoundedBackground(int radius, String color, String stroke) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor(color));
        gradientDrawable.setCornerRadius(dp(radius));
        if (stroke != null) {
            gradientDrawable.setStroke(dp(1), Color.parseColor(stroke));
        }
        return gradientDrawable;
    }

    /**
     * Builds a header row with the bold title on the left; the weighted subtitle takes the
     * remaining width and is aligned to the end.
     */
    public final LinearLayout buildSectionHeader(String title, String subtitle) {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setPadding(dp(2), dp(8), dp(2), dp(8));
        TextView textView = new TextView(this);
        textView.setText(title);
        TextStyler.setColorAndSize("#263746", textView, 14.0F);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        linearLayout.addView(textView);
        TextView textView2 = new TextView(this);
        textView2.setText(subtitle);
        textView2.setGravity(Gravity.END);
        textView2.setTextColor(Color.parseColor("#8F9AA5"));
        textView2.setTextSize(10.0F);
        linearLayout.addView(textView2, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
        return linearLayout;
    }

    /**
     * Posts the given post id as post_id to the given path, unlike loadData's signed GET-style
     * calls, and hands the response to handler index 12.
     */
    public final void sendPostAction(String path, String postId) {
        RequestFactory requestFactory = getRequestFactory();
        TreeMap treeMap = new TreeMap<>();
        treeMap.put("post_id", postId);
        LiveData request = requestFactory.postRequest(path, treeMap);
        request.observe(this, new LambdaObserver(new MyPostsResponseHandler(this, 12), 9));
    }

    @Override
    public final View getContentView() {
        // Returns the binding root as the content view for the base class, which forces the lazy
        // binding to be created.
        LinearLayout root = getBinding().root;
        return root;
    }

    @Override
    public final View getStatusBarView() {
        // Returns the binding's status bar view to the base class.
        return getBinding().statusBarView;
    }

    // Rethrows any throwable (including checked JSON exceptions) without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged, and
        // the declared RuntimeException is never actually returned.
        throw (T) thrown;
    }
}
