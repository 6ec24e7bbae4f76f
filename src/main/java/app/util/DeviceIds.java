package app.util;

import java.util.ArrayList;

/** Splits a list of lottery ids such as "hb20x5,fj31x7". */
public final class DeviceIds {
    /** The non-blank ids of text separated by commas or spaces, trimmed, in order. */
    public static Iterable parseIds(String text) {
        ArrayList ids = new ArrayList();
        if (text == null) {
            return ids;
        }
        for (String part : text.split("[,，;\\s]+")) {
            String id = part.trim();
            if (!id.isEmpty()) {
                ids.add(id);
            }
        }
        return ids;
    }
}
