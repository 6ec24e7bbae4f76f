/*
 * One Function1 serves two picker events, told apart by the argument's type. A FolderEntity from
 * the popup swaps the title and the grid contents. Anything else is cast to MediaEntity as a grid
 * tap and opens either the player or the preview.
 */
package app.imageselector;

import android.content.Intent;

import com.nortaza.caizhantong.module.imageselector.ImageSelectorActivity;
import com.nortaza.caizhantong.module.imageselector.ImageViewPagerActivity;
import com.nortaza.caizhantong.module.imageselector.VideoPlayActivity;
import com.nortaza.caizhantong.module.imageselector.entity.FolderEntity;
import com.nortaza.caizhantong.module.imageselector.entity.MediaEntity;
import com.nortaza.caizhantong.module.imageselector.entity.SelectEntity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Picker callbacks: a folder picked in the popup fills the grid; a media tapped in the grid opens (a video plays, a picture is previewed). */
public final class FolderCallback implements Function1 {
    public final ImageSelectorActivity activity;

    public FolderCallback(ImageSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        ImageSelectorActivity activity = this.activity;
        // The type test is the only dispatch, so a value that is neither type fails the
        // MediaEntity cast below with a ClassCastException.
        if (value instanceof FolderEntity) {
            FolderEntity folder = (FolderEntity) value;
            activity.titleText.setText(folder.getBucket_display_name());
            activity.adapter.setItems(folder.getMedias());
            return Unit.INSTANCE;
        }
        MediaEntity media = (MediaEntity) value;
        String mime = media.getMime_type();
        // A missing MIME type counts as a picture, so that media goes to the preview rather than
        // the player.
        if (mime != null && mime.startsWith("video")) {
            activity.startActivity(new Intent(activity, VideoPlayActivity.class).putExtra("data", media.getData()));
            return Unit.INSTANCE;
        }
        // The preview gets a one-item list holding only the tapped media, not the whole folder.
        // For example, tapping the third picture shows just that picture.
        ArrayList<MediaEntity> list = new ArrayList<>();
        list.add(media);
        activity.startActivity(new Intent(activity, ImageViewPagerActivity.class).putExtra("image_select_result_str", new SelectEntity(list)));
        return Unit.INSTANCE;
    }
}
