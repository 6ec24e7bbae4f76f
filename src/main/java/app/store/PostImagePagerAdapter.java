/*
 * Supplies ViewPager pages for the post image preview, one for each entry in the activity's images
 * list. Each page is a FrameLayout holding a full-size ZoomImageView and a centred status
 * TextView. instantiateItem records the image view in pageViews under its position, so destroyItem
 * can cancel its Glide request and drop its drawable before removing the page. loadPageImage
 * resets the status text and starts the load, handing the outcome to ImageLoadErrorListener.
 */
package app.store;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.nortaza.caizhantong.ui.activity.shop.PostImagePreviewActivity;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 图片轮播适配器。
 */
public final class PostImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    public final PostImagePreviewActivity activity;
    /**
     * Maps Integer positions to the ZoomImageView of each page that is currently instantiated;
     * destroyItem removes the entry.
     */
    public final LinkedHashMap pageViews = new LinkedHashMap<>();

    public PostImagePagerAdapter(PostImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public final int getCount() {
        return ((List) this.activity.images).size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        FrameLayout page = new FrameLayout(activity);
        page.setTag("post-image-page-" + position);
        ZoomImageView image = new ZoomImageView(activity);
        image.setTag("post-image-zoom-" + position);
        image.setContentDescription("动态图片 " + (position + 1));
        image.setOnClickListener(new FinishClickListener(activity, 1));
        // The view is stored before the load starts, so destroyItem can find and clear it even
        // while its request is still running.
        this.pageViews.put(Integer.valueOf(position), image);
        page.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView status = new TextView(activity);
        status.setText("图片加载中");
        status.setTextSize(14.0f);
        status.setTextColor(-1);
        status.setGravity(Gravity.CENTER);
        status.setPadding(activity.dpToPx(20), activity.dpToPx(16), activity.dpToPx(20), activity.dpToPx(16));
        status.setTag("post-image-status-" + position);
        // Gravity 17 is CENTER, so the status text sits in the middle of the page, over the image.
        page.addView(status, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, 17));
        container.addView(page);
        loadPageImage(status, activity, position, image);
        return page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // A position that was never tracked yields null, and then only the page view is removed.
        ZoomImageView image = (ZoomImageView) pageViews.remove(Integer.valueOf(position));
        if (image != null) {
            this.activity.glideManager.clear(image);
            image.setImageDrawable(null);
        }
        container.removeView((View) object);
    }

    public static final void loadPageImage(TextView status, PostImagePreviewActivity activity, int position, ZoomImageView image) {
        status.setVisibility(View.VISIBLE);
        status.setText("图片加载中");
        // Clears any click listener an earlier call left on the status view before the new
        // attempt.
        status.setOnClickListener(null);
        com.bumptech.glide.RequestManager imageRequests = activity.glideManager;
        String url = (String) ((List) activity.images).get(position);
        // The decode is capped at 1440 by 2880 pixels, the disk cache keeps the source data and
        // the memory cache is skipped, so revisiting a page decodes again from disk.
        com.bumptech.glide.RequestBuilder request = imageRequests.asDrawable().load(url);
        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) request.centerInside()).override(1440, 2880)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)).skipMemoryCache(true)).listener(new ImageLoadErrorListener(status, activity, position, image)).into(image);
    }
}
