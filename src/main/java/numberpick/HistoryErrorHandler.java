/*
 * Runs as the error callback of a pick-history request. It carries the request sequence and the
 * login token from when the request began. The error is applied only if both still match the
 * activity's requestSeq and the stored TOKEN. It then clears the loading flag for its kind, stores
 * the message and redraws the page.
 */
package numberpick;

import app.util.PrefsStore;

import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickHistoryActivity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A pick-history request that got no answer (kind 0 draw reminders, 1 sports plans): ends the loading and shows the error, unless the request is stale. */
public final class HistoryErrorHandler implements Function1 {
    public final int sequence;
    public final NumberPickHistoryActivity activity;
    public final String token;
    public final int kind;

    public HistoryErrorHandler(int sequence, NumberPickHistoryActivity activity, String token, int kind) {
        this.sequence = sequence;
        this.activity = activity;
        this.token = token;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object message) {
        NumberPickHistoryActivity activity = this.activity;
        // A newer request or a changed login turns this callback into a no-op, so a late failure
        // cannot overwrite newer state.
        if (this.sequence != activity.requestSeq || !Objects.equals(this.token, PrefsStore.getString2("TOKEN"))) {
            return Unit.INSTANCE;
        }
        // A null message becomes a fixed default text; any other value is cast to String.
        String msg = message == null ? "网络异常，请稍后重试" : (String) message;
        // Kind 1 updates the sports fields; every other kind updates the number fields.
        if (this.kind == 1) {
            activity.sportsLoading = false;
            activity.sportsError = msg;
        } else {
            activity.numberLoading = false;
            activity.numberError = msg;
        }
        activity.renderPage();
        return Unit.INSTANCE;
    }
}
