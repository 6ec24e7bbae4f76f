/*
 * Maps one tracker value to a SubscriptionEvent through the controller's matches test and pushes
 * it into the sink. A match gives Matched carrying the controller's threshold; otherwise the
 * shared Unmatched instance is pushed.
 */
package app.constraint.tracker;

import channels.EventSink;
import channels.TicketEntry;

import state.Matched;
import state.SubscriptionEvent;
import state.Unmatched;

public final class ConstraintEmitter {
    public final ConstraintController flow;
    public final TicketEntry flowScope;

    public ConstraintEmitter(ConstraintController flow, TicketEntry eventSink) {
        this.flow = flow;
        this.flowScope = eventSink;
    }

    public final void emit(Object value) {
        ConstraintController constraintController = this.flow;
        SubscriptionEvent broadcastEvent = constraintController.matches(value) ? new Matched(constraintController.getThreshold()) : Unmatched.INSTANCE;
        // flowScope must be an EventSink at runtime or this cast fails, and getClass() throws if
        // it is null.
        EventSink eventSink = (EventSink) this.flowScope;
        eventSink.getClass();
        eventSink.push(broadcastEvent);
    }
}
