/*
 * Kotlin callback that branches on kind. Kind 18 treats owner as an Activity and opens that app's
 * details page in system settings. Any other kind treats owner as the image picker and value as
 * its folder list.
 */
package app.home;

import com.nortaza.caizhantong.module.imageselector.ImageSelectorActivity;
import com.nortaza.caizhantong.module.imageselector.entity.FolderEntity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks by kind; 26 receives the picker's loaded folders and shows the first ("全部"); 18 (storage permission
 * denied, confirmed) opens the app's system settings page.
 */
public final class DatabaseErrorHandler implements Function1 {
    public final int kind;
    public final Object owner;

    public DatabaseErrorHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        // Only 18 is tested, so every other kind falls through to the picker branch; a new kind
        // needs its own check here.
        if (this.kind == 18) {
            android.app.Activity owner = (android.app.Activity) this.owner;
            // The package: URI names this app, so the settings screen opens on this app's own
            // details page.
            owner.startActivity(new android.content.Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                    android.net.Uri.fromParts("package", owner.getPackageName(), null)));
            return Unit.INSTANCE;
        }
        ImageSelectorActivity activity = (ImageSelectorActivity) this.owner;
        ArrayList folders = (ArrayList) value;
        activity.folderPopup.setFolders(folders);
        // An empty list still reaches the popup, but the title and grid stay unchanged because
        // there is no first folder to show.
        if (!folders.isEmpty()) {
            FolderEntity first = (FolderEntity) folders.get(0);
            activity.titleText.setText(first.getBucket_display_name());
            activity.adapter.setItems(first.getMedias());
        }
        return Unit.INSTANCE;
    }
}
