/*
 * Reads one result for the trend screen, chosen by kind. Kind 0 takes the capture's String, shows
 * it and hides the loading indicator. Any other kind takes a DataBean from the draws request,
 * turns its array into entities and hands them to the chart, replacing what it showed.
 */
package qxctrend;

import android.view.View;
import app.util.ToastHelper;
import com.bumptech.glide.d_2;
import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.base.qixingcai.QXCTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.qixingcai.QiXingCaiEntity;
import java.util.ArrayList;
import java.util.Collections;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.json.JSONArray;
import org.json.JSONObject;

/** Results of the trend chart screen: the draws from the server (parsed into the chart) or the message of the image capture. */
public final class ResponseListener implements Function1 {
    public final int kind;
    public final QXCTrendsActivity activity;

    public ResponseListener(QXCTrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        QXCTrendsActivity activity = this.activity;
        if (this.kind == 0) {
            ToastHelper.show((String) value);
            activity.hideLoading();
            return Unit.INSTANCE;
        }
        DataBean bean = (DataBean) value;
        ArrayList<QiXingCaiEntity> list = new ArrayList<>();
        Integer code = bean.getCode();
        // A missing or nonzero code only shows the server message. Parsing still goes on with
        // whatever array came back.
        if (code == null || code.intValue() != 0) {
            ToastHelper.show(bean.getMsg());
        }
        JSONArray array = bean.getArray();
        // A null array leaves the list empty, which clears the chart and hides the scroll view
        // below.
        if (array != null) {
            d_2.writeTextFile(array.toString(), "七星彩");
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.optJSONObject(i);
                // Entries that are not JSON objects are skipped. Missing fields read as 0, and a
                // missing time reads as an empty string, through optInt and optString.
                if (o != null) {
                    list.add(new QiXingCaiEntity(o.optInt("b1"), o.optInt("b2"), o.optInt("b3"), o.optInt("b4"), o.optInt("b5"), o.optInt("b6"), o.optInt("r1"), o.optInt("no"), o.optString("time")));
                }
            }
        }
        // The server sends the newest draw first; the chart draws the oldest row at the top.
        Collections.reverse(list);
        activity.getBinding().trendView.setData(list);
        // With no rows the scroll view is hidden. Because it is INVISIBLE rather than GONE, it
        // still keeps its space in the layout.
        activity.getBinding().scrollView.setVisibility(list.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        return Unit.INSTANCE;
    }
}
