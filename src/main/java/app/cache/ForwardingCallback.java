/*
 * Forwards every DataBean delivered to onData into a MutableLiveData with postValue, so delivery
 * may come from any thread. Both constructors share this behaviour and differ only in what they
 * pass to SwitchClickListener (a path with 1, or null with 3) and in the stored kind.
 */
package app.cache;

import com.nortaza.caizhantong.http.DataBean;

public final class ForwardingCallback extends SwitchClickListener {
    public final int kind;
    public final androidx.lifecycle.MutableLiveData liveData;

    public ForwardingCallback(String path, androidx.lifecycle.MutableLiveData liveData) {
        super(path, 1);
        this.kind = 1;
        this.liveData = liveData;
    }

    @Override
    public final void onData(DataBean dataBean) {
        int kind = this.kind;
        androidx.lifecycle.MutableLiveData liveData = this.liveData;
        switch (kind) {
            case 0:
                liveData.postValue(dataBean);
                return;
            default:
                liveData.postValue(dataBean);
                return;
        }
    }

    public ForwardingCallback(androidx.lifecycle.MutableLiveData mutableLiveData) {
        super((String) null, 3);
        this.kind = 0;
        this.liveData = mutableLiveData;
    }
}
