package internal;

import kotlin.jvm.internal.Intrinsics;

/** Null-safe equality of two values. */
public final class Equality {
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
