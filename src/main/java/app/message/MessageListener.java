package app.message;

import kotlin.jvm.functions.Function1;

/** Holds what a message row click does. */
public final class MessageListener {
    public final Function1 onItemClick;

    public MessageListener(Function1 onItemClick) {
        this.onItemClick = onItemClick;
    }
}
