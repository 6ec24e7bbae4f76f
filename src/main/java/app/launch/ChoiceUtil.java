package app.launch;

import android.app.Activity;
import android.content.Intent;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaImagePreviewActivity;

import app.alvalia.PlayType;
import app.store.StoreBrandContext;

/** Opens the share image preview of the current sports picks for a tab, with the store extras when a store is given. */
public final class ChoiceUtil {
    public static void openImagePreview(Activity activity, PlayType tab, StoreBrandContext store) {
        Intent intent = new Intent(activity, AlvaLiaImagePreviewActivity.class);
        intent.putExtra("extra_tab", (tab != null ? tab : PlayType.FOOTBALL).code);
        if (store != null) {
            store.writeTo(intent);
        }
        activity.startActivity(intent);
    }
}
