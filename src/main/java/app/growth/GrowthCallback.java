/*
 * Applies a growth-page response to the activity. Failures stop early; otherwise kind 0 replaces
 * the history and kind 1 the profile, and both redraw through renderProfile.
 */
package app.growth;

import app.util.ThemeRepository;
import app.util.ToastHelper;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.growth.GrowthThemeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;

/** Growth page responses by kind: 0 the points history, 1 the growth profile (kept for the theme too). */
public final class GrowthCallback implements Function1 {
    public final GrowthThemeActivity activity;
    public final int kind;

    public GrowthCallback(GrowthThemeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        DataBean bean = (DataBean) obj;
        GrowthThemeActivity activity = this.activity;
        Integer code = bean.getCode();
        if (code == null || code.intValue() != 0) {
            // Failures served from cache stay silent, so only fresh errors with a message are
            // toasted.
            if (!bean.getFromCache() && bean.getMsg() != null) {
                ToastHelper.showToast(bean.getMsg());
            }
            return Unit.INSTANCE;
        }
        if (this.kind == 0) {
            JSONArray array = bean.getArray();
            if (array == null && bean.getData() != null) {
                array = bean.getData().optJSONArray("list");
            }
            // History is never left null: with no array and no data.list it becomes empty.
            activity.history = array == null ? new JSONArray() : array;
        } else if (bean.getData() != null) {
            activity.profile = bean.getData();
            ThemeRepository.saveProfile(activity, bean.getData());
        }
        activity.renderProfile();
        return Unit.INSTANCE;
    }
}
