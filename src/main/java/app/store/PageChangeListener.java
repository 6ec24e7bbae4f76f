/*
 * Reacts to ViewPager page selection for one of two hosting activities, chosen by the type given
 * at construction. Type 0 casts the activity to PostImagePreviewActivity and only forwards the new
 * index to its counter. Any other type casts it to ImageViewPagerActivity and brings that screen's
 * counter text, selection checkbox, thumbnail highlight and edit controls in line with the
 * selected image. The activity and type must match, because a mismatch fails the cast the first
 * time a page is selected.
 */
package app.store;

import android.view.View;
import com.nortaza.caizhantong.module.imageselector.ImageViewPagerActivity;
import com.nortaza.caizhantong.module.imageselector.entity.MediaEntity;
import com.nortaza.caizhantong.ui.activity.shop.PostImagePreviewActivity;

import android.app.Activity;
import androidx.viewpager.widget.ViewPager;

/**
 * Page listener shared by the post image preview (type 0) and the image selector pager (other types).
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final int type;
    public final Activity activity;

    public PageChangeListener(Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageSelected(int i) {
        switch (this.type) {
            case 0:
                PostImagePreviewActivity postImagePreviewActivity = (PostImagePreviewActivity) this.activity;
                postImagePreviewActivity.updateCounter(i);
                break;
            default:
                ImageViewPagerActivity imageViewPagerActivity = (ImageViewPagerActivity) this.activity;
                // The counter is one-based, so selecting index 2 of 5 images shows "3/5".
                imageViewPagerActivity.counterText.setText((i + 1) + "/" + imageViewPagerActivity.pagerAdapter.images.size());
                // A select index of -1 marks an unselected image, and any other value checks the
                // box.
                imageViewPagerActivity.selectCheckBox.setChecked(((MediaEntity) imageViewPagerActivity.pagerAdapter.images.get(i)).getSelectIndex() != -1);
                imageViewPagerActivity.thumbnailList.scrollToPosition(i);
                // Only the thumbnail at position i is flagged as shown, so thumbnail position i
                // and pager page i are the same image, as scrollToPosition above also assumes.
                for (int index = 0; index < imageViewPagerActivity.thumbnailAdapter.items.size(); index++) {
                    ((MediaEntity) imageViewPagerActivity.thumbnailAdapter.items.get(index)).setImageShowSelected(index == i);
                }
                imageViewPagerActivity.thumbnailAdapter.notifyDataSetChanged();
                // The edit and original-image controls appear only for selected images.
                if (((MediaEntity) imageViewPagerActivity.pagerAdapter.images.get(i)).getSelectIndex() == -1) {
                    imageViewPagerActivity.editButton.setVisibility(View.GONE);
                    imageViewPagerActivity.originalCheckBox.setVisibility(View.GONE);
                } else {
                    imageViewPagerActivity.editButton.setVisibility(View.VISIBLE);
                    imageViewPagerActivity.originalCheckBox.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int i, float f, int offsetPixels) {
    }
}
