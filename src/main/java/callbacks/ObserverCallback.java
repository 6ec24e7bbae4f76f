/*
 * Receives the two results that the 排列五 trend screen observes, and kind tells them apart. Kind 1
 * shows the chart image save message as a toast and hides the loading view. Any other kind reads a
 * DataBean and turns each object in its array into a PaiLieWuEntity, which holds five digits, the
 * draw number and the time.
 */
package callbacks;

import android.view.View;
import app.util.ToastHelper;
import com.bumptech.glide.d_2;
import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiewu.PLWTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiewu.PaiLieWuEntity;
import java.util.ArrayList;
import java.util.Collections;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.json.JSONArray;
import org.json.JSONObject;

/** Results of the trend chart screen: the draws from the server (parsed into the chart) or the message of the image capture. */
public final class ObserverCallback implements Function1 {
    public final int kind;
    public final PLWTrendsActivity activity;

    public ObserverCallback(PLWTrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        PLWTrendsActivity activity = this.activity;
        if (this.kind == 1) {
            ToastHelper.show((String) value);
            activity.hideLoading();
            return Unit.INSTANCE;
        }
        DataBean bean = (DataBean) value;
        ArrayList<PaiLieWuEntity> list = new ArrayList<>();
        Integer code = bean.getCode();
        // An error code only raises a toast; parsing goes on, so any array the reply still carries
        // is drawn.
        if (code == null || code.intValue() != 0) {
            ToastHelper.show(bean.getMsg());
        }
        JSONArray array = bean.getArray();
        if (array != null) {
            d_2.writeTextFile(array.toString(), "排列五");
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.optJSONObject(i);
                // Array entries that are not JSON objects are skipped, and missing fields read as
                // 0 or an empty string through optInt and optString.
                if (o != null) {
                    list.add(new PaiLieWuEntity(o.optInt("n1"), o.optInt("n2"), o.optInt("n3"), o.optInt("n4"), o.optInt("n5"), o.optInt("no"), o.optString("time")));
                }
            }
        }
        // The server sends the newest draw first; the chart draws the oldest row at the top.
        Collections.reverse(list);
        activity.getBinding().h.setData(list);
        // When there are no rows, INVISIBLE hides this view but keeps its space in the layout.
        activity.getBinding().i.setVisibility(list.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        return Unit.INSTANCE;
    }
}
