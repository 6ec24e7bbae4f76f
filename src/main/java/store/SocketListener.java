package store;

import android.os.Handler;
import android.os.Looper;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaMatchDetailActivity;

import app.alvalia.AlvaLiaCalculator;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Live feed of the sports snapshot: each text message is applied through AlvaLiaCalculator.parseAndCacheTabs, and a
 * changed payload refreshes the owner on the main thread (kind 1 the calculator home, kind 2 the match detail).
 */
public final class SocketListener extends WebSocketListener {
    public final int kind;
    public final Object owner;

    public SocketListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onMessage(WebSocket webSocket, String text) {
        if (!AlvaLiaCalculator.instance.parseAndCacheTabs(text, true)) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (this.kind == 2) {
                AlvaLiaMatchDetailActivity activity = (AlvaLiaMatchDetailActivity) this.owner;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.renderMatch();
                }
            } else {
                AlvaLiaHomeActivity activity = (AlvaLiaHomeActivity) this.owner;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.scheduleRefresh(0L);
                }
            }
        });
    }
}
