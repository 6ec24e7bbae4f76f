/*
 * Handles DataBean responses for the community post detail screen, with `kind` selecting the mode:
 * 0 for like or favorite results, 1 for loading the post, and any other value for the "not
 * interested" action. In kind 1 the JSON `data` is parsed into a CommunityPost, with blank,
 * negative or out-of-range fields replaced by defaults. Its content blocks fall back to the
 * content or summary text plus cover images when no usable block is found. When the code is 0 and
 * a post was built, the post is stored on the activity, a read event is recorded, and the header,
 * body views, prediction info and buttons are rendered. Otherwise the title shows an error
 * message.
 */
package app.community.editor;

import app.base.ApiHost;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.d_2;
import com.squareup.picasso.Picasso;
import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.community.CommunityDetailActivity;
import app.click.ClickHandler;
import app.community.model.CommunityContentBlock;
import app.community.model.CommunityPost;
import app.helper.ViewStyler;
import app.ui.layout.AppHelper;
import app.util.GrowthEventTracker;
import app.util.ToastHelper;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Result.Failure;
import kotlin.Unit;
import strings.TextJoin;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CommunityDetailCallback implements Function1 {
    /**
     * 0 means like or favorite, 1 means detail load, and any other value means "not interested";
     * the caller chooses it when building the callback.
     */
    public final int kind;
    public final CommunityDetailActivity activity;

    public CommunityDetailCallback(CommunityDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Shared fallback toast text for kind 0 and the default branch when the server message is
        // null.
        String defaultError = "操作失败";
        Unit unit = Unit.INSTANCE;
        CommunityDetailActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                {
                    DataBean bean = (DataBean) obj;

                    Integer code = bean.getCode();
                    // A null code counts as failure, the same as any nonzero code.
                    if (code == null || code.intValue() != 0) {
                        String msg = bean.getMsg();
                        String text = msg != null ? msg : defaultError;
                        activity.getClass();
                        ToastHelper.showToast(text);
                        activity.getBinding().likeButton.setEnabled(true);
                        // Both buttons are enabled again only on failure; on success, kind 1
                        // enables them once the reloaded post is rendered.
                        activity.getBinding().favoriteButton.setEnabled(true);
                    } else {
                        // The buttons stay disabled until the reloaded post arrives and its kind 1
                        // rendering turns them back on.
                        activity.loadPostDetail();
                    }
                    return unit;
                }

            case 1:
                {
                    DataBean bean = (DataBean) obj;
                    // Null data leaves `post` null, which sends the flow to the failure branch
                    // even when the code is 0.
                    JSONObject data = bean.getData();
                    CommunityPost post = null;
                    if (data != null) {
                        String postId = ViewStyler.optString(data, "id", "optString(...)");
                        // A blank id also yields no post, so an empty id never reaches the
                        // activity.
                        if (StringsKt.isBlank(postId)) {
                            post = null;
                        } else {
                            // The viewer object may be absent; each viewer flag read below then
                            // defaults to false.
                            JSONObject viewer = data.optJSONObject("viewer");
                            ArrayList coverImages = new ArrayList<>();

                            JSONArray coverArray = data.optJSONArray("coverImages");
                            if (coverArray != null) {
                                int length = coverArray.length();
                                for (int i = 0; i < length; i++) {
                                    String raw = coverArray.optString(i);
                                    Intrinsics.checkNotNullExpressionValue(raw, "optString(...)");
                                    // Each cover entry is trimmed and blank entries are dropped,
                                    // so [" a.jpg ", "  "] becomes ["a.jpg"].
                                    String url = StringsKt.trim(raw).toString();
                                    if (StringsKt.isBlank(url)) {
                                        url = null;
                                    }
                                    if (url != null) {
                                        coverImages.add(url);
                                    }
                                }
                            }

                            ArrayList blocks = new ArrayList<>();
                            JSONArray blockArray = data.optJSONArray("contentBlocks");
                            if (blockArray != null) {
                                int length = blockArray.length();
                                for (int i = 0; i < length; i++) {
                                    // Entries that are not JSON objects give null and are skipped,
                                    // as are objects whose type matches none of the three
                                    // branches.
                                    JSONObject blockObj = blockArray.optJSONObject(i);
                                    if (blockObj != null) {
                                        String type = blockObj.optString("type");
                                        if (type != null) {
                                            // Hash codes of "link", "text" and "image"
                                            int hashCode = type.hashCode();
                                            // Each hash branch is confirmed with equals, so only
                                            // the exact strings are accepted.
                                            if (hashCode != 3321850) {
                                                if (hashCode != 3556653) {
                                                    if (hashCode == 100313435 && type.equals("image")) {
                                                        // An image block needs a non-blank url; the url is
                                                        // stored untrimmed and only trimmed when rendered.
                                                        String url = ViewStyler.optString(blockObj, "url", "optString(...)");
                                                        if (StringsKt.isBlank(url)) {
                                                            url = null;
                                                        }
                                                        if (url != null) {
                                                            blocks.add(new CommunityContentBlock("image", null, url, null, null, 0, false, false, false, 0, null, 0, null, 8186));
                                                        }
                                                    }
                                                } else if (type.equals("text")) {
                                                    // A text block with blank text is dropped entirely,
                                                    // style and all.
                                                    String text = ViewStyler.optString(blockObj, "text", "optString(...)");
                                                    if (StringsKt.isBlank(text)) {
                                                        text = null;
                                                    }
                                                    if (text != null) {
                                                        String style = blockObj.optString("style");
                                                        if (StringsKt.isBlank(style)) {
                                                            // A blank style becomes "body"; any other non-blank
                                                            // style is kept as given.
                                                            style = "body";
                                                        }
                                                        // The default size comes from the raw style, not the
                                                        // defaulted one: 19 for "subtitle", 15 for "quote",
                                                        // otherwise 17. An explicit fontSize overrides it,
                                                        // and the result goes through coerceIn with bounds
                                                        // 14 and 19, so a fontSize of 30 is stored as 19.
                                                        String styleForSize = blockObj.optString("style");
                                                        int fontSize = d_2.coerceIn(
                                                                blockObj.optInt("fontSize",
                                                                        Intrinsics.areEqual(styleForSize, "subtitle") ? 19
                                                                                : Intrinsics.areEqual(styleForSize, "quote") ? 15 : 17),
                                                                14, 19
                                                        );
                                                        boolean bold = blockObj.optBoolean("bold");
                                                        boolean underline = blockObj.optBoolean("underline");
                                                        boolean italic = blockObj.optBoolean("italic");
                                                        // Indent and paragraph spacing are bounded to 0..3
                                                        // because rendering uses them as indexes into
                                                        // four-entry tables; paragraph spacing defaults to 1
                                                        // when missing.
                                                        int indent = d_2.coerceIn(blockObj.optInt("indent"), 0, 3);
                                                        String align = blockObj.optString("align");
                                                        // An align outside the four allowed values,
                                                        // including an empty one, is stored as "left".
                                                        if (!CollectionsKt.listOf(new String[]{"left", "center", "right", "full"}).contains(align)) {
                                                            align = null;
                                                        }
                                                        String alignValue = align == null ? "left" : align;
                                                        int paragraphSpacing = d_2.coerceIn(blockObj.optInt("paragraphSpacing", 1), 0, 3);
                                                        String color = blockObj.optString("color");
                                                        Intrinsics.checkNotNull(color);
                                                        // The color must be "#" followed by exactly six hex
                                                        // digits, so "#abc" or "#AABBCCDD" fall back to
                                                        // "#333333".
                                                        Pattern colorPattern = Pattern.compile("#[0-9A-Fa-f]{6}");
                                                        Intrinsics.checkNotNullExpressionValue(colorPattern, "compile(...)");
                                                        if (!colorPattern.matcher(color).matches()) {
                                                            color = null;
                                                        }
                                                        String finalColor = color == null ? "#333333" : color;
                                                        blocks.add(new CommunityContentBlock("text", text, null, style, null, fontSize, bold, underline, italic, indent, alignValue, paragraphSpacing, finalColor, 20));
                                                    }
                                                }
                                            } else if (type.equals("link")) {
                                                // A link needs a non-blank url; a blank title is
                                                // replaced by the default link label.
                                                String url = ViewStyler.optString(blockObj, "url", "optString(...)");
                                                if (StringsKt.isBlank(url)) {
                                                    url = null;
                                                }
                                                if (url != null) {
                                                    String title = ViewStyler.optString(blockObj, "title", "optString(...)");
                                                    String linkTitle = StringsKt.isBlank(title) ? "外部链接" : title;
                                                    blocks.add(new CommunityContentBlock("link", null, url, null, linkTitle, 0, false, false, false, 0, null, 0, null, 8170));
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // The fallback runs only when no valid block was parsed. It uses the
                            // content text, or the summary if content is blank, as one text block,
                            // then adds one image block per cover image. When blocks exist, covers
                            // are not added to the body.
                            if (blocks.isEmpty()) {
                                String fallbackText = ViewStyler.optString(data, "content", "optString(...)");
                                if (StringsKt.isBlank(fallbackText)) {
                                    fallbackText = ViewStyler.optString(data, "summary", "optString(...)");
                                }
                                if (StringsKt.isBlank(fallbackText)) {
                                    fallbackText = null;
                                }
                                if (fallbackText != null) {
                                    blocks.add(new CommunityContentBlock("text", fallbackText, null, null, null, 0, false, false, false, 0, null, 0, null, 8188));
                                }
                                for (String imageUrl : (ArrayList<String>) coverImages) {
                                    blocks.add(new CommunityContentBlock("image", null, imageUrl, null, null, 0, false, false, false, 0, null, 0, null, 8186));
                                }
                            }

                            String rawPostType = data.optString("postType");
                            // A blank postType becomes "article", a blank categoryCode becomes
                            // "general" and a blank accessType becomes "free".
                            String postType = StringsKt.isBlank(rawPostType) ? "article" : rawPostType;
                            String rawCategory = data.optString("categoryCode");
                            String categoryCode = StringsKt.isBlank(rawCategory) ? "general" : rawCategory;
                            String accessType = data.optString("accessType");
                            if (StringsKt.isBlank(accessType)) {
                                accessType = "free";
                            }
                            // A negative price is raised to 0; a missing price reads as 0.
                            int priceCent = data.optInt("priceCent");
                            if (priceCent < 0) {
                                priceCent = 0;
                            }
                            String title = ViewStyler.optString(data, "title", "optString(...)");
                            String summary = ViewStyler.optString(data, "summary", "optString(...)");
                            String content = ViewStyler.optString(data, "content", "optString(...)");

                            // Limits are applied after the fallback, so fallback blocks count
                            // toward the 40-block cap; only the first 9 covers are kept.
                            List coverLimited = CollectionsKt.take(coverImages, 9);
                            List blocksLimited = CollectionsKt.take(blocks, 40);

                            String rawAuthor = ViewStyler.optString(data, "authorName", "optString(...)");
                            // Only the author name gets a default label; the other author and
                            // match fields are kept even when blank.
                            String authorName = StringsKt.isBlank(rawAuthor) ? "论坛用户" : rawAuthor;
                            String authorUid = ViewStyler.optString(data, "authorUid", "optString(...)");
                            String authorAvatarUrl = ViewStyler.optString(data, "authorAvatarUrl", "optString(...)");
                            String authorBadge = ViewStyler.optString(data, "authorBadge", "optString(...)");
                            String leagueName = ViewStyler.optString(data, "leagueName", "optString(...)");
                            String matchName = ViewStyler.optString(data, "matchName", "optString(...)");
                            String matchStartAt = ViewStyler.optString(data, "matchStartAt", "optString(...)");
                            String predictionMarket = ViewStyler.optString(data, "predictionMarket", "optString(...)");
                            String predictionSelection = ViewStyler.optString(data, "predictionSelection", "optString(...)");

                            boolean featured = data.optBoolean("featured");
                            // optDouble returns NaN for a missing key, and NaN is not below 0.0,
                            // so a missing score passes through unchanged.
                            double qualityScore = data.optDouble("qualityScore");
                            if (qualityScore < 0.0) {
                                qualityScore = 0.0;
                            }
                            double recommendationScore = data.optDouble("recommendationScore");
                            if (recommendationScore < 0.0) {
                                recommendationScore = 0.0;
                            }
                            boolean locked = data.optBoolean("locked");
                            int viewCountRaw = data.optInt("viewCount");
                            // Negative view, like and comment counts are raised to 0.
                            int viewCount = viewCountRaw < 0 ? 0 : viewCountRaw;
                            int likeRaw = data.optInt("likeCount");
                            int likeCount = likeRaw < 0 ? 0 : likeRaw;
                            int commentRaw = data.optInt("commentCount");
                            int commentCount = commentRaw < 0 ? 0 : commentRaw;
                            String publishedAt = ViewStyler.optString(data, "publishedAt", "optString(...)");

                            boolean liked;
                            // Each flag is true only when the viewer object exists and holds true
                            // for that key.
                            if (viewer != null && viewer.optBoolean("liked")) {
                                liked = true;
                            } else {
                                liked = false;
                            }
                            boolean favorited = viewer != null && viewer.optBoolean("favorited");
                            boolean notInterested = viewer != null && viewer.optBoolean("notInterested");
                            boolean followingAuthor = viewer != null && viewer.optBoolean("followingAuthor");
                            boolean blockedAuthor = viewer != null && viewer.optBoolean("blockedAuthor");
                            boolean canManageAuthor = viewer != null && viewer.optBoolean("canManageAuthor");

                            post = new CommunityPost(postId, postType, categoryCode, accessType, priceCent, title, summary, content, coverLimited, blocksLimited, authorName, authorUid, authorAvatarUrl, authorBadge, leagueName,
                                    matchName, matchStartAt, predictionMarket, predictionSelection, featured, qualityScore, recommendationScore, locked, viewCount, likeCount, commentCount, publishedAt,
                                    liked, favorited, notInterested, followingAuthor, blockedAuthor, canManageAuthor);
                        }
                    }

                    Integer code = bean.getCode();
                    // Rendering happens only with code 0 and a parsed post; either condition
                    // failing leads to the error text in the title.
                    if (code != null && code.intValue() == 0 && post != null) {
                        activity.postDetail = post;

                        String postId = activity.getPostId();
                        Intrinsics.checkNotNullParameter(postId, "postId");
                        // The event key is "post:" plus at most the first 80 characters of the id,
                        // while the full id is passed separately.
                        GrowthEventTracker.recordGrowthEvent("community_read", "post:".concat(StringsKt.take(postId, 80)), "community_post", postId);

                        TextView avatarText = activity.getBinding().avatarText;
                        String authorName = post.authorName;
                        // The avatar shows the first character of the author name, which is never
                        // blank thanks to the default above.
                        avatarText.setText(StringsKt.take(authorName, 1));

                        TextView metaView = activity.getBinding().authorMetaText;
                        // The meta line is the author name, with a separator and the badge
                        // appended only when the badge is non-blank.
                        StringBuilder meta = ViewStyler.newBuilder(authorName);
                        String badge = post.authorBadge;
                        if (!StringsKt.isBlank(badge)) {
                            meta.append("  ·  ");
                            meta.append(badge);
                        }
                        metaView.setText(meta.toString());

                        // 'T' is replaced by a space and the text is cut to 16 characters, so an
                        // ISO-style timestamp shows as "yyyy-MM-dd HH:mm".
                        activity.getBinding().publishedAtText.setText(StringsKt.take(StringsKt.replace(post.publishedAt, 'T', ' ', false), 16));
                        activity.getBinding().titleText.setText(post.title);

                        activity.getBinding().loadingView.setVisibility(View.GONE);

                        // The container is cleared first so a reload does not duplicate views, and
                        // it is hidden when the post has no blocks.
                        activity.getBinding().contentContainer.removeAllViews();
                        activity.getBinding().contentContainer.setVisibility(post.contentBlocks.isEmpty() ? View.GONE : View.VISIBLE);

                        for (CommunityContentBlock block : (List<CommunityContentBlock>) post.contentBlocks) {
                            if (block.type.equals("text")) {
                                ViewGroup container = activity.getBinding().contentContainer;
                                TextView view = new TextView(activity);
                                view.setText(block.text);

                                Object colorResult;
                                try {
                                    // Any color parse failure, including a missing color, falls
                                    // back to "#333333" instead of throwing.
                                    colorResult = Color.parseColor(block.color);
                                } catch (Throwable e) {
                                    colorResult = AppHelper.wrapFailure(e);
                                }
                                Integer fallbackColor = Color.parseColor("#333333");
                                if (colorResult instanceof Failure) {
                                    colorResult = fallbackColor;
                                }
                                view.setTextColor(((Number) colorResult).intValue());

                                // The size is bounded to 14..19 again at render time, independent
                                // of parsing.
                                view.setTextSize(d_2.coerceIn(block.fontSize, 14, 19));

                                Typeface typeface = Typeface.DEFAULT;
                                boolean isItalic = block.italic;
                                boolean isBold = block.bold;
                                // Bold plus italic gives style 3, bold alone 1, italic alone 2 and
                                // neither 0, matching the Typeface style values.
                                int style = (isBold && isItalic) ? 3 : isBold ? 1 : isItalic ? 2 : 0;
                                view.setTypeface(Typeface.create(typeface, style));

                                // Underline sets flag bit 8 and otherwise clears it with & -9;
                                // other paint flags are kept.
                                view.setPaintFlags(block.underline ? (view.getPaintFlags() | 8) : (view.getPaintFlags() & -9));

                                String align = block.align;
                                // "center" gives 1, "right" gives 8388613, and anything else,
                                // "full" included, gives 8388611. "full" additionally turns on
                                // justification mode 1.
                                view.setGravity(align.equals("center") ? 1 : align.equals("right") ? 8388613 : 8388611);

                                view.setJustificationMode(align.equals("full") ? 1 : 0);

                                List lineSpacings = ArraysKt.asList(new Integer[]{2, 5, 9, 14});
                                int spacingIndex = block.paragraphSpacing;
                                // Paragraph spacing indexes dp tables {2,5,9,14} for line spacing
                                // and {6,12,18,24} for the bottom margin, so spacing 1 gives 5dp
                                // and 12dp.
                                view.setLineSpacing(activity.dpToPx(((Number) lineSpacings.get(d_2.coerceIn(spacingIndex, 0, 3))).intValue()), 1.0f);

                                // Each indent level is 12dp, so level 3 gives 36dp. A quote adds
                                // this to its 12dp left padding on a rounded grey background.
                                int indentPx = activity.dpToPx(d_2.coerceIn(block.indent, 0, 3) * 12);
                                if (block.style.equals("quote")) {
                                    view.setBackground(activity.createRoundedBackground(5, "#F4F6F8", null));
                                    view.setPadding(activity.dpToPx(12) + indentPx, activity.dpToPx(10), activity.dpToPx(12), activity.dpToPx(10));
                                } else {
                                    view.setPadding(indentPx, 0, 0, 0);
                                }

                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                params.bottomMargin = activity.dpToPx(((Number) ArraysKt.asList(new Integer[]{6, 12, 18, 24}).get(d_2.coerceIn(spacingIndex, 0, 3))).intValue());
                                container.addView(view, params);
                            } else {
                                String blockType = block.type;
                                boolean isImage = blockType.equals("image");
                                String url = block.url;
                                // Image blocks render only with a non-blank url, which is trimmed
                                // before any host resolution.
                                if (isImage && !StringsKt.isBlank(url)) {
                                    ViewGroup container = activity.getBinding().contentContainer;
                                    ImageView view = new ImageView(activity);
                                    view.setAdjustViewBounds(true);
                                    view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                    view.setBackgroundColor(0);
                                    Picasso picasso = Picasso.get();
                                    String imageUrl = StringsKt.trim(url).toString();
                                    // Relative paths are resolved against the API host
                                    if (!StringsKt.startsWith(imageUrl, "http://", false) && !StringsKt.startsWith(imageUrl, "https://", false)) {
                                        // A leading "/" path is appended to the API host with
                                        // trailing slashes removed. Otherwise a single "/" is
                                        // inserted, so "img/a.png" becomes host + "/img/a.png".
                                        if (StringsKt.startsWith(imageUrl, "/", false)) {
                                            imageUrl = TextJoin.concat(StringsKt.trimEnd(ApiHost.of("https://backend.example/"), '/'), imageUrl);
                                        } else if (StringsKt.isBlank(imageUrl)) {
                                            imageUrl = "";
                                        } else {
                                            imageUrl = TextJoin.concatThree(StringsKt.trimEnd(ApiHost.of("https://backend.example/"), '/'), "/", StringsKt.trimStart(imageUrl, '/'));
                                        }
                                    }
                                    // The image is fitted into a fixed 240dp-high view, scaled
                                    // inside its bounds without a fade-in.
                                    picasso.load(imageUrl).fit().centerInside().noFade().into(view);
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.dpToPx(240));
                                    params.bottomMargin = activity.dpToPx(12);
                                    container.addView(view, params);
                                } else if (blockType.equals("link") && !StringsKt.isBlank(url)) {
                                    ViewGroup container = activity.getBinding().contentContainer;
                                    LinearLayout layout = new LinearLayout(activity);
                                    layout.setOrientation(LinearLayout.VERTICAL);
                                    layout.setPadding(activity.dpToPx(12), activity.dpToPx(11), activity.dpToPx(12), activity.dpToPx(11));
                                    layout.setBackground(activity.createRoundedBackground(6, "#F4F7FA", "#DCE3E9"));

                                    TextView view = new TextView(activity);
                                    String linkTitle = block.title;
                                    if (StringsKt.isBlank(linkTitle)) {
                                        // The default label is applied again because a block's
                                        // title can still be blank when it reaches here.
                                        linkTitle = "外部链接";
                                    }
                                    view.setText("引用 · " + linkTitle);
                                    view.setTextColor(Color.parseColor("#1F4F78"));
                                    view.setTextSize(14.0f);
                                    view.setTypeface(Typeface.DEFAULT_BOLD);
                                    layout.addView(view);

                                    TextView urlView = new TextView(activity);
                                    urlView.setText(url);
                                    urlView.setTextColor(Color.parseColor("#788794"));
                                    urlView.setTextSize(11.0f);
                                    urlView.setPadding(0, activity.dpToPx(4), 0, 0);
                                    layout.addView(urlView);

                                    // Click handling is passed to ClickHandler with the activity,
                                    // the value 27 and this block.
                                    layout.setOnClickListener(new ClickHandler(activity, 27, block));

                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    params.bottomMargin = activity.dpToPx(12);
                                    container.addView(layout, params);
                                }
                            }
                        }

                        View predictionLayout = activity.getBinding().predictionLayout;
                        String postType = post.postType;
                        // Starts at 0 (visible) and is reused below for the block button, becoming
                        // 8 (gone) when the viewer cannot manage the author.
                        int visible = 0;
                        // The prediction section is shown only when postType is exactly
                        // "prediction".
                        predictionLayout.setVisibility(postType.equals("prediction") ? View.VISIBLE : View.GONE);

                        // Only non-blank parts are joined
                        ArrayList matchParts = new ArrayList<>();
                        // League and match names are joined with " · ", skipping blank parts, so
                        // two blanks give empty text.
                        for (Object part : ArraysKt.asList(new String[]{post.leagueName, post.matchName})) {
                            if (!StringsKt.isBlank((String) part)) {
                                matchParts.add(part);
                            }
                        }
                        activity.getBinding().matchInfoText.setText(CollectionsKt.joinToString(matchParts, " · ", "", "", -1, "...", null));
                        ArrayList predictionParts = new ArrayList<>();
                        // Prediction market and selection are joined the same way, skipping blank
                        // values.
                        for (Object part : ArraysKt.asList(new String[]{post.predictionMarket, post.predictionSelection})) {
                            if (!StringsKt.isBlank((String) part)) {
                                predictionParts.add(part);
                            }
                        }
                        activity.getBinding().predictionInfoText.setText(CollectionsKt.joinToString(predictionParts, " · ", "", "", -1, "...", null));

                        activity.getBinding().lockedView.setVisibility(post.locked ? View.VISIBLE : View.GONE);
                        // All four action buttons are enabled again after each render, undoing the
                        // disabling done while requests were pending.
                        activity.getBinding().likeButton.setEnabled(true);
                        activity.getBinding().favoriteButton.setEnabled(true);
                        activity.getBinding().followButton.setEnabled(true);
                        activity.getBinding().blockAuthorButton.setEnabled(true);

                        TextView likeView = activity.getBinding().likeButton;
                        boolean liked = post.liked;
                        // The like label pairs the like count with a prefix that depends on
                        // whether the viewer already liked the post.
                        likeView.setText(ViewStyler.formatCount(post.likeCount, liked ? "已赞 " : "赞 "));

                        activity.getBinding().favoriteButton.setText(post.favorited ? "已收藏" : "收藏");

                        View followView = activity.getBinding().followButton;
                        boolean blocked = post.blockedAuthor;
                        boolean canManage = post.canManageAuthor;
                        // Follow is shown only when the viewer can manage the author and has not
                        // blocked them; the block button depends only on canManageAuthor.
                        followView.setVisibility(canManage && !blocked ? View.VISIBLE : View.GONE);

                        activity.getBinding().followButton.setText(post.followingAuthor ? "已关注" : "关注");

                        View blockView = activity.getBinding().blockAuthorButton;
                        if (!canManage) {
                            visible = 8;
                        }
                        blockView.setVisibility(visible);
                        // Blocked state switches the button between its unblock and block wording.
                        activity.getBinding().blockAuthorButton.setText(blocked ? "取消屏蔽" : "屏蔽作者");

                        // The view count is the clamped, non-negative value from parsing.
                        activity.getBinding().viewCountText.setText(post.viewCount + " 阅读");
                    } else {
                        // On failure the message goes into the title view, and a null or blank
                        // message becomes "内容暂时无法查看". The loading view is hidden on this path too.
                        activity.getBinding().loadingView.setVisibility(View.GONE);
                        // The title view doubles as the error display when the post cannot be
                        // shown.
                        TextView bodyView = activity.getBinding().titleText;
                        String msg = bean.getMsg();
                        if (msg != null) {
                            if (StringsKt.isBlank(msg)) {
                                msg = null;
                            }
                            if (msg == null) {
                                msg = "内容暂时无法查看";
                            }
                        } else {
                            msg = "内容暂时无法查看";
                        }
                        bodyView.setText(msg);
                    }
                    return unit;
                }

            default:
                {
                    DataBean bean = (DataBean) obj;
                    Integer code = bean.getCode();
                    // On failure only the not-interested button is enabled again, so the user can
                    // retry.
                    if (code == null || code.intValue() != 0) {
                        String msg = bean.getMsg();
                        String text = msg != null ? msg : defaultError;
                        activity.getClass();
                        ToastHelper.showToast(text);
                        activity.getBinding().notInterestedButton.setEnabled(true);
                    } else {
                        activity.getClass();
                        ToastHelper.showToast("已减少此类内容");
                        // On success a toast is shown and the detail screen closes, since the post
                        // is no longer wanted.
                        activity.finish();
                    }
                    return unit;
                }
        }
    }
}
