/*
 * Receives trend results for the HBPL5 screen, and the type fixed at construction selects the
 * handling. Type 0 toasts a string and hides loading. Any other type turns a DataBean into a list
 * of entities, adds five placeholder issues after the newest one, reverses the list so it runs
 * oldest to newest, and hands it to the trend view, hiding the scroll area when the list is empty.
 */
package app.trends.hbpl5;

import android.view.View;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import repository.TrendRepository;

import app.util.ToastHelper;

import app.base.BaseActivity;

import com.bumptech.glide.d_2;
import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl5.HBPL5TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl5.HeBeiPaiLie5Entity;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Unit;

import app.utils.ViewBinder;

import a4.ViewStyler;

public final class HBPL5DataCallback implements Function1 {
    public final int type;
    public final HBPL5TrendsActivity activity;

    public HBPL5DataCallback(HBPL5TrendsActivity hBPL5TrendsActivity, int i) {
        this.type = i;
        this.activity = hBPL5TrendsActivity;
    }

    @Override // H5.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0: {
                String message = (String) obj;
                ToastHelper.show(message);
                activity.hideLoading();
                return unit;
            }
            default: {
                DataBean bean = (DataBean) obj;
                ArrayList list = ViewStyler.createEntityList(bean);
                try {
                    Integer code = bean.getCode();
                    // A missing or non-zero code only shows the server message; parsing still goes
                    // on with whatever array the bean holds.
                    if (code == null || code.intValue() != 0) {
                        ToastHelper.show(bean.getMsg());
                    }
                    JSONArray array = bean.getArray();
                    if (array != null) {
                        String json = array.toString();
                        Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
                        d_2.writeTextFile(json, "河北排列五");
                        int length = array.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject object = array.optJSONObject(i);
                            // optJSONObject yields null for elements that are not objects, and
                            // those are skipped.
                            if (object != null) {
                                list.add(ViewBinder.parseHeBeiPaiLie5Entity(object));
                            }
                        }
                        if (list.size() > 0) {
                            // 在最新一期之前补上后续 5 期的占位条目
                            int no = ((HeBeiPaiLie5Entity) list.get(0)).getNo();
                            list.add(0, ViewBinder.createEmptyHeBeiPaiLie5Entity(no + 1));
                            list.add(0, ViewBinder.createEmptyHeBeiPaiLie5Entity(no + 2));
                            list.add(0, ViewBinder.createEmptyHeBeiPaiLie5Entity(no + 3));
                            list.add(0, ViewBinder.createEmptyHeBeiPaiLie5Entity(no + 4));
                            list.add(0, ViewBinder.createEmptyHeBeiPaiLie5Entity(no + 5));
                        }
                    }
                } catch (Exception e) {
                    // 解析失败时忽略，按已有数据显示
                }
                // Reached even after an exception mid-parse, so entries parsed so far are still
                // shown; reversing gives ..., 100, 101, ..., 105, placing the placeholders at the
                // end.
                Collections.reverse(list);
                activity.getBinding().trendView.setData(list);
                if (list.isEmpty()) {
                    BaseActivity.showToast();
                    // INVISIBLE hides the scroll area but keeps its layout space.
                    activity.getBinding().scrollView.setVisibility(View.INVISIBLE);
                } else {
                    activity.getBinding().scrollView.setVisibility(View.VISIBLE);
                }
                ((TrendRepository) activity.apiLazy.getValue()).getClass();
                return unit;
            }
        }
    }
}
