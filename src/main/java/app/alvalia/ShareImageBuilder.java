/*
 * Builds the branded plan "paper" view used for sharing optimization plans and saves such a paper
 * as an image. buildPlanView inflates the layout and detaches its paper. It then folds the chosen
 * (index, BetLine) pairs into a summary record and hands everything to bindPlan. bindPlan fills in
 * the store header, avatar and logo, title, time, the summary block and a table with one row per
 * bet line, then draws watermarks with the store name. saveToAlbum renders a paper into a bitmap
 * and stores it. All views are built through this ContextWrapper, using the shared dp and
 * createTextView helpers, the handicap regex and the lazily built logo.
 */
package app.alvalia;

import android.app.Activity;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.databinding.OptimizationBinding;
import app.click.BindingDispatcher;
import kotlin.collections.CollectionsKt;
import kotlin.text.MatchResult;
import kotlin.Lazy;
import app.store.ListClickHandler;
import app.store.StoreBrandContext;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import app.util.WatermarkRenderer;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;

/**
 * Wrapping the activity lets every view built here use the activity's resources and display
 * density.
 */
public final class ShareImageBuilder extends ContextWrapper {
    public final Activity activity;
    public final StoreBrandContext brand;
    public final PlayType tab;
    public final Regex handicapPattern;
    public final Lazy lazyLogo;

    public ShareImageBuilder(Activity activity, StoreBrandContext brandContext, PlayType tab) {
        super(activity);
        this.activity = activity;
        this.brand = brandContext;
        this.tab = tab;
        // The pattern matches optional whitespace followed by a signed number with an optional
        // decimal part; in an option name such as "主胜 -1" it finds " -1".
        this.handicapPattern = new Regex("\\s*[+-]\\d+(?:\\.\\d+)?");
        // The logo bitmap is produced on the first getValue in bindPlan and reused by later binds
        // on this builder.
        this.lazyLogo = LazyKt.lazy(new BindingDispatcher(9, this));
    }

