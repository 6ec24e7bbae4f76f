/*
 * Click listener for the image preview screen whose action is chosen by the type code fixed at
 * construction: 0 closes the activity, and any other value works with the share text.
 */
package app.alvalia;

import android.view.View;

import kotlin.text.StringsKt;
import app.dispatch.DispatchAdapter;
import app.util.ToastHelper;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaImagePreviewActivity;

public final class ImagePreviewClickListener implements android.view.View.OnClickListener {
    public final int type;
    public final AlvaLiaImagePreviewActivity activity;

    public ImagePreviewClickListener(AlvaLiaImagePreviewActivity alvaLiaImagePreviewActivity, int i) {
        this.type = i;
        this.activity = alvaLiaImagePreviewActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.type) {
            case 0:
                this.activity.finish();
                break;
            default:
                AlvaLiaImagePreviewActivity alvaLiaImagePreviewActivity = this.activity;
                String shareText = alvaLiaImagePreviewActivity.buildShareText();
                // Text with any non-whitespace character is shown as a toast and nothing else
                // happens; only blank text leads to the storage permission request, with a
                // DispatchAdapter on the same activity passed as the callback.
                if (!StringsKt.isBlank(shareText)) {
                    ToastHelper.showToast(shareText);
                } else {
                    alvaLiaImagePreviewActivity.requestStoragePermission(new DispatchAdapter(10, alvaLiaImagePreviewActivity));
                }
                break;
        }
    }
}
