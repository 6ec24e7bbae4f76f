/*
 * Copies the raw screen coordinates of each press-down into two mutable FloatRef holders. Any code
 * holding the same FloatRef objects can then read where the latest gesture began.
 */
package app.community.editor;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Ref;


public final class TouchPositionRecorder implements View.OnTouchListener {

    public final Ref.FloatRef touchX;

    public final Ref.FloatRef touchY;

    public TouchPositionRecorder(Ref.FloatRef floatHolder, Ref.FloatRef floatHolder2) {
        this.touchX = floatHolder;
        this.touchY = floatHolder2;
    }

    // Remembers where the finger went down; never consumes the event.
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN. Moves and lifts leave the stored point alone, so it keeps the
        // start of the gesture.
        if (motionEvent.getActionMasked() == 0) {
            this.touchX.element = motionEvent.getRawX();
            this.touchY.element = motionEvent.getRawY();
            return false;
        }
        return false;
    }
}
