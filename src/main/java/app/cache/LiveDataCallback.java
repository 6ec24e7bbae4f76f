/*
 * SwitchClickListener that delivers each DataBean to a LiveData: it sets the value synchronously
 * on the main thread and posts it from any other thread, since LiveData.setValue throws off the
 * main thread.
 */
package app.cache;

import android.os.Looper;

import com.nortaza.caizhantong.http.DataBean;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataCallback extends SwitchClickListener {
    public final androidx.lifecycle.MutableLiveData liveData;

    public LiveDataCallback(String url, androidx.lifecycle.MutableLiveData liveData) {
        super(true, url);
        this.liveData = liveData;
    }

    @Override
    public final void onData(DataBean t) {
        boolean mainThread = Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper());
        androidx.lifecycle.MutableLiveData L = liveData;
        if (mainThread) {
            L.setValue(t);
        } else {
            L.postValue(t);
        }
    }
}
