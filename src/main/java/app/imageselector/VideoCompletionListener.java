package app.imageselector;

import android.media.MediaPlayer;
import android.view.View;

import com.nortaza.caizhantong.module.imageselector.VideoPlayActivity;

/** At the end of the video the controls come back and the video rewinds to its start. */
public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoPlayActivity activity;

    public VideoCompletionListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        if (this.activity.videoView == null) {
            return;
        }
        this.activity.controlsLayout.setVisibility(View.VISIBLE);
        this.activity.videoView.seekTo(0);
    }
}
