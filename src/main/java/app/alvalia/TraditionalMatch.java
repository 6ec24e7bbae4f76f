/*
 * An immutable value describing one match within an issue: id, position, league, both teams,
 * kick-off time text and result. parseTabs creates these from each match object. toMatchRows and
 * marketsFor read id, position and the team names from them. The home and away fields copy
 * homeTeam and awayTeam under the names the share image uses. Equality compares the seven
 * constructor values, and hashing follows the same fields.
 */
package app.alvalia;

import app.hash.HashUtil;
import app.style.ViewStyler;
import app.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TraditionalMatch {
    public final int position;
    /**
     * parseTabs fills every string here from optString, which does not return null. Objects built
     * elsewhere need non-null id and result, because hashCode dereferences both.
     */
    public final String id, leagueName, homeTeam, awayTeam, matchTime, result;

    public TraditionalMatch(String id, int position, String leagueName, String homeTeam, String awayTeam, String matchTime, String result) {
        this.id = id;
        this.position = position;
        this.leagueName = leagueName;
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
        this.matchTime = matchTime;
        this.result = result;
        // home and away are plain copies taken at construction. Since the fields are final they
        // never diverge, so equals and hashCode ignore them.
        this.home = homeTeam;
        this.away = awayTeam;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TraditionalMatch)) {
            return false;
        }
        TraditionalMatch other = (TraditionalMatch) obj;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        // position is the only primitive field, so it is compared with != rather than areEqual.
        if (this.position != other.position) {
            return false;
        }
        if (!Intrinsics.areEqual(this.leagueName, other.leagueName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.homeTeam, other.homeTeam)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.awayTeam, other.awayTeam)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.matchTime, other.matchTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.result, other.result)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The id starts the chain and the other fields fold in as in equals. The result's hash is
        // added at the end rather than multiplied in.
        int hashCode = this.id.hashCode() * 31;
        int withPosition = ViewStyler.hashInt(this.position, hashCode, 31);
        int withLeague = HashUtil.hashString(withPosition, 31, this.leagueName);
        int withHome = HashUtil.hashString(withLeague, 31, this.homeTeam);
        int withAway = HashUtil.hashString(withHome, 31, this.awayTeam);
        return this.result.hashCode() + HashUtil.hashString(withAway, 31, this.matchTime);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TraditionalMatch(id=");
        sb.append(this.id);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(", leagueName=");
        sb.append(this.leagueName);
        sb.append(", homeTeam=");
        sb.append(this.homeTeam);
        sb.append(", awayTeam=");
        sb.append(this.awayTeam);
        sb.append(", matchTime=");
        sb.append(this.matchTime);
        sb.append(", result=");
        // The result and the closing parenthesis go through HashUtils.appendAndBuild, whose
        // returned string becomes the text form.
        return HashUtils.appendAndBuild(sb, this.result, ")");
    }

    /** The team names as the share image reads them. */
    public final String home;
    public final String away;
}
