package events;

import java.io.Serializable;

/** Receives an event code with its payload. */
public interface EventReceiver {
    void deliver(int eventCode, Serializable payload);
}
