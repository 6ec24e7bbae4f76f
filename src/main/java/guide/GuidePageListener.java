/*
 * Page-change listener for the guide ViewPager that toggles the enter button as pages are
 * selected; the scroll callbacks do nothing.
 */
package guide;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.nortaza.caizhantong.ui.activity.start.guide.GuideActivity;

/** Page changes of the guide screen; kind 0 shows the enter button only on the last page. */
public final class GuidePageListener implements ViewPager.OnPageChangeListener {
    public final GuideActivity activity;
    public final int kind;

    public GuidePageListener(GuideActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        GuideActivity guideActivity = this.activity;
        // Visible only on the last index: with 3 fragments, position 2 shows the button, and
        // positions 0 and 1 hide it with GONE.
        guideActivity.getBinding().enterButton.setVisibility(position == guideActivity.fragments.size() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
