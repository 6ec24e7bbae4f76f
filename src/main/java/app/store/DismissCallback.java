/*
 * Dispatches one callback interface to many unrelated jobs, chosen by the integer in variant: each
 * branch casts receiver, argument and the invoke parameter to the types it needs, so a caller must
 * pair a variant with matching objects or the cast fails with ClassCastException. Variant 0 builds
 * a store post's read-only detail view into a container, variant 1 opens an image preview, and the
 * remaining branches handle DataBean responses for the home draw cache, store rebinding, community
 * drafts and safety actions, history merging, profile edits and the message center. Every branch
 * returns Unit.INSTANCE, and anything thrown inside is rethrown unchanged through rethrow.
 */
package app.store;

import android.view.Gravity;
import app.observer.ApiObserver;
import kotlin.Triple;
import kotlin.Pair;
import kotlin.Unit;
import app.cache.RequestFactory;
import app.click.ClickHandler;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import app.community.editor.SafetyResponseHandler;
import app.constraint.DialogBuilder;
import dialog.StoreState;
import app.format.Joiner;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.helpers.Helpers;
import app.home.LatestDraw;
import app.jobs.KeyExtractor;
import app.lottery.IncrementalSyncCallback;
import app.numberpick.LotteryType;
import app.observer.LambdaObserver;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import callback.CallbackAdapter;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import app.sorting.ProjectionComparator;
import app.alvalia.DispatchCallback;
import app.alvalia.PlayType;
import app.alvalia.AlvaLiaCalculator;
import app.alvalia.SubscribeResultCallback;
import app.store.entry.StoreBinding;
import app.style.ViewStyler;
import kotlin.text.StringsKt;
import app.util.PrefsStore;
import app.util.ToastHelper;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.community.CommunityPublishConfirmActivity;
import com.nortaza.caizhantong.ui.activity.community.CommunitySafetyActivity;
import com.nortaza.caizhantong.ui.activity.history.HistoryLotteryType;
import com.nortaza.caizhantong.ui.activity.history.HistoryRecord;
import com.nortaza.caizhantong.ui.activity.info.ChangeNickNameActivity;
import com.nortaza.caizhantong.ui.activity.info.UploadIconActivity;
import com.nortaza.caizhantong.ui.activity.message.MessageCenterActivity;
import com.nortaza.caizhantong.ui.activity.message.MessageEntity;
import com.nortaza.caizhantong.ui.activity.shop.StoreHomeActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaImagePreviewActivity;
import com.nortaza.caizhantong.ui.fragment.home.HomeFragment;
import com.nortaza.caizhantong.ui.fragment.info.InfoFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A single Function1 whose behaviour depends on the variant fixed at construction; receiver and
 * argument carry the objects that branch works on, and variants with no case of their own run the
 * default branch.
 */
public final class DismissCallback implements Function1 {
    /**
     * Selector read once per invoke by the switch; values 0 to 5, 8 to 11, 13 to 15 and 24 have
     * their own branches, and any other value falls to default.
     */
    public final int variant;
    /**
     * Usually the screen or object a branch acts on, although variants 14 and 15 put a credentials
     * Triple here and the screen in argument instead.
     */
    public final Object receiver;
    /**
     * Per-variant extra value such as a post, a requested slug, a preferences file, an input field
     * or a follow-up callback.
     */
    public final Object argument;

