/*
 * Renders one info screen whose content is picked by a string page id, building the content rows
 * as views in code inside the binding's contentList. The id comes from the launching Intent's
 * "page" extra, or from backStack on a back press, and goes into loadPage. For three ids, loadPage
 * draws tappable category cards through showGuide and stops. For any other id it builds a
 * GuidePage of titled sections, appends official-rule link rows for four guide ids and one extra
 * row for the privacy page, then writes the notice. Both paths clear contentList and rewrite the
 * title, subtitle and note, so each load replaces the previous screen; pixel sizes come from dp
 * and rounded shapes from createBackground.
 */
package com.nortaza.caizhantong.ui.activity.page;

import android.view.Gravity;
import app.base.BaseActivity;

import databinding.AppPageBinding;

import app.click.ActionClickListener;
import app.click.BindingDispatcher;
import app.click.ClickHandler;
import app.click.GuideCard;
import app.click.GuidePage;
import app.click.GuideSection;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayDeque;
import java.util.List;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;

import ui.TextStyler;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

/**
 * Fills in the BaseActivity hooks: the content and status-bar views come from the lazily built
 * binding, the first show loads the page named in the Intent, setup wires the back button, and the
 * system back key walks backStack before finishing.
 */
public final class AppPageActivity extends BaseActivity {
    public static final int DEFAULT_INDEX;

    static {
        // Assigned once in the static initializer, so the value is fixed at zero for the life of
        // the class.
        DEFAULT_INDEX = 0;
    }

    /**
     * onBackPressed reads page ids from the tail with removeLast, so ids added with addLast come
     * back newest first. ArrayDeque rejects null elements, so only non-null ids can be stored
     * here.
     */
    public final ArrayDeque<String> backStack = new ArrayDeque<>();
    /**
     * Overwritten at the very start of every loadPage call, before any rendering, so it holds the
     * requested id even when that id is unknown and the fallback page is shown. It starts empty
     * until the first load.
     */
    public String currentPage = "";
    /**
     * Kotlin's lazy with no mode argument is synchronized and runs its initializer at most once.
     * Whatever the BindingDispatcher initializer returns on the first getValue is cached and
     * handed back on every later access.
     */
    public final Lazy bindingLazy = LazyKt.lazy(new BindingDispatcher(0, this));

    /**
     * Converts a dp value to whole pixels by scaling with the display density and adding 0.5
     * before the int cast truncates, which rounds positive results to the nearest pixel. Example:
     * at density 2.75, dp(16) gives 44.0 + 0.5 = 44.5, which truncates to 44; dp(14) gives 38.5 +
     * 0.5 = 39.0, which gives 39. Negative inputs would not round symmetrically, because
     * truncation moves toward zero.
     */
    public final int dp(int i) {
        return (int) (i * getResources().getDisplayMetrics().density + 0.5F);
    }

    public final AppPageBinding getBinding() {
        // Each call goes through the Lazy, so the first call creates the binding and later calls
        // return the same cached instance. The cast assumes the initializer produced an
        // AppPageBinding; anything else would throw ClassCastException here.
        return (AppPageBinding) this.bindingLazy.getValue();
    }

    @Override
    public final void onFirstShow() {
        Intent intent = getIntent();
        // getStringExtra returns null when the launching Intent has no "page" extra or when the
        // extra has another type.
        String it = intent.getStringExtra("page");
        // The null is replaced with an empty string because loadPage switches on the id, and a
        // Java switch on a null String throws NullPointerException. An empty id matches no case
        // and falls through to the fallback "page unavailable" content.
        if (it == null) {
            it = "";
        }
        loadPage(it);
    }

    @Override
    public final void onAfterSetup() {
        // The header back button gets an ActionClickListener built with this activity and the tag
        // 1. The privacy row inside loadPage uses the same listener class with tag 0, so the tag
        // is what tells the two click paths apart.
        getBinding().btnBack.setOnClickListener(new ActionClickListener(this, 1));
    }

