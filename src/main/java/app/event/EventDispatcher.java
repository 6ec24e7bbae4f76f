package app.event;

/** Dispatches an event to its listener. */
public interface EventDispatcher {
    void dispatch(Object event);
}
