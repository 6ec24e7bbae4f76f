package app.choice;

import io.reactivex.exceptions.Exceptions;

/** Error checks for the stream helpers. */
public final class ChoiceUtil {

    /** Rethrows the errors that must never be swallowed (VirtualMachineError, ThreadDeath, LinkageError). */
    public static void throwIfFatal(Throwable th) {
        Exceptions.throwIfFatal(th);
    }

    /** The current tab ids of a saved tab id: the old "lottery" tab became the three sports tabs. */
    public static String[] canonicalize(String tabId) {
        if ("lottery".equals(tabId)) {
            return new String[]{"sportsFootball", "sportsBasketball", "northSingle"};
        }
        return new String[]{tabId};
    }
}
