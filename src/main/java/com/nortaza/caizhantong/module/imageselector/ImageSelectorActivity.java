/*
 * Image picker screen with a four-column grid of media backed by ImageGridAdapter and a folder
 * popup anchored to a layout with an arrow icon. Clicks go to SelectorClickListener instances
 * numbered 0 to 3. The adapter's selectionCallback and the popup's folderListener each get a
 * FolderCallback. A LifecycleListener built in the constructor is given a DatabaseErrorHandler
 * callback in onCreate and registered with ActivityTask in onStart, so it is registered only after
 * the views, adapter and callback exist.
 */
package com.nortaza.caizhantong.module.imageselector;

import app.emoji.EmojiMetadataRepo;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;

import app.imageselector.FolderCallback;
import app.imageselector.SelectorClickListener;

import app.adapter.ImageGridAdapter;

import app.lifecycle.LifecycleListener;

import java.util.ArrayList;

import app.home.DatabaseErrorHandler;

import app.task.ActivityTask;

public class ImageSelectorActivity extends BaseActivity {

    public static final int DEFAULT_INT = 0;
    public ImageGridAdapter adapter;

    public TextView confirmButton;
    public EmojiMetadataRepo folderPopup;
    public TextView previewButton;
    public TextView titleText;
    /**
     * Created in the constructor with its activity set, but its callback is assigned only at the
     * end of onCreate.
     */
    public final LifecycleListener lifecycleListener;
    public final FolderCallback folderCallback = new FolderCallback(this);

    public final DatabaseErrorHandler callback;
    public final ArrayList selectedList = new ArrayList();


    @Override
    public final void finish() {
        super.finish();
        // Replaces the default exit animation; this must be called right after super.finish() to
        // take effect.
        overridePendingTransition(2130771982, 2130771981);
    }

    public ImageSelectorActivity() {
        LifecycleListener lifecycleListener = new LifecycleListener();
        lifecycleListener.activity = this;
        this.lifecycleListener = lifecycleListener;

        callback = new DatabaseErrorHandler(26, this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initWindow();

        setContentView(2131427385);
        getWindow().setStatusBarColor(getResources().getColor(2131034214));

        ((ImageView) findViewById(2131231156)).setOnClickListener(new SelectorClickListener(this, 0));
        RecyclerView rcPhotos = (RecyclerView) findViewById(2131231447);
        // Four columns per row.
        rcPhotos.setLayoutManager(new GridLayoutManager(this, 4));
        ImageGridAdapter grid = new ImageGridAdapter(this);
        adapter = grid;
        rcPhotos.setAdapter(grid);

        RelativeLayout popupAnchor = (RelativeLayout) findViewById(2131231491);
        LinearLayout llSelectFolder = (LinearLayout) findViewById(2131231274);

        this.titleText = (TextView) findViewById(2131231851);
        this.confirmButton = (TextView) findViewById(2131231854);
        this.previewButton = (TextView) findViewById(2131231932);
        ImageView folderArrow = (ImageView) findViewById(2131231164);
        EmojiMetadataRepo emojiMetadataRepo = new EmojiMetadataRepo();
        emojiMetadataRepo.attach(this, popupAnchor, folderArrow);
        this.folderPopup = emojiMetadataRepo;
        // The popup gets its own FolderCallback instance rather than the folderCallback field;
        // both point at this activity.
        emojiMetadataRepo.folderListener = new FolderCallback(this);

        llSelectFolder.setOnClickListener(new SelectorClickListener(this, 1));
        this.confirmButton.setOnClickListener(new SelectorClickListener(this, 2));
        this.previewButton.setOnClickListener(new SelectorClickListener(this, 3));

        // These links are made only after the adapter exists, because adapter is null before this
        // point in onCreate.
        this.lifecycleListener.callback = this.callback;
        this.adapter.selectionCallback = this.folderCallback;
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Registered in onStart, by which time onCreate has given the listener its callback.
        ActivityTask.with(this).register(this.lifecycleListener);
    }
}
