/*
 * Preview screen for selected media, which arrives as a SelectEntity in the
 * image_select_result_str extra. The same entities feed a ViewPager of full previews and a
 * horizontal thumbnail strip. A counter shows the current page out of the total, and the send
 * button shows the total out of nine. Page changes, the select checkbox, thumbnail taps and the
 * edit and back buttons are handed to listener objects that receive this activity. When an edit
 * returns result code 52, the edited path replaces the item's data and both views are refreshed.
 */
package com.nortaza.caizhantong.module.imageselector;

import app.dispatch2.TaggedCallback;

import app.locallist.CheckedChangeDispatcher;

import app.store.PageChangeListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nortaza.caizhantong.module.imageselector.entity.MediaEntity;
import com.nortaza.caizhantong.module.imageselector.entity.SelectEntity;

import app.base.BaseActivity;

import app.imageselector.ActionClickListener;

import app.adapter.PreviewPagerAdapter;
import app.adapter.ThumbnailAdapter;

import java.io.File;
import java.util.ArrayList;

public class ImageViewPagerActivity extends BaseActivity {

    public static final int DEFAULT_INT = 0;
    public ImageView backButton;
    public CheckBox selectCheckBox;
    /**
     * Null when the intent lacks the extra; onCreate then leaves both adapters empty and the
     * counters unset.
     */
    public SelectEntity selectEntity;
    public ThumbnailAdapter thumbnailAdapter;
    public RecyclerView thumbnailList;
    public TextView counterText;
    public TextView editButton;
    public TextView sendButton;
    public CheckBox originalCheckBox;
    public ViewPager viewPager;
    public PreviewPagerAdapter pagerAdapter;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 52: an edited image was returned for the item at "index"
        if (resultCode == 52) {
            String stringExtra = intent.getStringExtra("path");
            int intExtra = intent.getIntExtra("index", -1);
            // The result applies only with a valid index and an existing file; a missing index
            // gives -1 and the result is ignored.
            if (intExtra != -1 && new File(stringExtra).exists()) {
                // The entity is changed in place, and the thumbnail list holds the same entity
                // objects, so only that row needs redrawing; the pager is given the whole list
                // again.
                MediaEntity mediaEntity = this.selectEntity.getList().get(intExtra);
                mediaEntity.setData(stringExtra);
                this.thumbnailAdapter.notifyItemChanged(intExtra);
                this.pagerAdapter.setItems(this.selectEntity.getList());
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();

        setContentView(2131427386);
        getWindow().setStatusBarColor(getResources().getColor(2131034214));

        this.selectEntity = (SelectEntity) getIntent().getSerializableExtra("image_select_result_str");
        this.backButton = (ImageView) findViewById(2131231156);
        this.counterText = (TextView) findViewById(2131231756);
        this.sendButton = (TextView) findViewById(2131231854);
        this.editButton = (TextView) findViewById(2131231723);
        this.selectCheckBox = (CheckBox) findViewById(2131230956);
        this.originalCheckBox = (CheckBox) findViewById(2131230957);
        this.thumbnailList = (RecyclerView) findViewById(2131231447);
        this.viewPager = (ViewPager) findViewById(2131231974);
        PreviewPagerAdapter previewPagerAdapter = new PreviewPagerAdapter();
        this.pagerAdapter = previewPagerAdapter;
        this.viewPager.setAdapter(previewPagerAdapter);
        // Keeps up to nine pages on either side of the current one alive, so swiping among them
        // does not rebuild the pages.
        this.viewPager.setOffscreenPageLimit(9);
        ThumbnailAdapter thumbnailAdapter = new ThumbnailAdapter();
        // The adapter's list and inflater are set by hand before it is attached to the list view.
        thumbnailAdapter.items = new ArrayList();
        thumbnailAdapter.inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.thumbnailAdapter = thumbnailAdapter;
        // Orientation 0 is horizontal, and the layout is not reversed.
        this.thumbnailList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        this.thumbnailList.setAdapter(this.thumbnailAdapter);
        SelectEntity selectEntity2 = this.selectEntity;
        if (!(selectEntity2 == null || selectEntity2.getList() == null)) {
            // Requires a non-empty list, since index 0 is read; the first entity is flagged as the
            // one on screen.
            this.selectEntity.getList().get(0).setImageShowSelected(true);
            this.pagerAdapter.setItems(this.selectEntity.getList());
            ThumbnailAdapter thumbnailAdapter2 = this.thumbnailAdapter;
            ArrayList<MediaEntity> list = this.selectEntity.getList();
            ArrayList items = thumbnailAdapter2.items;
            // The adapter keeps its own list, filled with the same entity objects rather than
            // sharing the SelectEntity list itself.
            items.clear();
            items.addAll(list);
            thumbnailAdapter2.notifyDataSetChanged();
            // For example, with three items on the first page, this reads 1/3 and the send label
            // shows 3/9.
            this.counterText.setText(this.viewPager.getCurrentItem() + 1 + "/" + this.pagerAdapter.items.size());
            this.sendButton.setText("发送(" + this.pagerAdapter.items.size() + "/9)");
        }
        this.viewPager.addOnPageChangeListener(new PageChangeListener(this, 1));
        this.selectCheckBox.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 2));
        this.thumbnailAdapter.listener = new TaggedCallback(22, this);
        this.editButton.setOnClickListener(new ActionClickListener(this, 0));
        this.backButton.setOnClickListener(new ActionClickListener(this, 1));
    }
}
