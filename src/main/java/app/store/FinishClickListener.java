/*
 * Click listener that closes the PostImagePreviewActivity it was built with.
 */
package app.store;

import android.app.Activity;
import android.view.View;

import com.nortaza.caizhantong.ui.activity.shop.PostImagePreviewActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final int mode;
    public final PostImagePreviewActivity activity;

    public FinishClickListener(PostImagePreviewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        int mode = this.mode;
        // Mode 0 and every other mode both call finish(), so the mode value does not change what a
        // click does.
        switch (mode) {
            case 0:
                activity.finish();
                break;
            default:
                activity.finish();
                break;
        }
    }
}
