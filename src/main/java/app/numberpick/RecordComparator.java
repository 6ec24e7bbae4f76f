package app.numberpick;

import java.util.Comparator;

import org.json.JSONObject;

/**
 * Orders of the number-pick lists. Kind 3: saved records, newest first by createdAt. Kinds 0 and 1: the draw
 * reminders of one pick, in issue order (then by server id).
 */
public final class RecordComparator implements Comparator {
    public final int kind;

    public RecordComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 3:
                return Long.compare(((NumberPickRecord) b).createdAt, ((NumberPickRecord) a).createdAt);
            default: {
                JSONObject x = (JSONObject) a;
                JSONObject y = (JSONObject) b;
                int byIssue = x.optString("issue").compareTo(y.optString("issue"));
                return byIssue != 0 ? byIssue : Long.compare(x.optLong("id"), y.optLong("id"));
            }
        }
    }
}
