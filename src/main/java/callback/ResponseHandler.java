package callback;

import android.view.View;
import app.util.ToastHelper;
import com.bumptech.glide.d_2;
import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiesan.PLSTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiesan.PaiLieSanEntity;
import java.util.ArrayList;
import java.util.Collections;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.json.JSONArray;
import org.json.JSONObject;

/** Results of the trend chart screen: the draws from the server (parsed into the chart) or the message of the image capture. */
public final class ResponseHandler implements Function1 {
    public final int kind;
    public final PLSTrendsActivity activity;

    public ResponseHandler(PLSTrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        PLSTrendsActivity activity = this.activity;
        if (this.kind == 0) {
            ToastHelper.show((String) value);
            activity.hideLoading();
            return Unit.INSTANCE;
        }
        DataBean bean = (DataBean) value;
        ArrayList<PaiLieSanEntity> list = new ArrayList<>();
        Integer code = bean.getCode();
        if (code == null || code.intValue() != 0) {
            ToastHelper.show(bean.getMsg());
        }
        JSONArray array = bean.getArray();
        if (array != null) {
            d_2.writeTextFile(array.toString(), "排列三");
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.optJSONObject(i);
                if (o != null) {
                    list.add(parsePaiLieSan(o));
                }
            }
        }
        // The server sends the newest draw first; the chart draws the oldest row at the top.
        Collections.reverse(list);
        activity.getBinding().trendView.setData(list);
        activity.getBinding().scrollView.setVisibility(list.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        return Unit.INSTANCE;
    }

    /** Sum, span (largest minus smallest digit) and sum tail are computed from the three digits. */
    public static PaiLieSanEntity parsePaiLieSan(JSONObject o) {
        int n1 = o.optInt("n1");
        int n2 = o.optInt("n2");
        int n3 = o.optInt("n3");
        int sum = n1 + n2 + n3;
        int span = Math.max(n1, Math.max(n2, n3)) - Math.min(n1, Math.min(n2, n3));
        return new PaiLieSanEntity(n1, n2, n3, sum, span, sum % 10, o.optInt("no"), o.optString("time"));
    }
}
