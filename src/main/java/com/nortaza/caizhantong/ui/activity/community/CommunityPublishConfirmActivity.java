/*
 * Shows a read-only preview of a community draft passed in as JSON, lets the user change its post
 * type and category and edit the match fields, and hands the draft back to the caller as JSON.
 * onViewReady parses the community_publish_draft extra into fields and a list of PublishBlock
 * values, clamping or defaulting each styling value. It closes the screen when parsing fails, the
 * title is blank or no block was read, and otherwise builds one view per text, image or link
 * block. submitDraft rebuilds the JSON from the title, the spinners, the inputs and the stored
 * blocks, sets it as the result and finishes; pressing back calls it too.
 */
package com.nortaza.caizhantong.ui.activity.community;

import app.base.ApiHost;

import strutil.TextJoin;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import app.util.ToastHelper;

import app.tasks.ItemSelectListener;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;

import com.bumptech.glide.d_2;
import com.squareup.picasso.Picasso;

import databinding.CommunityPublishConfirmBinding;

import factory.PublishSupplier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import app.community.editor.ClickDispatcher;
import app.community.editor.PublishBlock;
import app.community.editor.PublishClickListener;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Result.Failure;
import kotlin.Lazy;

import kotlin.text.StringsKt;

import app.ui.layout.AppHelper;
import kotlin.LazyKt;

public final class CommunityPublishConfirmActivity extends BaseActivity {
    public static final int NO_FLAGS = 0;
    /**
     * Filled once in onViewReady and written back as they are in submitDraft; nothing on this
     * screen edits a block.
     */
    public final ArrayList blocks = new ArrayList();
    /**
     * Category values in the same order as the spinner labels, so a spinner position maps to and
     * from an entry here.
     */
    public final List categories = CollectionsKt.listOf((Object[]) new String[]{"general", "football", "basketball", "digital", "experience"});
    public String title = "";
    /**
     * These defaults hold only until onViewReady replaces them with the draft's values.
     */
    public String postType = "article";
    public String category = "general";
    public String matchId = "";
    public String league = "";
    public String matchName = "";
    public String matchStart = "";
    public String market = "";
    public String selection = "";
    /**
     * The binding is built by PublishSupplier on the first getBinding call.
     */
    public final Lazy bindingLazy = LazyKt.lazy(new PublishSupplier(6, this));

    public final CommunityPublishConfirmBinding getBinding() {
        return (CommunityPublishConfirmBinding) this.bindingLazy.getValue();
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }

    @Override
    public final View getContentView() {
        LinearLayout root = getBinding().root;
        return root;
    }

