package com.nortaza.caizhantong.ui.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll view whose touch interception depends on the position of an inner RecyclerView.
 */
public final class CustomScrollView extends ScrollView {
    private RecyclerView recyclerView;
    private float downY;

    public CustomScrollView(Context context) {
        super(context);
    }

    private final boolean isRecyclerViewAtBottom() {
        // setRecyclerView must be called before touches arrive, because every intercept reads this
        // field.
        RecyclerView recyclerView = this.recyclerView;
        Intrinsics.checkNotNull(recyclerView);
        return !recyclerView.canScrollVertically(1);
    }

    private final boolean isRecyclerViewAtTop() {
        RecyclerView recyclerView = this.recyclerView;
        Intrinsics.checkNotNull(recyclerView);
        return !recyclerView.canScrollVertically(-1);
    }

    @Override // android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        // The scroll view takes the gesture when the inner list sits at an end and the drag moves
        // past that end. A list too short to scroll is at both ends, so it never receives drags.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            if ((dy > 0 && isRecyclerViewAtTop()) || (dy < 0 && isRecyclerViewAtBottom())) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    public final void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
