/*
 * Builds a themed Context for a view from its XML attributes, layering styles in a fixed order.
 * applyThemeOverlay reads the Material theme overlay attribute. If that attribute is unset, or the
 * context is already a ContextThemeWrapper whose field a equals its id, the input context is
 * returned unchanged. Otherwise a new ContextThemeWrapper holds the overlay, and then each
 * non-zero extra overlay and finally the view's own theme are applied with force set, so later
 * styles override earlier ones. wrap takes the same path with no extra overlays.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeOverlayHelper {
    /**
     * Index 0 is android:theme and index 1 is the AppCompat theme; the two lookups further down
     * depend on this order.
     */
    public static final int[] themeAttrs = {android.R.attr.theme, androidx.appcompat.R.attr.theme};
    public static final int[] materialOverlayAttrs = {com.google.android.material.R.attr.materialThemeOverlay};

    public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return applyThemeOverlay(context, attrs, defStyleAttr, defStyleRes, new int[0]);
    }

    // Wraps the context in the material theme overlay, then applies the extra overlays and the view's own theme.
    public static Context applyThemeOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int[] extraOverlayAttrs) {
        int themeResId;
        TypedArray a = context.obtainStyledAttributes(attrs, materialOverlayAttrs, defStyleAttr, defStyleRes);
        int materialOverlayThemeResId = a.getResourceId(0, 0);
        a.recycle();
        boolean hasMaterialOverlayTheme = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).a == materialOverlayThemeResId;
        // On this early return neither the extra overlays nor the view's own theme are applied.
        if (materialOverlayThemeResId == 0 || hasMaterialOverlayTheme) {
            return context;
        }

        Context themedContext = new ContextThemeWrapper(context, materialOverlayThemeResId);
        int extraOverlayAttrsLength = extraOverlayAttrs.length;
        int[] extraOverlayThemeResIds = new int[extraOverlayAttrsLength];
        // For an empty array, as passed by wrap, the styled-attribute lookup is skipped entirely.
        if (extraOverlayAttrs.length > 0) {
            TypedArray extraOverlayAttrsArray = context.obtainStyledAttributes(attrs, extraOverlayAttrs, defStyleAttr, defStyleRes);
            for (int i = 0; i < extraOverlayAttrs.length; i++) {
                extraOverlayThemeResIds[i] = extraOverlayAttrsArray.getResourceId(i, 0);
            }
            extraOverlayAttrsArray.recycle();
        }
        // A zero id means the attribute was not set, so it is skipped rather than applied.
        for (int overlayResId : extraOverlayThemeResIds) {
            if (overlayResId != 0) {
                themedContext.getTheme().applyStyle(overlayResId, true);
            }
        }
        TypedArray themeAttrsArray = context.obtainStyledAttributes(attrs, themeAttrs);
        int androidThemeResId = themeAttrsArray.getResourceId(0, 0);
        int appThemeResId = themeAttrsArray.getResourceId(1, 0);
        themeAttrsArray.recycle();
        // android:theme wins when both attributes are set. For example, android:theme 0 with app
        // theme X applies X, and with both 0 nothing is applied.
        if (androidThemeResId != 0) {
            themeResId = androidThemeResId;
        } else {
            themeResId = appThemeResId;
        }
        if (themeResId != 0) {
            themedContext.getTheme().applyStyle(themeResId, true);
        }
        return themedContext;
    }
}
