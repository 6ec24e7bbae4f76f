/*
 * ListItem variant standing for an empty list that holds only the message to display. Two Empty
 * items are equal exactly when their messages are equal, and the hash and the text form come from
 * the message alone.
 */
package app.alvalia;

import kotlin.jvm.internal.Intrinsics;

public final class Empty extends ListItem {

    public final String message;

    /**
     * A null message throws before the field is set, so hashCode can dereference it without a
     * guard.
     */
    public Empty(String message) {
        super();
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Empty)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.message, ((Empty) obj).message)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Empty(message=");
        sb.append(this.message);
        sb.append(')');
        return sb.toString();
    }
}
