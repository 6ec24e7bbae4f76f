/*
 * Exposes a Chip to accessibility services as virtual views: id 0 for the chip itself and id 1 for
 * a second part that can be clicked. The node data for id 1 comes from the chip's close-icon
 * content description or, failing that, from its text. Focus changes on id 1 update chip.m, which
 * selects the state array applied to the drawable.
 */
package chip;

import android.content.Context;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import com.google.android.material.R;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import nodeinfo.NodeAction;
import nodeinfo.NodeInfo;
import touch.VirtualViewHelper;

public final class ChipAccessibilityHelper extends VirtualViewHelper {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    @Override
    public final void collectVirtualViews(ArrayList arrayList) {
        // Id 0 is always listed. Id 1 is listed only when chip.c() is true, the drawable exists
        // with Z set, and chip.h is non-null.
        arrayList.add(0);
        Chip chip = this.chip;
        if (chip.c()) {
            ChipDrawable chipDrawable = chip.chipDrawable;
            if (chipDrawable != null && chipDrawable.Z && chip.h != null) {
                arrayList.add(1);
            }
        }
    }

    @Override
    public final void populateVirtualViewNode(int n, NodeInfo nodeInfo) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.info;
        CharSequence charSequence = "";
        // Any id other than 1 gets an empty description and the bounds in Chip.x.
        if (n != 1) {
            accessibilityNodeInfo.setContentDescription("");
            accessibilityNodeInfo.setBoundsInParent(Chip.x);
            return;
        }
        Chip chip = this.chip;
        CharSequence charSequence2 = chip.getCloseIconContentDescription();
        if (charSequence2 != null) {
            accessibilityNodeInfo.setContentDescription(charSequence2);
        } else {
            CharSequence charSequence3 = chip.getText();
            Context context = chip.getContext();
            int n2 = R.string.mtrl_chip_close_icon_content_description;
            // With no chip text the format argument is empty, and trim strips any leading or
            // trailing spaces from the formatted result.
            if (!TextUtils.isEmpty(charSequence3)) {
                charSequence = charSequence3;
            }
            accessibilityNodeInfo.setContentDescription(context.getString(n2, new Object[]{charSequence}).trim());
        }
        accessibilityNodeInfo.setBoundsInParent(Chip.a(chip));
        nodeInfo.addAction(NodeAction.CLICK);
        accessibilityNodeInfo.setEnabled(this.chip.isEnabled());
        // Reporting Button as the class name lets accessibility services present this node as a
        // button.
        nodeInfo.setClassName(Button.class.getName());
    }

    @Override
    public final void onVirtualViewFocusChanged(int n, boolean bl) {
        Chip chip = this.chip;
        if (n == 1) {
            chip.m = bl;
        }
        ChipDrawable chip2 = chip.chipDrawable;
        // Only id 1 changes chip.m, but the state array is reapplied for any id. The chip
        // refreshes its drawable state only when S returns true.
        int[] nArray = chip.m ? new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled} : ChipDrawable.G1;
        boolean bl2 = chip2.M0 != null ? chip2.S(nArray) : false;
        if (bl2) {
            chip.refreshDrawableState();
        }
    }
}
