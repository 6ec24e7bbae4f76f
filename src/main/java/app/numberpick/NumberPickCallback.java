package app.numberpick;

import app.cache.SharedHolder;
import app.util.PrefsStore;

import kotlin.jvm.functions.Function1;

/** Response hooks of the API client: kinds 2, 3 and 5 pass a response only while the stored token is the one it was sent with; kind 4, after a POST, makes cached reads go back to the network. */
public final class NumberPickCallback implements Function1 {
    public final String value;
    public final int kind;

    public NumberPickCallback(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 4:
                SharedHolder.freshWindow = System.currentTimeMillis();
                return kotlin.Unit.INSTANCE;
            default:
                return Boolean.valueOf(PrefsStore.getString2("TOKEN").equals(this.value == null ? "" : this.value));
        }
    }
}
