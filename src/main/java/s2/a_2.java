/*
 * Radio button that can tint its button with colors from the Material theme. A tint list for the
 * four enabled and checked combinations is built once from colorControlActivated, colorOnSurface
 * and colorSurface and cached in e. The flag f records whether theme colors were requested. On
 * attach, the theme colors are applied again only when no other button tint is present.
 */
package s2;

import com.google.android.material.color.MaterialColors;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.google.android.material.R;

import androidx.appcompat.widget.AppCompatRadioButton;

public final class a_2 extends AppCompatRadioButton {
    public static final int g = R.style.Widget_MaterialComponents_CompoundButton_RadioButton;
    // Enabled/disabled crossed with checked/unchecked, in the order of the tint colors below.
    public static final int[][] h_2 = {
            {android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked},
            {-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };
    /**
     * Cached tint list, null until the theme colors are first requested.
     */
    public ColorStateList e;
    /**
     * True while theme colors are requested through setUseMaterialThemeColors.
     */
    public boolean f;

    private ColorStateList getMaterialThemeColorsTintList() {
        if (e == null) {
            int[] colors = new int[4];
            int accent = MaterialColors.getColor(this, androidx.appcompat.R.attr.colorControlActivated);
            int onSurface = MaterialColors.getColor(this, com.google.android.material.R.attr.colorOnSurface);
            int surface = MaterialColors.getColor(this, com.google.android.material.R.attr.colorSurface);
            // Enabled and checked uses the accent at full strength over the surface. Enabled and
            // unchecked layers on-surface at 54%, and both disabled rows use 38%, in the order of
            // h_2.
            colors[0] = MaterialColors.layer(surface, accent, 1.0F);
            colors[1] = MaterialColors.layer(surface, onSurface, 0.54F);
            colors[2] = MaterialColors.layer(surface, onSurface, 0.38F);
            colors[3] = MaterialColors.layer(surface, onSurface, 0.38F);
            e = new ColorStateList(h_2, colors);
        }
        return e;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs only when no tint is set, so a button tint set from code or attributes keeps
        // priority.
        if (f && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useThemeColors) {
        f = useThemeColors;
        if (useThemeColors) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            // Turning the flag off removes any button tint, including one not set by this class.
            setButtonTintList(null);
        }
    }

    /**
     * This is the only constructor, so f stays false until setUseMaterialThemeColors is called.
     */
    public a_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
