/*
 * Dispatches the picker's buttons by kind. Kinds 2 and 3 both act on the activity's selectedList
 * and do nothing while it is empty.
 */
package app.imageselector;

import android.content.Intent;
import android.view.View;

import com.nortaza.caizhantong.module.imageselector.ImageSelectorActivity;
import com.nortaza.caizhantong.module.imageselector.ImageViewPagerActivity;
import com.nortaza.caizhantong.module.imageselector.entity.ResultEntity;
import com.nortaza.caizhantong.module.imageselector.entity.SelectEntity;

import java.util.ArrayList;

/** Picker clicks: 0 back, 1 folder popup, 2 send the selection back to the caller, 3 preview the selection. */
public final class SelectorClickListener implements View.OnClickListener {
    public final ImageSelectorActivity activity;
    public final int kind;

    public SelectorClickListener(ImageSelectorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ImageSelectorActivity activity = this.activity;
        // Any kind other than 0, 1 or 2 takes the default branch, so it previews the selection the
        // same way kind 3 does.
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.folderPopup.toggle();
                return;
            case 2:
                if (activity.selectedList.isEmpty()) {
                    return;
                }
                // The selection is copied into a new ArrayList before wrapping, so later changes
                // to selectedList do not alter the result sent back. The code -1 is RESULT_OK.
                activity.setResult(-1, new Intent().putExtra("image_select_result_str", new ResultEntity(new ArrayList(activity.selectedList))));
                activity.finish();
                return;
            default:
                if (activity.selectedList.isEmpty()) {
                    return;
                }
                // The preview opens over the picker without finishing it. It passes a copy of the
                // selection under the same extra key that the grid-tap preview uses.
                activity.startActivity(new Intent(activity, ImageViewPagerActivity.class).putExtra("image_select_result_str", new SelectEntity(new ArrayList(activity.selectedList))));
        }
    }
}
