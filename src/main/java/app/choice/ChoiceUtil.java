package app.choice;

import io.reactivex.exceptions.Exceptions;

/** Error checks for the stream helpers. */
public final class ChoiceUtil {

    /** Rethrows the errors that must never be swallowed (VirtualMachineError, ThreadDeath, LinkageError). */
    public static void throwIfFatal(Throwable th) {
        Exceptions.throwIfFatal(th);
    }
}
