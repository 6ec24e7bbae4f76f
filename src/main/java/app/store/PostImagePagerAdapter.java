package app.store;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.nortaza.caizhantong.ui.activity.shop.PostImagePreviewActivity;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 图片轮播适配器。
 */
public final class PostImagePagerAdapter extends l1.a_2 {
    public final PostImagePreviewActivity activity;
    public final LinkedHashMap pageViews = new LinkedHashMap<>();

    public PostImagePagerAdapter(PostImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean g(View view, Object object) {
        // Each page object is its own view.
        return view == object;
    }

    @Override
    public final int c() {
        // The page count always follows the current size of imageUrls.
        return ((List) this.activity.imageUrls).size();
    }

    @Override
    public final Object f(ViewPager container, int position) {
        FrameLayout page = new FrameLayout(activity);
        page.setTag("post-image-page-" + position);
        ZoomImageView image = new ZoomImageView(activity);
        image.setTag("post-image-zoom-" + position);
        image.setContentDescription("动态图片 " + (position + 1));
        image.setOnClickListener(new FinishClickListener(activity, 1));
        // Pages are keyed by position so the destroy callback can cancel that page's image
        // request.
        this.pageViews.put(Integer.valueOf(position), image);
        page.addView(image, new FrameLayout.LayoutParams(-1, -1));
        TextView status = new TextView(activity);
        status.setText("图片加载中");
        status.setTextSize(14.0f);
        status.setTextColor(-1);
        status.setGravity(17);
        status.setPadding(activity.dpToPx(20), activity.dpToPx(16), activity.dpToPx(20), activity.dpToPx(16));
        status.setTag("post-image-status-" + position);
        page.addView(status, new FrameLayout.LayoutParams(-2, -2, 17));
        container.addView(page);
        loadPageImage(status, activity, position, image);
        return page;
    }

    @Override
    public final void a(ViewPager container, int position, Object object) {
        // The Glide load is cancelled and the drawable dropped, so a discarded page holds no
        // image.
        ZoomImageView image = (ZoomImageView) pageViews.remove(Integer.valueOf(position));
        if (image != null) {
            this.activity.imageRequests.d(new com.bumptech.glide.m_2(image));
            image.setImageDrawable(null);
        }
        container.removeView((View) object);
    }

    /**
     * The status overlay is reset on every call, including its click listener. Running it again
     * for the same page starts from the loading state.
     */
    public static final void loadPageImage(TextView status, PostImagePreviewActivity activity, int position, ZoomImageView image) {
        status.setVisibility(0);
        status.setText("图片加载中");
        status.setOnClickListener(null);
        com.bumptech.glide.o_2 imageRequests = activity.imageRequests;
        // position must be a valid index into imageUrls.
        String url = (String) ((List) activity.imageUrls).get(position);
        com.bumptech.glide.l_2 request = new com.bumptech.glide.l_2(imageRequests.a, imageRequests, Drawable.class, imageRequests.b).A(url);
        ((com.bumptech.glide.l_2) ((com.bumptech.glide.l_2) ((com.bumptech.glide.l_2) ((com.bumptech.glide.l_2) request.k(M1.n_2.b, new M1.u_2(), true)).i(1440, 2880)).d(F1.o_2.b)).o()).z(new ImageLoadErrorListener(status, activity, position, image)).y(image);
    }
}
