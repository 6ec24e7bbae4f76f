/*
 * Reacts to a switch's checked change in one of three activities, chosen by the kind and target
 * given at construction. For kind 0 it relabels the toggle-all text and sets every list entry's
 * show flag to the new state, except entries named in LocalListDefaults.ALWAYS_SHOWN, which stay
 * shown. It then redraws the adapter and saves through its updater if one is set. For kind 1 it
 * records the new flag on the home activity, clears its cached data and schedules an immediate
 * refresh, but only when the flag actually changed.
 */
package app.locallist;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.nortaza.caizhantong.module.imageselector.ImageViewPagerActivity;
import com.nortaza.caizhantong.module.imageselector.entity.MediaEntity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;
import com.nortaza.caizhantong.ui.activity.trends.locallist.LocalListChangeActivity;
import com.nortaza.caizhantong.ui.activity.trends.locallist.LocalListItemEntity;

import app.constants.LocalListDefaults;
import app.dispatch.DispatchAdapter;

import kotlin.collections.ArraysKt;

/**
 * Shared checked-change listener; the kind selects how the target reacts.
 */
public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged; any value other than 0, 1 or 2 makes the listener do
     * nothing.
     */
    public final int kind;
    public final KeyEvent.Callback target;

    public CheckedChangeDispatcher(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    /**
     * The target is cast according to kind: 0 LocalListChangeActivity, 1
     * AlvaLiaHomeActivity, and 2 ImageViewPagerActivity. A mismatched
     * pair throws ClassCastException on the first change.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        KeyEvent.Callback obj2 = this.target;
        switch (this.kind) {
            case 0:
                LocalListChangeActivity localListChangeActivity = (LocalListChangeActivity) obj2;
                if (z) {
                    // The label follows the new checked state, with one string when checked and
                    // the other when unchecked.
                    localListChangeActivity.getBinding().switchAllText.setText("全部关闭");
                } else {
                    localListChangeActivity.getBinding().switchAllText.setText("全部打开");
                }
                // The adapter comes from the activity's Lazy, so the first change creates it if
                // nothing has read it yet.
                LocalListAdapter localListAdapter =
                        (LocalListAdapter) localListChangeActivity.adapterLazy.getValue();
                // The size is read once before the loop, which is safe because the loop only
                // changes entries and never the list length.
                int size = localListAdapter.getItems().size();
                for (int i = 0; i < size; i++) {
                    LocalListItemEntity localListItemEntity =
                            (LocalListItemEntity) localListAdapter.getItems().get(i);
                    // Pinned entries always stay shown.
                    if (ArraysKt.contains(
                            LocalListDefaults.ALWAYS_SHOWN, localListItemEntity.getName())) {
                        localListItemEntity.setShow(true);
                    } else {
                        localListItemEntity.setShow(z);
                    }
                }
                // A full rebind is needed so every row's switch shows its entry's new flag; the
                // rows' own listeners are detached during binding, so this does not write the
                // flags back again.
                localListAdapter.notifyDataSetChanged();
                DispatchAdapter dispatchAdapter = localListAdapter.updater;
                // With no updater the new flags stay only in memory.
                if (dispatchAdapter != null) {
                    dispatchAdapter.saveLocalList();
                }
                return;
            case 1:
                AlvaLiaHomeActivity alvaLiaHomeActivity =
                        (AlvaLiaHomeActivity) obj2;
                // An unchanged value returns early, so setting the same state again clears no
                // cache and schedules no refresh.
                if (alvaLiaHomeActivity.showKickedOff != z) {
                    alvaLiaHomeActivity.showKickedOff = z;
                    // Cached data built under the old flag is dropped before the refresh is
                    // scheduled with no delay.
                    alvaLiaHomeActivity.cachedData.clear();
                    alvaLiaHomeActivity.scheduleRefresh(0L);
                    return;
                }
                return;
            case 2:
                ImageViewPagerActivity imageViewPagerActivity =
                        (ImageViewPagerActivity) obj2;
                if (z) {
                    imageViewPagerActivity.getClass();
                    return;
                } else {
                    MediaEntity media =
                            (MediaEntity) imageViewPagerActivity.pagerAdapter.mediaList.get(
                                    imageViewPagerActivity.viewPager.getCurrentItem());
                    media.getSelectIndex();
                    return;
                }
        }
    }
}
