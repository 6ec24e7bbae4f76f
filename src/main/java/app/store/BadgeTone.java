/*
 * Holds an immutable set of three strings (badge text, background and color) as a value object
 * that is compared and hashed by all three; toString labels the background as bg.
 */
package app.store;

import builders.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;
import helpers.HashUtil;

public final class BadgeTone {
    public final String text;
    public final String background;
    public final String color;

    public BadgeTone(String text, String background, String color) {
        this.text = text;
        this.background = background;
        this.color = color;
    }

    /**
     * Fields are compared in the order text, background, color using Kotlin's null-tolerant
     * areEqual, so two tones that share a null field still match.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BadgeTone)) {
            return false;
        }
        BadgeTone BadgeTone = (BadgeTone) obj;
        String str = BadgeTone.text;
        if (!Intrinsics.areEqual(this.text, str)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.background, BadgeTone.background)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.color, BadgeTone.color)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Calls hashCode directly on color and text, so both must be non-null; background goes to
        // HashUtil.mixHash together with the text hash times 31.
        return this.color.hashCode() + HashUtil.mixHash(this.text.hashCode() * 31, 31, this.background);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BadgeTone(text=");
        sb.append(this.text);
        sb.append(", bg=");
        sb.append(this.background);
        sb.append(", color=");
        return ToStringHelper.finish(sb, this.color, ")");
    }
}
