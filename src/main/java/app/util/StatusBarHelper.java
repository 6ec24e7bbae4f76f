/*
 * Applies the ThemeConfig from ThemeRepository to activity windows and their header views.
 * applyWindowStyle colours the status bar, navigation bar and decor background, using a fixed
 * white style for StartActivity. For screens not marked immersive it also colours the content root
 * and calls styleTitleBar. applyStatusBarStyle runs that first and then themes a given status bar
 * view and the next visible sibling below it. styleTitleBar picks a foreground that reaches 4.5:1
 * contrast and pushes it down with tintViews, while applyTextStyle recolours and resizes text
 * recursively.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.start.StartActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import colors.ContrastUtils;
import kotlin.ResultKt;
import androidx.core.view.WindowInsetsControllerCompat;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.Result.Failure;
import kotlin.text.StringsKt;
import androidx.core.view.SoftwareKeyboardControllerCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public abstract class StatusBarHelper {
    /**
     * Matching uses the simple class name, so any class with a listed name is skipped whatever its
     * package. Names ending in VideoActivity or TrendsActivity, or starting with ImageSelector,
     * are skipped as well.
     */
    public static final Set<String> immersiveClassNames = ArraysKt.toSet(new String[]{"StartActivity", "GuideActivity", "StoreHomeActivity", "StoreScanActivity", "AlvaLiaImagePreviewActivity", "NumberPickImagePreviewActivity", "ImageViewPagerActivity", "ClipImageActivity", "ImagePaintActivity", "VideoPlayActivity"});

    public static void applyStatusBarStyle(Context context, View statusBarView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(statusBarView, "statusBarView");
        // For non-immersive activities this already calls styleTitleBar on the content root, so
        // the same title bar can be styled twice with the same theme.
        applyWindowStyle(context);
        ThemeConfig theme = ThemeRepository.loadTheme(context);
        statusBarView.setBackgroundColor(theme.getPrimaryColor());
        ViewParent parent = statusBarView.getParent();
        // With no ViewGroup parent, only the window and status bar colours are applied.
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) {
            // The range begins at the index just after statusBarView and is bounded by the child
            // count, so only later siblings are considered; if statusBarView is the last child,
            // the list is empty and the method returns at the null check.
            IntProgression indicesRange = com.bumptech.glide.d_2.until(viewGroup.indexOfChild(statusBarView) + 1, viewGroup.getChildCount());
            ArrayList<View> children = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indicesRange, 10));
            Iterator iterator = indicesRange.iterator();
            while (((IntProgressionIterator) iterator).hasNext()) {
                children.add(viewGroup.getChildAt(((IntProgressionIterator) iterator).nextInt()));
            }
            // the first visible sibling below the status bar is treated as the title bar
            View titleBarView = null;
            Iterator<View> visibleSibling = children.iterator();
            while (true) {
                if (!visibleSibling.hasNext()) {
                    break;
                }
                View element = visibleSibling.next();
                View next = element;
                // 8 is View.GONE, so INVISIBLE siblings still count as the title bar.
                if (next.getVisibility() != 8) {
                    titleBarView = element;
                    break;
                }
            }
            View visibleSibling2 = titleBarView;
            if (visibleSibling2 == null) {
                return;
            }
            visibleSibling2.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{theme.getPrimaryColor(), theme.getSecondaryColor()}));
            ViewGroup.LayoutParams layoutParams = visibleSibling2.getLayoutParams();
            if (layoutParams != null) {
                // The pixel height is converted to dp. MATCH_PARENT, WRAP_CONTENT and 0 give 0 and
                // are left alone. For example, 168 px at density 3.0 is 56 dp, which falls in
                // range and becomes 48 dp, or 144 px.
                float dpHeight = layoutParams.height > 0 ? ((float) layoutParams.height) / context.getResources().getDisplayMetrics().density : 0.0f;
                // normalise title bars between 36dp and 72dp to 48dp
                if (36.0f <= dpHeight && dpHeight <= 72.0f) {
                    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP.
                    layoutParams.height = (int) TypedValue.applyDimension(1, 48.0f, context.getResources().getDisplayMetrics());
                    visibleSibling2.setLayoutParams(layoutParams);
                }
            }
            applyTextStyle(visibleSibling2, theme);
            styleTitleBar(viewGroup, theme);
        }
    }

    public static void styleTitleBar(ViewGroup root, ThemeConfig theme) {
        // The view with id titleBar must be a ViewGroup, or the cast throws; when it is absent,
        // nothing below runs.
        ViewGroup titleBar2 = (ViewGroup) root.findViewById(R.id.titleBar);
        if (titleBar2 != null) {
            titleBar2.setBackgroundColor(theme.getSecondaryColor());
            ViewParent parent = titleBar2.getParent();
            View parentView = parent instanceof View ? (View) parent : null;
            if (parentView != null) {
                // The container holding the title bar takes the page background, so the area
                // around the bar matches the page.
                parentView.setBackgroundColor(theme.getPageBackgroundColor());
            }
            View accentBar = titleBar2.findViewById(R.id.accentBar);
            if (accentBar != null) {
                accentBar.setBackgroundColor(theme.getPrimaryColor());
            }
            View headerView = titleBar2.findViewById(R.id.header);
            if (headerView != null) {
                headerView.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{theme.getPrimaryColor(), theme.getSecondaryColor()}));
                applyTextStyle(headerView, theme);
            }
            View navBar = titleBar2.findViewById(R.id.titleNavBar);
            ViewGroup colorBadge = (ViewGroup) navBar;
            if (colorBadge != null) {
                int bg = theme.getSecondaryColor();
                int fg = Color.rgb(15, 23, 42);
                // -1 is 0xFFFFFFFF, opaque white; the final fallback -16777216 is 0xFF000000,
                // opaque black, and is used without a further contrast check.
                int white = -1;
                // pick white, then dark slate, then black as foreground, whichever reaches a 4.5:1 contrast first
                if (!(ContrastUtils.contrastRatio(white, bg) >= 4.5d)) {
                    int fgAlt = fg;
                    if (!(ContrastUtils.contrastRatio(fg, bg) >= 4.5d)) {
                        fgAlt = -16777216;
                    }
                    fg = fgAlt;
                } else {
                    fg = white;
                }
                colorBadge.setBackgroundColor(bg);
                tintViews(colorBadge, fg);
                // badge is built from fg at alpha 32 combined with bg; tvBadge only gets it if fg
                // still reaches 4.5:1 against it, otherwise it falls back to plain bg.
                int badge = ContrastUtils.blendOver(ContrastUtils.withAlpha(fg, 32), bg);
                View tvBadge = colorBadge.findViewById(R.id.tvBadge);
                if (tvBadge != null) {
                    int badgeBg = ContrastUtils.contrastRatio(fg, badge) >= 4.5d ? badge : bg;
                    GradientDrawable bgDrawable = new GradientDrawable();
                    bgDrawable.setColor(badgeBg);
                    // The corner radius is 3 dp converted to pixels through the display density.
                    bgDrawable.setCornerRadius(3 * root.getResources().getDisplayMetrics().density);
                    tvBadge.setBackground(bgDrawable);
                }
            }
        }
    }

    /**
     * Walks the whole subtree. It sets the text colour and tints the compound drawables of every
     * TextView, and tints every ImageView, all with the same colour.
     */
    public static final void tintViews(View view, int color) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        }
        if (view instanceof TextView) {
            TextView textV = (TextView) view;
            Drawable[] drawables = textV.getCompoundDrawablesRelative();
            Intrinsics.checkNotNullExpressionValue(drawables, "getCompoundDrawablesRelative(...)");
            ArrayList tinted = new ArrayList(drawables.length);
            for (Drawable drawable : drawables) {
                // mutate() gives this view its own drawable state, so the tint does not spread to
                // other views sharing the same drawable resource.
                Drawable mutated = drawable != null ? drawable.mutate() : null;
                if (mutated != null) {
                    mutated.setTint(color);
                }
                tinted.add(mutated);
            }
            // getCompoundDrawablesRelative returns four slots: start, top, end and bottom. Null
            // entries are kept in the list so the indices still line up.
            Object start = tinted.get(0);
            Object top = tinted.get(1);
            Object end = tinted.get(2);
            Object bottom = tinted.get(3);
            // The relative setter without intrinsic bounds keeps each drawable's existing bounds.
            textV.setCompoundDrawablesRelative((Drawable) start, (Drawable) top, (Drawable) end, (Drawable) bottom);
        }
        if (view instanceof ImageView) {
            ((ImageView) view).setImageTintList(ColorStateList.valueOf(color));
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            int childCount = g.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View getChildAt = g.getChildAt(i);
                Intrinsics.checkNotNullExpressionValue(getChildAt, "getChildAt(...)");
                tintViews(getChildAt, color);
            }
        }
    }

    public static void applyWindowStyle(Context context) {
        WindowInsetsControllerCompat insetsController;
        Activity f;
        Intrinsics.checkNotNullParameter(context, "context");
        ThemeConfig theme = ThemeRepository.loadTheme(context);
        // For a non-Activity context the theme is loaded but nothing is changed.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null) {
            if (activity instanceof StartActivity) {
                StartActivity startActivity = (StartActivity) activity;
                // StartActivity uses white bars and a white background whatever the theme, and
                // returns before any content styling.
                startActivity.getWindow().setStatusBarColor(-1);
                startActivity.getWindow().setNavigationBarColor(-1);
                startActivity.getWindow().getDecorView().setBackgroundColor(-1);
                Window window = startActivity.getWindow();
                View decorView = startActivity.getWindow().getDecorView();
                SoftwareKeyboardControllerCompat marginProvider = new SoftwareKeyboardControllerCompat(decorView);
                if (Build.VERSION.SDK_INT >= 35) {
                    insetsController = new WindowInsetsControllerCompat(window, decorView);
                } else if (Build.VERSION.SDK_INT >= 30) {
                    insetsController = new WindowInsetsControllerCompat(window, decorView);
                } else {
                    insetsController = new WindowInsetsControllerCompat(window, decorView);
                }
                // Light appearance gives dark status and navigation icons, which stay readable on
                // the white bars.
                insetsController.setAppearanceLightStatusBars(true);
                insetsController.setAppearanceLightNavigationBars(true);
                return;
            }
            if (context instanceof Activity) {
                f = activity;
            } else {
                f = null;
            }
            if (f != null) {
                // The flag mask -8193 equals ~0x2000 and 16 is 0x10; all other system UI bits are
                // preserved.
                f.getWindow().setStatusBarColor(theme.getPrimaryColor());
                f.getWindow().setNavigationBarColor(theme.getPageBackgroundColor());
                // clear light status bar, set light navigation bar
                f.getWindow().getDecorView().setSystemUiVisibility((f.getWindow().getDecorView().getSystemUiVisibility() & -8193) | 16);
            }
            // The decor background is set for every Activity, including immersive ones.
            activity.getWindow().getDecorView().setBackgroundColor(theme.getPageBackgroundColor());
            String className = activity.getClass().getSimpleName();
            // Only the first child of the content root gets the page background; an empty root
            // skips both that and styleTitleBar.
            if (!immersiveClassNames.contains(className) && !StringsKt.endsWith(className, "VideoActivity", false) && !StringsKt.endsWith(className, "TrendsActivity", false) && !StringsKt.startsWith(className, "ImageSelector", false)) {
                ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
                if (root != null && root.getChildCount() != 0) {
                    root.getChildAt(0).setBackgroundColor(theme.getPageBackgroundColor());
                    styleTitleBar(root, theme);
                    return;
                }
                return;
            }
            return;
        }
    }

    /**
     * Text above 14 sp, or bold text, turns white; smaller regular text gets the theme's
     * accentColor, with "#93C5FD" as the fallback. Every TextView returns inside this branch, so
     * the image and group handling below runs only for other views.
     */
    public static void applyTextStyle(View view, ThemeConfig theme) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            boolean isLargeOrBold = false;
            // Pixel size divided by scaledDensity gives sp; for example, 42 px at 3.0 is exactly
            // 14 sp, which does not count as large.
            if (!(textView.getTextSize() / textView.getResources().getDisplayMetrics().scaledDensity <= 14.0f)) {
                isLargeOrBold = true;
            }
            if (!isLargeOrBold) {
                Typeface typeface = textView.getTypeface();
                // Style 1 is Typeface.BOLD, so BOLD_ITALIC, which is 3, does not count.
                isLargeOrBold = typeface != null && typeface.getStyle() == 1;
            }
            ((TextView) view).setTextColor(!isLargeOrBold ? ThemeConfig.parseColorOrDefault(theme.accentColor, "#93C5FD") : -1);
            Object resName;
            // Views without an id, or whose id has no resource entry, throw here; the failure
            // becomes "", which matches no case below.
            try {
                resName = ((TextView) view).getResources().getResourceEntryName(((TextView) view).getId());
            } catch (Throwable e) {
                resName = ResultKt.createFailure(e);
            }
            if (resName instanceof Failure) {
                resName = "";
            }
            String name = (String) resName;
            if (name == null) {
                return;
            }
            // Only these three ids are resized to 20 sp bold, keeping the existing font family;
            // the colour was already applied above to every TextView.
            switch (name) {
                case "tv_page_title":
                    ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
                    ((TextView) view).setTypeface(((TextView) view).getTypeface(), Typeface.BOLD);
                    return;
                case "tv_title":
                case "tv_store_name":
                    ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
                    ((TextView) view).setTypeface(((TextView) view).getTypeface(), Typeface.BOLD);
                    return;
                default:
                    return;
            }
        }
        // Images under a header are tinted white, whatever the theme.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageTintList(ColorStateList.valueOf(-1));
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            int childCount = g.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View getChildAt = g.getChildAt(i);
                Intrinsics.checkNotNullExpressionValue(getChildAt, "getChildAt(...)");
                applyTextStyle(getChildAt, theme);
            }
        }
    }
}
