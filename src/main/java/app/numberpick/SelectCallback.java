/*
 * Acts as a one-argument callback whose behaviour depends on which constructor built it. The first
 * overload sets type 0 and handles a draw-data response, caching the latest issue for a game on
 * the activity. The second sets type 1 and handles a loaded period plan, applying it to the
 * activity and redrawing. Both branches read the same key, game and activity fields, and both
 * return Unit.
 */
package app.numberpick;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.tool.select.SelectActivity;

import common.Helpers;

import java.util.Map;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SelectCallback implements Function1 {
    /**
     * Set only to 0 or 1 by the constructors. invoke handles 0 as draw data and any other value as
     * a plan.
     */
    public final int type;
    /**
     * In type 0 this names the array inside draws. In type 1 it is the user identity the plan was
     * loaded for.
     */
    public final String key;
    public final SelectActivity activity;
    public final String game;

    // Stores the latest draw issue of a game once the draw data arrives.
    public SelectCallback(String key, SelectActivity activity, String game) {
        type = 0;
        this.key = key;
        this.activity = activity;
        this.game = game;
    }

    // Applies a loaded plan if it belongs to the signed-in user and the current game.
    public SelectCallback(String key, String game, SelectActivity activity) {
        type = 1;
        this.key = key;
        this.game = game;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        String game = this.game;
        SelectActivity activity = this.activity;
        String key = this.key;
        switch (type) {
            case 0:
                {
                    DataBean bean = (DataBean) o;
                    Integer code = bean.getCode();
                    // Only a fresh successful response (code 0, not served from cache) updates the
                    // cache. A null code or any other code skips it.
                    if (code != null && code.intValue() == 0 && !bean.getFromCache()) {
                        JSONObject data = bean.getData();
                        JSONObject draws;
                        JSONArray list;
                        JSONObject latest;
                        String issue;
                        // Each level is optional: a missing data object, draws object, key array
                        // or first element leaves issue null, which then becomes the empty string.
                        if (data != null && (draws = data.optJSONObject("draws")) != null
                                && (list = draws.optJSONArray(key)) != null
                                && (latest = list.optJSONObject(0)) != null) {
                            issue = latest.optString("issue");
                        } else {
                            issue = null;
                        }
                        if (issue == null) {
                            issue = "";
                        }
                        // Accepts only 5 to 9 digits, so "2024001" is cached, while "" or a value
                        // containing letters leaves the cache untouched.
                        Pattern pattern = Pattern.compile("[0-9]{5,9}");
                        if (pattern.matcher(issue).matches()) {
                            Map map = activity.latestDrawCache;
                            Long now = System.currentTimeMillis();
                            // Replaces any earlier entry for this game with the issue and the
                            // current time in milliseconds.
                            map.put(game, new Pair(issue, now));
                        }
                    }
                    return unit;
                }
            default:
                {
                    NumberPickPeriods plan = (NumberPickPeriods) o;
                    // Identity is uid, then ACCOUNT if uid is blank, then "guest" if both are
                    // blank, and the key is compared against that result.
                    String uid = Helpers.getStoredString("uid");
                    if (StringsKt.isBlank(uid)) {
                        uid = Helpers.getStoredString("ACCOUNT");
                    }
                    // A plan for another user, or for a game other than the lottery now shown, is
                    // ignored and changes nothing on the activity.
                    if (key.equals(StringsKt.isBlank(uid) ? "guest" : uid)
                            && Intrinsics.areEqual(game, activity.lottery.code)) {
                        // The plan is stored under the game before the summary and tickets are
                        // redrawn.
                        activity.periodPlans.put(game, plan);
                        activity.refreshSummary();
                        activity.renderTickets();
                    }
                    return unit;
                }
        }
    }
}
