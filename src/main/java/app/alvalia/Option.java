/*
 * Value type for one pickable outcome, holding market, outcome, line and odds, all as strings. A
 * Choice embeds one Option, and Snapshot.toJson copies its four fields into that choice's JSON
 * object. outcome, line and odds are required; market may be null.
 */
package app.alvalia;

import app.hash.HashUtil;
import app.strings.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class Option {

    public final String market;
    public final String outcome;
    public final String line;
    public final String odds;

    /**
     * Throws on a null outcome, line or odds before any field is assigned.
     */
    public Option(String market, String outcome, String line, String odds) {
        Intrinsics.checkNotNullParameter(outcome, "outcome");
        Intrinsics.checkNotNullParameter(line, "line");
        Intrinsics.checkNotNullParameter(odds, "odds");
        this.market = market;
        this.outcome = outcome;
        this.line = line;
        this.odds = odds;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares market first with null-aware areEqual, so two options whose markets are both
        // null can still be equal.
        if (this != obj) {
            if (!(obj instanceof Option)) {
                return false;
            }
            Option option = (Option) obj;
            if (!Intrinsics.areEqual(this.market, option.market)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.outcome, option.outcome)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.line, option.line)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.odds, option.odds)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // market may be null, as equals tolerates; a null market hashes as 0.
        return this.odds.hashCode() + HashUtil.hashString(HashUtil.hashString((this.market == null ? 0 : this.market.hashCode()) * 31, 31, this.outcome), 31, this.line);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Option(market=");
        sb.append(this.market);
        sb.append(", outcome=");
        sb.append(this.outcome);
        sb.append(", line=");
        sb.append(this.line);
        sb.append(", odds=");
        // odds is the last field; the helper appends it and the closing parenthesis.
        return ToStringHelper.buildString(sb, this.odds, ")");
    }
}
