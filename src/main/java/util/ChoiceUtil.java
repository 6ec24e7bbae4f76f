package util;

import java.util.Collections;
import java.util.List;

/** The user's chosen issues as a list, kept ahead of the remote ones when tabs are merged. */
public final class ChoiceUtil {
    private ChoiceUtil() {
    }

    public static List choicesOf(Object issue) {
        return Collections.singletonList(issue);
    }
}
