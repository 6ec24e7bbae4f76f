/*
 * Self-rescheduling clock ticks for HomeFragment, posted on the fragment's handler. Mode 0 updates
 * the clock every second. Any other mode runs at each minute boundary, where it redraws the
 * countdown, updates the clock and reloads matches. Each run reposts itself only while
 * clockRunning is true and the fragment is attached with a view, so clearing clockRunning ends the
 * chain.
 */
package app.home;

import com.nortaza.caizhantong.ui.fragment.home.HomeFragment;

public final class HomeTickTask implements Runnable {
    public final int mode;
    public final HomeFragment fragment;

    public HomeTickTask(HomeFragment homeFragment, int i) {
        this.mode = i;
        this.fragment = homeFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                HomeFragment homeFragment = this.fragment;
                if (homeFragment.clockRunning && homeFragment.isAdded() && homeFragment.getView() != null) {
                    HomeFragment.updateClock(homeFragment);
                    homeFragment.handler.postDelayed(this, 1000L);
                    return;
                }
                return;
            default:
                HomeFragment homeFragment2 = this.fragment;
                if (!homeFragment2.clockRunning || !homeFragment2.isAdded() || homeFragment2.getView() == null) {
                    return;
                }
                // The countdown is drawn as pending when the fragment holds a pendingRefresh.
                HomeFragment.renderCountdown(homeFragment2, homeFragment2.pendingRefresh != null);
                HomeFragment.updateClock(homeFragment2);
                // Example of the delay below: at 45,000 ms into the current minute, 60000 - 45000
                // = 15,000 ms, so the next run lands on the minute.
                homeFragment2.reloadMatches(false);
                // re-run at the start of the next minute
                homeFragment2.handler.postDelayed(this, 60000 - (System.currentTimeMillis() % 60000));
                return;
        }
    }
}
