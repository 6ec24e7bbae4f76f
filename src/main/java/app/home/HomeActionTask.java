/*
 * Runs one of several home-screen actions on a HomeFragment, picked by the integer code given at
 * construction. The task keeps no state of its own and only reads or writes fields and static
 * helpers of the fragment it holds. Codes 2 and 3 force a reload. Codes 4, 5 and any other value
 * clear the fragment's pending refresh and redraw the countdown.
 */
package app.home;

import app.cache.SharedHolder;

import com.nortaza.caizhantong.ui.fragment.home.HomeFragment;


public final class HomeActionTask implements Runnable {
    public final int action;
    public final HomeFragment fragment;

    public HomeActionTask(HomeFragment homeFragment, int i) {
        this.action = i;
        this.fragment = homeFragment;
    }

    @Override
    public final void run() {
        // Code 1 refreshes only when the fragment reports that a refresh is due. Code 4 is the
        // only one of the countdown cases that also checks isAdded.
        switch (this.action) {
            case 0:
                this.fragment.runPendingAction();
                return;
            case 1:
                HomeFragment homeFragment = this.fragment;
                // The refresh is skipped when the fragment is detached or its view is gone; the
                // task then simply ends.
                if (homeFragment.isAdded() && homeFragment.getView() != null) {
                    if (homeFragment.isRefreshDue()) {
                        // The shared freshWindow timestamp and the fragment's refreshOffset are
                        // reset before refreshAll runs.
                        SharedHolder.freshWindow = System.currentTimeMillis();
                        homeFragment.refreshOffset = 0L;
                        homeFragment.refreshAll();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                this.fragment.reloadMatches(true);
                return;
            case 3:
                this.fragment.reloadFeed(true);
                return;
            case 4:
                HomeFragment homeFragment2 = this.fragment;
                // pendingRefresh is cleared first, so the countdown is drawn with false, the same
                // state HomeTickTask passes when nothing is pending.
                homeFragment2.pendingRefresh = null;
                if (homeFragment2.isAdded()) {
                    HomeFragment.renderCountdown(homeFragment2, false);
                    return;
                }
                return;
            case 5:
                HomeFragment homeFragment3 = this.fragment;
                homeFragment3.pendingRefresh = null;
                HomeFragment.renderCountdown(homeFragment3, false);
                return;
            default:
                HomeFragment homeFragment4 = this.fragment;
                homeFragment4.pendingRefresh = null;
                HomeFragment.renderCountdown(homeFragment4, false);
                return;
        }
    }
}
