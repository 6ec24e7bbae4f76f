/*
 * ListItem variant for the top of the list, identified only by its stateKey. Equality, hash and
 * text all come from that key, so a new header built with an unchanged key compares equal to the
 * old one.
 */
package app.alvalia;

import kotlin.jvm.internal.Intrinsics;

public final class TopHeader extends ListItem {

    public final String stateKey;

    /**
     * A null stateKey throws here, so hashCode can call stateKey.hashCode() without a guard.
     */
    public TopHeader(String stateKey) {
        super();
        Intrinsics.checkNotNullParameter(stateKey, "stateKey");
        this.stateKey = stateKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof TopHeader)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.stateKey, ((TopHeader) obj).stateKey)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.stateKey.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TopHeader(stateKey=");
        sb.append(this.stateKey);
        sb.append(')');
        return sb.toString();
    }
}
