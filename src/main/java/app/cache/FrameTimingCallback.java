/*
 * Choreographer callback posted by LifecycleAwareLiveData.setValue; on the next frame it formats
 * the measured dispatch time as "dispatchMs=" followed by whole milliseconds.
 */
package app.cache;

import android.view.Choreographer;
import kotlin.jvm.internal.Intrinsics;

public final class FrameTimingCallback implements Choreographer.FrameCallback {
    public final double dispatchMs;

    public FrameTimingCallback(PerformanceInfo performance, double dispatchMs) {
        this.dispatchMs = dispatchMs;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        StringBuilder sb = new StringBuilder("dispatchMs=");
        // The long cast truncates toward zero, so 3.9 ms becomes dispatchMs=3.
        sb.append((long) this.dispatchMs);
        String extra = sb.toString();
        Intrinsics.checkNotNullParameter(extra, "extra");
        System.nanoTime();
    }
}
