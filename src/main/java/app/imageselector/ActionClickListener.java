/*
 * Click handler of the picture pager. Kind 0 starts the crop screen on the page currently shown,
 * and any other kind closes the pager.
 */
package app.imageselector;

import android.content.Intent;
import android.view.View;

import com.nortaza.caizhantong.module.imageselector.ClipImageActivity;
import com.nortaza.caizhantong.module.imageselector.ImageViewPagerActivity;
import com.nortaza.caizhantong.module.imageselector.entity.MediaEntity;

/** Preview clicks: 0 edits (crops) the current picture, the result comes back with code 52; 1 back. */
public final class ActionClickListener implements View.OnClickListener {
    public final ImageViewPagerActivity activity;
    public final int kind;

    public ActionClickListener(ImageViewPagerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ImageViewPagerActivity activity = this.activity;
        if (this.kind != 0) {
            activity.finish();
            return;
        }
        int index = activity.viewPager.getCurrentItem();
        // Guards against a pager index outside the adapter's list. For example, an empty list
        // gives index 0 with size 0, so nothing starts.
        if (index < 0 || index >= activity.pagerAdapter.items.size()) {
            return;
        }
        MediaEntity media = (MediaEntity) activity.pagerAdapter.items.get(index);
        // The crop screen checks for the "index" extra to answer with code 52 and hand the page
        // index back. The request code sent here is 51.
        activity.startActivityForResult(new Intent(activity, ClipImageActivity.class).putExtra("path", media.getData()).putExtra("index", index), 51);
    }
}
