/*
 * A compact, immutable record of one selected match for summary display: its id, tab, a separate
 * matchKey, number, league, both team names and how many options were picked. The constructor
 * rejects null in all seven strings. equals and hashCode are built over the same eight fields, and
 * toString prints them in declaration order.
 */
package app.alvalia;

import app.util.HashUtil;
import kotlin.jvm.internal.Intrinsics;

public final class AlvaLiaMatchSelectionSummary {
    public final String matchId;
    public final String lotteryTab;
    public final String matchKey;
    public final String matchNo;
    public final String leagueName;
    public final String homeTeam;
    public final String awayTeam;
    /**
     * Number of options picked for the match. It is stored as given with no range check, so zero
     * or negative values pass through unchanged.
     */
    public final int selectedCount;

    /**
     * The arguments are positional: str3 becomes matchKey, between lotteryTab and matchNo.
     * Swapping two string arguments compiles but silently stores them in the wrong fields.
     */
    public AlvaLiaMatchSelectionSummary(String str, String str2, String str3, String str4, String str5, String str6, String str7, int i2) {
        Intrinsics.checkNotNullParameter(str, "matchId");
        Intrinsics.checkNotNullParameter(str2, "lotteryTab");
        Intrinsics.checkNotNullParameter(str3, "matchKey");
        Intrinsics.checkNotNullParameter(str4, "matchNo");
        Intrinsics.checkNotNullParameter(str5, "leagueName");
        Intrinsics.checkNotNullParameter(str6, "homeTeam");
        Intrinsics.checkNotNullParameter(str7, "awayTeam");
        this.matchId = str;
        this.lotteryTab = str2;
        this.matchKey = str3;
        this.matchNo = str4;
        this.leagueName = str5;
        this.homeTeam = str6;
        this.awayTeam = str7;
        this.selectedCount = i2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlvaLiaMatchSelectionSummary)) {
            return false;
        }
        AlvaLiaMatchSelectionSummary alvaLiaMatchSelectionSummary = (AlvaLiaMatchSelectionSummary) obj;
        // Equality needs all seven strings and selectedCount to match; matchKey takes part, so two
        // summaries of the same matchId with different keys are not equal.
        return Intrinsics.areEqual(this.matchId, alvaLiaMatchSelectionSummary.matchId) && Intrinsics.areEqual(this.lotteryTab, alvaLiaMatchSelectionSummary.lotteryTab) && Intrinsics.areEqual(this.matchKey, alvaLiaMatchSelectionSummary.matchKey) && Intrinsics.areEqual(this.matchNo, alvaLiaMatchSelectionSummary.matchNo) && Intrinsics.areEqual(this.leagueName, alvaLiaMatchSelectionSummary.leagueName) && Intrinsics.areEqual(this.homeTeam, alvaLiaMatchSelectionSummary.homeTeam) && Intrinsics.areEqual(this.awayTeam, alvaLiaMatchSelectionSummary.awayTeam) && this.selectedCount == alvaLiaMatchSelectionSummary.selectedCount;
    }

    public final int hashCode() {
        // The seven strings are folded in field order with factor 31, starting from
        // matchId.hashCode() (never null after the constructor), and
        // Integer.hashCode(selectedCount) is added last.
        return Integer.hashCode(this.selectedCount) + HashUtil.addStringHash(HashUtil.addStringHash(HashUtil.addStringHash(HashUtil.addStringHash(HashUtil.addStringHash(HashUtil.addStringHash(this.matchId.hashCode() * 31, 31, this.lotteryTab), 31, this.matchKey), 31, this.matchNo), 31, this.leagueName), 31, this.homeTeam), 31, this.awayTeam);
    }

    public final String toString() {
        return new StringBuilder("AlvaLiaMatchSelectionSummary(matchId=").append(this.matchId)
                .append(", lotteryTab=").append(this.lotteryTab).append(", matchKey=").append(this.matchKey).append(", matchNo=").append(this.matchNo)
                .append(", leagueName=").append(this.leagueName).append(", homeTeam=").append(this.homeTeam).append(", awayTeam=").append(this.awayTeam)
                .append(", selectedCount=").append(this.selectedCount).append(")").toString();
    }
}
