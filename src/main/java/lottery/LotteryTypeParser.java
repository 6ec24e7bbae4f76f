package lottery;

import android.content.Context;
import android.content.Intent;

import app.alvalia.PlayType;
import app.store.StoreBrandContext;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;

/** Companion of PlayType: reads a tab code back to its PlayType and opens the sports calculator home on a tab. */
public final class LotteryTypeParser {
    public static PlayType parse(String code) {
        if (code == null) {
            return null;
        }
        for (PlayType type : PlayType.values()) {
            if (type.code.equalsIgnoreCase(code.trim())) {
                return type;
            }
        }
        return null;
    }

    public static PlayType fromKey(String code) {
        return parse(code);
    }

    /** Bits of mask mark the arguments left at their defaults: 4 the store, 8 the (unused) extra flags. */
    public static void openHome(Context context, PlayType type, StoreBrandContext store, int mask) {
        if ((mask & 4) != 0) {
            store = null;
        }
        Intent intent = new Intent(context, AlvaLiaHomeActivity.class);
        if (type != null) {
            intent.putExtra("extra_initial_tab", type.code);
        }
        if (store != null) {
            store.writeTo(intent);
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openPlayType(Context context, PlayType type, StoreBrandContext store, int mask) {
        openHome(context, type, store, mask);
    }
}
