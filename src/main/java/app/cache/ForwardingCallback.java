package app.cache;

import com.nortaza.caizhantong.http.DataBean;

public final class ForwardingCallback extends SwitchClickListener {
    public final int kind;
    public final androidx.lifecycle.E_2 liveData;

    public ForwardingCallback(String path, androidx.lifecycle.E_2 liveData) {
        super(path, 1);
        this.kind = 1;
        this.liveData = liveData;
    }

    @Override
    public final void onData(DataBean dataBean) {
        int kind = this.kind;
        androidx.lifecycle.E_2 liveData = this.liveData;
        // Both kinds forward through k. The kind only records which constructor was used.
        switch (kind) {
            case 0:
                liveData.k(dataBean);
                return;
            default:
                liveData.k(dataBean);
                return;
        }
    }

    public ForwardingCallback(androidx.lifecycle.E_2 mutableLiveData) {
        super((String) null, 3);
        this.kind = 0;
        this.liveData = mutableLiveData;
    }
}
