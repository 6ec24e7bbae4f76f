package com.nortaza.caizhantong.ui.activity.trends.item.local;

import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;
import app.util.ToastHelper;

import com.bumptech.glide.d_2;
import com.nortaza.caizhantong.http.DataBean;

import factory.ViewModelFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.function.Function;
import java.util.function.IntFunction;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

import repository.TrendRepository;

import viewmodel.TrendViewModel;

/** What the regional trend screens share: their view model and repository, the rows of a trend response, the save message. */
public final class LocalTrendLoader {

    /** The screen's TrendViewModel, one per view-model store. */
    public static TrendViewModel viewModel(ComponentActivity activity) {
        ViewModelProvider provider = new ViewModelProvider(activity.getViewModelStore(), new ViewModelFactory(13), activity.getDefaultViewModelCreationExtras());
        return provider.get(TrendViewModel.class);
    }

    public static TrendRepository repository(Context context) {
        TrendRepository repository = new TrendRepository();
        Intrinsics.checkNotNullParameter(context, "context");
        return repository;
    }

    /**
     * The draws of a trend response (the server sends the newest first) as chart rows, oldest first, followed by
     * five empty rows for the coming issues. A code other than 0 shows the server message; parsing goes on with
     * whatever array came back, and a parse failure keeps the rows read so far.
     */
    public static ArrayList rows(DataBean bean, String name, Function<JSONObject, Object> parse, IntFunction<Object> empty) {
        ArrayList list = new ArrayList();
        try {
            Integer code = bean.getCode();
            if (code == null || code.intValue() != 0) {
                ToastHelper.show(bean.getMsg());
            }
            JSONArray array = bean.getArray();
            if (array != null) {
                d_2.writeTextFile(array.toString(), name);
                int no = 0;
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    JSONObject object = array.optJSONObject(i);
                    // Elements that are not JSON objects are skipped.
                    if (object != null) {
                        if (list.isEmpty()) {
                            no = object.optInt("no");
                        }
                        list.add(parse.apply(object));
                    }
                }
                if (!list.isEmpty()) {
                    for (int next = 1; next <= 5; next++) {
                        list.add(0, empty.apply(no + next));
                    }
                }
            }
        } catch (Exception e) {
            // 解析失败时按已有数据显示
        }
        Collections.reverse(list);
        return list;
    }

    /** Shows the chart once it has rows; with none, the no-data toast and the chart stays hidden (INVISIBLE). */
    public static void show(ArrayList list, View chart) {
        if (list.isEmpty()) {
            BaseActivity.showToast();
            chart.setVisibility(View.INVISIBLE);
        } else {
            chart.setVisibility(View.VISIBLE);
        }
    }

    /** The save's result message: shown as a toast, and the loading dialog goes. */
    public static void saved(BaseActivity activity, Object message) {
        ToastHelper.show((String) message);
        activity.hideLoading();
    }
}
