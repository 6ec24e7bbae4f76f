package app.parse;

import app.parsing.ChoiceUtil;
import app.tasks.BasicTrendConfig;

import java.util.List;

import org.json.JSONArray;

/** The draw rows of a trend reply, read by the config's keys (ChoiceUtil.parseRows). */
public final class TrendRows {
    private TrendRows() {
    }

    public static List parse(JSONArray rows, BasicTrendConfig config) {
        return ChoiceUtil.parseRows(rows, config);
    }
}
