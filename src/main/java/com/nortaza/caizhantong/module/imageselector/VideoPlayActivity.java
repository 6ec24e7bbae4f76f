/*
 * Full-screen player for the video whose path arrives in the data intent extra, using a VideoView
 * with a standard MediaController. Playback is released in onPause and rebuilt in onResume, and
 * seekPosition carries the position across. Completion, preparation and the back and close buttons
 * are handled by listener objects that receive this activity.
 */
package com.nortaza.caizhantong.module.imageselector;

import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import app.base.BaseActivity;

import app.imageselector.VideoCompletionListener;
import app.imageselector.VideoPreparedListener;
import app.imageselector.VideoControlClickListener;

public class VideoPlayActivity extends BaseActivity {

    public static final int DEFAULT_INT = 0;
    public ImageView backButton;
    public ImageView closeButton;
    public LinearLayout controlsLayout;
    /**
     * Replaced in onCreate by the data extra.
     */
    public String videoPath = "";
    /**
     * -1 means there is no saved position; onResume seeks only for values of 0 or more, then
     * resets this to -1.
     */
    public int seekPosition = -1;

    public VideoView videoView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initWindow();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(2131427449);

        videoPath = getIntent().getStringExtra("data");

        TextView title = (TextView) findViewById(2131231877);
        backButton = (ImageView) findViewById(2131231156);
        closeButton = (ImageView) findViewById(2131231171);
        controlsLayout = (LinearLayout) findViewById(2131231491);
        videoView = (VideoView) findViewById(2131231963);
        MediaController mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);

        videoView.setOnCompletionListener(new VideoCompletionListener(this));
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        backButton.setOnClickListener(new VideoControlClickListener(this, 0));
        closeButton.setOnClickListener(new VideoControlClickListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        // Only videoView and closeButton are cleared here; backButton and controlsLayout keep
        // their references.
        videoView = null;
        closeButton = null;
        super.onDestroy();
    }

    // Remember the playback position so it can be restored in onResume
    @Override
    public final void onPause() {
        seekPosition = videoView.getCurrentPosition();
        // stopPlayback releases the player, which is why onResume sets the URI again.
        videoView.stopPlayback();
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Runs after every onPause, also one without onStop, so the released player is set up
        // again before the saved position is restored.
        videoView.setVideoURI(Uri.parse(videoPath));

        // For example, after a pause at 12000 ms this seeks to 12000 and resets to -1; on the
        // first resume after onCreate it is still -1, so playback starts from the beginning.
        int i = seekPosition;
        if (i >= 0) {
            videoView.seekTo(i);
            seekPosition = -1;
        }
        super.onResume();
    }
}
