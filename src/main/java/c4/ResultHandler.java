/*
 * Receives the two results of the 快乐8 trend chart screen. Kind 1 gets a message string from the
 * image capture, shows it and ends the loading state. Any other kind gets a DataBean from the draw
 * request, turns each JSON object in its array into a KuaiLe8Entity, reverses the list and gives
 * it to the trend view, hiding the scroll view when there is nothing to show.
 */
package c4;

import android.view.View;
import app.util.ToastHelper;
import com.bumptech.glide.d_2;
import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.base.kuaile8.KL8TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.kuaile8.KuaiLe8Entity;
import java.util.ArrayList;
import java.util.Collections;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.json.JSONArray;
import org.json.JSONObject;

/** Results of the trend chart screen: the draws from the server (parsed into the chart) or the message of the image capture. */
public final class ResultHandler implements Function1 {
    public final int kind;
    public final KL8TrendsActivity activity;

    public ResultHandler(KL8TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        KL8TrendsActivity activity = this.activity;
        if (this.kind == 1) {
            // For kind 1 the value must be a String, otherwise the cast throws.
            ToastHelper.show((String) value);
            activity.hideLoading();
            return Unit.INSTANCE;
        }
        DataBean bean = (DataBean) value;
        ArrayList<KuaiLe8Entity> list = new ArrayList<>();
        Integer code = bean.getCode();
        // A missing or non-zero code only shows the message; parsing still goes on, so an array
        // sent with an error code is still drawn.
        if (code == null || code.intValue() != 0) {
            ToastHelper.show(bean.getMsg());
        }
        JSONArray array = bean.getArray();
        if (array != null) {
            d_2.writeTextFile(array.toString(), "快乐8");
            for (int i = 0; i < array.length(); i++) {
                // Entries that are not JSON objects give null here and are skipped.
                JSONObject o = array.optJSONObject(i);
                if (o != null) {
                    // optInt yields 0 for an absent field, so a draw missing n7 gets 0 in that
                    // place rather than failing.
                    list.add(new KuaiLe8Entity(o.optInt("n1"), o.optInt("n2"), o.optInt("n3"), o.optInt("n4"), o.optInt("n5"), o.optInt("n6"), o.optInt("n7"), o.optInt("n8"), o.optInt("n9"), o.optInt("n10"), o.optInt("n11"), o.optInt("n12"), o.optInt("n13"), o.optInt("n14"), o.optInt("n15"), o.optInt("n16"), o.optInt("n17"), o.optInt("n18"), o.optInt("n19"), o.optInt("n20"), o.optInt("no"), o.optString("time")));
                }
            }
        }
        // The server sends the newest draw first; the chart draws the oldest row at the top.
        Collections.reverse(list);
        activity.getBinding().trendView.setData(list);
        // With no array, or no object entries, the list is empty and the scroll view becomes
        // INVISIBLE, which keeps its space in the layout.
        activity.getBinding().scrollView.setVisibility(list.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        return Unit.INSTANCE;
    }
}
