/*
 * SwitchClickListener with two modes chosen by the constructor. Built with a token (kind 0), it
 * applies a successful DataBean to a new AccountEntity only while that token is still the stored
 * TOKEN, and on completion or error it clears ResponseCache.emptyText if that still holds this
 * token. Built with a Function1 (kind 1), it passes each DataBean to that function and adds
 * nothing on completion or error.
 */
package app.cache;

import app.util.PrefsStore;
import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.account.AccountEntity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class TokenAwareCallback extends SwitchClickListener {
    public final int kind;
    public final Object payload;

    public TokenAwareCallback(String token) {
        super(token, 1);
        this.kind = 0;
        this.payload = token;
    }

    @Override
    public void onComplete() {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                String token = (String) payload;
                // The compare and the clear happen under the ENCRYPTED lock, so a different token
                // written there in the meantime is left in place.
                synchronized (ResponseCache.ENCRYPTED) {
                    if (ResponseCache.emptyText.equals(token)) {
                        ResponseCache.emptyText = "";
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onError(Throwable e) {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(e, "e");
                // Superclass handling runs before the shared text is cleared.
                super.onError(e);
                String token = (String) payload;
                synchronized (ResponseCache.ENCRYPTED) {
                    if (ResponseCache.emptyText.equals(token)) {
                        ResponseCache.emptyText = "";
                    }
                }
                return;
            default:
                super.onError(e);
                return;
        }
    }

    @Override
    public final void onData(DataBean data) {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                String currentToken = PrefsStore.getString2("TOKEN");
                // If TOKEN has changed since the request, the response is ignored.
                if (((String) payload).equals(currentToken)) {
                    Integer code = data.getCode();
                    // A null or nonzero code is skipped.
                    if (code != null && code.intValue() == 0) {
                        new AccountEntity().data(data);
                    }
                }
                return;
            default:
                ((Function1) payload).invoke(data);
                return;
        }
    }

    public TokenAwareCallback(Function1 onData) {
        super((String) null, 2);
        this.kind = 1;
        this.payload = onData;
    }
}