    public final LinearLayout createColumnRow(List<? extends View> views, boolean isHeader) {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        // Header rows get 3 dp of vertical padding and body rows 1 dp.
        linearLayout.setPadding(0, isHeader ? dp(3) : dp(1), 0, isHeader ? dp(3) : dp(1));
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor(isHeader ? "#EDF3FB" : "#FFFFFF"));
        gradientDrawable.setStroke(1, Color.parseColor("#E2E8F0"));
        linearLayout.setBackground(gradientDrawable);
        // Column widths in dp; the second column takes the remaining space.
        List V = CollectionsKt.listOf(new Integer[]{24, 0, 27, 46, 57});
        Iterator<? extends View> it = views.iterator();
        int iF0 = 0;
        while (it.hasNext()) {
            View view = it.next();
            int i = iF0 + 1;
            // This check can only trip if the index wraps past Integer.MAX_VALUE.
            if (iF0 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (view instanceof TextView) {
                ((TextView) view).setGravity(Gravity.CENTER);
            }
            // -2 is WRAP_CONTENT. Every column except index 1 gets a fixed dp width, so the 0
            // stored for column 1 is never read.
            linearLayout.addView(view, iF0 == 1 ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f) : new LinearLayout.LayoutParams(dp(((Number) V.get(iF0)).intValue()), -2));
            iF0 = i;
        }
        return linearLayout;
    }

    /**
     * Builds a label that stretches to fill the left side and a value on the right; when z is true
     * the value turns red instead of blue.
     */
    public static final LinearLayout createRow(ShareImageBuilder shareImageBuilder, String str, String str2, boolean z) {
        LinearLayout linearLayout = new LinearLayout(shareImageBuilder);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.addView(shareImageBuilder.createTextView(12, str, "#2563EB", true), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        linearLayout.addView(shareImageBuilder.createTextView(12, str2, z ? "#DC2626" : "#2563EB", true));
        return linearLayout;
    }

    public final LinearLayout buildPlanView(OptimizationResult baseRecord, List plans, OptimizationMode strategy, String passType, Bitmap brandBitmap) {
        OptimizationBinding optimizationBindingA = OptimizationBinding.inflate(LayoutInflater.from(this.activity));
        LinearLayout linearLayout = optimizationBindingA.paperLayout;
        // The paper is detached from its inflated parent so the caller can add it to another
        // container; adding a view that still has a parent throws IllegalStateException.
        ViewParent parent = linearLayout.getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) {
            viewGroup.removeView(linearLayout);
        }
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Keeps the BetLines in the same order as the pairs, dropping their indices.
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(plans, 10));
        Iterator it = plans.iterator();
        while (it.hasNext()) {
            arrayList.add((BetLine) ((Pair) it.next()).getSecond());
        }
        Iterator it2 = plans.iterator();
        // The total is the sum of the line amounts in fen; for example, lines of 200 and 400 fen
        // give 600.
        long jF0 = 0;
        while (it2.hasNext()) {
            jF0 += ((BetLine) ((Pair) it2.next()).getSecond()).amountFen;
        }
        // With exactly one plan, the summary's bonus is that line's bonusFen; with several plans
        // (or none), it keeps the base record's maximumFen.
        OptimizationResult numberPickRecordA = OptimizationResult.copy$default(baseRecord, jF0, arrayList, plans.size() == 1 ? ((BetLine) ((Pair) CollectionsKt.first(plans)).getSecond()).bonusFen : baseRecord.maximumFen, null, 49);
        // Mask 128 drops the line click listener, so the shared paper has no clickable line
        // numbers. Bit 64 is not set, so brandBitmap is still used as the avatar.
        bindPlan(this, optimizationBindingA, numberPickRecordA, plans, strategy, passType, numberPickRecordA.amountFen, brandBitmap, null, 128);
        return linearLayout;
    }

    /** Draws the plan paper of the page (as bindPlan filled it) into a bitmap and saves it to the album. */
    public final void saveToAlbum(OptimizationBinding binding, OptimizationResult plan, OptimizationMode mode) {
        LinearLayout paper = binding.paperLayout;
        // A paper already on screen is captured at its laid-out size.
        int width = paper.getWidth();
        int height = paper.getHeight();
        // A paper that has not been laid out yet is measured at exactly 360 dp wide with unlimited
        // height, then laid out, so draw has real bounds.
        if (width <= 0 || height <= 0) {
            width = dp(360);
            paper.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height = paper.getMeasuredHeight();
            paper.layout(0, 0, width, height);
        }
        // The height is raised to at least 1 because createBitmap throws on a zero dimension.
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, height), Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        // The canvas is filled white first; otherwise areas the paper leaves unpainted would stay
        // transparent in the PNG.
        canvas.drawColor(Color.WHITE);
        paper.draw(canvas);
        // The file name combines the lowercased tab code, the mode code and the current
        // milliseconds, so repeated saves get different names.
        String name = "optimization_" + this.tab.code.toLowerCase(Locale.ROOT) + "_" + mode.code + "_" + System.currentTimeMillis() + ".png";
        // Whatever the save call returns is shown directly as the toast.
        app.util.ToastHelper.show(com.bumptech.glide.d_2.saveBitmapToPictures(this.activity, bitmap, name, "CaiZhanTong"));
    }

    public final int dp(int i) {
        // The value is scaled by screen density and rounded to the nearest pixel; for example,
        // density 2.75 turns 10 dp into 27.5 + 0.5, which gives 28.
        return (int) ((getResources().getDisplayMetrics().density * i) + 0.5f);
    }

    public final TextView createTextView(int sizeSp, String text, String color, boolean bold) {
        TextView textView = new TextView(this);
        textView.setText(text);
        // The int size is read as sp by setTextSize.
        textView.setTextSize(sizeSp);
        textView.setTextColor(Color.parseColor(color));
        if (bold) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        textView.setPadding(dp(2), dp(3), dp(2), dp(3));
        return textView;
    }

    // Bit 64 of the mask drops the bitmap, bit 128 the line click listener.
    public static void bindPlan(ShareImageBuilder builder, OptimizationBinding optimizationBinding, OptimizationResult numberPickRecord, List list, OptimizationMode planStrategy, String str, long j, Bitmap bitmap, Function1 onLineClickListener, int mask) {
        // Mask bits override the passed arguments, as with Kotlin default parameters.
        if ((mask & 64) != 0) {
            bitmap = null;
        }
        if ((mask & 128) != 0) {
            onLineClickListener = null;
        }
        LinearLayout paper = optimizationBinding.paperLayout;
        paper.setTag("optimization-plan-paper");
        StoreBrandContext storeBrandContext = builder.brand;
        String str2 = storeBrandContext.name;
        optimizationBinding.tvStoreName.setText(str2);
        optimizationBinding.tvStoreSubtitle.setText("本店专属 · " + storeBrandContext.domain);
        TextView tvAvatar = optimizationBinding.tvAvatar;
        ShapeableImageView ivAvatar = optimizationBinding.ivAvatar;
        // Avatar precedence works as follows. A passed bitmap wins. Otherwise a blank avatar URL
        // shows the first two characters of avatarText. Otherwise the image is loaded from the
        // URL.
        if (bitmap != null) {
            tvAvatar.setVisibility(View.GONE);
            ivAvatar.setVisibility(View.VISIBLE);
            ivAvatar.setImageBitmap(bitmap);
        } else {
            String str3 = storeBrandContext.avatarUrl;
            if (StringsKt.isBlank(str3)) {
                tvAvatar.setText(StringsKt.take(storeBrandContext.avatarText, 2));
                tvAvatar.setVisibility(View.VISIBLE);
                ivAvatar.setVisibility(View.GONE);
            } else {
                tvAvatar.setVisibility(View.GONE);
                ivAvatar.setVisibility(View.VISIBLE);
                // The view's tag remembers the last URL loaded, so rebinding with the same URL
                // skips the reload.
                if (!Objects.equals(ivAvatar.getTag(), str3)) {
                    com.bumptech.glide.e.loadImage(ivAvatar, str3, 2131558401);
                    ivAvatar.setTag(str3);
                }
            }
        }
        Bitmap bitmap2 = (Bitmap) builder.lazyLogo.getValue();
        // When the lazy logo is null, ivLogo's visibility is left as the layout set it.
        if (bitmap2 != null) {
            ImageView imageView = optimizationBinding.ivLogo;
            imageView.setImageBitmap(bitmap2);
            imageView.setVisibility(View.VISIBLE);
        }
        optimizationBinding.tvTitle.setText(builder.tab.label.concat("优化方案"));
        optimizationBinding.tvTime.setText("生成于 " + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        optimizationBinding.tvScore.setVisibility(View.GONE);
        ViewGroup viewGroup = optimizationBinding.contentContainer;
        viewGroup.removeAllViews();
        // The amount comes from the record when there is one; j is used only when the record is
        // null.
        long j2 = numberPickRecord != null ? numberPickRecord.amountFen : j;
        List recordPlans;
        int size;
        // The "单" count comes from record.lines, while the table rows below come from list;
        // buildPlanView passes matching sizes for both.
        if (numberPickRecord != null && (recordPlans = numberPickRecord.lines) != null) {
            size = recordPlans.size();
        } else {
            size = 0;
        }
        LinearLayout linearLayout = new LinearLayout(builder);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(builder.dp(10), builder.dp(8), builder.dp(10), builder.dp(8));
        linearLayout.setBackgroundResource(2131165435);
        linearLayout.addView(createRow(builder, "过关方式：".concat(str), size + "单", false));
        String totalText = "合计：".concat(com.bumptech.glide.d_2.formatFenAsYuan(j2));
        linearLayout.addView(createRow(builder, planStrategy.label, totalText, true));
        linearLayout.addView(builder.createTextView(13, "奖金：".concat(com.bumptech.glide.d_2.formatFenAsYuan(numberPickRecord != null ? numberPickRecord.maximumFen : null)), "#2563EB", true));
        TextView textViewCreateLabel = createLabel(builder, "奖金仅为预测，以实际开奖为准", 11, "#64748B", 8);
        textViewCreateLabel.setTag("optimization-forecast-notice");
        linearLayout.addView(textViewCreateLabel);
        viewGroup.addView(linearLayout);
        // Without a record, the paper shows only the summary block and no table.
        if (numberPickRecord != null) {
            LinearLayout linearLayout2 = new LinearLayout(builder);
            linearLayout2.setOrientation(LinearLayout.VERTICAL);
            linearLayout2.setTag("optimization-table");
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = builder.dp(12);
            linearLayout2.setLayoutParams(layoutParams);
            // The five header labels use mask 12, which includes bit 4, so they get the default
            // label color even though their color argument is null.
            linearLayout2.addView(builder.createColumnRow(CollectionsKt.listOf(new TextView[]{createLabel(builder, "序号", 10, null, 12), createLabel(builder, "方案内容", 10, null, 12), createLabel(builder, "倍数", 10, null, 12), createLabel(builder, "金额", 10, null, 12), createLabel(builder, "预测奖金", 10, null, 12)}), true));
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Pair pair = (Pair) it.next();
                int iIntValue = ((Number) pair.getFirst()).intValue();
                BetLine periodPlan = (BetLine) pair.getSecond();
                // The pair's first value is a zero-based index, shown one-based with two digits;
                // index 0 shows "01" and index 11 shows "12".
                TextView textViewCreateTextView = builder.createTextView(11, String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(iIntValue + 1)}, 1)), "#2563EB", true);
                textViewCreateTextView.setTag("optimization-save-line-" + iIntValue);
                textViewCreateTextView.setContentDescription("保存第" + (iIntValue + 1) + "单");
                textViewCreateTextView.setMinHeight(builder.dp(36));
                if (onLineClickListener != null) {
                    // Paint flag 8 is UNDERLINE_TEXT_FLAG, so line numbers are underlined only
                    // when they can be clicked.
                    textViewCreateTextView.setPaintFlags(textViewCreateTextView.getPaintFlags() | 8);
                    textViewCreateTextView.setOnClickListener(new ListClickHandler(iIntValue, 1, onLineClickListener));
                }
                LinearLayout linearLayout3 = new LinearLayout(builder);
                linearLayout3.setOrientation(LinearLayout.VERTICAL);
                linearLayout3.setPadding(builder.dp(5), builder.dp(7), builder.dp(5), builder.dp(7));
                // One leg shows "单关"; n legs show "n串1", for example "3串1" for three legs.
                linearLayout3.addView(createLabel(builder, ((List) periodPlan.legs).size() == 1 ? "单关" : ((List) periodPlan.legs).size() + "串1", 10, "#2563EB", 8));
                Iterator it3 = ((Iterable) periodPlan.legs).iterator();
                while (it3.hasNext()) {
                    Leg planMatch = (Leg) it3.next();
                    LinearLayout linearLayout4 = new LinearLayout(builder);
                    linearLayout4.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout4.setGravity(Gravity.TOP);
                    TextView textViewCreateTextView2 = builder.createTextView(11, AlvaLiaCalculator.stripNorthSinglePrefix(planMatch.group.matchNo), "#2563EB", true);
                    textViewCreateTextView2.setSingleLine(true);
                    textViewCreateTextView2.setPadding(0, builder.dp(3), builder.dp(4), 0);
                    linearLayout4.addView(textViewCreateTextView2);
                    AlvaLiaMatchSelection matchInfo = planMatch.group;
                    linearLayout4.addView(createLabel(builder, matchInfo.homeTeam + " vs " + matchInfo.awayTeam, 11, "#1E293B", 8), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                    linearLayout3.addView(linearLayout4);
                    TextView textViewCreateLabel3 = createLabel(builder, "", 11, "#475569", 8);
                    textViewCreateLabel3.setTag("optimization-line-choice");
                    MatchChoice matchChoice = planMatch.option;
                    String label = matchChoice.playName;
                    Iterable iterableB = CollectionsKt.listOf(matchChoice);
                    String lotteryTab = matchInfo.lotteryTab;
                    String watermarkText = label;
                    // North Single handicap plays get their handicap text from HandicapRules.
                    // Other plays look for the first signed number in the option names.
                    if ("NORTH_SINGLE".equals(lotteryTab) && HandicapRules.isHandicapPlay(label)) {
                        ArrayList options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterableB, 10));
                        for (Object choice : iterableB) {
                            options.add(((MatchChoice) choice).optionName);
                        }
                        watermarkText = label + " · " + HandicapRules.buildHandicapLabel(label, HandicapRules.joinHandicapLabels(label, options));
                    } else {
                        String handicapLabel = null;
                        Iterator it4 = iterableB.iterator();
                        // The loop stops at the first option name that contains a handicap number;
                        // with the single choice here it runs at most once.
                        while (true) {
                            if (it4.hasNext()) {
                                MatchResult regexMatchA = builder.handicapPattern.find(((MatchChoice) it4.next()).optionName, 0);
                                if (regexMatchA != null) {
                                    handicapLabel = StringsKt.trim(regexMatchA.getValue()).toString();
                                }
                                if (handicapLabel != null) {
                                    break;
                                }
                            } else {
                                handicapLabel = null;
                                break;
                            }
                        }
                        // For example, option "让胜 -1" under "让球胜平负" finds "-1" and shows "让球（-1）".
                        // Any other play whose name contains "让" shows "-1" on its own line above
                        // the play name, and plays without a found number show just the name.
                        if (handicapLabel != null && "让球胜平负".equals(label)) {
                            watermarkText = "让球（" + handicapLabel + "）";
                        } else if (handicapLabel != null && "让分胜负".equals(label)) {
                            watermarkText = "让分（" + handicapLabel + "）";
                        } else {
                            watermarkText = (handicapLabel == null || !StringsKt.contains(label, "让", false)) ? label : handicapLabel + "\n" + label;
                        }
                    }
                    String strO = watermarkText + " · ";
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(strO);
                    String str4 = matchChoice.playName;
                    String str5 = matchChoice.optionName;
                    String str6;
                    if ("NORTH_SINGLE".equals(lotteryTab) && HandicapRules.isHandicapPlay(str4)) {
                        str6 = HandicapRules.normalizeHandicapSide(str4, str5);
                    } else {
                        // The handicap number is removed from the option name before it is shown,
                        // leaving for example "让胜" from "让胜 -1".
                        str6 = StringsKt.trim(builder.handicapPattern.replace(str5, "")).toString();
                        if ("让球胜平负".equals(str4)) {
                            // For 让球胜平负, the hash switch followed by an equals check maps 让胜, 让平
                            // and 让负 to 主胜, 平局 and 主负; any other text stays as it is.
                            switch (str6.hashCode()) {
                                case 1132522:
                                    if (str6.equals("让平")) {
                                        str6 = "平局";
                                    }
                                    break;
                                case 1141331:
                                    if (str6.equals("让胜")) {
                                        str6 = "主胜";
                                    }
                                    break;
                                case 1144470:
                                    if (str6.equals("让负")) {
                                        str6 = "主负";
                                    }
                                    break;
                            }
                        } else if ("让分胜负".equals(str4)) {
                            // For 让分胜负, only a leading "让分" is removed.
                            str6 = StringsKt.removePrefix(str6, "让分");
                        } else {
                            // Other plays show the whole trimmed option name, including any number
                            // the pattern would have stripped.
                            str6 = StringsKt.trim(str5).toString();
                        }
                    }
                    String str7 = matchChoice.odds;
                    SpannableString spannableString = new SpannableString(str6 + " " + str7);
                    // Styling starts just past the option text and the space, so only the odds are
                    // styled. For "主胜 1.85", the span covers characters 3 through 7.
                    int length = str6.length() + 1;
                    // Blank odds get no styling. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
                    if (!StringsKt.isBlank(str7) && length < spannableString.length()) {
                        spannableString.setSpan(new RelativeSizeSpan(0.8f), length, spannableString.length(), 33);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#9AA6B7")), length, spannableString.length(), 33);
                    }
                    textViewCreateLabel3.setText(spannableStringBuilder.append((CharSequence) spannableString));
                    linearLayout3.addView(textViewCreateLabel3);
                }
                // Each row holds the line number, the legs column (which takes the remaining
                // width), the multiplier in the default color, the amount in red and the predicted
                // bonus in blue.
                LinearLayout rowView = builder.createColumnRow(CollectionsKt.listOf(new View[]{textViewCreateTextView, linearLayout3, createLabel(builder, String.valueOf(periodPlan.multiplier), 11, null, 12), builder.createTextView(11, com.bumptech.glide.d_2.formatFenAsYuan(periodPlan.amountFen), "#DC2626", true), builder.createTextView(11, com.bumptech.glide.d_2.formatFenAsYuan(periodPlan.bonusFen), "#2563EB", true)}), false);
                rowView.setTag("optimization-table-row-" + iIntValue);
                linearLayout2.addView(rowView);
            }
            viewGroup.addView(linearLayout2);
        }
        // The disclaimer is written only if the paper's last child is a TextView; otherwise
        // nothing is changed.
        View viewChildAt = paper.getChildAt(paper.getChildCount() - 1);
        TextView textView4 = viewChildAt instanceof TextView ? (TextView) viewChildAt : null;
        if (textView4 != null) {
            textView4.setText("本图片仅为用户自选记录，数据来源于网络，仅供参考，不构成投注建议。非购买凭证。");
        }
        // Watermarks are drawn last, over both the whole paper and the content area, using the
        // store name.
        WatermarkRenderer.INSTANCE.renderOnPaper(paper, str2);
        WatermarkRenderer.INSTANCE.renderOnContent(viewGroup, str2);
    }

    // Bit 4 of the mask replaces the color with the default label color.
    public static TextView createLabel(ShareImageBuilder shareImageBuilder, String str, int i, String str2, int mask) {
        // Callers pass mask 12 (bit 4 set), which gives the fixed color "#425575", or mask 8 (bit
        // 4 clear), which keeps the passed color.
        return shareImageBuilder.createTextView(i, str, (mask & 4) != 0 ? "#425575" : str2, false);
    }
}
