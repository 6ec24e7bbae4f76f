package background;

import android.content.Context;

import kotlin.jvm.functions.Function2;

/** Holds the signed poster of the running number-pick reminder work (path, form fields) -> JSON answer. */
public final class ReminderPoster {
    public static Function2 poster;

    public static void register(Context context, Function2 post) {
        poster = post;
    }
}
