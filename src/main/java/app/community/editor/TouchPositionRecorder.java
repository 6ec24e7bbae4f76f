package app.community.editor;

import android.view.MotionEvent;
import android.view.View;

import runtime.FloatHolder;

import com.nortaza.caizhantong.ui.activity.community.CommunityEditorActivity;

/**
 * Fills holders shared with ImageLongClickListener, which reads them to place its popup. Raw
 * coordinates are screen-based, matching getLocationOnScreen there.
 */
public final class TouchPositionRecorder implements View.OnTouchListener {

    public final FloatHolder touchX;

    public final FloatHolder touchY;

    public TouchPositionRecorder(FloatHolder floatHolder, FloatHolder floatHolder2) {
        this.touchX = floatHolder;
        this.touchY = floatHolder2;
    }

    // Remembers where the finger went down; never consumes the event.
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = CommunityEditorActivity.editorInitMarker;
        if (motionEvent.getActionMasked() == 0) {
            this.touchX.value = motionEvent.getRawX();
            this.touchY.value = motionEvent.getRawY();
            return false;
        }
        return false;
    }
}
