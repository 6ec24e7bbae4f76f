/*
 * Shows the device's pictures in a four-column grid. onCreate sets up the views, the adapter and
 * the loader's fields. onStart hands the loader to ActivityTask. The loader's callback receives a
 * list of FolderEntity and puts the first folder's media into the adapter.
 */
package com.nortaza.caizhantong.module.imageselector;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.lifecycle.LifecycleListener;
import app.task.ActivityTask;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.module.imageselector.entity.FolderEntity;

import java.util.ArrayList;

import kotlin.Unit;
import media.MediaGridAdapter;

/** Single-image picker: a grid of the device's pictures; tapping one returns its path ("path") with RESULT_OK. */
public final class ImageSelectorSingleActivity extends BaseActivity {
    public final MediaGridAdapter adapter = new MediaGridAdapter();
    /**
     * Its activity and callback are set in onCreate, which runs before onStart registers it.
     */
    public final LifecycleListener loader = new LifecycleListener();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initWindow();
        setContentView(R.layout.activity_selector_image_single_no_camera);
        getWindow().setStatusBarColor(getResources().getColor(R.color.image_selector_status_bar));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView grid = findViewById(R.id.recycler_view);
        grid.setLayoutManager(new GridLayoutManager(this, 4));
        this.adapter.listener = new MediaGridAdapter.Listener(this);
        grid.setAdapter(this.adapter);
        this.loader.activity = this;
        this.loader.callback = folders -> {
            // The result arrives untyped, and any value other than an ArrayList would fail this
            // cast.
            ArrayList list = (ArrayList) folders;
            if (!list.isEmpty()) {
                // An empty folder list leaves the grid's items unchanged.
                this.adapter.setItems(((FolderEntity) list.get(0)).getMedias());
            }
            return Unit.INSTANCE;
        };
    }

    @Override
    public final void onStart() {
        super.onStart();
        ActivityTask.with(this).register(this.loader);
    }
}