    /**
     * Rebuilds the whole screen for one page id and must be called with a non-null id, because
     * both switches would throw NullPointerException on null. The first switch handles the three
     * category ids and returns early. Every other id, including unknown ones, goes through the
     * detail switch, the section renderer, the optional link rows and the notice. Calling it again
     * with a different id replaces the content rather than appending, because each path calls
     * removeAllViews before adding rows.
     */
    public final void loadPage(String pageId) {
        // Recorded before rendering, so a failure while building views still leaves the requested
        // id stored here.
        this.currentPage = pageId;
        // Category pages show a list of cards that open the detail pages.
        switch (pageId) {
            // Five cards in a fixed display order. The last argument of each card is an id handled
            // by the detail switch below, and that card object is what the click handler receives
            // in showGuide.
            case "play_guide":
                showGuide("\u73a9\u6cd5\u8bf4\u660e", "\u5206\u7c7b\u8df3\u8f6c",
                        "\u8bf4\u660e\u5185\u5bb9\u53ea\u89e3\u91ca\u89c4\u5219\u548c\u540d\u8bcd\uff0c\u4e0d\u63d0\u4f9b\u9884\u6d4b\u3001\u63a8\u8350\u6216\u6295\u6ce8\u5efa\u8bae\u3002",
                        CollectionsKt.listOf(new GuideCard[]{new GuideCard("\u6570", "\u6570\u5b57\u5f69\u89c4\u5219",
                        "\u5927\u4e50\u900f\u3001\u53cc\u8272\u7403\u3001\u798f\u5f693D\u3001\u6392\u5217\u4e09\u7b49\u89c4\u5219\u548c\u5956\u7ea7\u3002",
                        "#FEE2E2", "#DC2626", "guide_digital"),
                        new GuideCard("\u8db3", "\u7ade\u5f69\u8db3\u7403",
                        "\u80dc\u5e73\u8d1f\u3001\u8ba9\u7403\u3001\u8fdb\u7403\u6570\u3001\u6bd4\u5206\u3001\u534a\u5168\u573a\u3002",
                        "#ECFDF5", "#059669", "guide_football"),
                        new GuideCard("\u7bee", "\u7ade\u5f69\u7bee\u7403",
                        "\u80dc\u8d1f\u3001\u8ba9\u5206\u3001\u5927\u5c0f\u5206\u3001\u80dc\u5206\u5dee\u3002",
                        "#E8F1FF", "#2563EB", "guide_basketball"),
                        new GuideCard("\u5317", "\u5317\u5355",
                        "\u5317\u5355\u73a9\u6cd5\u3001\u8fc7\u5173\u65b9\u5f0f\u548c\u672f\u8bed\u3002", "#FEF3C7",
                        "#D97706", "guide_north"),
                        new GuideCard("\u672f", "\u4e13\u4e1a\u540d\u8bcd",
                        "\u8d54\u7387\u3001\u8ba9\u7403\u3001\u622a\u6b62\u65f6\u95f4\u3001\u4e32\u5173\u3001\u80c6\u7b49\u5b9a\u4e49\u3002",
                        "#F3E8FF", "#7C3AED", "guide_terms")}));
                // The return skips the detail switch, the link rows and the notice line at the end
                // of loadPage. showGuide has already written its own note, so the category screen
                // shows only the cards and that note.
                return;
            // Four cards, each of whose last arguments names a help detail id that the detail
            // switch handles.
            case "help":
                showGuide("\u5e2e\u52a9\u4e2d\u5fc3", "\u4f7f\u7528\u8bf4\u660e",
                        "\u6570\u636e\u4ec5\u4f9b\u53c2\u8003\uff0c\u7406\u6027\u4f7f\u7528\uff0c\u4e0d\u63d0\u4f9b\u7ebf\u4e0a\u8d2d\u5f69\u3002",
                        CollectionsKt.listOf(new GuideCard[]{new GuideCard("\u9009", "\u6570\u5b57\u5f69\u9009\u53f7\u600e\u4e48\u7528",
                        "\u9009\u62e9\u5f69\u79cd\u548c\u6a21\u5f0f\uff0c\u6dfb\u52a0\u53f7\u7801\u540e\u751f\u6210\u56fe\u7247\u3002",
                        "#FEF3C7", "#D97706", "help_number"),
                        new GuideCard("\u7403", "\u7ade\u5f69/\u5317\u5355\u600e\u4e48\u7528",
                        "\u9009\u62e9\u6bd4\u8d5b\u548c\u73a9\u6cd5\uff0c\u8bbe\u7f6e\u8fc7\u5173\u65b9\u5f0f\u3001\u500d\u6570\u548c\u80c6\u3002",
                        "#E8F1FF", "#2563EB", "help_sports"),
                        new GuideCard("\u56fe", "\u4e3a\u4ec0\u4e48\u8981\u622a\u56fe\u4fdd\u5b58",
                        "\u751f\u6210\u540e\u7531\u7528\u6237\u622a\u56fe\uff0c\u81ea\u884c\u4fdd\u5b58\u548c\u5206\u4eab\u3002",
                        "#ECFDF5", "#059669", "help_image"),
                        new GuideCard("\u5e97", "\u5e97\u94fa\u4e3b\u9875\u600e\u4e48\u8fdb\u5165",
                        "\u901a\u8fc7\u5e97\u94fa\u7f51\u5740\u6216\u4e8c\u7ef4\u7801\u8fdb\u5165\u3002", "#FEE2E2",
                        "#DC2626", "help_store")}));
                // Returning here means the later "help" branch in the detail switch is not reached
                // by this method.
                return;
            // Four cards whose last arguments name the shop profile, home decoration, image
            // template and materials detail ids.
            case "store_settings":
                showGuide("\u5e97\u94fa\u8bbe\u7f6e", "\u8d44\u6599\u3001\u88c5\u4fee\u548c\u6a21\u5757\u72b6\u6001",
                        "\u5e97\u94fa\u8d44\u6599\u53d8\u66f4\u9700\u8981\u5ba1\u6838\uff1b\u540e\u53f0\u5173\u95ed\u7684\u6a21\u5757\u4e0d\u4f1a\u5728\u5e97\u94fa\u4e3b\u9875\u5c55\u793a\u3002",
                        CollectionsKt.listOf(new GuideCard[]{new GuideCard("\u8d44", "\u5e97\u94fa\u8d44\u6599",
                        "\u5934\u50cf\u3001\u540d\u79f0\u3001\u5c55\u793a\u4fe1\u606f\uff0c\u53d8\u66f4\u9700\u5ba1\u6838\u3002",
                        "#FEF3C7", "#D97706", "shop_profile"),
                        new GuideCard("\u88c5", "\u4e3b\u9875\u88c5\u4fee",
                        "\u6b22\u8fce\u6587\u6848\u3001\u7248\u5f0f\u548c\u5165\u53e3\u987a\u5e8f\u3002", "#E8F1FF",
                        "#2563EB", "store_decor"),
                        new GuideCard("\u56fe", "\u56fe\u7247\u6a21\u677f",
                        "\u751f\u6210\u56fe\u7247\u65f6\u5c55\u793a\u7684\u5e97\u94fa\u4fe1\u606f\u3002", "#ECFDF5",
                        "#059669", "store_template"),
                        new GuideCard("\u7d20", "\u7d20\u6750\u4e2d\u5fc3",
                        "\u5206\u4eab\u56fe\u3001\u5f00\u5956\u6d77\u62a5\u548c\u52a8\u6001\u6a21\u677f\u3002", "#F3E8FF",
                        "#7C3AED", "store_materials")}));
                // Same early exit as the other category pages, so no link rows or detail notice
                // are added.
                return;
            default:
                break;
        }
        // One shared immutable empty list, used both as the item list of the fallback section and
        // as the starting value of links, so pages without rule links skip the link loop entirely.
        EmptyList emptyList = EmptyList.INSTANCE;
        // Every branch below, including default, assigns page before breaking, which keeps it
        // definitely assigned for the rendering code after the switch.
        GuidePage page;
        switch (pageId) {
            // Two sections, with three items and then four, and both descriptions non-blank, so
            // each section shows title, description and items.
            case "store_decor":
                page = new GuidePage("\u4e3b\u9875\u88c5\u4fee", "\u5e97\u94fa\u7a7a\u95f4\u914d\u7f6e",
                        "\u4e3b\u9875\u88c5\u4fee\u76f4\u63a5\u5f71\u54cd\u5e97\u94fa\u7528\u6237\u7aef\u5c55\u793a\uff1b\u540e\u53f0\u5173\u95ed\u7684\u6a21\u5757\u4e0d\u4f1a\u5728\u4e3b\u9875\u663e\u793a\u3002",
                        CollectionsKt.listOf(new GuideSection[]{new GuideSection("\u88c5\u4fee\u914d\u7f6e",
                        "\u914d\u7f6e\u6b22\u8fce\u6587\u6848\u3001\u529f\u80fd\u5165\u53e3\u987a\u5e8f\u548c\u9996\u9875\u6a21\u5757\u3002",
                        CollectionsKt.listOf(new String[]{"\u9996\u9875\u7248\u5f0f\uff1a\u6807\u51c6\u5de5\u5177\u7248 / \u7b80\u6d01\u6570\u636e\u7248",
                        "\u6b22\u8fce\u6807\u9898\uff1a\u7528\u4e8e\u5e97\u94fa\u4e3b\u9875\u5934\u90e8",
                        "\u6b22\u8fce\u8bf4\u660e\uff1a\u4e0d\u8981\u5305\u542b\u94fe\u63a5\u3001\u8fd4\u5229\u3001\u4e0b\u5355\u7b49\u5185\u5bb9"})),
                        new GuideSection("\u9996\u9875\u533a\u5757",
                        "\u63a7\u5236\u5e97\u94fa\u4e3b\u9875\u5c55\u793a\u54ea\u4e9b\u5185\u5bb9\u3002",
                        CollectionsKt.listOf(new String[]{"\u5e97\u94fa\u6b22\u8fce\u533a",
                        "\u5e97\u94fa\u4e13\u5c5e\u670d\u52a1", "\u5e97\u94fa\u4eca\u65e5\u770b\u677f",
                        "\u5feb\u6377\u64cd\u4f5c"}))}));
                break;
            // Two sections of three items each; both descriptions are non-blank.
            case "store_share":
                page = new GuidePage("\u5206\u4eab\u63a8\u5e7f", "\u5e97\u94fa\u4e3b\u9875\u548c\u5206\u4eab\u7d20\u6750",
                        "\u5206\u4eab\u5165\u53e3\u53ea\u7528\u4e8e\u6253\u5f00\u5e97\u94fa\u4e3b\u9875\uff0c\u4e0d\u63d0\u4f9b\u7ebf\u4e0a\u8d2d\u5f69\u3001\u652f\u4ed8\u6216\u4ee3\u8d2d\u94fe\u8def\u3002",
                        CollectionsKt.listOf(new GuideSection[]{new GuideSection("\u5e97\u94fa\u4e3b\u9875",
                        "\u5e97\u94fa\u5ba1\u6838\u901a\u8fc7\u540e\u83b7\u5f97\u4e13\u5c5e\u5730\u5740\u3002",
                        CollectionsKt.listOf(new String[]{"\u793a\u4f8b\uff1ademo.app.example",
                        "\u7528\u6237\u626b\u7801\u6216\u8f93\u5165\u7f51\u5740\u8fdb\u5165\u5e97\u94fa\u4e3b\u9875",
                        "\u5e97\u94fa\u4e3b\u9875\u4e0d\u5f00\u653e\u5e97\u4e3b\u540e\u53f0\u5165\u53e3"})),
                        new GuideSection("\u5206\u4eab\u7d20\u6750",
                        "\u7528\u4e8e\u7ebf\u4e0b\u5f20\u8d34\u3001\u5fae\u4fe1\u53d1\u9001\u6216\u670b\u53cb\u5708\u7d20\u6750\u3002",
                        CollectionsKt.listOf(new String[]{"\u4e3b\u9875\u4e8c\u7ef4\u7801", "\u5e97\u94fa\u5206\u4eab\u56fe",
                        "\u5e97\u94fa\u7b80\u4ecb\u6587\u6848"}))}));
                break;
            // Three sections with three, three and four items, all with descriptions. This and the
            // risk page have the most sections among the detail pages apart from the privacy page.
            case "data_notice":
                page = new GuidePage("\u6570\u636e\u8bf4\u660e", "\u6570\u636e\u6765\u6e90\u548c\u8fb9\u754c",
                        "\u6240\u6709\u6570\u636e\u4ec5\u4f9b\u53c2\u8003\uff0c\u4e0d\u6784\u6210\u6295\u6ce8\u5efa\u8bae\uff0c\u8bf7\u4ee5\u5b98\u65b9\u516c\u5e03\u4fe1\u606f\u4e3a\u51c6\u3002",
                        CollectionsKt.listOf(new GuideSection[]{new GuideSection("\u6570\u636e\u6765\u6e90",
                        "\u5f00\u5956\u3001\u8db3\u7403\u8d44\u6599\u3001\u7ade\u5f69/\u5317\u5355\u6570\u636e\u6765\u6e90\u4e8e\u7f51\u7edc\u6216\u7b2c\u4e09\u65b9\u6570\u636e\u63a5\u53e3\uff0c\u53ef\u80fd\u5b58\u5728\u5ef6\u8fdf\u6216\u53d8\u5316\u3002",
                        CollectionsKt.listOf(new String[]{"\u5f00\u5956\u6570\u636e\uff1a\u5c55\u793a\u671f\u53f7\u3001\u5f00\u5956\u65e5\u671f\u548c\u5f00\u5956\u53f7\u7801",
                        "\u8db3\u7403\u8d44\u6599\uff1a\u5c55\u793a\u8054\u8d5b\u3001\u8d5b\u7a0b\u3001\u7403\u961f\u3001\u6bd4\u5206\u7b49\u57fa\u7840\u6570\u636e",
                        "\u7ade\u5f69/\u5317\u5355\uff1a\u5c55\u793a\u573a\u6b21\u3001\u73a9\u6cd5\u3001\u8d54\u7387\u548c\u622a\u6b62\u65f6\u95f4"})),
                        new GuideSection("\u529f\u80fd\u8fb9\u754c",
                        "\u5e73\u53f0\u53ea\u505a\u6570\u636e\u5c55\u793a\u548c\u672c\u5730\u5de5\u5177\uff0c\u4e0d\u63d0\u4f9b\u7ebf\u4e0a\u4ea4\u6613\u94fe\u8def\u3002",
                        CollectionsKt.listOf(new String[]{"\u4e0d\u5c55\u793a\u9884\u6d4b\u7ed3\u679c",
                        "\u4e0d\u63d0\u4f9b\u6295\u6ce8\u5efa\u8bae",
                        "\u4e0d\u63d0\u4f9b\u7ebf\u4e0a\u4e0b\u5355\u3001\u652f\u4ed8\u3001\u4ee3\u8d2d\u3001\u8ddf\u5355\u3001\u8fd4\u5229\u6216\u79c1\u5f69\u670d\u52a1"})),
                        new GuideSection("\u7528\u6237\u9009\u62e9\u8bb0\u5f55",
                        "\u6570\u5b57\u5f69\u9009\u53f7\u3001\u7ade\u5f69/\u5317\u5355\u9009\u62e9\u548c\u56fe\u7247\u751f\u6210\u9ed8\u8ba4\u53ea\u5728\u7528\u6237\u81ea\u5df1\u7684\u8bbe\u5907\u4e2d\u5f62\u6210\u8bb0\u5f55\u3002",
                        CollectionsKt.listOf(new String[]{"\u4e3b\u52a8\u5f00\u542f\u6570\u5b57\u5f69\u5f00\u5956\u63d0\u9192\u65f6\uff0c\u63d0\u4ea4\u8be5\u65b9\u6848\u7684\u5f69\u79cd\u3001\u53f7\u7801\u3001\u500d\u6570\u53ca\u5355\u671f\u3001\u591a\u671f\u6216\u9694\u671f\u5b89\u6392",
                        "\u6bcf\u4e00\u671f\u6838\u5bf9\u5b8c\u6210\u540e\u6e05\u9664\u8be5\u671f\u4efb\u52a1\u7684\u5177\u4f53\u53f7\u7801\uff0c\u672a\u5b8c\u6210\u671f\u6b21\u4fdd\u7559\u5fc5\u8981\u53f7\u7801",
                        "\u5e97\u4e3b\u540e\u53f0\u4e0d\u53ef\u67e5\u770b\u7528\u6237\u5177\u4f53\u9009\u62e9",
                        "\u5e73\u53f0\u4e0d\u5b58\u50a8\u7528\u6237\u751f\u6210\u56fe\u7247"}))}));
                break;
            // Two sections with empty descriptions, so the blank check later skips the description
            // view and items follow the title directly. The first section has five items and the
            // second four. This id also receives rule-link rows after the sections.
            case "guide_football":
                page = new GuidePage("\u7ade\u5f69\u8db3\u7403\u73a9\u6cd5", "\u8db3\u7403 / \u8fc7\u5173",
                        "\u7ade\u5f69\u8db3\u7403\u9875\u9762\u53ea\u5c55\u793a\u573a\u6b21\u3001\u622a\u6b62\u65f6\u95f4\u3001\u73a9\u6cd5\u548c\u7528\u6237\u672c\u5730\u9009\u62e9\u3002",
                        CollectionsKt.listOf(new GuideSection[]{new GuideSection("\u5e38\u89c1\u73a9\u6cd5", "",
                        CollectionsKt.listOf(new String[]{"\u80dc\u5e73\u8d1f\uff1a\u7ade\u731c\u4e3b\u961f\u5728\u5e38\u89c4\u65f6\u95f4\u5185\u80dc\u3001\u5e73\u3001\u8d1f",
                        "\u8ba9\u7403\u80dc\u5e73\u8d1f\uff1a\u6309\u8ba9\u7403\u6570\u4fee\u6b63\u4e3b\u961f\u6bd4\u5206\u540e\u518d\u5224\u65ad\u80dc\u5e73\u8d1f",
                        "\u6bd4\u5206\uff1a\u7ade\u731c\u5168\u573a\u5177\u4f53\u6bd4\u5206",
                        "\u603b\u8fdb\u7403\uff1a\u7ade\u731c\u4e24\u961f\u5168\u573a\u603b\u8fdb\u7403\u6570",
                        "\u534a\u5168\u573a\uff1a\u7ade\u731c\u534a\u573a\u7ed3\u679c\u548c\u5168\u573a\u7ed3\u679c\u7ec4\u5408"})),
                        new GuideSection("\u9009\u62e9\u4e0e\u8fc7\u5173", "",
                        CollectionsKt.listOf(new String[]{"\u5355\u5173\uff1a\u4e00\u573a\u6bd4\u8d5b\u5373\u53ef\u5f62\u6210\u9009\u62e9\uff0c\u662f\u5426\u652f\u6301\u4ee5\u9875\u9762\u5c55\u793a\u4e3a\u51c6",
                        "\u4e32\u5173/\u8fc7\u5173\uff1a\u591a\u573a\u7ec4\u5408\uff0c\u6309\u8fc7\u5173\u65b9\u5f0f\u8ba1\u7b97",
                        "\u80c6\uff1a\u7528\u6237\u8ba4\u4e3a\u628a\u63e1\u66f4\u9ad8\u7684\u573a\u6b21\uff0c\u4f1a\u53c2\u4e0e\u5168\u90e8\u7ec4\u5408",
                        "\u500d\u6570\uff1a\u540c\u4e00\u65b9\u6848\u91cd\u590d\u8ba1\u7b97\u7684\u500d\u6570\uff0c\u4f1a\u5f71\u54cd\u91d1\u989d"}))}));
                break;
            // Two sections of three items each, both with descriptions. This id gets no rule-link
            // rows, because the link switch has no case for it.
            case "odds_detail":
                page = new GuidePage("\u8d54\u7387\u73a9\u6cd5\u8be6\u60c5",
                        "\u67e5\u770b\u7ade\u5f69/\u5317\u5355\u73a9\u6cd5\u548c\u8d54\u7387\u66f4\u65b0\u65f6\u95f4",
                        "\u4ec5\u5c55\u793a\u73a9\u6cd5\u3001\u9009\u9879\u548c\u8d54\u7387\u542b\u4e49\uff0c\u4e0d\u63d0\u4f9b\u63a8\u8350\u6216\u4e0b\u5355\u3002",
                        CollectionsKt.listOf(new GuideSection[]{new GuideSection("\u8db3\u7403\u73a9\u6cd5",
                        "\u7ade\u5f69\u8db3\u7403\u5e38\u89c1\u73a9\u6cd5\u3002",
                        CollectionsKt.listOf(new String[]{"\u80dc\u5e73\u8d1f\uff1a\u4e3b\u80dc / \u5e73\u5c40 / \u5ba2\u80dc",
                        "\u8ba9\u7403\u80dc\u5e73\u8d1f\uff1a\u8ba9\u80dc / \u8ba9\u5e73 / \u8ba9\u8d1f",
                        "\u6bd4\u5206\u3001\u603b\u8fdb\u7403\u3001\u534a\u5168\u573a\uff1a\u6309\u5b98\u65b9\u73a9\u6cd5\u9009\u9879\u5c55\u793a"})),
                        new GuideSection("\u7bee\u7403\u73a9\u6cd5",
                        "\u7ade\u5f69\u7bee\u7403\u5e38\u89c1\u73a9\u6cd5\u3002",
                        CollectionsKt.listOf(new String[]{"\u80dc\u8d1f\uff1a\u4e3b\u80dc / \u5ba2\u80dc",
                        "\u8ba9\u5206\u80dc\u8d1f\uff1a\u8ba9\u5206\u4e3b\u80dc / \u8ba9\u5206\u5ba2\u80dc",
                        "\u5927\u5c0f\u5206\uff1a\u5927\u5206 / \u5c0f\u5206"}))}));
                break;
            case "help":
                page = new GuidePage("\u5e2e\u52a9\u4e2d\u5fc3",
                        "\u67e5\u770b\u5e38\u89c1\u95ee\u9898\u548c\u4f7f\u7528\u8bf4\u660e",
                        "\u5e2e\u52a9\u5185\u5bb9\u968f\u5f53\u524d\u7248\u672c\u63d0\u4f9b\uff0c\u5177\u4f53\u6570\u636e\u4ee5\u5bf9\u5e94\u529f\u80fd\u9875\u548c\u5b98\u65b9\u516c\u544a\u4e3a\u51c6\u3002",
                        CollectionsKt.listOf(new GuideSection[]{new GuideSection("\u5f69\u6c11\u5e38\u89c1\u95ee\u9898", "",
                        CollectionsKt.listOf(new String[]{"\u5982\u4f55\u67e5\u770b\u5f00\u5956\u548c\u8d70\u52bf",
                        "\u5982\u4f55\u751f\u6210\u81ea\u9009\u56fe\u7247",
                        "\u4e3a\u4ec0\u4e48\u5e97\u94fa\u770b\u4e0d\u5230\u6211\u7684\u9009\u62e9"})),
                        new GuideSection("\u5f69\u7968\u5e97\u5e38\u89c1\u95ee\u9898", "",
                        CollectionsKt.listOf(new String[]{"\u5982\u4f55\u8bbe\u7f6e\u5e97\u94fa\u8d44\u6599",
                        "\u5982\u4f55\u751f\u6210\u4e8c\u7ef4\u7801",
                        "\u5982\u4f55\u4f7f\u7528\u56fe\u7247\u6a21\u677f"}))}));
                break;
            // Four sections of three items each, all with descriptions, which makes this the
            // longest section list among the detail pages.
            case "risk":
                page = new GuidePage("\u98ce\u9669\u63d0\u793a", "\u7406\u6027\u4f7f\u7528\u5de5\u5177\u548c\u6570\u636e",
                        "\u5e73\u53f0\u4e0d\u63d0\u4f9b\u7ebf\u4e0a\u8d2d\u5f69\u3001\u4e0b\u5355\u3001\u4ee3\u8d2d\u3001\u8ddf\u5355\u3001\u8fd4\u5229\u6216\u79c1\u5f69\u670d\u52a1\u3002",
                        CollectionsKt.listOf(new GuideSection[]{new GuideSection("\u6570\u636e\u98ce\u9669",
                        "\u5f00\u5956\u3001\u8db3\u7403\u8d44\u6599\u3001\u7ade\u5f69/\u5317\u5355\u573a\u6b21\u548c\u8d54\u7387\u53ef\u80fd\u53d7\u7b2c\u4e09\u65b9\u6570\u636e\u5ef6\u8fdf\u3001\u7ef4\u62a4\u6216\u63a5\u53e3\u5f02\u5e38\u5f71\u54cd\u3002",
                        CollectionsKt.listOf(new String[]{"\u6570\u636e\u4ec5\u4f9b\u67e5\u770b\u548c\u6574\u7406",
                        "\u4e0d\u6784\u6210\u6295\u6ce8\u5efa\u8bae",
                        "\u8bf7\u4ee5\u5b98\u65b9\u6e20\u9053\u6700\u7ec8\u516c\u5e03\u4fe1\u606f\u4e3a\u51c6"})),
                        new GuideSection("\u9009\u62e9\u8fb9\u754c",
                        "\u7528\u6237\u9009\u62e9\u5185\u5bb9\u53ea\u5728\u672c\u673a\u751f\u6210\u56fe\u7247\u6216\u622a\u56fe\uff0c\u81ea\u884c\u51b3\u5b9a\u662f\u5426\u5206\u4eab\u3002",
                        CollectionsKt.listOf(new String[]{"\u5e97\u4e3b\u540e\u53f0\u4e0d\u53ef\u67e5\u770b\u7528\u6237\u5177\u4f53\u9009\u62e9",
                        "\u5e73\u53f0\u4e0d\u4fdd\u5b58\u7528\u6237\u751f\u6210\u56fe\u7247",
                        "\u4e0d\u8981\u76f8\u4fe1\u5305\u4e2d\u3001\u5fc5\u4e2d\u3001\u7a33\u8d5a\u7b49\u8868\u8ff0"})),
                        new GuideSection("\u5408\u89c4\u8fb9\u754c",
                        "\u5e97\u94fa\u52a8\u6001\u548c\u5de5\u5177\u8bf4\u660e\u4e0d\u5f97\u5f15\u5bfc\u79c1\u5f69\u3001\u8fd4\u5229\u3001\u4ee3\u8d2d\u6216\u4efb\u4f55\u8fdd\u89c4\u4ea4\u6613\u3002",
                        CollectionsKt.listOf(new String[]{"\u7981\u6b62\u53d1\u5e03\u8bf1\u5bfc\u6027\u627f\u8bfa",
                        "\u7981\u6b62\u53d1\u5e03\u8fdd\u89c4\u94fe\u63a5",
                        "\u53d1\u73b0\u5f02\u5e38\u5185\u5bb9\u53ef\u901a\u8fc7\u53cd\u9988\u4e0e\u5efa\u8bae\u63d0\u4ea4"})),
                        new GuideSection("\u7981\u6b62\u884c\u4e3a",
                        "\u4ee5\u4e0b\u5185\u5bb9\u4f1a\u89e6\u53d1\u9650\u5236\u3001\u4e0b\u67b6\u6216\u4eba\u5de5\u5904\u7406\u3002",
                        CollectionsKt.listOf(new String[]{"\u7981\u6b62\u4f7f\u7528\u5fc5\u4e2d\u3001\u7a33\u8d5a\u3001\u5305\u4e2d\u3001\u7a33\u80c6\u3001\u5305\u8d54\u7b49\u627f\u8bfa\u6027\u8868\u8ff0",
                        "\u7981\u6b62\u53d1\u5e03\u8fd4\u5229\u3001\u4ee3\u8d2d\u3001\u8ddf\u5355\u3001\u9001\u5f69\u91d1\u3001\u79c1\u5f69\u7b49\u8fdd\u89c4\u5185\u5bb9",
                        "\u7981\u6b62\u901a\u8fc7\u5916\u90e8\u94fe\u63a5\u5f15\u5bfc\u7528\u6237\u4ea4\u6613\u6216\u7ed5\u5f00\u5e73\u53f0\u5ba1\u6838"}))}));
                break;
            // Two sections of three items each, both with descriptions.
            case "store_post_editor":
                page = new GuidePage("\u63d0\u4ea4\u52a8\u6001", "\u516c\u544a\u3001\u770b\u70b9\u548c\u56fe\u6587",
                        "\u5ba1\u6838\u901a\u8fc7\u540e\u52a8\u6001\u624d\u4f1a\u5c55\u793a\u5728\u5e97\u94fa\u4e3b\u9875\u548c\u5e97\u4e3b\u52a8\u6001\u5217\u8868\u4e2d\uff1b\u7528\u6237\u4e0d\u80fd\u8bc4\u8bba\u6216\u8ddf\u5e16\u3002",
                        CollectionsKt.listOf(new GuideSection[]{new GuideSection("\u53d1\u5e03\u5185\u5bb9",
                        "\u7528\u4e8e\u5e97\u4e3b\u53d1\u5e03\u516c\u544a\u3001\u8d5b\u524d\u770b\u70b9\u3001\u5f00\u5956\u6d77\u62a5\u8bf4\u660e\u7b49\u5185\u5bb9\u3002",
                        CollectionsKt.listOf(new String[]{"\u652f\u6301\u7eaf\u6587\u5b57\u52a8\u6001",
                        "\u652f\u6301\u56fe\u7247\u52a8\u6001",
                        "\u53d1\u5e03\u65f6\u81ea\u52a8\u6807\u6ce8\u5e97\u94fa\u89c2\u70b9\u4ec5\u4f9b\u53c2\u8003"})),
                        new GuideSection("\u5ba1\u6838\u89c4\u5219",
                        "\u5148\u673a\u5ba1\uff0c\u672a\u547d\u4e2d\u98ce\u9669\u76f4\u63a5\u653e\u884c\uff1b\u547d\u4e2d\u98ce\u9669\u63d0\u4ea4\u4eba\u5de5\u5ba1\u6838\u3002",
                        CollectionsKt.listOf(new String[]{"\u7981\u6b62\u5916\u90e8\u7f51\u5740\u3001\u79c1\u5f69\u3001\u8fd4\u5229\u3001\u4ee3\u8d2d\u3001\u8ddf\u5355",
                        "\u7981\u6b62\u5fc5\u4e2d\u3001\u7a33\u8d5a\u3001\u5305\u4e2d\u3001\u5305\u8d54\u7b49\u627f\u8bfa\u6027\u8868\u8ff0",
                        "\u7981\u6b62\u5f15\u5bfc\u7ebf\u4e0a\u652f\u4ed8\u6216\u7ed5\u8fc7\u5e73\u53f0\u5ba1\u6838"}))}));
                break;
            // Two sections of two items each, both with descriptions.
            case "trend":
                page = new GuidePage("\u8d70\u52bf\u56fe",
                        "\u67e5\u770b\u6570\u5b57\u5f69\u5386\u53f2\u8d70\u52bf\u548c\u57fa\u7840\u7edf\u8ba1",
                        "\u8d70\u52bf\u56fe\u53ea\u505a\u6570\u636e\u5c55\u793a\uff0c\u4e0d\u63d0\u4f9b\u63a8\u8350\u3001\u9884\u6d4b\u6216\u6295\u6ce8\u503e\u5411\u3002",
                        CollectionsKt.listOf(new GuideSection[]{new GuideSection("\u8d70\u52bf\u7b5b\u9009",
                        "\u8bf7\u4ece\u9996\u9875\u201c\u8d70\u52bf\u4e0e\u9057\u6f0f\u201d\u8fdb\u5165\u539f\u751f\u8d70\u52bf\u56fe\uff0c\u53ef\u5207\u6362\u5f69\u79cd\u3001\u671f\u6570\u548c\u53f7\u7801\u533a\u3002",
                        CollectionsKt.listOf(new String[]{"\u5f69\u79cd\uff1a\u5927\u4e50\u900f / \u53cc\u8272\u7403 / \u6392\u5217\u4e09 / \u6392\u5217\u4e94",
                        "\u671f\u6570\uff1a\u8fd1 30 \u671f / \u8fd1 50 \u671f / \u8fd1 100 \u671f"})),
                        new GuideSection("\u8d70\u52bf\u8868\u683c",
                        "\u539f\u751f\u8d70\u52bf\u56fe\u6309\u671f\u53f7\u3001\u5f00\u5956\u53f7\u7801\u4e0e\u9057\u6f0f\u5206\u5e03\u5c55\u793a\uff0c\u652f\u6301\u6a2a\u5411\u67e5\u770b\u3002",
                        CollectionsKt.listOf(new String[]{"\u671f\u53f7 | \u5f00\u5956\u53f7\u7801 | \u9057\u6f0f\u5206\u5e03 | \u51b7\u70ed\u63d0\u793a",
                        "\u6a2a\u5411\u6eda\u52a8\uff0c\u9002\u5408\u624b\u673a\u67e5\u770b"}))}));
                break;
            // Two sections with empty descriptions, holding four items and then two. Like the
            // football guide, this id also gets rule-link rows appended after its sections.
            case "guide_basketball":
                page = new GuidePage("\u7ade\u5f69\u7bee\u7403\u73a9\u6cd5", "\u7bee\u7403 / \u8fc7\u5173",
                        "\u7ade\u5f69\u7bee\u7403\u548c\u7ade\u5f69\u8db3\u7403\u5206\u5f00\u5c55\u793a\uff0c\u907f\u514d\u73a9\u6cd5\u53e3\u5f84\u6df7\u5728\u4e00\u8d77\u3002",
                        CollectionsKt.listOf(new GuideSection[]{new GuideSection("\u5e38\u89c1\u73a9\u6cd5", "",
                        CollectionsKt.listOf(new String[]{"\u80dc\u8d1f\uff1a\u7ade\u731c\u4e3b\u961f\u5168\u573a\u80dc\u6216\u8d1f",
                        "\u8ba9\u5206\u80dc\u8d1f\uff1a\u6309\u8ba9\u5206\u540e\u7684\u6bd4\u5206\u5224\u65ad\u80dc\u8d1f",
                        "\u5927\u5c0f\u5206\uff1a\u7ade\u731c\u603b\u5f97\u5206\u9ad8\u4e8e\u6216\u4f4e\u4e8e\u9884\u8bbe\u5206\u6570\u7ebf",
                        "\u80dc\u5206\u5dee\uff1a\u7ade\u731c\u80dc\u65b9\u4ee5\u53ca\u6700\u7ec8\u5206\u5dee\u533a\u95f4"})),
                        new GuideSection("\u9009\u62e9\u8fb9\u754c", "",
                        CollectionsKt.listOf(new String[]{"\u9875\u9762\u53ea\u5c55\u793a\u573a\u6b21\u3001\u8d54\u7387\u548c\u7528\u6237\u672c\u5730\u9009\u62e9",
                        "\u4e0d\u540c\u6bd4\u8d5b\u652f\u6301\u7684\u73a9\u6cd5\u4ee5\u9875\u9762\u5b9e\u9645\u5c55\u793a\u4e3a\u51c6"}))}));
                break;
            // Two sections holding four items and then three, both with descriptions.
            case "store_materials":
                page = new GuidePage("\u7d20\u6750\u4e2d\u5fc3", "\u5e97\u94fa\u8fd0\u8425\u7d20\u6750",
                        "\u7d20\u6750\u53ea\u751f\u6210\u5e97\u94fa\u5c55\u793a\u56fe\uff0c\u4e0d\u5305\u542b\u7528\u6237\u5177\u4f53\u9009\u53f7\u3001\u573a\u6b21\u6216\u8d54\u7387\u9009\u62e9\u3002",
                        CollectionsKt.listOf(new GuideSection[]{new GuideSection("\u7d20\u6750\u5206\u7c7b",
                        "\u96c6\u4e2d\u751f\u6210\u5e97\u94fa\u4e3b\u9875\u5206\u4eab\u56fe\u3001\u5f00\u5956\u6d77\u62a5\u548c\u52a8\u6001\u6a21\u677f\u3002",
                        CollectionsKt.listOf(new String[]{"\u5e97\u94fa\u4e3b\u9875\u5206\u4eab\u56fe",
                        "\u4f53\u5f69/\u798f\u5f69\u5f00\u5956\u6d77\u62a5",
                        "\u6570\u5b57\u5f69\u8d70\u52bf\u6d77\u62a5",
                        "\u5e97\u4e3b\u52a8\u6001\u5c01\u9762\u6a21\u677f"})),
                        new GuideSection("\u4f7f\u7528\u8fb9\u754c",
                        "\u7d20\u6750\u7528\u4e8e\u5e97\u94fa\u5c55\u793a\u548c\u7ebf\u4e0b\u6c9f\u901a\u3002",
                        CollectionsKt.listOf(new String[]{"\u56fe\u7247\u53ef\u5e26\u5e97\u94fa\u540d\u79f0\u548c\u5934\u50cf",
                        "\u4e0d\u5f97\u52a0\u5165\u8fd4\u5229\u3001\u4ee3\u8d2d\u6216\u4fdd\u8bc1\u4e2d\u5956\u5185\u5bb9",
                        "\u7528\u6237\u9009\u62e9\u5185\u5bb9\u4e0d\u4f1a\u51fa\u73b0\u5728\u5e97\u4e3b\u540e\u53f0"}))}));
                break;
            // Two sections holding four items and then three, both with descriptions; the item
            // texts are fixed strings in this switch, not values read from elsewhere.
            case "shop_profile":
                page = new GuidePage("\u5e97\u94fa\u8d44\u6599", "\u53d8\u66f4\u9700\u5ba1\u6838",
                        "\u8d44\u6599\u4e2d\u4e0d\u5f97\u5305\u542b\u8fd4\u5229\u3001\u4ee3\u8d2d\u3001\u4e0b\u5355\u3001\u8054\u7cfb\u65b9\u5f0f\u3001\u5916\u90e8\u94fe\u63a5\u3001\u4fdd\u8bc1\u4e2d\u5956\u7b49\u8fdd\u89c4\u5185\u5bb9\u3002",
                        CollectionsKt.listOf(new GuideSection[]{new GuideSection("\u5f53\u524d\u8d44\u6599",
                        "\u8d44\u6599\u5ba1\u6838\u901a\u8fc7\u540e\u5c55\u793a\u5728\u5e97\u94fa\u4e3b\u9875\u3001\u56fe\u7247\u6a21\u677f\u548c\u5206\u4eab\u63a8\u5e7f\u7d20\u6750\u4e2d\u3002",
                        CollectionsKt.listOf(new String[]{"\u5e97\u94fa\u5934\u50cf\uff1a\u5e97",
                        "\u5e97\u94fa\u540d\u79f0\uff1a\u672a\u547d\u540d\u5f69\u7968\u5e97",
                        "\u5e97\u94fa\u5730\u5740\uff1aapp.example",
                        "\u5c55\u793a\u6587\u6848\uff1a\u6b22\u8fce\u4f7f\u7528\u6570\u636e\u5de5\u5177"})),
                        new GuideSection("\u5ba1\u6838\u6d41\u7a0b",
                        "\u63d0\u4ea4\u53d8\u66f4\u540e\u5148\u673a\u5ba1\uff1b\u547d\u4e2d\u98ce\u9669\u8bcd\u6216\u7591\u4f3c\u8fdd\u89c4\u65f6\u8fdb\u5165\u4eba\u5de5\u5ba1\u6838\u3002",
                        CollectionsKt.listOf(new String[]{"\u5ba1\u6838\u901a\u8fc7\uff1a\u66f4\u65b0\u5230\u5e97\u94fa\u4e3b\u9875",
                        "\u5ba1\u6838\u4e2d\uff1a\u7ee7\u7eed\u5c55\u793a\u65e7\u8d44\u6599",
                        "\u5ba1\u6838\u9a73\u56de\uff1a\u6309\u540e\u53f0\u539f\u56e0\u4fee\u6539\u540e\u91cd\u63d0"}))}));
                break;
            // Two sections holding four items and then three. The figures in the first section's
            // items are part of fixed strings, so they never change at runtime.
            case "store_data":
                page = new GuidePage("\u6570\u636e\u6982\u89c8", "\u8fd17\u5929",
                        "\u6570\u636e\u53ea\u4fdd\u7559\u6c47\u603b\u53e3\u5f84\uff0c\u5e97\u4e3b\u540e\u53f0\u4e0d\u53ef\u67e5\u770b\u7528\u6237\u5177\u4f53\u53f7\u7801\u3001\u573a\u6b21\u3001\u8d54\u7387\u6216\u9009\u62e9\u5185\u5bb9\u3002",
                        CollectionsKt.listOf(new GuideSection[]{new GuideSection("\u6838\u5fc3\u6307\u6807",
                        "\u7528\u4e8e\u5e97\u94fa\u8fd0\u8425\u53c2\u8003\u3002",
                        CollectionsKt.listOf(new String[]{"\u8bbf\u95ee\u91cf\uff1a0",
                        "\u751f\u6210\u56fe\u7247\u6b21\u6570\uff1a0",
                        "\u53d1\u5e03\u5185\u5bb9\u6b21\u6570\uff1a0",
                        "\u7edf\u8ba1\u5468\u671f\uff1a\u8fd17\u5929"})),
                        new GuideSection("\u7edf\u8ba1\u8fb9\u754c", "\u53ea\u5c55\u793a\u6c47\u603b\u6570\u636e\u3002",
                        CollectionsKt.listOf(new String[]{"\u4e0d\u5c55\u793a\u7528\u6237\u5177\u4f53\u9009\u62e9",
                        "\u4e0d\u5c55\u793a\u7528\u6237\u4e2a\u4eba\u9009\u53f7\u8be6\u60c5",
                        "\u4e0d\u5c55\u793a\u7528\u6237\u7403\u8d5b\u9009\u62e9\u660e\u7ec6"}))}));
                break;
            // Two sections of three items each, both with descriptions.
            case "store_content":
                page = new GuidePage("\u5185\u5bb9\u7ba1\u7406",
                        "\u52a8\u6001\u3001\u6a21\u677f\u548c\u5ba1\u6838\u72b6\u6001",
                        "\u5df2\u901a\u8fc7\u5185\u5bb9\u4f1a\u5c55\u793a\u5230\u5e97\u94fa\u4e3b\u9875\uff1b\u5f85\u5ba1\u6838\u548c\u9a73\u56de\u5185\u5bb9\u53ea\u5728\u5e97\u4e3b\u7aef\u67e5\u770b\u3002",
                        CollectionsKt.listOf(new GuideSection[]{new GuideSection("\u5e97\u4e3b\u52a8\u6001",
                        "\u67e5\u770b\u5e97\u94fa\u52a8\u6001\u7684\u5ba1\u6838\u72b6\u6001\u548c\u53d1\u5e03\u8bb0\u5f55\u3002",
                        CollectionsKt.listOf(new String[]{"\u5df2\u901a\u8fc7\uff1a\u7528\u6237\u53ef\u5728\u5e97\u94fa\u4e3b\u9875\u67e5\u770b",
                        "\u5f85\u5ba1\u6838\uff1a\u7b49\u5f85\u673a\u5ba1\u6216\u4eba\u5de5\u5ba1\u6838",
                        "\u5df2\u9a73\u56de\uff1a\u6839\u636e\u539f\u56e0\u4fee\u6539\u540e\u91cd\u65b0\u63d0\u4ea4"})),
                        new GuideSection("\u7ba1\u7406\u52a8\u4f5c",
                        "\u8bf7\u5728\u793a\u4f8b\u5f69\u7ad9\u5546\u5bb6\u7248\u5185\u5bb9\u7ba1\u7406\u4e2d\u64cd\u4f5c\u771f\u5b9e\u52a8\u6001\u8bb0\u5f55\u3002",
                        CollectionsKt.listOf(new String[]{"\u7b5b\u9009\u52a8\u6001\u72b6\u6001",
                        "\u67e5\u770b\u52a8\u6001\u8be6\u60c5",
                        "\u91cd\u65b0\u7f16\u8f91\u5df2\u9a73\u56de\u5185\u5bb9"}))}));
                break;
            // Two sections: the first has six numbered items, the second has an empty description
            // and two items, so it renders without a description line.
            case "help_number":
                page = new GuidePage("\u6570\u5b57\u5f69\u9009\u53f7\u600e\u4e48\u7528", "\u5e2e\u52a9\u8be6\u60c5",
                        "\u9009\u53f7\u9ed8\u8ba4\u53ea\u4fdd\u5b58\u5728\u5f53\u524d\u8bbe\u5907\uff1b\u4e3b\u52a8\u5f00\u542f\u5f00\u5956\u63d0\u9192\u65f6\uff0c\u63d0\u4ea4\u8be5\u65b9\u6848\u7684\u5f69\u79cd\u3001\u53f7\u7801\u3001\u500d\u6570\u53ca\u5355\u671f\u3001\u591a\u671f\u6216\u9694\u671f\u5b89\u6392\uff0c\u5e97\u4e3b\u4e0d\u53ef\u89c1\u3002",
                        CollectionsKt.listOf(new GuideSection[]{new GuideSection("\u64cd\u4f5c\u6b65\u9aa4",
                        "\u9009\u62e9\u5f69\u79cd\u548c\u9009\u53f7\u6a21\u5f0f\uff0c\u6dfb\u52a0\u53f7\u7801\u540e\u751f\u6210\u56fe\u7247\u3002",
                        CollectionsKt.listOf(new String[]{"1. \u8fdb\u5165\u6570\u5b57\u5f69\u9009\u53f7\u9875\u9762",
                        "2. \u4ece\u4f53\u5f69\u3001\u798f\u5f698\u79cd\u5168\u56fd\u6570\u5b57\u5f69\u4e2d\u5207\u6362\u5f69\u79cd",
                        "3. \u6309\u53f7\u7801\u533a\u6216\u4f4d\u7f6e\u9009\u62e9\u53f7\u7801\uff1b\u5feb\u4e508\u5148\u9009\u62e9\u9009\u4e00\u81f3\u9009\u5341\u73a9\u6cd5",
                        "4. \u5355\u5f0f\u6392\u5728\u524d\u9762\uff0c\u6bcf5\u6ce8\u4e00\u7ec4\uff1b\u590d\u5f0f\u6bcf\u6761\u5355\u72ec\u6210\u7ec4",
                        "5. \u6309\u9700\u8981\u8bbe\u7f6e\u500d\u6570\uff1b\u5927\u4e50\u900f\u8fd8\u53ef\u8bbe\u7f6e\u8ffd\u52a0",
                        "6. \u5927\u4e50\u900f\u3001\u53cc\u8272\u7403\u53ef\u9009\u62e9\u5f00\u5956\u63d0\u9192\uff0c\u5176\u4f59\u5f69\u79cd\u53ef\u76f4\u63a5\u751f\u6210\u5e76\u4fdd\u5b58\u56fe\u7247"})),
                        new GuideSection("\u6ce8\u610f\u4e8b\u9879", "",
                        CollectionsKt.listOf(new String[]{"\u7f51\u9875\u7aef\u4ee5\u622a\u56fe\u65b9\u5f0f\u4fdd\u5b58\uff0cApp\u7aef\u53ef\u4f7f\u7528\u5b8c\u6574\u4fdd\u5b58\u80fd\u529b\u3002",
                        "\u6240\u6709\u6570\u636e\u4ec5\u4f9b\u53c2\u8003\uff0c\u4e0d\u63d0\u4f9b\u7ebf\u4e0a\u8d2d\u5f69\u3002"}))}));
                break;
            // Two sections of three items each, both with descriptions.
            case "shop_poster":
                page = new GuidePage("\u6d3b\u52a8\u6d77\u62a5",
                        "\u751f\u6210\u5e97\u94fa\u7d20\u6750\u548c\u6570\u636e\u6d77\u62a5",
                        "\u6d77\u62a5\u5de5\u5177\u53ea\u751f\u6210\u5c55\u793a\u7d20\u6750\uff0c\u4e0d\u5305\u542b\u5f69\u6c11\u81ea\u9009\u5185\u5bb9\u3002",
                        CollectionsKt.listOf(new GuideSection[]{new GuideSection("\u6a21\u677f\u5206\u7c7b",
                        "\u53ef\u7528\u7d20\u6750\u4ee5\u793a\u4f8b\u5f69\u7ad9\u5546\u5bb6\u7248\u7d20\u6750\u4e2d\u5fc3\u5f53\u524d\u5c55\u793a\u4e3a\u51c6\u3002",
                        CollectionsKt.listOf(new String[]{"\u8d70\u52bf\u56fe\u7247",
                        "\u5e97\u94fa\u4e3b\u9875\u5206\u4eab\u56fe", "\u5e97\u94fa\u5ba3\u4f20\u7d20\u6750"})),
                        new GuideSection("\u751f\u6210\u65b9\u5f0f",
                        "\u5728\u793a\u4f8b\u5f69\u7ad9\u5546\u5bb6\u7248\u7d20\u6750\u4e2d\u5fc3\u5b8c\u6210\u9884\u89c8\u548c\u4fdd\u5b58\u3002",
                        CollectionsKt.listOf(new String[]{"\u9009\u62e9\u7d20\u6750",
                        "\u5e94\u7528\u5e97\u94fa\u5c55\u793a\u4fe1\u606f", "\u4fdd\u5b58\u56fe\u7247"}))}));
                break;
            // Two sections of three items each, both with descriptions.
            case "store_template":
                page = new GuidePage("\u56fe\u7247\u6a21\u677f", "\u5e97\u94fa\u5c55\u793a\u4fe1\u606f",
                        "\u5e97\u94fa\u56fe\u7247\u6a21\u677f\u4f7f\u7528\u5ba1\u6838\u901a\u8fc7\u7684\u5e97\u94fa\u540d\u79f0\u548c\u5934\u50cf\uff1b\u5982\u9700\u4fee\u6539\uff0c\u8bf7\u5230\u5e97\u94fa\u8d44\u6599\u9875\u63d0\u4ea4\u53d8\u66f4\u5ba1\u6838\u3002",
                        CollectionsKt.listOf(new GuideSection[]{new GuideSection("\u5c55\u793a\u8d44\u6599",
                        "\u751f\u6210\u56fe\u7247\u65f6\u5c55\u793a\u5e97\u94fa\u8eab\u4efd\uff0c\u4e0d\u5c55\u793a\u7528\u6237\u9690\u79c1\u6570\u636e\u3002",
                        CollectionsKt.listOf(new String[]{"\u5e97\u94fa\u5934\u50cf\uff1a\u6765\u81ea\u5ba1\u6838\u901a\u8fc7\u8d44\u6599",
                        "\u5e97\u94fa\u540d\u79f0\uff1a\u6765\u81ea\u5ba1\u6838\u901a\u8fc7\u8d44\u6599",
                        "\u5e97\u94fa\u57df\u540d\uff1a\u7528\u4e8e\u8bc6\u522b\u6765\u6e90"})),
                        new GuideSection("\u751f\u6210\u8303\u56f4",
                        "\u7528\u4e8e\u5e97\u94fa\u7248\u5f00\u5956\u6d77\u62a5\u3001\u6570\u5b57\u5f69\u9009\u53f7\u56fe\u548c\u7403\u8d5b\u9009\u62e9\u56fe\u3002",
                        CollectionsKt.listOf(new String[]{"\u666e\u901a\u7528\u6237\u5165\u53e3\uff1a\u663e\u793a\u5e73\u53f0\u5934\u50cf\u548c\u6635\u79f0",
                        "\u5e97\u94fa\u7528\u6237\u7aef\uff1a\u663e\u793a\u5e97\u94fa\u5934\u50cf\u548c\u540d\u79f0",
                        "\u7528\u6237\u9009\u62e9\u7531\u7528\u6237\u81ea\u884c\u622a\u56fe\u6216\u4fdd\u5b58"}))}));
                break;
            // Three sections of three items each, all with descriptions. This is also the only id
            // that gets the extra privacy-policy row added after the sections.
            case "user_privacy":
                page = new GuidePage("\u9690\u79c1\u4e0e\u6570\u636e", "\u7528\u6237\u6570\u636e\u8fb9\u754c",
                        "\u793a\u4f8b\u5f69\u7ad9\u5c0a\u91cd\u7528\u6237\u9690\u79c1\uff0c\u7528\u6237\u5177\u4f53\u9009\u53f7\u548c\u7403\u8d5b\u9009\u62e9\u4e0d\u4f1a\u5c55\u793a\u7ed9\u5e97\u4e3b\u540e\u53f0\u3002",
                        CollectionsKt.listOf(new GuideSection[]{new GuideSection("\u672c\u673a\u9009\u62e9",
                        "\u9009\u53f7\u548c\u7403\u8d5b\u9009\u62e9\u9ed8\u8ba4\u4fdd\u5b58\u5728\u672c\u673a\u8bbe\u5907\u4e2d\u3002\u53ea\u6709\u7528\u6237\u4e3b\u52a8\u5f00\u542f\u6570\u5b57\u5f69\u5f00\u5956\u63d0\u9192\u65f6\uff0c\u624d\u63d0\u4ea4\u5bf9\u5e94\u65b9\u6848\u7528\u4e8e\u6240\u9009\u671f\u6b21\u7684\u5f00\u5956\u6838\u5bf9\u3002",
                        CollectionsKt.listOf(new String[]{"\u6309\u671f\u6e05\u9664\u5df2\u6838\u5bf9\u4efb\u52a1\u4e2d\u7684\u5177\u4f53\u53f7\u7801\uff0c\u672a\u5b8c\u6210\u671f\u6b21\u4fdd\u7559\u5fc5\u8981\u53f7\u7801",
                        "\u7ade\u5f69/\u5317\u5355\u9009\u62e9\u6682\u5b58\u5728\u5f53\u524d\u6d41\u7a0b\uff0c\u9000\u51fa\u8d5b\u4e8b\u9009\u62e9\u6d41\u7a0b\u540e\u91cd\u7f6e",
                        "\u7528\u6237\u53ef\u4ee5\u81ea\u884c\u622a\u56fe\u4fdd\u5b58\u6216\u5206\u4eab"})),
                        new GuideSection("\u5e97\u4e3b\u4e0d\u53ef\u89c1",
                        "\u5e97\u4e3b\u540e\u53f0\u4e0d\u5c55\u793a\u7528\u6237\u5177\u4f53\u53f7\u7801\u3001\u573a\u6b21\u3001\u73a9\u6cd5\u6216\u9009\u9879\u3002",
                        CollectionsKt.listOf(new String[]{"\u5e97\u4e3b\u53ef\u7ef4\u62a4\u5e97\u94fa\u8d44\u6599\u3001\u4e3b\u9875\u5185\u5bb9\u548c\u7d20\u6750\u5de5\u5177",
                        "\u5e97\u4e3b\u53ef\u67e5\u770b\u672c\u5e97\u8d26\u53f7\u5173\u7cfb\u3001\u5206\u7ec4\u548c\u6c47\u603b\u7edf\u8ba1\uff0c\u4e0d\u80fd\u67e5\u770b\u7528\u6237\u5177\u4f53\u9009\u62e9",
                        "\u5e97\u4e3b\u4e0d\u80fd\u67e5\u770b\u67d0\u4e2a\u7528\u6237\u7684\u5177\u4f53\u9009\u62e9"})),
                        new GuideSection("\u56fe\u7247\u751f\u6210",
                        "\u751f\u6210\u56fe\u7247\u7528\u4e8e\u7528\u6237\u81ea\u884c\u622a\u56fe\u5206\u4eab\uff0c\u5e73\u53f0\u4e0d\u5b58\u50a8\u7528\u6237\u751f\u6210\u56fe\u7247\u3002",
                        CollectionsKt.listOf(new String[]{"\u666e\u901a\u5165\u53e3\u751f\u6210\u56fe\u7247\u5c55\u793a\u5e73\u53f0\u5934\u50cf\u548c\u6635\u79f0",
                        "\u5e97\u94fa\u5165\u53e3\u751f\u6210\u56fe\u7247\u5c55\u793a\u5e97\u94fa\u5934\u50cf\u548c\u540d\u79f0",
                        "\u56fe\u7247\u7531\u7528\u6237\u81ea\u884c\u53d1\u9001\u7ed9\u5e97\u94fa\u6216\u670b\u53cb"}))}));
                break;
            // Two sections: five numbered items with a description, then two items with an empty
            // description.
            case "help_sports":
                page = new GuidePage("\u7ade\u5f69/\u5317\u5355\u600e\u4e48\u7528", "\u5e2e\u52a9\u8be6\u60c5",
                        "\u9875\u9762\u5c55\u793a\u7684\u662f\u9009\u62e9\u5185\u5bb9\u548c\u6a21\u62df\u8d54\u7387\uff0c\u4e0d\u4ee3\u8868\u51fa\u7968\u6216\u4e0b\u5355\u3002",
                        CollectionsKt.listOf(new GuideSection[]{new GuideSection("\u64cd\u4f5c\u6b65\u9aa4",
                        "\u9009\u62e9\u6bd4\u8d5b\u548c\u73a9\u6cd5\uff0c\u8bbe\u7f6e\u8fc7\u5173\u65b9\u5f0f\u3001\u500d\u6570\u548c\u80c6\u3002",
                        CollectionsKt.listOf(new String[]{"1. \u8fdb\u5165\u7ade\u5f69\u8db3\u7403\u3001\u7ade\u5f69\u7bee\u7403\u6216\u5317\u5355\u9875\u9762",
                        "2. \u9009\u62e9\u80dc\u5e73\u8d1f\u3001\u8ba9\u7403\u7b49\u73a9\u6cd5",
                        "3. \u8fdb\u5165\u5168\u90e8\u73a9\u6cd5\u9009\u62e9\u66f4\u591a\u9009\u9879",
                        "4. \u8bbe\u7f6e\u8fc7\u5173\u65b9\u5f0f\u3001\u500d\u6570\u548c\u80c6",
                        "5. \u786e\u8ba4\u91d1\u989d\u548c\u5df2\u9009\u5185\u5bb9\u540e\u751f\u6210\u56fe\u7247"})),
                        new GuideSection("\u6ce8\u610f\u4e8b\u9879", "",
                        CollectionsKt.listOf(new String[]{"\u5e97\u4e3b\u4e0d\u80fd\u5728\u540e\u53f0\u770b\u5230\u7528\u6237\u9009\u62e9\u7684\u5177\u4f53\u573a\u6b21\u548c\u9009\u9879\u3002",
                        "\u622a\u6b62\u65f6\u95f4\u3001\u8d54\u7387\u548c\u8d5b\u7a0b\u4ee5\u5b98\u65b9\u53ca\u5b9e\u9645\u51fa\u7968\u6e20\u9053\u4e3a\u51c6\u3002"}))}));
                break;
            // Two sections: five numbered items with a description, then two items under an empty
            // description.
            case "help_image":
                page = new GuidePage("\u4e3a\u4ec0\u4e48\u8981\u622a\u56fe\u4fdd\u5b58", "\u5e2e\u52a9\u8be6\u60c5",
                        "\u56fe\u7247\u4ec5\u7528\u4e8e\u7ebf\u4e0b\u6c9f\u901a\u548c\u4e2a\u4eba\u8bb0\u5f55\u3002",
                        CollectionsKt.listOf(new GuideSection[]{new GuideSection("\u64cd\u4f5c\u6b65\u9aa4",
                        "\u751f\u6210\u540e\u7531\u7528\u6237\u81ea\u5df1\u4fdd\u5b58\u548c\u53d1\u9001\u3002",
                        CollectionsKt.listOf(new String[]{"1. \u5b8c\u6210\u6570\u5b57\u5f69\u9009\u53f7\u6216\u7403\u8d5b\u9009\u62e9",
                        "2. \u8fdb\u5165\u751f\u6210\u56fe\u7247\u9884\u89c8\u9875\u9762",
                        "3. \u786e\u8ba4\u56fe\u7247\u91cc\u7684\u5934\u50cf\u3001\u6635\u79f0\u3001\u53f7\u7801\u6216\u573a\u6b21",
                        "4. \u4f7f\u7528\u624b\u673a\u7cfb\u7edf\u622a\u56fe\u4fdd\u5b58",
                        "5. \u901a\u8fc7\u5fae\u4fe1\u7b49\u65b9\u5f0f\u81ea\u884c\u53d1\u9001"})),
                        new GuideSection("\u6ce8\u610f\u4e8b\u9879", "",
                        CollectionsKt.listOf(new String[]{"Web\u9875\u9762\u65e0\u6cd5\u50cfApp\u4e00\u6837\u7a33\u5b9a\u901a\u77e5\u7cfb\u7edf\u56fe\u5e93\u5237\u65b0\u3002",
                        "\u622a\u56fe\u7531\u7528\u6237\u81ea\u5df1\u4fdd\u5b58\u548c\u53d1\u9001\uff0c\u5e73\u53f0\u4e0d\u63d0\u4f9b\u7ebf\u4e0a\u4e0b\u5355\u3002"}))}));
                break;
            // Two sections: five numbered items with a description, then two items under an empty
            // description.
            case "help_store":
                page = new GuidePage("\u5e97\u94fa\u4e3b\u9875\u600e\u4e48\u8fdb\u5165", "\u5e2e\u52a9\u8be6\u60c5",
                        "\u5e97\u94fa\u4e3b\u9875\u4e0d\u63d0\u4f9b\u8bc4\u8bba\u3001\u8ddf\u5e16\u3001\u7ebf\u4e0a\u652f\u4ed8\u6216\u4ee3\u8d2d\u5165\u53e3\u3002",
                        CollectionsKt.listOf(new GuideSection[]{new GuideSection("\u64cd\u4f5c\u6b65\u9aa4",
                        "\u901a\u8fc7\u5e97\u94fa\u7f51\u5740\u6216\u4e8c\u7ef4\u7801\u8fdb\u5165\u3002",
                        CollectionsKt.listOf(new String[]{"1. \u5411\u5e97\u4e3b\u83b7\u53d6\u4e13\u5c5e\u7f51\u5740\u6216\u4e8c\u7ef4\u7801",
                        "2. \u5728\u6d4f\u89c8\u5668\u6253\u5f00\u5e97\u94fa\u4e3b\u9875",
                        "3. \u67e5\u770b\u5e97\u94fa\u5f00\u653e\u7684\u5f00\u5956\u6d77\u62a5\u3001\u9009\u53f7\u548c\u7403\u8d5b\u5de5\u5177",
                        "4. \u751f\u6210\u56fe\u7247\u65f6\u4f1a\u5c55\u793a\u5e97\u94fa\u5934\u50cf\u548c\u540d\u79f0",
                        "5. \u8fd4\u56de\u5e73\u53f0\u9996\u9875\u540e\u9ed8\u8ba4\u5c55\u793a\u666e\u901a\u7528\u6237\u7aef\u5185\u5bb9"})),
                        new GuideSection("\u6ce8\u610f\u4e8b\u9879", "",
                        CollectionsKt.listOf(new String[]{"\u5e73\u53f0\u666e\u901a\u9996\u9875\u4e0d\u63d0\u4f9b\u5e97\u94fa\u641c\u7d22\u3002",
                        "\u5e97\u94fa\u4e3b\u9875\u53ea\u80fd\u901a\u8fc7\u6307\u5b9a\u7f51\u5740\u6216\u626b\u7801\u8fdb\u5165\u3002"}))}));
                break;
            // Three sections holding six, four and three items; only the third has an empty
            // description. This id receives the longest run of rule-link rows, eight of them.
            case "guide_digital":
                page = new GuidePage("\u6570\u5b57\u5f69\u89c4\u5219\u8be6\u60c5",
                        "\u89c4\u5219\u548c\u5956\u91d1\u7b49\u7ea7",
                        "\u89c4\u5219\u548c\u5956\u7ea7\u4ee5\u5b98\u65b9\u516c\u5e03\u4e3a\u51c6\uff0c\u672c\u9875\u53ea\u505a\u5e38\u7528\u8bf4\u660e\u3002",
                        CollectionsKt.listOf(new GuideSection[]{new GuideSection("\u5927\u4e50\u900f",
                        "\u524d\u533a35\u90095\uff0c\u540e\u533a12\u90092\u3002",
                        CollectionsKt.listOf(new String[]{"\u5355\u5f0f\uff1a5\u4e2a\u524d\u533a + 2\u4e2a\u540e\u533a",
                        "\u590d\u5f0f\uff1a\u524d\u533a\u6216\u540e\u533a\u591a\u9009\uff0c\u6309\u7ec4\u5408\u6570\u5f62\u6210\u591a\u6ce8",
                        "\u4e00\u7b49\u5956\uff1a5\u524d\u533a + 2\u540e\u533a\uff0c\u6d6e\u52a8\u5956",
                        "\u4e8c\u7b49\u5956\uff1a5\u524d\u533a + 1\u540e\u533a\uff0c\u6d6e\u52a8\u5956",
                        "\u4e09\u7b49\u5956\uff1a5\u524d\u533a + 0\u540e\u533a\uff0c\u56fa\u5b9a\u5956\u4ee5\u5b98\u65b9\u4e3a\u51c6",
                        "\u8ffd\u52a0\u6295\u6ce8\uff1a\u6bcf\u6ce8\u8ffd\u52a01\u5143\uff0c\u5177\u4f53\u52a0\u5956\u6bd4\u4f8b\u4ee5\u5b98\u65b9\u89c4\u5219\u4e3a\u51c6"})),
                        new GuideSection("\u53cc\u8272\u7403", "\u7ea2\u740333\u90096\uff0c\u84dd\u740316\u90091\u3002",
                        CollectionsKt.listOf(new String[]{"\u4e00\u7b49\u5956\uff1a6\u7ea2 + 1\u84dd\uff0c\u6d6e\u52a8\u5956",
                        "\u4e8c\u7b49\u5956\uff1a6\u7ea2 + 0\u84dd\uff0c\u6d6e\u52a8\u5956",
                        "\u4e09\u7b49\u5956\uff1a5\u7ea2 + 1\u84dd\uff0c\u56fa\u5b9a\u5956\u4ee5\u5b98\u65b9\u4e3a\u51c6",
                        "\u56db\u81f3\u516d\u7b49\u5956\uff1a\u6309\u7ea2\u7403\u548c\u84dd\u7403\u547d\u4e2d\u6570\u91cf\u533a\u5206\u56fa\u5b9a\u5956\u7ea7"})),
                        new GuideSection("\u5176\u4ed6\u6570\u5b57\u5f69", "",
                        CollectionsKt.listOf(new String[]{"\u6392\u5217\u4e09 / \u798f\u5f693D\uff1a\u5e38\u89c1\u76f4\u9009\u3001\u7ec4\u9009\u5956\u7ea7",
                        "\u6392\u5217\u4e94 / \u671f\u661f\u5f69\uff1a\u901a\u5e38\u6309\u4f4d\u5168\u90e8\u547d\u4e2d",
                        "\u4e03\u4e50\u5f69 / \u5feb\u4e508\uff1a\u73a9\u6cd5\u548c\u5956\u7ea7\u8f83\u591a\uff0c\u6309\u5b98\u65b9\u89c4\u5219\u67e5\u770b"}))}));
                break;
            // Two sections of three items each, the second with an empty description. This id also
            // gets rule-link rows, most of which point at .doc files.
            case "guide_north":
                page = new GuidePage("\u5317\u5355\u73a9\u6cd5", "\u5317\u4eac\u5355\u573a",
                        "\u5317\u5355\u573a\u6b21\u3001\u5f00\u5956\u3001\u8d54\u7387\u548c\u8fc7\u5173\u53e3\u5f84\u4e0e\u7ade\u5f69\u4e0d\u540c\uff0c\u9875\u9762\u72ec\u7acb\u5c55\u793a\u3002",
                        CollectionsKt.listOf(new GuideSection[]{new GuideSection("\u5317\u5355\u4ecb\u7ecd",
                        "\u5317\u5355\u662f\u5317\u4eac\u5355\u573a\u7c7b\u7ade\u731c\u73a9\u6cd5\u3002",
                        CollectionsKt.listOf(new String[]{"\u80dc\u5e73\u8d1f\uff08\u542b\u8ba9\u7403\uff09\u3001\u6bd4\u5206\u3001\u603b\u8fdb\u7403\u3001\u534a\u5168\u573a\u3001\u4e0a\u4e0b\u5355\u53cc\u3001\u80dc\u8d1f\u8fc7\u5173\u4ee5\u9875\u9762\u5f00\u653e\u4e3a\u51c6",
                        "\u5317\u5355\u573a\u6b21\u7f16\u53f7\u3001\u622a\u6b62\u65f6\u95f4\u548c\u8d54\u7387\u53e3\u5f84\u4e0e\u7ade\u5f69\u4e0d\u540c",
                        "\u7528\u6237\u9009\u62e9\u53ea\u5728\u672c\u5730\u5f62\u6210\u6e05\u5355\u548c\u56fe\u7247"})),
                        new GuideSection("\u8fc7\u5173\u65b9\u5f0f", "",
                        CollectionsKt.listOf(new String[]{"\u5355\u5173\u6216\u591a\u573a\u8fc7\u5173\u4ee5\u9875\u9762\u5c55\u793a\u4e3a\u51c6",
                        "\u500d\u6570\u4f1a\u5f71\u54cd\u5c55\u793a\u91d1\u989d",
                        "\u80c6\u7528\u4e8e\u56fa\u5b9a\u67d0\u4e9b\u573a\u6b21\u53c2\u4e0e\u7ec4\u5408"}))}));
                break;
            // Two sections holding five and then three items, both with empty descriptions, so
            // neither shows a description line.
            case "guide_terms":
                page = new GuidePage("\u901a\u7528\u540d\u8bcd\u89e3\u91ca", "\u9875\u9762\u672f\u8bed",
                        "\u540d\u8bcd\u89e3\u91ca\u53ea\u7528\u4e8e\u5e2e\u52a9\u7406\u89e3\u9875\u9762\uff0c\u4e0d\u4ee3\u8868\u6295\u6ce8\u5efa\u8bae\u3002",
                        CollectionsKt.listOf(new GuideSection[]{new GuideSection("\u7403\u8d5b\u672f\u8bed", "",
                        CollectionsKt.listOf(new String[]{"\u8d54\u7387\uff1a\u9875\u9762\u5c55\u793a\u7684\u73a9\u6cd5\u9009\u9879\u53c2\u8003\u503c\uff0c\u53ef\u80fd\u5b9e\u65f6\u53d8\u5316",
                        "\u622a\u6b62\u65f6\u95f4\uff1a\u9875\u9762\u63d0\u793a\u7684\u9009\u62e9\u622a\u6b62\u70b9\uff0c\u5b9e\u9645\u4ee5\u5b98\u65b9\u53ca\u51fa\u7968\u6e20\u9053\u4e3a\u51c6",
                        "\u8ba9\u7403/\u8ba9\u5206\uff1a\u5148\u8c03\u6574\u4e3b\u961f\u6bd4\u5206\u6216\u5206\u6570\u540e\u518d\u5224\u65ad\u7ed3\u679c",
                        "\u4e32\u5173\uff1a\u591a\u573a\u7ec4\u5408\u5f62\u6210\u65b9\u6848",
                        "\u80c6\uff1a\u7ec4\u5408\u91cc\u56fa\u5b9a\u53c2\u4e0e\u7684\u91cd\u70b9\u573a\u6b21"})),
                        new GuideSection("\u5e73\u53f0\u8fb9\u754c", "",
                        CollectionsKt.listOf(new String[]{"\u5e73\u53f0\u4e0d\u63d0\u4f9b\u7ebf\u4e0a\u4e0b\u5355\u3001\u652f\u4ed8\u3001\u4ee3\u8d2d\u3001\u8ddf\u5355\u3001\u8fd4\u5229\u6216\u79c1\u5f69\u670d\u52a1",
                        "\u7528\u6237\u9009\u62e9\u5185\u5bb9\u4e0d\u4f1a\u63d0\u4ea4\u7ed9\u5e97\u4e3b\u540e\u53f0",
                        "\u751f\u6210\u56fe\u7247\u7531\u7528\u6237\u81ea\u884c\u622a\u56fe\u548c\u5206\u4eab"}))}));
                break;
            // Two sections of three items each, both with descriptions.
            case "shop_qr":
                page = new GuidePage("\u5e97\u94fa\u4e8c\u7ef4\u7801",
                        "\u751f\u6210\u5e97\u94fa\u5de5\u5177\u5165\u53e3\u4e8c\u7ef4\u7801",
                        "\u5f69\u6c11\u626b\u7801\u540e\u53ef\u4f7f\u7528\u5de5\u5177\uff0c\u5e97\u94fa\u53ea\u4f5c\u4e3a\u56fe\u7247\u5c55\u793a\u4fe1\u606f\uff0c\u4e0d\u8bfb\u53d6\u7528\u6237\u9009\u62e9\u3002",
                        CollectionsKt.listOf(new GuideSection[]{new GuideSection("\u4e8c\u7ef4\u7801\u9884\u89c8",
                        "\u8bf7\u5728\u793a\u4f8b\u5f69\u7ad9\u5546\u5bb6\u7248\u201c\u5e97\u94fa\u4e8c\u7ef4\u7801\u201d\u9875\u9762\u67e5\u770b\u771f\u5b9e\u4e8c\u7ef4\u7801\u3002",
                        CollectionsKt.listOf(new String[]{"\u5165\u53e3\uff1a\u5e97\u94fa\u4e13\u5c5e\u7528\u6237\u9875",
                        "\u5185\u5bb9\uff1a\u5e97\u94fa\u7801\u4e0e\u4e13\u5c5e\u7f51\u5740",
                        "\u7528\u9014\uff1a\u626b\u7801\u7ed1\u5b9a\u5e76\u8fdb\u5165\u5e97\u94fa"})),
                        new GuideSection("\u64cd\u4f5c",
                        "\u5546\u5bb6\u7248\u4e8c\u7ef4\u7801\u9875\u9762\u63d0\u4f9b\u5b8c\u6574\u64cd\u4f5c\u3002",
                        CollectionsKt.listOf(new String[]{"\u4fdd\u5b58\u4e8c\u7ef4\u7801",
                        "\u590d\u5236\u5e97\u94fa\u7f51\u5740", "\u5206\u4eab\u4e8c\u7ef4\u7801\u56fe\u7247"}))}));
                break;
            // Two sections of three items each, both with descriptions.
            case "lottery_detail":
                page = new GuidePage("\u5f69\u79cd\u8be6\u60c5",
                        "\u67e5\u770b\u5f69\u79cd\u8bf4\u660e\u3001\u5f00\u5956\u65f6\u95f4\u548c\u5e38\u7528\u5165\u53e3",
                        "\u5f00\u5956\u65f6\u95f4\u3001\u671f\u53f7\u4e0e\u53f7\u7801\u8bf7\u4ee5\u5f00\u5956\u6570\u636e\u9875\u540c\u6b65\u7ed3\u679c\u53ca\u5b98\u65b9\u516c\u544a\u4e3a\u51c6\u3002",
                        CollectionsKt.listOf(new GuideSection[]{new GuideSection("\u5927\u4e50\u900f",
                        "\u5c55\u793a\u5f00\u5956\u65f6\u95f4\u3001\u53f7\u7801\u5206\u533a\u3001\u5386\u53f2\u5f00\u5956\u3001\u8d70\u52bf\u56fe\u5165\u53e3\u3002",
                        CollectionsKt.listOf(new String[]{"\u5f00\u5956\u9891\u7387\uff1a\u6bcf\u5468\u4e00\u3001\u4e09\u3001\u516d",
                        "\u53f7\u7801\u7ed3\u6784\uff1a\u524d\u533a 5 \u4e2a + \u540e\u533a 2 \u4e2a",
                        "\u53ef\u7528\u5165\u53e3\uff1a\u5f00\u5956\u6570\u636e\u3001\u8d70\u52bf\u56fe\u3001\u6570\u5b57\u5f69\u9009\u53f7"})),
                        new GuideSection("\u53cc\u8272\u7403",
                        "\u5c55\u793a\u7ea2\u7403\u3001\u84dd\u7403\u3001\u671f\u53f7\u548c\u5386\u53f2\u5f00\u5956\u4fe1\u606f\u3002",
                        CollectionsKt.listOf(new String[]{"\u5f00\u5956\u9891\u7387\uff1a\u6bcf\u5468\u4e8c\u3001\u56db\u3001\u65e5",
                        "\u53f7\u7801\u7ed3\u6784\uff1a\u7ea2\u7403 6 \u4e2a + \u84dd\u7403 1 \u4e2a",
                        "\u53ef\u7528\u5165\u53e3\uff1a\u5f00\u5956\u6570\u636e\u3001\u8d70\u52bf\u56fe\u3001\u6570\u5b57\u5f69\u9009\u53f7"}))}));
                break;
            // Any id not listed above, including the empty id produced when the Intent has no
            // extra, lands here. It builds a single section with a description and no items, so
            // the screen shows one card with just a title and a description.
            default:
                page = new GuidePage("\u9875\u9762\u4e0d\u53ef\u7528", "\u5165\u53e3\u5df2\u5931\u6548",
                        "\u8bf7\u8fd4\u56de\u4e0a\u4e00\u9875\uff0c\u4ece\u5f53\u524d\u6b63\u5f0f\u5165\u53e3\u91cd\u65b0\u8fdb\u5165\u3002",
                        CollectionsKt.listOf(new GuideSection("\u65e0\u6cd5\u6253\u5f00\u8be5\u9875\u9762",
                        "\u5f53\u524d\u7248\u672c\u4e0d\u518d\u63d0\u4f9b\u8fd9\u4e2a\u65e7\u5165\u53e3\u3002", emptyList)));
                break;
        }
        // Title and subtitle go into fixed header views in the binding, so they are replaced on
        // every load rather than stacked.
        getBinding().tvTitle.setText(page.title);
        getBinding().tvSubtitle.setText(page.subtitle);
        // Clearing first is what lets loadPage be called repeatedly, for example from
        // onBackPressed, without rows from the previous page staying on screen.
        getBinding().contentList.removeAllViews();
        // sections is read through an unchecked cast, so each element must really be a
        // GuideSection; a different element type would throw ClassCastException during iteration.
        // Each section becomes one vertical card added to contentList in list order.
        for (GuideSection section : (List<GuideSection>) page.sections) {
            // Fetched on each pass through the Lazy, so every section goes to the same cached
            // binding's list.
            ViewGroup contentList = getBinding().contentList;
            // Vertical so the title, the optional description and the items stack top to bottom
            // inside one card.
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            // Padding is 16dp left and right and 14dp top and bottom, each converted and rounded
            // by dp. At density 2.0, for example, that is 32 and 28 pixels.
            layout.setPadding(dp(16), dp(14), dp(16), dp(14));
            // The card background is a drawable looked up by numeric resource id; passing a null
            // theme to getDrawable resolves it without theme attributes.
            layout.setBackground(layout.getResources().getDrawable(2131165429, null));
            // Full width and wrap-content height, so a card grows with its number of items.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The 12dp top margin spaces each section card from the one above, including the first
            // card from the top of the list.
            params.topMargin = dp(12);
            layout.setLayoutParams(params);
            TextView titleView = new TextView(this);
            titleView.setText(section.title);
            titleView.setTextColor(Color.parseColor("#111827"));
            // setTextSize with a plain float uses scaled pixels, so these sizes follow the user's
            // font-size setting.
            titleView.setTextSize(17.0F);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            layout.addView(titleView);
            String description = section.description;
            // isBlank is true for an empty string and for whitespace-only text, so sections built
            // with an empty description get no description view and no 8dp gap. With a
            // description, the view sits between the title and the first item.
            if (!StringsKt.isBlank(description)) {
                TextView descriptionView = new TextView(this);
                descriptionView.setText(description);
                descriptionView.setTextColor(Color.parseColor("#64748B"));
                descriptionView.setTextSize(13.0F);
                // Adds 2dp of extra space between wrapped lines while keeping the multiplier at
                // 1.0, so long descriptions get slightly looser line spacing.
                descriptionView.setLineSpacing(dp(2), 1.0F);
                descriptionView.setPadding(0, dp(8), 0, 0);
                layout.addView(descriptionView);
            }
            // Items render as plain text views in list order, each padded 10dp on top; an empty
            // item list, as in the fallback page, adds nothing after the title and description.
            for (String item : (List<String>) section.items) {
                TextView itemView = new TextView(this);
                itemView.setText(item);
                itemView.setTextColor(Color.parseColor("#334155"));
                itemView.setTextSize(14.0F);
                itemView.setGravity(Gravity.CENTER_VERTICAL);
                itemView.setLineSpacing(dp(2), 1.0F);
                itemView.setPadding(0, dp(10), 0, 0);
                layout.addView(itemView);
            }
            // The card is attached only after all its children are added, so it enters the list
            // fully built.
            contentList.addView(layout);
        }
        // Links to the official rule pages for the guide pages.
        Iterable links = emptyList;
        // Only the four guide ids that also have detail pages get official rule links; each entry
        // pairs a display name with the link it opens.
        switch (pageId) {
            case "guide_football":
                // Six link pairs, none ending in .doc, so every row gets the web-page label.
                links = CollectionsKt.listOf(new Pair[]{
                        new Pair("\u80dc\u5e73\u8d1f", "https://www.sporttery.cn/help/60328.html"),
                        new Pair("\u8ba9\u7403\u80dc\u5e73\u8d1f",
                                "https://www.sporttery.cn/jcdt/2013/0506/57050.html"),
                        new Pair("\u6bd4\u5206", "https://www.sporttery.cn/help/3197.html?gid=2"),
                        new Pair("\u603b\u8fdb\u7403", "https://www.sporttery.cn/help/3195.html?gid=2"),
                        new Pair("\u534a\u5168\u573a", "https://www.sporttery.cn/help/3194.html"),
                        new Pair("\u6df7\u5408\u8fc7\u5173",
                                "https://www.sporttery.cn/bzzx/20210207/3040217.html?gid=3")});
                break;
            case "guide_basketball":
                // Five link pairs, none ending in .doc, so every row gets the web-page label.
                links = CollectionsKt.listOf(new Pair[]{
                        new Pair("\u80dc\u8d1f", "https://www.sporttery.cn/help/3190.html?gid=2"),
                        new Pair("\u8ba9\u5206\u80dc\u8d1f", "https://www.sporttery.cn/help/3192.html?gid=2"),
                        new Pair("\u5927\u5c0f\u5206", "https://www.sporttery.cn/help/3188.html?gid=2"),
                        new Pair("\u80dc\u5206\u5dee", "https://www.sporttery.cn/help/3193.html?gid=2"),
                        new Pair("\u6df7\u5408\u8fc7\u5173",
                                "https://www.sporttery.cn/bzzx/20210207/3040217.html?gid=3")});
                break;
            case "guide_digital":
                // Eight link pairs; none end in .doc, so every row gets the web-page label.
                links = CollectionsKt.listOf(new Pair[]{
                        new Pair("\u5927\u4e50\u900f", "https://m.lottery.gov.cn/ksjz/m/yxgz_dlt/"),
                        new Pair("\u53cc\u8272\u7403",
                                "https://www.mof.gov.cn/gp/xxgkml/zhs/202601/t20260116_3982040.htm"),
                        new Pair("\u6392\u5217\u4e09", "https://m.lottery.gov.cn/ksjz/m/yxgz_pl3_sj_1/"),
                        new Pair("\u6392\u5217\u4e94", "https://m.lottery.gov.cn/ksjz/plw/guize/"),
                        new Pair("\u4e03\u661f\u5f69",
                                "https://zhs.mof.gov.cn/zhengcefabu/202009/t20200928_3597197.htm"),
                        new Pair("\u798f\u5f693D",
                                "https://zhs.mof.gov.cn/zhengcefabu/201409/t20140925_1144249.htm"),
                        new Pair("\u4e03\u4e50\u5f69",
                                "https://zhs.mof.gov.cn/zhengcefabu/201811/t20181122_3073504.htm"),
                        new Pair("\u5feb\u4e508",
                                "https://www.mof.gov.cn/gp/xxgkml/zhs/202512/t20251219_3979618.htm")});
                break;
            case "guide_north":
                // Six link pairs; the first five end in .doc and get the attachment label, and the
                // last one does not and gets the web-page label.
                links = CollectionsKt.listOf(new Pair[]{
                        new Pair("\u80dc\u5e73\u8d1f\uff08\u542b\u8ba9\u7403\uff09",
                                "https://zhs.mof.gov.cn/zhengcefabu/200808/P020080807530324773934.doc"),
                        new Pair("\u6bd4\u5206",
                                "https://zhs.mof.gov.cn/zhengcefabu/200808/P020080807530324935713.doc"),
                        new Pair("\u603b\u8fdb\u7403",
                                "https://zhs.mof.gov.cn/zhengcefabu/200808/P020080807530325408991.doc"),
                        new Pair("\u534a\u5168\u573a",
                                "https://zhs.mof.gov.cn/zhengcefabu/200808/P020080807530325768890.doc"),
                        new Pair("\u4e0a\u4e0b\u5355\u53cc",
                                "https://zhs.mof.gov.cn/zhengcefabu/200808/P020080807530325642688.doc"),
                        new Pair("\u80dc\u8d1f\u8fc7\u5173", "https://www.qhtycp.com/view13876")});
                break;
            default:
                break;
        }
        // Runs after the section cards, so link rows always appear below all sections. Each Pair
        // is read as name first and link second through unchecked casts.
        for (Pair link : (Iterable<Pair>) links) {
            String name = (String) link.getFirst();
            String url = (String) link.getSecond();
            ViewGroup contentList = getBinding().contentList;
            TextView view = new TextView(this);
            // The row text is the name, a line break, then one of two labels. The label mentioning
            // DOC is picked when the link ends in ".doc", compared case-sensitively because
            // ignoreCase is false, so a link ending in ".DOC" would get the web-page label.
            // Example: a guide_north link ending in ".doc" gets the DOC label, while one ending in
            // a path without that suffix gets the web-page label.
            view.setText(name + "\n" + (StringsKt.endsWith(url, ".doc", false)
                    ? "\u67e5\u770b\u5b98\u65b9\u89c4\u5219\u9644\u4ef6\uff08DOC\uff09 \u2197"
                    : "\u67e5\u770b\u5b98\u65b9\u89c4\u5219\u7f51\u9875 \u2197"));
            view.setTextColor(Color.parseColor("#1D4ED8"));
            view.setTextSize(14.0F);
            view.setTypeface(Typeface.DEFAULT_BOLD);
            // 3dp of extra line spacing keeps the two-line name-and-label text readable; the plain
            // 16dp and 13dp padding gives a taller tap area.
            view.setLineSpacing(dp(3), 1.0F);
            view.setPadding(dp(16), dp(13), dp(16), dp(13));
            // Corner radius 10dp with a light fill and a 1dp border, because a non-null stroke
            // color is passed.
            view.setBackground(createBackground(10, "#EFF6FF", "#BFDBFE"));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // A 10dp top margin, slightly tighter than the 12dp between section cards.
            params.topMargin = dp(10);
            view.setLayoutParams(params);
            // The click is handed to a ClickHandler built with this activity, the tag 1 and this
            // row's link. Card rows in showGuide use the same class with tag 0 and a GuideCard, so
            // the tag selects how the payload is handled.
            view.setOnClickListener(new ClickHandler(this, 1, url));
            contentList.addView(view);
        }
        // Compared with equals on the non-null id, so this row is added only for the privacy page
        // and always after its sections; that id has no link case, so nothing sits between them.
        if (pageId.equals("user_privacy")) {
            ViewGroup contentList = getBinding().contentList;
            TextView view = new TextView(this);
            view.setText("\u5b8c\u6574\u9690\u79c1\u653f\u7b56\uff08\u542b\u6743\u9650\u4e0eSDK\u8bf4\u660e\uff09");
            view.setTextSize(15.0F);
            view.setTextColor(Color.parseColor("#1D4ED8"));
            view.setPadding(dp(16), dp(16), dp(16), dp(16));
            // Uses the same listener class as the header back button, but with tag 0.
            view.setOnClickListener(new ActionClickListener(this, 0));
            contentList.addView(view);
        }
        // Written last, after all rows are built; showGuide sets this same view itself, so both
        // paths always leave a note for the current page.
        getBinding().tvNote.setText(page.notice);
    }

