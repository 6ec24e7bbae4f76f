/*
 * Immutable value record for one selected option on a match: fifteen string fields holding match
 * details, the play, the option, its odds, two keys and two timestamps. equals compares every
 * field, hashCode mixes the same fields in the same order, and toString prints all of them. Two
 * selections are equal only when every field matches. All fields except selectedAt are rejected
 * when null at construction.
 */
package app.alvalia;

import app.util.HashUtil;

import kotlin.jvm.internal.Intrinsics;

public final class AlvaLiaSelection {

    /**
     * Non-null; it starts the hash, so its hashCode is the first value mixed in.
     */
    public final String key;

    public final String matchId;
    public final String lotteryType;
    public final String lotteryTab;
    public final String matchNo;
    public final String leagueName;
    public final String matchTime;
    public final String homeTeam;
    public final String awayTeam;
    public final String playName;
    public final String optionName;
    /**
     * Held as text, so no number parsing or rounding happens here; equality is exact string
     * equality, so "1.5" and "1.50" differ.
     */
    public final String odds;
    public final String updatedAt;
    /**
     * The only field that may be null: the constructor does not check it, and equals compares it
     * null-safely.
     */
    public final String selectedAt;
    /**
     * Added to the hash last, outside the combine chain.
     */
    public final String selectionKey;

    /**
     * Each checked argument that is null throws NullPointerException naming that parameter before
     * any field is set, so no partly filled object is returned.
     */
    public AlvaLiaSelection(String key, String matchId, String lotteryType, String lotteryTab, 
    String matchNo, String leagueName, String matchTime, String homeTeam, String awayTeam,
     String playName, String optionName, String odds, String updatedAt, 
    String selectedAt, String selectionKey) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(matchId, "matchId");
        Intrinsics.checkNotNullParameter(lotteryType, "lotteryType");
        Intrinsics.checkNotNullParameter(lotteryTab, "lotteryTab");
        Intrinsics.checkNotNullParameter(matchNo, "matchNo");
        Intrinsics.checkNotNullParameter(leagueName, "leagueName");
        Intrinsics.checkNotNullParameter(matchTime, "matchTime");
        Intrinsics.checkNotNullParameter(homeTeam, "homeTeam");
        Intrinsics.checkNotNullParameter(awayTeam, "awayTeam");
        Intrinsics.checkNotNullParameter(playName, "playName");
        Intrinsics.checkNotNullParameter(optionName, "optionName");
        Intrinsics.checkNotNullParameter(odds, "odds");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        Intrinsics.checkNotNullParameter(selectionKey, "selectionKey");
        this.key = key;
        this.matchId = matchId;
        this.lotteryType = lotteryType;
        this.lotteryTab = lotteryTab;
        this.matchNo = matchNo;
        this.leagueName = leagueName;
        this.matchTime = matchTime;
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
        this.playName = playName;
        this.optionName = optionName;
        this.odds = odds;
        this.updatedAt = updatedAt;
        this.selectedAt = selectedAt;
        this.selectionKey = selectionKey;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The class is final, so the instanceof test matches only AlvaLiaSelection itself.
        if (!(other instanceof AlvaLiaSelection that)) return false;
        // areEqual treats two nulls as equal and null versus non-null as unequal, which can only
        // arise for selectedAt.
        return Intrinsics.areEqual(key, that.key)
                && Intrinsics.areEqual(matchId, that.matchId)
                && Intrinsics.areEqual(lotteryType, that.lotteryType)
                && Intrinsics.areEqual(lotteryTab, that.lotteryTab)
                && Intrinsics.areEqual(matchNo, that.matchNo)
                && Intrinsics.areEqual(leagueName, that.leagueName)
                && Intrinsics.areEqual(matchTime, that.matchTime)
                && Intrinsics.areEqual(homeTeam, that.homeTeam)
                && Intrinsics.areEqual(awayTeam, that.awayTeam)
                && Intrinsics.areEqual(playName, that.playName)
                && Intrinsics.areEqual(optionName, that.optionName)
                && Intrinsics.areEqual(odds, that.odds)
                && Intrinsics.areEqual(updatedAt, that.updatedAt)
                && Intrinsics.areEqual(selectedAt, that.selectedAt)
                && Intrinsics.areEqual(selectionKey, that.selectionKey);
    }

    @Override
    public int hashCode() {
        // key is non-null by construction, so calling hashCode on it directly cannot throw.
        int result = key.hashCode() * 31;
        result = HashUtil.combine(result, 31, matchId);
        result = HashUtil.combine(result, 31, lotteryType);
        result = HashUtil.combine(result, 31, lotteryTab);
        result = HashUtil.combine(result, 31, matchNo);
        result = HashUtil.combine(result, 31, leagueName);
        result = HashUtil.combine(result, 31, matchTime);
        result = HashUtil.combine(result, 31, homeTeam);
        result = HashUtil.combine(result, 31, awayTeam);
        result = HashUtil.combine(result, 31, playName);
        result = HashUtil.combine(result, 31, optionName);
        result = HashUtil.combine(result, 31, odds);
        result = HashUtil.combine(result, 31, updatedAt);
        result = HashUtil.combine(result, 31, selectedAt);
        // Uses the same fifteen fields as equals, in the same order.
        return selectionKey.hashCode() + result;
    }

    @Override
    public String toString() {
        // A null selectedAt prints as the word null; values are not quoted.
        return "AlvaLiaSelection(" +
                "key=" + key +
                ", matchId=" + matchId +
                ", lotteryType=" + lotteryType +
                ", lotteryTab=" + lotteryTab +
                ", matchNo=" + matchNo +
                ", leagueName=" + leagueName +
                ", matchTime=" + matchTime +
                ", homeTeam=" + homeTeam +
                ", awayTeam=" + awayTeam +
                ", playName=" + playName +
                ", optionName=" + optionName +
                ", odds=" + odds +
                ", updatedAt=" + updatedAt +
                ", selectedAt=" + selectedAt +
                ", selectionKey=" + selectionKey +
                ")";
    }
}
