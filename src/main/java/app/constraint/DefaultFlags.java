package app.constraint;

import java.util.Collections;
import java.util.Map;

/** Tags carried by a captured image; EMPTY carries none. */
public final class DefaultFlags {
    public static final DefaultFlags EMPTY = new DefaultFlags(Collections.emptyMap());

    public final Map<String, Object> tags;

    private DefaultFlags(Map<String, Object> tags) {
        this.tags = tags;
    }
}
