/*
 * Lets a shared BooleanRef decide each frame: while it is false, onPreDraw cancels the draw, and
 * once it is true, frames proceed.
 */
package app.cache;

import android.view.ViewTreeObserver;

import kotlin.jvm.internal.Ref;

// Holds back drawing until the flag has been set.
public final class PreDrawGate implements ViewTreeObserver.OnPreDrawListener {
    public final Ref.BooleanRef flag;

    public PreDrawGate(Ref.BooleanRef flag) {
        this.flag = flag;
    }

    @Override
    public final boolean onPreDraw() {
        return this.flag.element;
    }
}
