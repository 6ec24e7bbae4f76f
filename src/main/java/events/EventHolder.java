package events;

/** Holds the receiver that events are delivered to. */
public final class EventHolder {
    public Object receiver;
}
