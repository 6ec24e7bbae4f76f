/*
 * Closes the video player on any click. Both kinds run the same finish, so the kind value does not
 * change the outcome.
 */
package app.imageselector;

import android.view.View;

import com.nortaza.caizhantong.module.imageselector.VideoPlayActivity;

/** Video screen buttons: 0 back and 1 close both leave the player. */
public final class VideoControlClickListener implements View.OnClickListener {
    public final VideoPlayActivity activity;
    public final int kind;

    public VideoControlClickListener(VideoPlayActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // finish returns to whichever screen started the player.
        this.activity.finish();
    }
}
