package network;

import com.nortaza.caizhantong.http.DataBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** One lottery's entry of the /api/lottery/latest answer: its id and its latest issues, newest first. */
public final class LotteryData {
    public final String id;
    public final List<Issue> issues;

    public LotteryData(String id, List<Issue> issues) {
        this.id = id;
        this.issues = issues;
    }

    /** One draw issue number. */
    public static final class Issue {
        public final String value;

        public Issue(String value) {
            this.value = value;
        }
    }

    /** Reads data.draws (lottery id -> list of draws with an "issue"); an error answer or a cached one gives an empty list. */
    public static List<LotteryData> parseIssues(Object body) {
        ArrayList<LotteryData> result = new ArrayList<>();
        if (!(body instanceof DataBean)) {
            return result;
        }
        DataBean bean = (DataBean) body;
        Integer code = bean.getCode();
        JSONObject data = bean.getData();
        if (code == null || code.intValue() != 0 || data == null) {
            return result;
        }
        JSONObject draws = data.optJSONObject("draws");
        if (draws == null) {
            return result;
        }
        Iterator<String> keys = draws.keys();
        while (keys.hasNext()) {
            String id = keys.next();
            JSONArray list = draws.optJSONArray(id);
            ArrayList<Issue> issues = new ArrayList<>();
            if (list != null) {
                for (int index = 0; index < list.length(); index++) {
                    JSONObject draw = list.optJSONObject(index);
                    String issue = draw != null ? draw.optString("issue") : "";
                    if (!issue.isEmpty()) {
                        issues.add(new Issue(issue));
                    }
                }
            }
            result.add(new LotteryData(id, issues));
        }
        return result;
    }
}
