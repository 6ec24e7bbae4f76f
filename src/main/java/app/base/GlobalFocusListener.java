package app.base;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

/** When an input field takes focus, brings it back into view once the keyboard has resized the window. */
public final class GlobalFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final BaseActivity activity;

    public GlobalFocusListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        View root = activity.contentRoot;
        if (root == null || !(newFocus instanceof EditText)) {
            return;
        }
        WorkTask previous = activity.pendingRunnable;
        if (previous != null) {
            root.removeCallbacks(previous);
        }
        WorkTask task = new WorkTask(newFocus, 1, activity);
        activity.pendingRunnable = task;
        // The resize of SOFT_INPUT_ADJUST_RESIZE lands after the keyboard animation.
        root.postDelayed(task, 300L);
    }
}
