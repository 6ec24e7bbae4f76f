package app.parsing;

import app.tasks.BasicTrendConfig;
import app.tasks.TrendDraw;
import app.tasks.TrendKey;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/** Parsing of the draw rows the basic trend chart is built from. */
public final class ChoiceUtil {

    /**
     * One TrendDraw per row object (issue from "issue" or "no", date from "time" or "date"), its numbers read per
     * config key from the key's fields. A row lacking a field of a non-optional key is skipped; a null array gives no
     * rows.
     */
    public static ArrayList<TrendDraw> parseRows(JSONArray rows, BasicTrendConfig config) {
        ArrayList<TrendDraw> draws = new ArrayList<>();
        if (rows == null) {
            return draws;
        }
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            if (row == null) {
                continue;
            }
            LinkedHashMap<String, ArrayList<Integer>> values = new LinkedHashMap<>();
            boolean complete = true;
            for (Object item : config.keys) {
                TrendKey key = (TrendKey) item;
                ArrayList<Integer> numbers = new ArrayList<>();
                for (Object field : key.fields) {
                    String name = String.valueOf(field);
                    if (row.has(name) && !row.isNull(name)) {
                        numbers.add(row.optInt(name));
                    }
                }
                if (numbers.size() < key.fields.size() && !key.optional) {
                    complete = false;
                    break;
                }
                values.put(key.key, numbers);
            }
            if (!complete) {
                continue;
            }
            String issue = row.has("issue") ? row.optString("issue") : row.optString("no");
            String date = row.has("time") ? row.optString("time") : row.optString("date");
            draws.add(new TrendDraw(issue, date, values));
        }
        // The server sends the newest draw first; the analysis counts misses from the oldest draw on and keeps the last
        // rows as the newest, so the rows are put oldest first (by issue).
        draws.sort((a, b) -> a.issue.length() != b.issue.length() ? a.issue.length() - b.issue.length() : a.issue.compareTo(b.issue));
        return draws;
    }
}
