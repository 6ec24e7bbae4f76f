package net;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.nortaza.caizhantong.http.DataBean;

import kotlin.jvm.functions.Function1;

/** Observes a request: an answer without a code (no reply) goes to onError with its message, any other answer to onResult. */
public final class RequestObserver {
    public static void observeRequest(LiveData request, LifecycleOwner owner, Function1 onError, Function1 onResult) {
        request.observe(owner, value -> {
            DataBean bean = (DataBean) value;
            if (bean == null || bean.getCode() == null) {
                onError.invoke(bean == null ? null : bean.getMsg());
            } else {
                onResult.invoke(bean);
            }
        });
    }
}