    /**
     * The constructor takes receiver before variant, so the parameter order differs from the field
     * order; callers must follow the parameter order.
     */
    public DismissCallback(Object receiver, int variant, Object argument) {
        this.variant = variant;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * The parameter is the value the caller produces: a LinearLayout for variant 0, an Integer for
     * variants 1 and 2, a String for variant 11, nothing read for variant 3, and a DataBean
     * response for the others.
     */
    @Override
    public final Object invoke(Object obj) {
        // The whole dispatch is wrapped so that any throwable, including checked exceptions from
        // the org.json put calls, reaches the catch and is rethrown without wrapping.
        try {
            // There is no break between branches; each case returns Unit.INSTANCE itself, and
            // variant 5 can also return early when the fragment has no context.
            switch (this.variant) {
                case 0: {
                    // Variant 0 appends, in order, a visibility notice card, the article card and
                    // a bottom spacer to obj, so the caller supplies an empty or partly filled
                    // content column.
                    LinearLayout content = (LinearLayout) obj;
                    final StoreHomeActivity storeHomeActivity = (StoreHomeActivity) this.receiver;
                    final StorePost post = (StorePost) this.argument;
                    String yVisibilityType = post.visibilityType;
                    String str;
                    // Java's switch on a String throws NullPointerException for null, so
                    // visibilityType must be non-null; unknown values such as an empty string fall
                    // to the default-group wording.
                    switch (yVisibilityType) {
                        case "user":
                            str = "本动态仅对指定用户展示";
                            break;
                        case "group":
                            str = "本动态仅对指定特殊分组中的已登录用户展示";
                            break;
                        case "login":
                            str = "本动态仅对已登录用户展示";
                            break;
                        default:
                            str = "本动态属于默认分组，无需登录即可查看";
                            break;
                    }
                    // The chosen visibility sentence is always followed by the same sentence
                    // stating that the page is read-only and offers no comments, replies or user
                    // interaction.
                    final String viewingNote = str.concat("；页面只读，不提供评论、跟帖或用户互动。");
                    // The notice card is a horizontal row: a 4dp gold accent strip on the left and
                    // the notice text filling the rest.
                    LinearLayout noticeCard = new LinearLayout(storeHomeActivity);
                    noticeCard.setOrientation(LinearLayout.HORIZONTAL);
                    noticeCard.setBackground(storeHomeActivity.roundedDrawable("#FFFFFF", 10, "#D4A853", 0));
                    noticeCard.setLayoutParams(storeHomeActivity.cardLayoutParams(0));
                    View accent = new View(storeHomeActivity);
                    accent.setBackgroundColor(Color.parseColor("#D4A853"));
                    // The accent strip matches the parent's height, so it stretches with however
                    // many lines the notice text wraps to.
                    accent.setLayoutParams(new LinearLayout.LayoutParams(storeHomeActivity.dp(4), LinearLayout.LayoutParams.MATCH_PARENT));
                    noticeCard.addView(accent);
                    TextView notice = new TextView(storeHomeActivity);
                    notice.setText(viewingNote);
                    notice.setTextColor(Color.parseColor("#4A5A6A"));
                    notice.setTextSize(13.0f);
                    notice.setLineSpacing(storeHomeActivity.dp(3), 1.0f);
                    notice.setPadding(storeHomeActivity.dp(12), storeHomeActivity.dp(12), storeHomeActivity.dp(16), storeHomeActivity.dp(12));
                    // A zero width with weight 1 lets the text take all width left after the 4dp
                    // accent instead of measuring itself.
                    notice.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                    noticeCard.addView(notice);
                    content.addView(noticeCard);
                    String yCategory = post.category;
                    // toneFor maps the category to a background and text colour pair, which is
                    // used only for the category tag at the top of the card.
                    final BadgeTone tone = StoreHomeActivity.toneFor(yCategory);
                    final LinearLayout card = new LinearLayout(storeHomeActivity);
                    card.setOrientation(LinearLayout.VERTICAL);
                    card.setPadding(storeHomeActivity.dp(18), storeHomeActivity.dp(20), storeHomeActivity.dp(18), storeHomeActivity.dp(18));
                    // The article card gets a white rounded background with a light border colour;
                    // the trailing 8 is passed through to the drawable helper unchanged.
                    card.setBackground(StoreHomeActivity.roundedDrawableWithDefaults(storeHomeActivity, "#FFFFFF", 12, "#E8ECF0", 8));
                    card.setLayoutParams(storeHomeActivity.cardLayoutParams(14));
                    card.addView(storeHomeActivity.createTag(yCategory, tone.background, tone.color, 12.0f));
                    final TextView title = new TextView(storeHomeActivity);
                    title.setText(post.title);
                    title.setTextColor(Color.parseColor("#1A2634"));
                    title.setTextSize(20.0f);
                    title.setTypeface(Typeface.DEFAULT_BOLD);
                    title.setLineSpacing(storeHomeActivity.dp(2), 1.0f);
                    title.setPadding(0, storeHomeActivity.dp(10), 0, 0);
                    card.addView(title);
                    TextView meta = new TextView(storeHomeActivity);
                    // The meta line joins the store name, a fixed owner-post label and the post
                    // time formatted by formatTime, separated by spaces.
                    meta.setText(storeHomeActivity.getStoreName() + " · 店主动态    " + StoreHomeActivity.formatTime(post.time));
                    meta.setTextColor(Color.parseColor("#8A9AAA"));
                    meta.setTextSize(13.0f);
                    meta.setPadding(0, storeHomeActivity.dp(6), 0, storeHomeActivity.dp(14));
                    card.addView(meta);
                    View divider = new View(storeHomeActivity);
                    divider.setBackgroundColor(Color.parseColor("#F0F2F5"));
                    divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, storeHomeActivity.dp(1)));
                    card.addView(divider);
                    // Records how many header children (tag, title, meta, divider) the card
                    // already holds, so that later only the views added after this index are
                    // treated as body for the image-spacing pass.
                    final int bodyStartIndex = card.getChildCount();
                    List list2 = post.blocks;
                    // A post with blocks is rendered block by block; a post without blocks falls
                    // back to splitting its plain content into lines and listing its images
                    // separately.
                    if (!list2.isEmpty()) {
                        // Counts every block of type "image", including blocks whose url is blank,
                        // and the count guard throws when the counter wraps below zero.
                        int yImageTotal = 0;
                        for (Iterator it = list2.iterator(); it.hasNext(); ) {
                            if (((StorePostBlock) it.next()).type.equals("image") && ++yImageTotal < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                        // yImageIndex advances only when an image view is actually created, and
                        // each image gets it both as a 1-based position and as a 0-based index.
                        int yImageIndex = 0;
                        for (Iterator it2 = list2.iterator(); it2.hasNext(); ) {
                            StorePostBlock yBlock = (StorePostBlock) it2.next();
                            String yType = yBlock.type;
                            String yUrl = yBlock.url;
                            // Block types other than link, text and image are skipped, and like
                            // the outer switch this one needs a non-null type.
                            switch (yType) {
                                case "link":
                                    // Link blocks with a blank url are dropped entirely, so no
                                    // empty reference card is shown.
                                    if (!StringsKt.isBlank(yUrl)) {
                                        LinearLayout linearLayout = new LinearLayout(storeHomeActivity);
                                        linearLayout.setOrientation(LinearLayout.VERTICAL);
                                        linearLayout.setPadding(storeHomeActivity.dp(12), storeHomeActivity.dp(11), storeHomeActivity.dp(12), storeHomeActivity.dp(11));
                                        linearLayout.setBackground(StoreHomeActivity.roundedDrawableWithDefaults(storeHomeActivity, "#F4F7FA", 7, "#DCE3E9", 8));
                                        TextView linkTitle = new TextView(storeHomeActivity);
                                        StringBuilder sb = new StringBuilder("引用 · ");
                                        String title2 = yBlock.title;
                                        // A blank link title is replaced by a generic
                                        // external-link label, so the card reads as the reference
                                        // prefix plus that label.
                                        if (StringsKt.isBlank(title2)) {
                                            title2 = "外部链接";
                                        }
                                        sb.append(title2);
                                        linkTitle.setText(sb.toString());
                                        linkTitle.setTextColor(Color.parseColor("#1F4F78"));
                                        linkTitle.setTextSize(14.0f);
                                        linkTitle.setTypeface(Typeface.DEFAULT_BOLD);
                                        linearLayout.addView(linkTitle);
                                        TextView linkUrl = new TextView(storeHomeActivity);
                                        linkUrl.setText(yUrl);
                                        linkUrl.setTextColor(Color.parseColor("#788794"));
                                        linkUrl.setTextSize(11.0f);
                                        linkUrl.setPadding(0, storeHomeActivity.dp(4), 0, 0);
                                        linearLayout.addView(linkUrl);
                                        // The whole reference card is clickable; the click goes to
                                        // ClickHandler with selector 4, together with the card,
                                        // the activity and this block.
                                        linearLayout.setOnClickListener(new ClickHandler(
                                                linearLayout, storeHomeActivity, yBlock, 4));
                                        // Each reference card takes full width with a 12dp gap
                                        // above it, separating it from the preceding block.
                                        LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                        p2.topMargin = storeHomeActivity.dp(12);
                                        linearLayout.setLayoutParams(p2);
                                        card.addView(linearLayout);
                                    }
                                    break;
                                case "text": {
                                    String text = yBlock.text;
                                    // Only an empty string is skipped here; unlike the link and
                                    // image checks, whitespace-only text still produces a view.
                                    if (text.length() > 0) {
                                        final TextView blockText = new TextView(storeHomeActivity);
                                        blockText.setText(text);
                                        String yStyle = yBlock.style;
                                        // Style decides the look: "quote" gives grey 14sp text,
                                        // "subtitle" gives 18sp bold text, and any other style
                                        // gives 15sp regular text; for example a "quote" block
                                        // ends up grey, 14sp, with 12dp side padding and a 10dp
                                        // bottom padding.
                                        blockText.setTextColor(Color.parseColor(yStyle.equals("quote") ? "#667788" : "#3A4A5A"));
                                        blockText.setTextSize(yStyle.equals("subtitle") ? 18.0f : yStyle.equals("quote") ? 14.0f : 15.0f);
                                        blockText.setTypeface(yStyle.equals("subtitle") ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                                        blockText.setLineSpacing(storeHomeActivity.dp(4), 1.0f);
                                        // Every text block gets 12dp top padding; only quotes add
                                        // horizontal and bottom padding so their text stays inside
                                        // the tinted background.
                                        blockText.setPadding(
                                                storeHomeActivity.dp(yStyle.equals("quote") ? 12 : 0), storeHomeActivity.dp(12),
                                                storeHomeActivity.dp(yStyle.equals("quote") ? 12 : 0), storeHomeActivity.dp(yStyle.equals("quote") ? 10 : 0));
                                        if (yStyle.equals("quote")) {
                                            // The quote background passes null for the border
                                            // colour, so quotes get only a light fill.
                                            blockText.setBackground(StoreHomeActivity.roundedDrawableWithDefaults(storeHomeActivity, "#F4F7FA", 6, null, 12));
                                        }
                                        card.addView(blockText);
                                    }
                                    break;
                                }
                                case "image":
                                    if (!StringsKt.isBlank(yUrl)) {
                                        // The position, the total image count and the full url
                                        // list from imageUrls are passed in, which lets each
                                        // article image know its place among all of the post's
                                        // images; the post-increment moves yImageIndex on to the
                                        // next rendered image.
                                        View blockImage = storeHomeActivity.createArticleImage(yUrl, yImageIndex + 1, yImageTotal,
                                                StoreHomeActivity.imageUrls(post), yImageIndex++);
                                        card.addView(blockImage);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else {
                        // Splits content on "\n" with no limit and keeps only non-blank lines; for
                        // example "a\n\n  \nb" becomes two text views, "a" and "b", while a line
                        // like " b" keeps its leading space.
                        Iterable yLines = StringsKt.split(post.content, new String[]{"\n"}, false, 0);
                        ArrayList lines = new ArrayList();
                        for (Object line : yLines) {
                            if (!StringsKt.isBlank((String) line)) {
                                lines.add(line);
                            }
                        }
                        // Each remaining line becomes its own 15sp paragraph with 12dp top
                        // padding, without the style variants used for blocks.
                        for (final String yLine : (ArrayList<String>) lines) {
                            final TextView blockText2 = new TextView(storeHomeActivity);
                            blockText2.setText(yLine);
                            blockText2.setTextColor(Color.parseColor("#3A4A5A"));
                            blockText2.setTextSize(15.0f);
                            blockText2.setLineSpacing(storeHomeActivity.dp(4), 1.0f);
                            blockText2.setPadding(0, storeHomeActivity.dp(12), 0, 0);
                            card.addView(blockText2);
                        }
                    }
                    // The separate images list is shown only when there are no blocks; posts with
                    // blocks show images only through their image blocks.
                    if (list2.isEmpty()) {
                        List list3 = post.images;
                        if (!list3.isEmpty()) {
                            TextView imagesTitle = new TextView(storeHomeActivity);
                            // The header states the number of images, for example "共 3 张图片" for a
                            // three-image list.
                            imagesTitle.setText("共 " + list3.size() + " 张图片");
                            imagesTitle.setTextColor(Color.parseColor("#8A9AAA"));
                            imagesTitle.setTextSize(12.0f);
                            imagesTitle.setPadding(0, storeHomeActivity.dp(16), 0, storeHomeActivity.dp(2));
                            card.addView(imagesTitle);
                            // Walks the images with a manual counter: i6 is the 1-based position
                            // shown to the user and i52 the 0-based index, and the guard throws
                            // when the counter wraps below zero.
                            Iterator it3 = list3.iterator();
                            int i52 = 0;
                            while (it3.hasNext()) {
                                Object next = it3.next();
                                int i6 = i52 + 1;
                                if (i52 < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                View blockImage2 = storeHomeActivity.createArticleImage((String) next, i6, list3.size(), StoreHomeActivity.imageUrls(post), i52);
                                card.addView(blockImage2);
                                i52 = i6;
                            }
                        }
                    }
                    // Collect the body views added after the header and pair each with its successor.
                    IntProgression bodyRange = com.bumptech.glide.d_2.until(bodyStartIndex, card.getChildCount());
                    // The range runs from bodyStartIndex up to the current child count, before the
                    // footer is added, so it covers exactly the views created by the block or
                    // fallback rendering.
                    ArrayList bodyViews = new ArrayList(CollectionsKt.collectionSizeOrDefault(bodyRange, 10));
                    IntProgressionIterator it4 = (IntProgressionIterator) bodyRange.iterator();
                    while (it4.hasNext()) {
                        bodyViews.add(card.getChildAt(it4.nextInt()));
                    }
                    // With zero or one body view, neighbours stays empty and no margins change;
                    // for body views A, B, C the loop below produces the pairs (A, B) and (B, C).
                    Iterable neighbours = EmptyList.INSTANCE;
                    Iterator it5 = bodyViews.iterator();
                    if (it5.hasNext()) {
                        ArrayList pairs = new ArrayList();
                        neighbours = pairs;
                        Object previous = it5.next();
                        while (it5.hasNext()) {
                            Object next4 = it5.next();
                            pairs.add(new Pair(previous, next4));
                            previous = next4;
                        }
                    }
                    // Adjacent article images sit flush against each other.
                    for (Pair yPair : (Iterable<Pair>) neighbours) {
                        final View first2 = (View) yPair.getFirst();
                        final View yCurrent = (View) yPair.getSecond();
                        if (Intrinsics.areEqual(first2.getTag(), "post-article-image") && Intrinsics.areEqual(yCurrent.getTag(), "post-article-image")) {
                            ViewGroup.LayoutParams layoutParams = first2.getLayoutParams();
                            LinearLayout.LayoutParams params = layoutParams instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) layoutParams : null;
                            if (params != null) {
                                params.bottomMargin = 0;
                                // The params are set again after editing so that the changed
                                // margin is applied in the next layout pass.
                                first2.setLayoutParams(params);
                            }
                            ViewGroup.LayoutParams layoutParams2 = yCurrent.getLayoutParams();
                            LinearLayout.LayoutParams layoutParams3 = layoutParams2 instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) layoutParams2 : null;
                            if (layoutParams3 != null) {
                                layoutParams3.topMargin = 0;
                                yCurrent.setLayoutParams(layoutParams3);
                            }
                        }
                    }
                    // The disclaimer footer is added after the spacing pass, so it never counts as
                    // a body view; it says store opinions are for reference only and are not
                    // betting advice.
                    TextView yFooter = new TextView(storeHomeActivity);
                    yFooter.setText("店铺观点仅供参考，不构成投注建议。");
                    yFooter.setGravity(Gravity.CENTER);
                    yFooter.setTextColor(Color.parseColor("#AAB4C0"));
                    yFooter.setTextSize(12.0f);
                    yFooter.setPadding(0, storeHomeActivity.dp(14), 0, 0);
                    card.addView(yFooter);
                    // The finished card goes into the content column, followed by the spacer from
                    // createBottomSpace.
                    content.addView(card);
                    content.addView(storeHomeActivity.createBottomSpace());
                    return Unit.INSTANCE;
                }
                case 1: {
                    // Variant 1 receives the tapped image's index and opens the preview over the
                    // image list held in argument, starting at that index.
                    int yIndex = ((Integer) obj).intValue();
                    ShareImageHelper.INSTANCE.openPreview((StoreHomeActivity) this.receiver, (List) this.argument, yIndex);
                    return Unit.INSTANCE;
                }
                case 2: {
                    Integer num = (Integer) obj;
                    // Variant 2 clears pendingJob and quickStakeSelector first, so both are reset
                    // even when the screen has already closed.
                    AlvaLiaHomeActivity alvaLiaHomeActivity = (AlvaLiaHomeActivity) this.receiver;
                    alvaLiaHomeActivity.pendingJob = null;
                    alvaLiaHomeActivity.quickStakeSelector = null;
                    // The UI is touched only while the activity is neither marked closed,
                    // finishing nor destroyed; otherwise the result is silently dropped.
                    if (!alvaLiaHomeActivity.closed
                            && !alvaLiaHomeActivity.isFinishing()
                            && !alvaLiaHomeActivity.isDestroyed()) {
                        // The ActionTask in argument runs only when num is non-null, because the
                        // && stops early; a null num or a false result from the task leads to
                        // showFallback with two nulls.
                        if (num != null && ((Boolean) ((ActionTask) this.argument).call()).booleanValue()) {
                            alvaLiaHomeActivity.showSelection(num);
                        } else {
                            alvaLiaHomeActivity.showFallback(null, null);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    AlvaLiaImagePreviewActivity alvaLiaImagePreviewActivity =
                            (AlvaLiaImagePreviewActivity) this.receiver;
                    // Variant 3 does nothing without a selected tab.
                    PlayType yTab = alvaLiaImagePreviewActivity.selectedTab;
                    if (yTab != null) {
                        // The user id is read from ViewStyler under "uid", then "ACCOUNT", and
                        // falls back to "guest" when both are blank, while the token comes from
                        // PrefsStore.
                        String yToken = PrefsStore.getString2("TOKEN");
                        String yUid = ViewStyler.readString("uid");
                        if (StringsKt.isBlank(yUid)) {
                            yUid = ViewStyler.readString("ACCOUNT");
                        }
                        if (StringsKt.isBlank(yUid)) {
                            yUid = "guest";
                        }
                        // Without a token no request is made; the toast only says the image was
                        // saved and asks the user to log in to subscribe to their plan's results.
                        if (StringsKt.isBlank(yToken)) {
                            ToastHelper.showToast("图片已保存；请登录后订阅自己的方案结果");
                        } else if (!alvaLiaImagePreviewActivity.subscribeStarted) {
                            AlvaLiaCalculator calculator = AlvaLiaCalculator.instance;
                            JSONObject yTabJson = calculator.exportTabJson(yTab);
                            Serializable ySlip;
                            // Building the slip string can throw; the failure is captured as a
                            // Result failure object in ySlip rather than propagated, and that
                            // object is passed on to SubscribeResultCallback as it is.
                            try {
                                ySlip = Helpers.createSlip(AlvaLiaCalculator.groupsForTab(yTab), calculator.buildConfig(yTab))
                                        .build().toString();
                            } catch (Throwable th) {
                                ySlip = (Serializable) ResultKt.createFailure(th);
                            }
                            // The flag is set before the request is created, so a second call
                            // during the request already sees it.
                            alvaLiaImagePreviewActivity.subscribeStarted = true;
                            RequestFactory requestFactoryW = alvaLiaImagePreviewActivity.getRequestFactory();
                            TreeMap treeMap = new TreeMap();
                            // The POST goes to "api/sports-result/history" with an empty TreeMap,
                            // so all subscription data reaches SubscribeResultCallback through its
                            // constructor rather than through the request.
                            androidx.lifecycle.LiveData request = requestFactoryW.postRequest("api/sports-result/history", treeMap);
                            StoreBrandContext yStore = (StoreBrandContext) this.argument;
                            SubscribeResultCallback resultCallback = new SubscribeResultCallback(
                                    alvaLiaImagePreviewActivity, yUid, yToken, ySlip, yStore, yTab, yTabJson);
                            // Observing with the activity as LifecycleOwner means LiveData stops
                            // delivering once the activity is destroyed; ApiObserver with selector
                            // 6 forwards results to the callback.
                            request.observe(alvaLiaImagePreviewActivity, new ApiObserver(resultCallback, 6));
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    // Variant 4 handles the home screen's latest-draw response; argument is the
                    // store slug that was bound when the request was sent.
                    DataBean bean = (DataBean) obj;
                    HomeFragment homeFragment = (HomeFragment) this.receiver;
                    // A fragment that is no longer added ignores the response completely.
                    if (homeFragment.isAdded()) {
                        Context yContext2 = homeFragment.getContext();
                        String yBoundSlug = yContext2 != null ? StoreBinding.getBoundSlug(yContext2) : null;
                        String yRequestedSlug = (String) this.argument;
                        // The response is dropped if the bound store changed since the request;
                        // with no context the bound slug is null and matches only a null requested
                        // slug.
                        if (Intrinsics.areEqual(yBoundSlug, yRequestedSlug)) {
                            JSONObject yData = bean.getData();
                            // "draws" holds one array per lottery under "dlt" and "ssq", and only
                            // the first element of each array is used as the latest draw.
                            JSONObject yDraws = yData != null ? yData.optJSONObject("draws") : null;
                            for (LotteryType st2 : 
                                    CollectionsKt.listOf(new LotteryType[] {LotteryType.DLT, LotteryType.SSQ})) {
                                String apiType = st2 == LotteryType.DLT ? "dlt" : "ssq";
                                LatestDraw yDraw = null;
                                JSONArray yArr = yDraws != null ? yDraws.optJSONArray(apiType) : null;
                                JSONObject item = yArr != null ? yArr.optJSONObject(0) : null;
                                if (item != null) {
                                    yDraw = HomeFragment.parseDraw(st2, item);
                                }
                                Integer yCode = bean.getCode();
                                // A draw is shown as fresh only when the code is 0 and the first
                                // array item parsed; a missing item leaves yDraw null and goes to
                                // the cache fallback even on code 0.
                                if (yCode != null && yCode.intValue() == 0 && yDraw != null) {
                                    // Only network results are written to the cache, so a response
                                    // that itself came from the cache is not stored again.
                                    if (!bean.getFromCache()) {
                                        // The cache entry holds "no", "time", then front balls as
                                        // b1, b2, and so on, and back balls as r1, r2, and so on;
                                        // for example front [3, 5] and back [7] give
                                        // {"no":…,"time":…,"b1":3,"b2":5,"r1":7}.
                                        JSONObject target = new JSONObject()
                                                .put("no", yDraw.issue).put("time", yDraw.date);
                                        int i7 = 0;
                                        for (Object obj3 : yDraw.front) {
                                            int i8 = i7 + 1;
                                            if (i7 < 0) {
                                                CollectionsKt.throwIndexOverflow();
                                                throw null;
                                            }
                                            int yBall = ((Number) obj3).intValue();
                                            target.put("b" + i8, yBall);
                                            i7 = i8;
                                        }
                                        int i9 = 0;
                                        for (Object obj4 : yDraw.back) {
                                            int i10 = i9 + 1;
                                            if (i9 < 0) {
                                                CollectionsKt.throwIndexOverflow();
                                                throw null;
                                            }
                                            int yBall2 = ((Number) obj4).intValue();
                                            target.put("r" + i10, yBall2);
                                            i9 = i10;
                                        }
                                        Context yContext3 = homeFragment.getContext();
                                        if (yContext3 != null) {
                                            // Entries are stored in one private preferences file
                                            // under the lottery's code, so each lottery keeps only
                                            // its latest draw; apply writes asynchronously.
                                            SharedPreferences yPrefs = yContext3.getSharedPreferences(
                                                    "home_latest_draw_cache1432700189", Context.MODE_PRIVATE);
                                            if (yPrefs != null) {
                                                SharedPreferences.Editor yEditor = yPrefs.edit();
                                                if (yEditor != null) {
                                                    SharedPreferences.Editor editorPutString =
                                                            yEditor.putString(
                                                                    yDraw.lottery.code,
                                                                    target.toString());
                                                    if (editorPutString != null) {
                                                        editorPutString.apply();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    homeFragment.showDraw(yDraw);
                                    // A refresh failure with usable data still shows the draw but
                                    // appends a sync-failed marker to the status text.
                                    if (bean.getRefreshFailed()) {
                                        homeFragment.getStatusView(st2).append(" · 同步失败");
                                    }
                                } else {
                                    // On failure the cached draw is shown with the sync-failed
                                    // marker; with no cache the title is reset, the status says
                                    // draw data can't be synced right now, and the ball views are
                                    // cleared.
                                    LatestDraw yCached = homeFragment.loadCachedDraw(st2);
                                    if (yCached != null) {
                                        homeFragment.showDraw(yCached);
                                        homeFragment.getStatusView(st2).append(" · 同步失败");
                                    } else {
                                        homeFragment.getTitleView(st2).setText(st2.title);
                                        homeFragment.getStatusView(st2).setText("开奖数据暂时无法同步");
                                        homeFragment.getBallsView(st2).removeAllViews();
                                    }
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    DataBean token = (DataBean) obj;
                    InfoFragment infoFragment = (InfoFragment) this.receiver;
                    // Variant 5 closes a showing loading dialog first, even when the fragment is
                    // no longer added.
                    StoreState yState = (StoreState) infoFragment.helperLazy.getValue();
                    if (yState != null) {
                        Dialog yDialog = yState.dialog;
                        if (yDialog != null && yDialog.isShowing()) {
                            Dialog yLoading = yState.dialog;
                            if (yLoading != null) {
                                yLoading.cancel();
                            }
                        }
                    }
                    if (infoFragment.isAdded()) {
                        JSONObject yData2 = token.getData();
                        // The response slug is normalized before comparison; status defaults to
                        // "active" when the key is missing, and the comparison ignores case, so
                        // "ACTIVE" also counts.
                        String yResponseSlug = StoreBinding.normalizeSlug(
                                yData2 != null ? yData2.optString("slug") : null);
                        String responseStatus =
                                yData2 != null ? yData2.optString("status", "active") : null;
                        if (responseStatus == null) {
                            responseStatus = "";
                        }
                        boolean yIsActive = responseStatus.equalsIgnoreCase("active");
                        Integer yCode2 = token.getCode();
                        String yRequestedSlug2 = (String) this.argument;
                        // Rebinding is offered only when the code is 0, the normalized slug equals
                        // the requested slug and the store is active; any other case shows a toast
                        // saying the store doesn't exist or isn't open yet.
                        if (yCode2 != null && yCode2.intValue() == 0
                                && Intrinsics.areEqual(yResponseSlug, yRequestedSlug2)
                                && yIsActive) {
                            String yResponseName = yData2 != null ? yData2.optString("name") : null;
                            if (yResponseName == null) {
                                yResponseName = "";
                            }
                            String yName = yResponseName;
                            // A blank store name is replaced by the requested slug so the dialog
                            // always names a target.
                            if (StringsKt.isBlank(yName)) {
                                yName = yRequestedSlug2;
                            }
                            Context yContext4 = infoFragment.getContext();
                            // Without a context no dialog can be built, so the branch returns with
                            // no feedback.
                            if (yContext4 == null) {
                                return Unit.INSTANCE;
                            }
                            String yCurrentSlug = StoreBinding.getBoundSlug(yContext4);
                            StoreBrandContext yCurrentStore = StoreBinding.getBoundStore(yContext4);
                            String yCurrentName = yCurrentStore != null ? yCurrentStore.name : null;
                            String str3 = yCurrentName == null ? "" : yCurrentName;
                            // The current store is labelled by its bound name, else its bound
                            // slug, else a generic current-store label.
                            if (StringsKt.isBlank(str3)) {
                                str3 =
                                        StringsKt.isBlank(yCurrentSlug) ? "当前店铺" : yCurrentSlug;
                            }
                            DialogBuilder builder = new DialogBuilder();
                            builder.attach(yContext4);
                            builder.setTitle("切换绑定店铺");
                            // The dialog asks whether to switch from the current store to the new
                            // one and says the home page will show the new store, with the choice
                            // saved on the device even when logged out.
                            builder.setMessage("是否从“" + str3 + "”切换到“" + yName + "”？\n\n确认后首页将展示新店铺内容，未登录状态也会保存在本机。");
                            // The cancel button uses DialogBuilder's static helper with selector
                            // 2; confirming runs ActionTask variant 10 with the requested slug, so
                            // the actual rebinding happens there.
                            DialogBuilder.setNegativeButton(builder, "暂不切换", 2);
                            builder.setPositiveButton("确认切换", new ActionTask(infoFragment, 10, yRequestedSlug2));
                            builder.show();
                        } else {
                            ToastHelper.showToast("该店铺不存在或暂未开放");
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    // Variant 8 handles the draft-sync response; its "id" is the server draft id,
                    // and a missing id becomes an empty string.
                    DataBean bean2 = (DataBean) obj;
                    JSONObject yData3 = bean2.getData();
                    String pDraftId = yData3 != null ? yData3.optString("id") : null;
                    if (pDraftId == null) {
                        pDraftId = "";
                    }
                    Integer yCode3 = bean2.getCode();
                    CommunityPublishConfirmActivity communityPublishConfirmActivity =
                            (CommunityPublishConfirmActivity) this.receiver;
                    // Failure means a non-zero or missing code, or a blank id; the server message,
                    // or a sync-failed default, is shown and the submit button is re-enabled with
                    // its original label so the user can retry.
                    if (yCode3 == null || yCode3.intValue() != 0 || StringsKt.isBlank(pDraftId)) {
                        String msg = bean2.getMsg();
                        if (msg == null) {
                            msg = "草稿同步失败";
                        }
                        ToastHelper.showToast(msg);
                        communityPublishConfirmActivity.getBinding().submitButton.setEnabled(true);
                        communityPublishConfirmActivity.getBinding().submitButton.setText("提交平台审核");
                    } else {
                        // The draft id is stored under "server_draft_id_v1" in the preferences
                        // from argument before the submit request is sent.
                        SharedPreferences yDraftPrefs = (SharedPreferences) this.argument;
                        yDraftPrefs.edit().putString("server_draft_id_v1", pDraftId).apply();
                        communityPublishConfirmActivity.getBinding().submitButton.setText("正在提交审核");
                        RequestFactory requestFactory =
                                communityPublishConfirmActivity.getRequestFactory();
                        // The submit request sends only draft_id; its response goes through
                        // LambdaObserver selector 10 to DispatchCallback variant 18, observed with
                        // the activity's lifecycle.
                        TreeMap treeMap2 = new TreeMap();
                        treeMap2.put("draft_id", pDraftId);
                        androidx.lifecycle.LiveData request2 = requestFactory.postRequest(
                                "/api/community/draft/submit", treeMap2);
                        DispatchCallback dispatchCallback =
                                new DispatchCallback(18, communityPublishConfirmActivity);
                        LambdaObserver lambdaObserver = new LambdaObserver(dispatchCallback, 10);
                        request2.observe(communityPublishConfirmActivity, lambdaObserver);
                    }
                    return Unit.INSTANCE;
                }
                case 9: {
                    DataBean bean3 = (DataBean) obj;
                    // Variant 9 clears the loading flag before anything else, so a new action can
                    // start even after an error.
                    CommunitySafetyActivity safetyActivity = (CommunitySafetyActivity) this.receiver;
                    safetyActivity.loading = false;
                    TextView textViewO = safetyActivity.getStatusView();
                    JSONObject yData4 = bean3.getData();
                    // The status text uses data.message when it is present and not blank, else the
                    // response msg, else a generic prompt to check the result.
                    String str4 = yData4 != null ? yData4.optString("message") : null;
                    if (str4 == null || StringsKt.isBlank(str4)) {
                        str4 = bean3.getMsg();
                        if (str4 == null) {
                            str4 = "请查看处理结果";
                        }
                    }
                    textViewO.setText(str4);
                    Integer yCode4 = bean3.getCode();
                    // Only success clears the input field, replaces requestId with a fresh random
                    // UUID and reloads the comments with false.
                    if (yCode4 != null && yCode4.intValue() == 0) {
                        EditText textInput = (EditText) this.argument;
                        textInput.getText().clear();
                        safetyActivity.requestId = UUID.randomUUID().toString();
                        safetyActivity.loadComments(false);
                    }
                    return Unit.INSTANCE;
                }
                case 10: {
                    DataBean bean4 = (DataBean) obj;
                    // Variant 10 is a generic action result: failure shows the server msg or a
                    // retry prompt, and only success forwards the data and array to the Function2
                    // held in argument.
                    Integer yCode5 = bean4.getCode();
                    CommunitySafetyActivity safetyActivity2 = (CommunitySafetyActivity) this.receiver;
                    if (yCode5 == null || yCode5.intValue() != 0) {
                        TextView textViewO2 = safetyActivity2.getStatusView();
                        String msg2 = bean4.getMsg();
                        if (msg2 == null) {
                            msg2 = "操作失败，请重试";
                        }
                        textViewO2.setText(msg2);
                    } else {
                        TextView textViewO3 = safetyActivity2.getStatusView();
                        JSONObject yData5 = bean4.getData();
                        String message = yData5 != null ? yData5.optString("message") : null;
                        // A missing or blank message on success falls back to a generic success
                        // text.
                        if (message == null || StringsKt.isBlank(message)) {
                            message = "操作成功";
                        }
                        textViewO3.setText(message);
                        JSONObject yData6 = bean4.getData();
                        JSONArray yArray = bean4.getArray();
                        Function2 resultCallback2 = (Function2) this.argument;
                        resultCallback2.invoke(yData6, yArray);
                    }
                    return Unit.INSTANCE;
                }
                case 11: {
                    // Variant 11 reports a comment: obj is the reason text and the id comes from
                    // the comment JSON in argument, where org.json optString yields an empty
                    // string when "id" is missing.
                    Pair[] pairs3 = new Pair[2];
                    String reason = (String) obj;
                    String id = ((JSONObject) this.argument).optString("id");
                    pairs3[0] = new Pair("id", id);
                    pairs3[1] = new Pair("reason", reason);
                    Map map2 = MapsKt.mapOf(pairs3);
                    CommunitySafetyActivity safetyActivity3 = (CommunitySafetyActivity) this.receiver;
                    // The report goes out as the "comment-report" action with id and reason, and
                    // its result is handled by SafetyResponseHandler variant 5.
                    safetyActivity3.postAction(
                            "comment-report",
                            map2,
                            new SafetyResponseHandler(safetyActivity3, 5));
                    return Unit.INSTANCE;
                }
                case 13: {
                    // Variant 13 merges a fetched history page into the cached dataset and reports
                    // the number of records fetched to the IncrementalSyncCallback in receiver, or
                    // 0 on a failed response.
                    DataBean bean5 = (DataBean) obj;
                    Integer yCode6 = bean5.getCode();
                    final IncrementalSyncCallback callback = (IncrementalSyncCallback) this.receiver;
                    if (yCode6 != null && yCode6.intValue() == 0) {
                        JSONObject yData7 = bean5.getData();
                        JSONArray array;
                        // A missing data object or "list" array counts as an empty page, which
                        // leads to a callback of 0 with no cache write.
                        if (yData7 == null || (array = yData7.optJSONArray("list")) == null) {
                            array = new JSONArray();
                        }
                        final ArrayList arrayList2 = new ArrayList();
                        int length = array.length();
                        final HistoryLotteryType type = (HistoryLotteryType) this.argument;
                        int i15 = 0;
                        while (i15 < length) {
                            // Entries that aren't JSON objects are skipped, so the reported count
                            // can be lower than the array length.
                            JSONObject yObj = array.optJSONObject(i15);
                            if (yObj != null) {
                                arrayList2.add(com.bumptech.glide.e.historyRecordFromDraw(type.getId(), yObj));
                            }
                            i15++;
                        }
                        String yTypeId = type.getId();
                        // When nothing was fetched the cache is neither read nor written.
                        if (!arrayList2.isEmpty()) {
                            // Merge the fetched records into the cached year map, keyed by issue and date.
                            JSONObject yCache = com.bumptech.glide.d_2.loadHistoryDataset(yTypeId);
                            // The cached "yearMap" maps each year key to an array of row objects;
                            // a missing map or a missing array counts as empty.
                            JSONObject yExistingYearMap = yCache.optJSONObject("yearMap");
                            if (yExistingYearMap == null) {
                                yExistingYearMap = new JSONObject();
                            }
                            // Records are keyed by issue and date joined with "_"; cached rows go
                            // in first and fetched ones second, so a fetched record with issue
                            // "101" and date "d" replaces the cached row keyed "101_d".
                            final HashMap mergedRecords = new HashMap();
                            Iterator<String> itOldExpr = yExistingYearMap.keys();
                            while (itOldExpr.hasNext()) {
                                JSONArray yOldRows = yExistingYearMap.optJSONArray(itOldExpr.next());
                                if (yOldRows == null) {
                                    yOldRows = new JSONArray();
                                }
                                int length2 = yOldRows.length();
                                for (int i16 = 0; i16 < length2; i16++) {
                                    JSONObject yRow = yOldRows.optJSONObject(i16);
                                    if (yRow != null) {
                                        mergedRecords.put(
                                                yRow.optString("issue") + "_" + yRow.optString("date"), yRow);
                                    }
                                }
                            }
                            Iterator it9 = arrayList2.iterator();
                            while (it9.hasNext()) {
                                HistoryRecord newRecord = (HistoryRecord) it9.next();
                                mergedRecords.put(Joiner.join(newRecord.getIssue(), "_", newRecord.getDate()), newRecord.toJson());
                            }
                            // HashMap values come out in no fixed order; the year and record sorts
                            // below restore a deterministic order.
                            Iterable yMergedRows = mergedRecords.values();
                            int size = CollectionsKt.collectionSizeOrDefault(yMergedRows, 10);
                            ArrayList normalized = new ArrayList(size);
                            Iterator it10 = yMergedRows.iterator();
                            while (it10.hasNext()) {
                                JSONObject it11 = (JSONObject) it10.next();
                                // Every merged row, old or fetched, is turned back into a
                                // HistoryRecord, so all rows are grouped and serialized the same
                                // way.
                                normalized.add(com.bumptech.glide.e.historyRecordFromJson(yTypeId, it11));
                            }
                            // A LinkedHashMap groups the records by getYear, creating each year's
                            // list the first time that year appears.
                            LinkedHashMap yGroupedByYear = new LinkedHashMap();
                            for (Object obj5 : normalized) {
                                String year = ((HistoryRecord) obj5).getYear();
                                Object list7 = yGroupedByYear.get(year);
                                if (list7 == null) {
                                    list7 = new ArrayList();
                                    yGroupedByYear.put(year, list7);
                                }
                                ((List) list7).add(obj5);
                            }
                            JSONObject yYearMap = new JSONObject();
                            JSONArray yYears = new JSONArray();
                            // Years are sorted with ProjectionComparator 7 over KeyExtractor 12,
                            // and each year's records with ProjectionComparator 8 over
                            // KeyExtractor 13; both sorts rebuild the stored order on every merge.
                            for (String yYear : (List<String>) CollectionsKt.sortedWith(yGroupedByYear.keySet(),
                                    new ProjectionComparator(7, new KeyExtractor(12)))) {
                                yYears.put(yYear);
                                JSONArray itemsArray = new JSONArray();
                                Iterable yRecordsForYear = (List) yGroupedByYear.get(yYear);
                                if (yRecordsForYear == null) {
                                    yRecordsForYear = EmptyList.INSTANCE;
                                }
                                Iterator itRecords = CollectionsKt.sortedWith(
                                        yRecordsForYear, new ProjectionComparator(8, new KeyExtractor(13))).iterator();
                                while (itRecords.hasNext()) {
                                    itemsArray.put(((HistoryRecord) itRecords.next()).toJson());
                                }
                                yYearMap.put(yYear, itemsArray);
                            }
                            // The cache is rewritten as a whole: typeId, the rebuilt yearMap, and
                            // pulledYears listing every year now present in the same sorted order.
                            yCache.put("typeId", yTypeId);
                            yCache.put("yearMap", yYearMap);
                            yCache.put("pulledYears", yYears);
                            // The summary is updated from the merged cache before the dataset is
                            // saved, and both receive the same JSONObject.
                            com.bumptech.glide.d_2.updateDatasetSummary(yTypeId, yCache);
                            com.bumptech.glide.d_2.saveHistoryDataset(yTypeId, yCache);
                        }
                        // The callback receives the number of fetched records, not the size of the
                        // merged dataset; for example 5 fetched rows that replace 5 cached ones
                        // still report 5.
                        callback.invoke(arrayList2.size());
                    } else {
                        callback.invoke(0);
                    }
                    return Unit.INSTANCE;
                }
                case 14: {
                    DataBean bean6 = (DataBean) obj;
                    // Variant 14 rereads uid, account and token and compares them as a Triple with
                    // the Triple captured when the request was sent; Triple equality compares all
                    // three parts.
                    String uid2 = PrefsStore.getString2("uid");
                    String account3 = PrefsStore.getString2("ACCOUNT");
                    String token3 = PrefsStore.getString2("TOKEN");
                    final Triple credentials3 = new Triple(
                            uid2, account3, token3);
                    Triple yCaptured = (Triple) this.receiver;
                    boolean yUnchanged = yCaptured.equals(credentials3);
                    ChangeNickNameActivity changeNickNameActivity = (ChangeNickNameActivity) this.argument;
                    // With the same login the dirty flag is cleared, and a code of 0 sets result
                    // -1 (RESULT_OK) and finishes the screen; the toast shows either the server
                    // msg or a note that the nickname is awaiting review.
                    if (yUnchanged) {
                        changeNickNameActivity.dirty = false;
                        Integer yCode7 = bean6.getCode();
                        if (yCode7 != null && yCode7.intValue() == 0) {
                            changeNickNameActivity.setResult(-1);
                            changeNickNameActivity.finish();
                        }
                        Integer yCode8 = bean6.getCode();
                        ToastHelper.showToast((yCode8 == null || yCode8.intValue() != 0) ? bean6.getMsg() : "昵称已提交审核，审核通过后生效");
                        changeNickNameActivity.hideLoading();
                    } else {
                        // If the login changed meanwhile, the response is ignored: the screen just
                        // hides loading and closes without a result or toast.
                        changeNickNameActivity.hideLoading();
                        changeNickNameActivity.finish();
                    }
                    return Unit.INSTANCE;
                }
                case 15: {
                    DataBean bean7 = (DataBean) obj;
                    // Variant 15 follows the same credential check as variant 14 for the avatar
                    // upload, using the busy flag instead of dirty.
                    String uid3 = PrefsStore.getString2("uid");
                    String account4 = PrefsStore.getString2("ACCOUNT");
                    String token4 = PrefsStore.getString2("TOKEN");
                    final Triple credentials4 = new Triple(
                            uid3, account4, token4);
                    Triple yCaptured2 = (Triple) this.receiver;
                    boolean yUnchanged2 = yCaptured2.equals(credentials4);
                    UploadIconActivity uploadIconActivity = (UploadIconActivity) this.argument;
                    if (yUnchanged2) {
                        uploadIconActivity.busy = false;
                        Integer yCode9 = bean7.getCode();
                        if (yCode9 != null && yCode9.intValue() == 0) {
                            uploadIconActivity.setResult(-1);
                            uploadIconActivity.finish();
                        }
                        Integer yCode10 = bean7.getCode();
                        // On success the toast says the avatar is awaiting review; on failure it
                        // shows the server msg.
                        ToastHelper.showToast((yCode10 == null || yCode10.intValue() != 0) ? bean7.getMsg() : "头像已提交审核，审核通过后生效");
                        uploadIconActivity.hideLoading();
                    } else {
                        uploadIconActivity.hideLoading();
                        uploadIconActivity.finish();
                    }
                    return Unit.INSTANCE;
                }
                case 24: {
                    DataBean bean8 = (DataBean) obj;
                    // Variant 24 hides loading first, so the indicator disappears even for
                    // responses that are dropped afterwards.
                    MessageCenterActivity messageCenterActivity = (MessageCenterActivity) this.receiver;
                    messageCenterActivity.hideLoading();
                    String uid = PrefsStore.getString2("uid");
                    String token2 = PrefsStore.getString2("TOKEN");
                    // The session key is uid and token joined with "|", compared with the key
                    // captured in argument when the request was sent.
                    String yExpectedToken = Joiner.join(uid, "|", token2);
                    String yRequestedToken = (String) this.argument;
                    // Ignore responses that belong to a previous login session.
                    if (Intrinsics.areEqual(yRequestedToken, yExpectedToken) && !messageCenterActivity.isFinishing() && !messageCenterActivity.isDestroyed()) {
                        // Responses are handled only for the same session and while the activity
                        // is neither finishing nor destroyed.
                        Integer yCode11 = bean8.getCode();
                        ArrayList yAll = messageCenterActivity.messages;
                        CallbackAdapter yCache2 = messageCenterActivity.cache;
                        if (yCode11 != null && yCode11.intValue() == 0 && bean8.getArray() != null) {
                            // The list is rebuilt only when the cache adapter's updateIfChanged
                            // returns true for this array under "messages"; rows whose type equals
                            // "community", compared case-sensitively, are left out.
                            if (yCache2.updateIfChanged(bean8.getArray(), "messages")) {
                                ArrayList nextRows = new ArrayList();
                                JSONArray yArray2 = bean8.getArray();
                                if (yArray2 != null) {
                                    int length3 = yArray2.length();
                                    for (int i21 = 0; i21 < length3; i21++) {
                                        JSONObject itemObj = yArray2.optJSONObject(i21);
                                        MessageEntity entity = new MessageEntity(itemObj);
                                        if (!StringsKt.equals(entity.getType(), "community", false)) {
                                            nextRows.add(entity);
                                        }
                                    }
                                }
                                // The shared messages list is cleared and refilled in place rather
                                // than replaced, and applyFilter then recomputes what is shown.
                                yAll.clear();
                                yAll.addAll(nextRows);
                                messageCenterActivity.applyFilter();
                            }
                            // A "push_message_id" extra that isn't a valid long parses to null and
                            // matches nothing; the first message with a matching id is opened.
                            String pushId = messageCenterActivity.getIntent().getStringExtra(
                                    "push_message_id");
                            Long yParsedPushId = pushId != null ? StringsKt.toLongOrNull(pushId) : null;
                            MessageEntity it13 = null;
                            for (Object next6 : yAll) {
                                long id2 = ((MessageEntity) next6).getId();
                                if (yParsedPushId != null && id2 == yParsedPushId.longValue()) {
                                    it13 = (MessageEntity) next6;
                                    break;
                                }
                            }
                            if (it13 != null) {
                                // The extra is removed before the message is opened, so a later
                                // refresh doesn't open the same message again.
                                messageCenterActivity.getIntent().removeExtra("push_message_id");
                                messageCenterActivity.onMessageClick(it13);
                            }
                        } else {
                            // On failure, invalidated access clears both the list and the cache
                            // before refiltering, so no messages from the old session remain on
                            // screen.
                            if (bean8.getAccessInvalidated()) {
                                yAll.clear();
                                yCache2.clear();
                                messageCenterActivity.applyFilter();
                            }
                            // The empty hint asks the user to retry only when no messages are left
                            // to show.
                            if (yAll.isEmpty()) {
                                TextView textView3 = messageCenterActivity.getBinding().emptyHint;
                                textView3.setText("消息暂时无法读取，请重试");
                            }
                            // Failures served from the cache show no toast; only live failures
                            // show the server msg.
                            if (!bean8.getFromCache()) {
                                ToastHelper.showToast(bean8.getMsg());
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    // The default branch marks one message as read: on code 0 the MessageEntity in
                    // receiver gets read status 1 and the MessageCenterActivity in argument
                    // refilters its list.
                    DataBean bean9 = (DataBean) obj;
                    Integer yCode12 = bean9.getCode();
                    if (yCode12 != null && yCode12.intValue() == 0) {
                        ((MessageEntity) this.receiver).setReadStatus(1);
                        ((MessageCenterActivity) this.argument).applyFilter();
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; writing throw here only lets the method compile with
            // no value returned on this path.
            throw rethrow(thrown);
        }
    }

    // Lets checked exceptions such as JSONException pass through invoke unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and because of erasure the cast does
        // nothing at run time, so the original throwable, checked or not, propagates unchanged.
        throw (T) thrown;
    }
}
