/*
 * Immutable value type for one pick: a choice id, the id of its match, the picked Option, display
 * names for the match, play and option, and an option id. Snapshot.toJson reads every field and
 * flattens the Option's market, outcome, line and odds into the same JSON object as the rest.
 * equals, hashCode and toString all cover the same seven fields, so two choices built from the
 * same data can stand in for each other as set members or map keys.
 */
package app.alvalia;

import app.hash.HashUtil;
import app.strings.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class Choice {

    public final String id;
    public final String matchId;
    public final Option value;
    public final String matchName;
    public final String playName;
    public final String optionName;
    public final String optionId;

    /**
     * Six string parameters are null-checked and throw before anything is assigned. The option
     * parameter alone is not checked, so a null value is accepted here.
     */
    public Choice(String id, String matchId, Option option, String matchName, String playName, String optionName, String optionId) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(matchId, "matchId");
        Intrinsics.checkNotNullParameter(matchName, "matchName");
        Intrinsics.checkNotNullParameter(playName, "playName");
        Intrinsics.checkNotNullParameter(optionName, "optionName");
        Intrinsics.checkNotNullParameter(optionId, "optionId");
        this.id = id;
        this.matchId = matchId;
        this.value = option;
        this.matchName = matchName;
        this.playName = playName;
        this.optionName = optionName;
        this.optionId = optionId;
    }

    @Override
    public final boolean equals(Object obj) {
        // The identity check skips all field comparisons. Otherwise the fields are compared in
        // declaration order, and the first difference returns false.
        if (this != obj) {
            if (!(obj instanceof Choice)) {
                return false;
            }
            Choice choice = (Choice) obj;
            if (!Intrinsics.areEqual(this.id, choice.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.matchId, choice.matchId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.value, choice.value)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.matchName, choice.matchName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.playName, choice.playName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.optionName, choice.optionName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.optionId, choice.optionId)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds id, matchId, value, matchName, playName and optionName into one chain and adds
        // optionId last. These are the fields equals compares, so equal choices produce equal
        // hashes.
        return this.optionId.hashCode() + HashUtil.hashString(HashUtil.hashString(HashUtil.hashString((this.value.hashCode() + HashUtil.hashString(this.id.hashCode() * 31, 31, this.matchId)) * 31, 31, this.matchName), 31, this.playName), 31, this.optionName);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Choice(id=");
        sb.append(this.id);
        sb.append(", matchId=");
        sb.append(this.matchId);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", matchName=");
        sb.append(this.matchName);
        sb.append(", playName=");
        sb.append(this.playName);
        sb.append(", optionName=");
        sb.append(this.optionName);
        sb.append(", optionId=");
        // The last field and the closing parenthesis are handed to ToStringHelper to finish the
        // text.
        return ToStringHelper.buildString(sb, this.optionId, ")");
    }
}
