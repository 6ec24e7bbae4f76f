/*
 * SwitchClickListener configured with a URL and an attempt count that ignores every delivered
 * DataBean.
 */
package app.cache;

import com.nortaza.caizhantong.http.DataBean;

public final class NoOpCallback extends SwitchClickListener {
    public NoOpCallback(String url, int maxAttempts) {
        super(url, maxAttempts);
    }

    @Override
    public final void onData(DataBean t) {
    }
}
