/*
 * Base for controllers that hold a ConstraintTracker. Subclasses supply getThreshold and matches,
 * which ConstraintEmitter uses to pick an event. track wraps a TrackingBlock built from this
 * controller in a V5.c_2 with EmptyContext, -2 and SUSPEND.
 */
package app.constraint.tracker;

import channels.BufferOverflow;

import kotlin.jvm.internal.Intrinsics;

import context.EmptyContext;

import androidx.work.impl.constraints.trackers.ConstraintTracker;

import androidx.work.Constraints;

public abstract class ConstraintController implements Controller {
    public final ConstraintTracker tracker;

    public ConstraintController(ConstraintTracker tracker) {
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        this.tracker = tracker;
    }

    public abstract int getThreshold();

    public abstract boolean matches(Object value);

    @Override // app.constraint.tracker.Controller
    public final V5.c_2 track(Constraints constraints) {
        Intrinsics.checkNotNullParameter(constraints, "constraints");
        // Only the null check reads constraints; the block is built from this controller alone.
        TrackingBlock block = new TrackingBlock(this, null);
        return new V5.c_2(block, EmptyContext.INSTANCE, -2, BufferOverflow.SUSPEND);
    }
}
