package app.editor;

import java.util.ArrayList;
import java.util.List;

/** Queues editor actions and runs them all when flushed. */
public final class EditorHelper {
    public final List<Runnable> queued = new ArrayList<>();

    public static void flush(EditorHelper helper) {
        List<Runnable> actions = new ArrayList<>(helper.queued);
        helper.queued.clear();
        for (Runnable action : actions) {
            action.run();
        }
    }
}