    /**
     * Draws the category screen: header text, then one horizontal card per GuideCard, then the
     * note. The rows list is read through an unchecked cast, so each element must be a GuideCard.
     * Content is cleared first, so switching from a detail page to a category page leaves none of
     * the old sections behind. An empty list would leave only the header and note.
     */
    public final void showGuide(String title, String subtitle, String note, List rows) {
        getBinding().tvTitle.setText(title);
        getBinding().tvSubtitle.setText(subtitle);
        getBinding().contentList.removeAllViews();
        for (GuideCard row : (List<GuideCard>) rows) {
            ViewGroup viewGroup = getBinding().contentList;
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);
            // 14dp padding on all sides keeps the badge, text and chevron off the card's rounded
            // 8dp edge.
            linearLayout.setPadding(dp(14), dp(14), dp(14), dp(14));
            // White fill with a 1dp light border and an 8dp radius, built fresh for each card.
            linearLayout.setBackground(createBackground(8, "#FFFFFF", "#E8ECF0"));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = dp(12);
            linearLayout.setLayoutParams(layoutParams);
            // Marking the card clickable, together with the foreground below, makes the theme's
            // touch ripple draw on it.
            linearLayout.setClickable(true);
            // Reads the theme's selectableItemBackground into a TypedArray so the pressed-state
            // drawable matches the app theme.
            TypedArray typedArrayObtainStyledAttributes = obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
            // View.setForeground is available from API level 23 on views that are not
            // FrameLayouts, so this line sets the minimum platform these cards can run on.
            linearLayout.setForeground(typedArrayObtainStyledAttributes.getDrawable(0));
            // The TypedArray has to be recycled after the drawable is read; getDrawable has
            // already returned its own drawable, so the card keeps it after recycling.
            typedArrayObtainStyledAttributes.recycle();
            // The whole card is the tap target, and the handler receives the full GuideCard,
            // including its target page id.
            linearLayout.setOnClickListener(new ClickHandler(this, 0, row));
            TextView textView = new TextView(this);
            textView.setText(row.symbol);
            textView.setGravity(Gravity.CENTER);
            // The card's text color string and a 16sp size are applied through TextStyler, so the
            // badge color comes from the card data rather than a fixed value.
            TextStyler.setColorAndSize(row.textColor, textView, 16.0F);
            // The same bold typeface object is reused for the badge and the card title.
            Typeface typeface = Typeface.DEFAULT_BOLD;
            textView.setTypeface(typeface);
            // A 12dp radius on a 42dp square badge gives rounded corners. A null stroke color
            // means createBackground adds no border.
            textView.setBackground(createBackground(12, row.backgroundColor, null));
            // A fixed 42 by 42 dp box, so badges line up across cards whatever their symbol text.
            textView.setLayoutParams(new LinearLayout.LayoutParams(dp(42), dp(42)));
            linearLayout.addView(textView);
            LinearLayout linearLayout2 = new LinearLayout(this);
            linearLayout2.setOrientation(LinearLayout.VERTICAL);
            linearLayout2.setPadding(dp(12), 0, dp(10), 0);
            // Zero width with weight 1 makes this column take all the width left between the 42dp
            // badge and the 24dp chevron, so long descriptions wrap instead of pushing the chevron
            // off screen.
            linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            TextView textView3 = new TextView(this);
            textView3.setText(row.title);
            textView3.setTextColor(Color.parseColor("#111827"));
            textView3.setTextSize(15.0f);
            textView3.setTypeface(typeface);
            linearLayout2.addView(textView3);
            TextView textView5 = new TextView(this);
            // Card descriptions are always added, even when empty, unlike section descriptions in
            // loadPage, which are skipped when blank.
            textView5.setText(row.description);
            textView5.setTextColor(Color.parseColor("#64748B"));
            textView5.setTextSize(12.0f);
            textView5.setLineSpacing(dp(2), 1.0f);
            textView5.setPadding(0, dp(4), 0, 0);
            linearLayout2.addView(textView5);
            linearLayout.addView(linearLayout2);
            TextView textView7 = new TextView(this);
            // The chevron is a decorative text glyph in a fixed 24dp column at the card's right
            // edge.
            textView7.setText("›");
            textView7.setGravity(Gravity.CENTER);
            textView7.setTextColor(Color.parseColor("#94A3B8"));
            textView7.setTextSize(26.0f);
            textView7.setLayoutParams(new LinearLayout.LayoutParams(dp(24), LinearLayout.LayoutParams.WRAP_CONTENT));
            linearLayout.addView(textView7);
            // Cards are added in the order of the rows list, so the order of the listOf calls in
            // loadPage is the display order.
            viewGroup.addView(linearLayout);
        }
        // The note is set after all cards are added, mirroring the notice step at the end of
        // loadPage.
        getBinding().tvNote.setText(note);
    }

    /**
     * Builds a rounded rectangle from dp-based values. Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse, so every color passed here must be a
     * valid color string such as "#EFF6FF". Example: at density 2.0, radiusDp 8 becomes dp(8) =
     * 16.0 + 0.5 = 16.5, truncated to a 16-pixel corner radius.
     */
    public final GradientDrawable createBackground(int radiusDp, String fillColor, String strokeColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor(fillColor));
        gradientDrawable.setCornerRadius(dp(radiusDp));
        // A null stroke means no border at all; the badge in showGuide relies on this, while the
        // card and link backgrounds pass a color and get a 1dp outline.
        if (strokeColor != null) {
            gradientDrawable.setStroke(dp(1), Color.parseColor(strokeColor));
        }
        return gradientDrawable;
    }

    @Override
    public final void onBackPressed() {
        // With no saved ids the activity finishes. Otherwise the newest saved id is taken off the
        // tail and re-rendered in place, without starting a new activity. loadPage itself never
        // adds to backStack, so each back press shortens the stack by one until it empties and the
        // next press finishes.
        if (this.backStack.isEmpty()) {
            finish();
        } else {
            // removeLast removes the entry as it returns it, so the same page is not replayed by a
            // second back press.
            loadPage(this.backStack.removeLast());
        }
    }

    @Override
    public final View getContentView() {
        // The binding's root is built on first access through the Lazy, so the base class can ask
        // for this view before any page has been loaded.
        LinearLayout rootView = getBinding().root;
        return rootView;
    }

    @Override
    public final View getStatusBarView() {
        // The status-bar spacer comes from the same cached binding as the root view, so both refer
        // to one inflated hierarchy.
        return getBinding().statusSpace;
    }
}