    @Override
    public final void onViewReady() {
        ArrayList arrayList;
        ArrayList arrayList2 = this.blocks;
        // A missing extra becomes an empty string, which JSONObject rejects, so the screen then
        // shows the unreadable-draft toast and closes.
        String stringExtra = getIntent().getStringExtra("community_publish_draft");
        if (stringExtra == null) {
            stringExtra = "";
        }
        // z ends true only when parsing finished, the trimmed title is not blank and at least one
        // block was read.
        boolean z = false;
        Object valueOf;
        try {
            JSONObject jSONObject = new JSONObject(stringExtra);
            String optString = jSONObject.optString("title");
            // Only the title is trimmed; the match fields are kept exactly as stored.
            this.title = StringsKt.trim(optString).toString();
            String optString2 = jSONObject.optString("postType");
            if (StringsKt.isBlank(optString2)) {
                optString2 = "article";
            }
            this.postType = optString2;
            String optString3 = jSONObject.optString("category");
            if (StringsKt.isBlank(optString3)) {
                // With no category, a prediction falls back to football and every other type to
                // general.
                optString3 = this.postType.equals("prediction") ? "football" : "general";
            }
            this.category = optString3;
            String optString4 = jSONObject.optString("matchId");
            this.matchId = optString4;
            String optString5 = jSONObject.optString("league");
            this.league = optString5;
            String optString6 = jSONObject.optString("matchName");
            this.matchName = optString6;
            String optString7 = jSONObject.optString("matchStart");
            this.matchStart = optString7;
            String optString8 = jSONObject.optString("market");
            this.market = optString8;
            String optString9 = jSONObject.optString("selection");
            this.selection = optString9;
            JSONArray optJSONArray = jSONObject.optJSONArray("blocks");
            if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                    if (optJSONObject != null) {
                        String optString10 = optJSONObject.optString("type");
                        // A block with no type is treated as text.
                        if (StringsKt.isBlank(optString10)) {
                            optString10 = "text";
                        }
                        String optString11 = optJSONObject.optString("text");
                        String optString12 = optJSONObject.optString("mediaId");
                        String optString13 = optJSONObject.optString("url");
                        String optString14 = optJSONObject.optString("style");
                        if (StringsKt.isBlank(optString14)) {
                            optString14 = "body";
                        }
                        String optString15 = optJSONObject.optString("title");
                        String optString16 = optJSONObject.optString("style");
                        // An explicit fontSize wins, otherwise the raw style picks the default
                        // (subtitle 19, quote 15, anything else including blank 17), and the
                        // result is clamped to 14..19; for example, fontSize 24 becomes 19 and 10
                        // becomes 14.
                        int coerceInInt = d_2.coerceIn(optJSONObject.optInt("fontSize", optString16.equals("subtitle") ? 19 : optString16.equals("quote") ? 15 : 17), 14, 19);
                        boolean optBoolean = optJSONObject.optBoolean("bold");
                        boolean optBoolean2 = optJSONObject.optBoolean("underline");
                        boolean optBoolean3 = optJSONObject.optBoolean("italic");
                        // Indent is clamped to 0..3 steps, and paragraph spacing below likewise to
                        // 0..3 with 1 when absent; both later index four-entry tables.
                        int coerceInInt2 = d_2.coerceIn(optJSONObject.optInt("indent"), 0, 3);
                        String optString17 = optJSONObject.optString("align");
                        // Any alignment other than left, center, right or full becomes left.
                        if (!ArraysKt.asList((Object[]) new String[]{"left", "center", "right", "full"}).contains(optString17)) {
                            optString17 = null;
                        }
                        if (optString17 == null) {
                            optString17 = "left";
                        }
                        int coerceInInt3 = d_2.coerceIn(optJSONObject.optInt("paragraphSpacing", 1), 0, 3);
                        String optString18 = optJSONObject.optString("color");
                        // Only # followed by exactly six hex digits is kept; short forms such as
                        // #333, colour names and blanks become #333333.
                        Pattern compile = Pattern.compile("#[0-9A-Fa-f]{6}");
                        if (!compile.matcher(optString18).matches()) {
                            optString18 = null;
                        }
                        if (optString18 == null) {
                            optString18 = "#333333";
                        }
                        arrayList = arrayList2;
                        // Arguments go in this order: type, text, mediaId, url, style, title,
                        // fontSize, bold, underline, italic, indent, align, paragraphSpacing,
                        // colour.
                        arrayList.add(new PublishBlock(optString10, optString11, optString12, optString13, optString14, optString15, coerceInInt, optBoolean, optBoolean2, optBoolean3, coerceInInt2, optString17, coerceInInt3, optString18));
                        arrayList2 = arrayList;
                    }
                }
            }
            arrayList = arrayList2;
            if (!StringsKt.isBlank(this.title) && !arrayList.isEmpty()) {
                z = true;
            }
            valueOf = Boolean.valueOf(z);
        } catch (Throwable th) {
            // Any throwable, malformed JSON included, is wrapped as a failure and handled below
            // the same way as an empty draft.
            valueOf = AppHelper.wrapFailure(th);
        }
        Object obj = Boolean.FALSE;
        // A failure result counts as false, so a parse error and an empty draft end the same way.
        if (valueOf instanceof Failure) {
            valueOf = obj;
        }
        if (!((Boolean) valueOf).booleanValue()) {
            ToastHelper.showToast("草稿内容无法读取");
            finish();
            return;
        }
        // Position 0 stands for article and position 1 for prediction; submitDraft reads the
        // position back with the same mapping.
        getBinding().postTypeSpinner.setAdapter(new ArrayAdapter(this, 17367049, CollectionsKt.listOf((Object[]) new String[]{"交流内容", "赛事预测"})));
        getBinding().postTypeSpinner.setSelection(this.postType.equals("prediction") ? 1 : 0);
        getBinding().categorySpinner.setAdapter(new ArrayAdapter(this, 17367049, CollectionsKt.listOf((Object[]) new String[]{"综合", "足球", "篮球", "数字彩", "经验交流"})));
        AdapterView adapterView = getBinding().categorySpinner;
        // A category not in the list gives indexOf -1, and the spinner then shows the first entry,
        // general.
        int indexOf = this.categories.indexOf(this.category);
        adapterView.setSelection(indexOf < 0 ? 0 : indexOf);
        getBinding().matchIdInput.setText(this.matchId);
        getBinding().leagueInput.setText(this.league);
        getBinding().matchNameInput.setText(this.matchName);
        getBinding().matchStartInput.setText(this.matchStart);
        getBinding().marketInput.setText(this.market);
        getBinding().selectionInput.setText(this.selection);
        getBinding().titleText.setText(this.title);
        // Removes whatever the container already holds before the block views are added.
        getBinding().blockContainer.removeAllViews();
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            PublishBlock publishBlock = (PublishBlock) it.next();
            String str = publishBlock.type;
            // Text blocks with blank text and image or link blocks with a blank url add no view,
            // and any other type is skipped.
            if (str.equals("text")) {
                if (!StringsKt.isBlank(publishBlock.text)) {
                    ViewGroup linearLayout = getBinding().blockContainer;
                    TextView textView = new TextView(this);
                    textView.setText(publishBlock.text);
                    Object wrapFailure;
                    try {
                        // The colour passed the pattern check while parsing, yet parseColor is
                        // still guarded here, with #333333 as the fallback.
                        wrapFailure = Color.parseColor(publishBlock.color);
                    } catch (Throwable th2) {
                        wrapFailure = AppHelper.wrapFailure(th2);
                    }
                    Integer num = (Integer) Color.parseColor("#333333");
                    if (wrapFailure instanceof Failure) {
                        wrapFailure = num;
                    }
                    textView.setTextColor(((Number) wrapFailure).intValue());
                    textView.setTextSize(d_2.coerceIn(publishBlock.fontSize, 14, 19));
                    Typeface typeface = Typeface.DEFAULT;
                    int i2 = 0;
                    boolean z2 = publishBlock.italic;
                    // Style code: 3 for bold plus italic, 1 for bold only, 2 for italic only, 0
                    // for neither.
                    if (publishBlock.bold && z2) {
                        i2 = 3;
                    } else if (publishBlock.bold) {
                        i2 = 1;
                    } else if (z2) {
                        i2 = 2;
                    }
                    textView.setTypeface(Typeface.create(typeface, i2));
                    // Bit 8 of the paint flags is set for underline and cleared otherwise, leaving
                    // the other flags untouched.
                    textView.setPaintFlags(publishBlock.underline ? textView.getPaintFlags() | 8 : textView.getPaintFlags() & ~8);
                    String str2 = publishBlock.align;
                    // center and right get their own gravity; left and full share the remaining
                    // one, and full also turns on justification.
                    textView.setGravity(str2.equals("center") ? 1 : str2.equals("right") ? 8388613 : 8388611);
                    textView.setJustificationMode(str2.equals("full") ? 1 : 0);
                    // Paragraph spacing 0..3 picks extra line spacing of 2, 5, 9 or 14 dp and a
                    // bottom margin of 6, 12, 18 or 24 dp; spacing 2 gives 9 dp between lines and
                    // 18 dp below the block.
                    List listOf = CollectionsKt.listOf((Object[]) new Integer[]{2, 5, 9, 14});
                    int i3 = publishBlock.paragraphSpacing;
                    textView.setLineSpacing(dpToPx(((Number) listOf.get(d_2.coerceIn(i3, 0, 3))).intValue()), 1.0f);
                    // Each indent step is 12 dp: indent 2 gives 24 dp, which is 48 px at density
                    // 2.
                    int dpToPx = dpToPx(d_2.coerceIn(publishBlock.indent, 0, 3) * 12);
                    // Quote blocks get a tinted rounded background and add the indent to their 12
                    // dp left padding; other styles are padded by the indent alone.
                    if (publishBlock.style.equals("quote")) {
                        textView.setBackground(createRoundedBackground(5, "#F4F6F8", null));
                        textView.setPadding(dpToPx(12) + dpToPx, dpToPx(10), dpToPx(12), dpToPx(10));
                    } else {
                        textView.setPadding(dpToPx, 0, 0, 0);
                    }
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.bottomMargin = dpToPx(((Number) CollectionsKt.listOf((Object[]) new Integer[]{6, 12, 18, 24}).get(d_2.coerceIn(i3, 0, 3))).intValue());
                    textView.setLayoutParams(layoutParams);
                    linearLayout.addView(textView);
                }
            } else if (str.equals("image")) {
                if (!StringsKt.isBlank(publishBlock.url)) {
                    ViewGroup linearLayout2 = getBinding().blockContainer;
                    ImageView imageView = new ImageView(this);
                    imageView.setAdjustViewBounds(true);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView.setBackgroundColor(0);
                    Picasso picasso = Picasso.get();
                    // Relative image paths are resolved against the API host
                    String imageUrl = StringsKt.trim(publishBlock.url).toString();
                    // Absolute http or https URLs are used as they are; /media/a.png is appended
                    // to the host after its trailing slash is stripped, and media/a.png gets a
                    // slash inserted, so both become host/media/a.png.
                    if (!StringsKt.startsWith(imageUrl, "http://", false) && !StringsKt.startsWith(imageUrl, "https://", false)) {
                        if (StringsKt.startsWith(imageUrl, "/", false)) {
                            imageUrl = TextJoin.concat(StringsKt.trimEnd(ApiHost.of("https://api.community.example/"), '/'), imageUrl);
                        } else if (StringsKt.isBlank(imageUrl)) {
                            imageUrl = "";
                        } else {
                            imageUrl = TextJoin.concat3(StringsKt.trimEnd(ApiHost.of("https://api.community.example/"), '/'), "/", StringsKt.trimStart(imageUrl, '/'));
                        }
                    }
                    // fit and centerInside scale the image into the view bounds, which the layout
                    // params below set to full width and 220 dp high.
                    picasso.load(imageUrl).fit().centerInside().noFade().into(imageView);
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(220));
                    layoutParams2.bottomMargin = dpToPx(12);
                    imageView.setLayoutParams(layoutParams2);
                    linearLayout2.addView(imageView);
                }
            } else if (str.equals("link") && !StringsKt.isBlank(publishBlock.url)) {
                ViewGroup linearLayout3 = getBinding().blockContainer;
                LinearLayout linearLayout4 = new LinearLayout(this);
                linearLayout4.setOrientation(LinearLayout.VERTICAL);
                linearLayout4.setPadding(dpToPx(12), dpToPx(11), dpToPx(12), dpToPx(11));
                linearLayout4.setBackground(createRoundedBackground(6, "#F4F7FA", "#DCE3E9"));
                TextView textView2 = new TextView(this);
                String str3 = publishBlock.title;
                if (StringsKt.isBlank(str3)) {
                    // A link without a title gets a generic caption, and the raw url is shown
                    // beneath it in smaller grey text.
                    str3 = "外部链接";
                }
                textView2.setText("引用 · " + str3);
                textView2.setTextColor(Color.parseColor("#1F4F78"));
                textView2.setTextSize(14.0f);
                textView2.setTypeface(Typeface.DEFAULT_BOLD);
                linearLayout4.addView(textView2);
                TextView textView3 = new TextView(this);
                textView3.setText(publishBlock.url);
                textView3.setTextColor(Color.parseColor("#788794"));
                textView3.setTextSize(11.0f);
                textView3.setPadding(0, dpToPx(4), 0, 0);
                linearLayout4.addView(textView3);
                // ClickDispatcher receives the container, this activity and the block, so a tap
                // can act on this block's link.
                linearLayout4.setOnClickListener(new ClickDispatcher(linearLayout4, this, publishBlock));
                LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams3.bottomMargin = dpToPx(12);
                linearLayout4.setLayoutParams(layoutParams3);
                linearLayout3.addView(linearLayout4);
            }
        }
    }

    @Override
    public final void onAfterSetup() {
        getBinding().backButton.setOnClickListener(new PublishClickListener(this, 0));
        // PublishClickListener 0 handles back and 1 handles publish; ItemSelectListener in mode 2
        // receives post type changes.
        getBinding().postTypeSpinner.setOnItemSelectedListener(new ItemSelectListener(2, this));
        getBinding().publishButton.setOnClickListener(new PublishClickListener(this, 1));
    }

    @Override
    public final void onBackPressed() {
        // Back does not just close the screen: it returns the edited draft through submitDraft.
        submitDraft();
    }

    public final void submitDraft() {
        try {
            String str;
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("title", this.title);
            // The type is taken from the spinner position, not from the postType field, so a
            // change made here is what gets returned.
            jSONObject.put("postType", getBinding().postTypeSpinner.getSelectedItemPosition() == 1 ? "prediction" : "article");
            int selectedItemPosition = getBinding().categorySpinner.getSelectedItemPosition();
            // A position outside the list, such as -1 when nothing is selected, falls back to
            // general.
            if (selectedItemPosition >= 0) {
                List list = this.categories;
                if (selectedItemPosition < list.size()) {
                    str = (String) list.get(selectedItemPosition);
                    jSONObject.put("category", str);
                    jSONObject.put("matchId", getBinding().matchIdInput.getText().toString());
                    jSONObject.put("league", getBinding().leagueInput.getText().toString());
                    jSONObject.put("matchName", getBinding().matchNameInput.getText().toString());
                    jSONObject.put("matchStart", getBinding().matchStartInput.getText().toString());
                    jSONObject.put("market", getBinding().marketInput.getText().toString());
                    jSONObject.put("selection", getBinding().selectionInput.getText().toString());
                    JSONArray jSONArray = new JSONArray();
                    Iterator it = this.blocks.iterator();
                    while (it.hasNext()) {
                        PublishBlock publishBlock = (PublishBlock) it.next();
                        // Blocks are written with the keys onViewReady reads, so the result parses
                        // into the same blocks; values are the clamped ones, so a stored fontSize
                        // of 30 comes back as 19.
                        jSONArray.put(new JSONObject().put("type", publishBlock.type).put("text", publishBlock.text).put("mediaId", publishBlock.mediaId).put("url", publishBlock.url).put("style", publishBlock.style).put("title", publishBlock.title).put("fontSize", publishBlock.fontSize).put("bold", publishBlock.bold).put("underline", publishBlock.underline).put("italic", publishBlock.italic).put("indent", publishBlock.indent).put("align", publishBlock.align).put("paragraphSpacing", publishBlock.paragraphSpacing).put("color", publishBlock.color));
                    }
                    jSONObject.put("blocks", jSONArray);
                    String jSONObject2 = jSONObject.toString();
                    // The draft goes back under the same extra key it arrived with, together with
                    // result code 6203.
                    setResult(6203, new Intent().putExtra("community_publish_draft", jSONObject2));
                    finish();
                    return;
                }
            }
            str = "general";
            jSONObject.put("category", str);
            jSONObject.put("matchId", getBinding().matchIdInput.getText().toString());
            jSONObject.put("league", getBinding().leagueInput.getText().toString());
            jSONObject.put("matchName", getBinding().matchNameInput.getText().toString());
            jSONObject.put("matchStart", getBinding().matchStartInput.getText().toString());
            jSONObject.put("market", getBinding().marketInput.getText().toString());
            jSONObject.put("selection", getBinding().selectionInput.getText().toString());
            JSONArray jSONArray2 = new JSONArray();
            Iterator it2 = this.blocks.iterator();
            while (it2.hasNext()) {
                PublishBlock publishBlock2 = (PublishBlock) it2.next();
                jSONArray2.put(new JSONObject().put("type", publishBlock2.type).put("text", publishBlock2.text).put("mediaId", publishBlock2.mediaId).put("url", publishBlock2.url).put("style", publishBlock2.style).put("title", publishBlock2.title).put("fontSize", publishBlock2.fontSize).put("bold", publishBlock2.bold).put("underline", publishBlock2.underline).put("italic", publishBlock2.italic).put("indent", publishBlock2.indent).put("align", publishBlock2.align).put("paragraphSpacing", publishBlock2.paragraphSpacing).put("color", publishBlock2.color));
            }
            jSONObject.put("blocks", jSONArray2);
            String jSONObject22 = jSONObject.toString();
            setResult(6203, new Intent().putExtra("community_publish_draft", jSONObject22));
            finish();
        } catch (Throwable th) {
            // Any failure while building the JSON is rethrown unchecked, so neither setResult nor
            // finish is reached.
            throw sneakyThrow(th);
        }
    }

    public final int dpToPx(int i) {
        // Rounds to the nearest pixel: 16 dp at density 3 gives 48.0 + 0.5, truncated to 48.
        return (int) ((i * getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Colours must be strings parseColor accepts; the corner radius i is in dp and the optional
     * border is 1 dp wide.
     */
    public final GradientDrawable createRoundedBackground(int i, String str, String str2) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor(str));
        gradientDrawable.setCornerRadius(dpToPx(i));
        if (str2 != null) {
            gradientDrawable.setStroke(dpToPx(1), Color.parseColor(str2));
        }
        return gradientDrawable;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // unchanged; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
