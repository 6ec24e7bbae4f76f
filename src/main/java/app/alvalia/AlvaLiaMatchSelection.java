/*
 * An immutable value describing one chosen match: its identifiers, league and schedule strings,
 * both team names, timestamps, the options picked for it and a single flag. The constructor
 * rejects null in the ten core string fields before assigning anything. copy$default builds a
 * modified copy, using a bit mask to decide which fields keep the receiver's values. equals,
 * hashCode and toString all use the same thirteen fields, so two selections with equal fields
 * compare equal and hash alike.
 */
package app.alvalia;

import app.util.HashUtil;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AlvaLiaMatchSelection {

    public final String matchId;
    public final String lotteryType;
    public final String lotteryTab;
    public final String matchNo;
    public final String leagueName;
    public final String matchTime;
    public final String stopTime;
    public final String homeTeam;
    public final String awayTeam;
    public final String updatedAt;
    public final String selectedAt;
    /**
     * Options picked for this match. Neither this list nor selectedAt goes through the
     * constructor's null checks, so either may hold null; equals compares them with
     * Intrinsics.areEqual, which accepts null on both sides.
     */
    public final List<MatchChoice> selectedOptions;
    /**
     * Compared with == in equals and added last, through Boolean.hashCode, in hashCode.
     */
    public final boolean single;

    /**
     * Each checkNotNullParameter call throws with the given parameter name when its argument is
     * null. All ten checks run before the first field is assigned.
     */
    public AlvaLiaMatchSelection(String matchId, String lotteryType, String lotteryTab, String matchNo, String leagueName, String matchTime, String stopTime, String homeTeam, String awayTeam, String updatedAt, String selectedAt, List selectedOptions, boolean z) {
        Intrinsics.checkNotNullParameter(matchId, "matchId");
        Intrinsics.checkNotNullParameter(lotteryType, "lotteryType");
        Intrinsics.checkNotNullParameter(lotteryTab, "lotteryTab");
        Intrinsics.checkNotNullParameter(matchNo, "matchNo");
        Intrinsics.checkNotNullParameter(leagueName, "leagueName");
        Intrinsics.checkNotNullParameter(matchTime, "matchTime");
        Intrinsics.checkNotNullParameter(stopTime, "stopTime");
        Intrinsics.checkNotNullParameter(homeTeam, "homeTeam");
        Intrinsics.checkNotNullParameter(awayTeam, "awayTeam");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        this.matchId = matchId;
        this.lotteryType = lotteryType;
        this.lotteryTab = lotteryTab;
        this.matchNo = matchNo;
        this.leagueName = leagueName;
        this.matchTime = matchTime;
        this.stopTime = stopTime;
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
        this.updatedAt = updatedAt;
        this.selectedAt = selectedAt;
        this.selectedOptions = selectedOptions;
        this.single = z;
    }

    /**
     * Builds a copy in which a set bit in i2 keeps the receiver's value for that position. For
     * example, i2 = 1 | 4096 = 4097 keeps matchId and single and takes lotteryType, lotteryTab and
     * the other masked string fields, and the list, from the arguments. The resolved strings are
     * checked for null again before the constructor runs, so a null argument whose bit is clear
     * fails with that field's name.
     */
    public static AlvaLiaMatchSelection copy$default(AlvaLiaMatchSelection alvaLiaMatchSelection, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, List list, boolean z, int i2) {
        String str11 = (i2 & 1) != 0 ? alvaLiaMatchSelection.matchId : str;
        String str12 = (i2 & 2) != 0 ? alvaLiaMatchSelection.lotteryType : str2;
        String str13 = (i2 & 4) != 0 ? alvaLiaMatchSelection.lotteryTab : str3;
        String str14 = (i2 & 8) != 0 ? alvaLiaMatchSelection.matchNo : str4;
        String str15 = (i2 & 16) != 0 ? alvaLiaMatchSelection.leagueName : str5;
        String str16 = (i2 & 32) != 0 ? alvaLiaMatchSelection.matchTime : str6;
        String str17 = (i2 & 64) != 0 ? alvaLiaMatchSelection.stopTime : str7;
        String str18 = (i2 & 128) != 0 ? alvaLiaMatchSelection.homeTeam : str8;
        String str19 = (i2 & 256) != 0 ? alvaLiaMatchSelection.awayTeam : str9;
        String str20 = (i2 & 512) != 0 ? alvaLiaMatchSelection.updatedAt : str10;
        String str21 = alvaLiaMatchSelection.selectedAt;
        List list2 = (i2 & 2048) != 0 ? alvaLiaMatchSelection.selectedOptions : list;
        boolean z2 = (i2 & 4096) != 0 ? alvaLiaMatchSelection.single : z;
        alvaLiaMatchSelection.getClass();
        Intrinsics.checkNotNullParameter(str11, "matchId");
        Intrinsics.checkNotNullParameter(str12, "lotteryType");
        Intrinsics.checkNotNullParameter(str13, "lotteryTab");
        Intrinsics.checkNotNullParameter(str14, "matchNo");
        Intrinsics.checkNotNullParameter(str15, "leagueName");
        Intrinsics.checkNotNullParameter(str16, "matchTime");
        Intrinsics.checkNotNullParameter(str17, "stopTime");
        Intrinsics.checkNotNullParameter(str18, "homeTeam");
        Intrinsics.checkNotNullParameter(str19, "awayTeam");
        Intrinsics.checkNotNullParameter(str20, "updatedAt");
        return new AlvaLiaMatchSelection(str11, str12, str13, str14, str15, str16, str17, str18, str19, str20, str21, list2, z2);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlvaLiaMatchSelection)) {
            return false;
        }
        AlvaLiaMatchSelection alvaLiaMatchSelection = (AlvaLiaMatchSelection) obj;
        // Compares fields in declaration order and stops at the first mismatch; single is compared
        // last as a primitive.
        return Intrinsics.areEqual(this.matchId, alvaLiaMatchSelection.matchId) && Intrinsics.areEqual(this.lotteryType, alvaLiaMatchSelection.lotteryType) && Intrinsics.areEqual(this.lotteryTab, alvaLiaMatchSelection.lotteryTab) && Intrinsics.areEqual(this.matchNo, alvaLiaMatchSelection.matchNo) && Intrinsics.areEqual(this.leagueName, alvaLiaMatchSelection.leagueName) && Intrinsics.areEqual(this.matchTime, alvaLiaMatchSelection.matchTime) && Intrinsics.areEqual(this.stopTime, alvaLiaMatchSelection.stopTime) && Intrinsics.areEqual(this.homeTeam, alvaLiaMatchSelection.homeTeam) && Intrinsics.areEqual(this.awayTeam, alvaLiaMatchSelection.awayTeam) && Intrinsics.areEqual(this.updatedAt, alvaLiaMatchSelection.updatedAt) && Intrinsics.areEqual(this.selectedAt, alvaLiaMatchSelection.selectedAt) && Intrinsics.areEqual(this.selectedOptions, alvaLiaMatchSelection.selectedOptions) && this.single == alvaLiaMatchSelection.single;
    }

    public final int hashCode() {
        // Starts from matchId.hashCode() times 31, which can be called directly because the
        // constructor rejects a null matchId. It folds each later string, then the list, through
        // HashUtil with 31, and finally adds Boolean.hashCode(single). It covers exactly the
        // fields equals compares, which keeps equal objects' hashes equal.
        return Boolean.hashCode(this.single) + HashUtil.addListHash(this.selectedOptions, HashUtil.addStringHash(HashUtil.addStringHash(HashUtil.addStringHash(HashUtil.addStringHash(HashUtil.addStringHash(HashUtil.addStringHash(HashUtil.addStringHash(HashUtil.addStringHash(HashUtil.addStringHash(HashUtil.addStringHash(this.matchId.hashCode() * 31, 31, this.lotteryType), 31, this.lotteryTab), 31, this.matchNo), 31, this.leagueName), 31, this.matchTime), 31, this.stopTime), 31, this.homeTeam), 31, this.awayTeam), 31, this.updatedAt), 31, this.selectedAt), 31);
    }

    public final String toString() {
        // Lists every field in declaration order under the class's own name, for logging and
        // debugging.
        return "AlvaLiaMatchSelection(matchId=" + this.matchId + ", lotteryType=" + this.lotteryType + ", lotteryTab=" + this.lotteryTab + ", matchNo="
                + this.matchNo + ", leagueName=" + this.leagueName + ", matchTime=" + this.matchTime + ", stopTime=" + this.stopTime + ", homeTeam=" + this.homeTeam + ", awayTeam="
                + this.awayTeam + ", updatedAt=" + this.updatedAt + ", selectedAt=" + this.selectedAt + ", selectedOptions=" + this.selectedOptions + ", single=" + this.single + ")";
    }
}
