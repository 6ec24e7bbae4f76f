/*
 * Record of a saved pick set: the lottery tab, fold, parlay type, a list of Choice objects and the
 * tickets, each ticket being a list of values. toJson builds the JSON body, putting fixed schema
 * and contract tags ahead of the fields. Its per-choice keys include those that
 * ResultResponseHandler reads back from a stored snapshot: id, matchName, market, optionName,
 * outcome, odds and line. Equality and hashing cover all five fields.
 */
package app.alvalia;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.AppUtils;
import app.hash.HashUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class Snapshot {

    public final String tab;
    public final int fold;
    public final String parlayType;
    public final List choices;
    public final ArrayList tickets;

    /**
     * Only tab is null-checked. toJson iterates choices and tickets, so both must be non-null
     * before it is called.
     */
    public Snapshot(String tab, int fold, String parlayType, List choices, ArrayList tickets) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        this.tab = tab;
        this.fold = fold;
        this.parlayType = parlayType;
        this.choices = choices;
        this.tickets = tickets;
    }

    public final JSONObject toJson() throws JSONException {
        // put returns the same object, so the chain builds a single JSONObject. A null parlayType
        // leaves that key out, because put with a null value removes the mapping.
        JSONObject json = new JSONObject().put("schemaVersion", 1).put("optionContract", "xbc-sports-result-v1").put("lotteryTab", this.tab).put("fold", this.fold).put("parlayType", this.parlayType).put("ruleVersion", "20261007-prize-v2");
        JSONArray choiceArray = new JSONArray();
        // Unchecked cast: every element must be a Choice, or the loop throws ClassCastException.
        for (Choice choice : (List<Choice>) this.choices) {
            JSONObject choiceJson = new JSONObject().put("id", choice.id).put("matchId", choice.matchId);
            Option option = choice.value;
            // The Option's fields are flattened into the choice object rather than nested, and a
            // null market drops that key.
            choiceArray.put(choiceJson.put("market", option.market).put("outcome", option.outcome).put("line", option.line).put("odds", option.odds).put("matchName", choice.matchName).put("playName", choice.playName).put("optionName", choice.optionName).put("optionId", choice.optionId));
        }
        JSONObject withChoices = json.put("choices", choiceArray);
        JSONArray ticketArray = new JSONArray();
        Iterator it = this.tickets.iterator();
        while (it.hasNext()) {
            // Each ticket must be a List and becomes a nested JSON array; for example, two tickets
            // give [[a,b],[c]].
            ticketArray.put(new JSONArray((List) it.next()));
        }
        return withChoices.put("tickets", ticketArray);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Snapshot)) {
                return false;
            }
            Snapshot snapshot = (Snapshot) obj;
            if (!Intrinsics.areEqual(this.tab, snapshot.tab)) {
                return false;
            }
            if (this.fold != snapshot.fold) {
                return false;
            }
            if (!Intrinsics.areEqual(this.parlayType, snapshot.parlayType)) {
                return false;
            }
            if (!this.choices.equals(snapshot.choices)) {
                return false;
            }
            if (!this.tickets.equals(snapshot.tickets)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains tab, fold, parlayType and choices with a multiplier of 31 and adds the tickets'
        // list hash last. These are the same fields equals compares.
        return this.tickets.hashCode() + HashUtil.hashList(this.choices, HashUtil.hashString(AppUtils.hashInt(this.fold, this.tab.hashCode() * 31, 31), 31, this.parlayType), 31);
    }

    @Override
    public final String toString() {
        return "Snapshot(tab=" + this.tab + ", fold=" + this.fold + ", parlayType=" + this.parlayType + ", choices=" + this.choices + ", tickets=" + this.tickets + ')';
    }
}
