/*
 * Builds one full-size page per media entity for a ViewPager, loading each file with Glide and
 * making video pages open VideoPlayActivity on a tap. setItems replaces the contents of the single
 * items list, which images and mediaList alias. notifyDataSetChanged together with getItemPosition
 * returning POSITION_NONE makes the pager rebuild every page after each change.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.module.imageselector.VideoPlayActivity;
import com.nortaza.caizhantong.module.imageselector.entity.MediaEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Pages of the preview screen, one picture each; a video page plays the video on a tap. images and mediaList are the same list as items. */
public final class PreviewPagerAdapter extends PagerAdapter {
    public final ArrayList items = new ArrayList();
    public final ArrayList images = this.items;
    public final ArrayList mediaList = this.items;

    public final void setItems(List list) {
        // Passing items itself skips the clear, which would otherwise empty the source list before
        // addAll could read it.
        if (list != this.items) {
            ArrayList copy = new ArrayList(list);
            this.items.clear();
            this.items.addAll(copy);
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Pages are the FrameLayouts returned by instantiateItem, so an identity comparison
        // matches each view to its page.
        return view == object;
    }

    @Override
    public final int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        MediaEntity entity = (MediaEntity) this.items.get(position);
        FrameLayout page = new FrameLayout(container.getContext());
        ImageView image = new ImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        page.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        Glide.with(image).load(new File(entity.getData())).placeholder(R.drawable.image_placeholder).into(image);
        String mime = entity.getMime_type();
        // Only a MIME type starting with "video" gets a click listener, which passes the file path
        // as the "data" extra. A null MIME type leaves the page as a still picture.
        if (mime != null && mime.startsWith("video")) {
            page.setOnClickListener(v -> v.getContext().startActivity(new Intent(v.getContext(), VideoPlayActivity.class).putExtra("data", entity.getData())));
        }
        container.addView(page);
        return page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
