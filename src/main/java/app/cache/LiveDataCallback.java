package app.cache;

import android.os.Looper;

import com.nortaza.caizhantong.http.DataBean;

public final class LiveDataCallback extends SwitchClickListener {
    public final androidx.lifecycle.E_2 liveData;

    public LiveDataCallback(String url, androidx.lifecycle.E_2 liveData) {
        super(true, url);
        this.liveData = liveData;
    }

    @Override
    public final void onData(DataBean t) {
        // Calls on the main looper go through j, all others through k.
        boolean mainThread = I5.k_2.a(Looper.myLooper(), Looper.getMainLooper());
        androidx.lifecycle.E_2 L = liveData;
        if (mainThread) {
            L.j(t);
        } else {
            L.k(t);
        }
    }
}
