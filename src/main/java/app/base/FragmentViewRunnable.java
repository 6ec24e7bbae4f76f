/*
 * Two-step deferred lazy load for BaseFragment, where the order of the constructor's arguments
 * picks the step.
 */
package app.base;

import android.view.View;

import com.nortaza.caizhantong.base.BaseFragment;

// Kind 0 re-posts itself as kind 1 after a short delay; kind 1 runs the fragment's lazy load once while its view is current.
public final class FragmentViewRunnable implements Runnable {
    public final int kind;
    public final View view;
    public final BaseFragment fragment;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    BaseFragment fragment = this.fragment;
                    View view;
                    (view = this.view).postDelayed(new FragmentViewRunnable(fragment, view), 96L);
                    return;
                }
            default:
                {
                    BaseFragment fragment = this.fragment;
                    // Skips when the view was replaced, the fragment is not resumed, or the load
                    // already ran; dataLoaded is set before the hooks so a repeated run does
                    // nothing.
                    if (fragment.rootView == this.view && fragment.isResumed() && !fragment.dataLoaded) {
                        fragment.dataLoaded = true;
                        fragment.onPreload();
                        fragment.onLazyShow();
                    }
                    return;
                }
        }
    }

    /**
     * View first means kind 0, which schedules; fragment first means kind 1, which checks and
     * loads.
     */
    public FragmentViewRunnable(View view, BaseFragment fragment) {
        kind = 0;
        this.view = view;
        this.fragment = fragment;
    }

    public FragmentViewRunnable(BaseFragment fragment, View view) {
        kind = 1;
        this.fragment = fragment;
        this.view = view;
    }
}
