/*
 * Prepared callback of the video player that starts playback as soon as the media is ready.
 */
package app.imageselector;

import android.media.MediaPlayer;

import com.nortaza.caizhantong.module.imageselector.VideoPlayActivity;

/** Starts playback as soon as the video is ready. */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoPlayActivity activity;

    public VideoPreparedListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // A null videoView leaves nothing to start, so the callback returns quietly instead of
        // throwing.
        if (this.activity.videoView != null) {
            this.activity.videoView.start();
        }
    }
}
