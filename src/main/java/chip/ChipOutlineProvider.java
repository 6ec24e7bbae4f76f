/*
 * Gives a Chip's view the outline of its ChipDrawable, or a fully transparent outline when the
 * chip has no drawable.
 */
package chip;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        ChipDrawable chip = this.chip.chipDrawable;
        if (chip != null) {
            chip.getOutline(outline);
        } else {
            outline.setAlpha(0.0f);
        }
    }
}
