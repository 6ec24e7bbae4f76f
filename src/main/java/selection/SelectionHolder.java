package selection;

import java.util.LinkedHashSet;
import java.util.Set;

/** Holds a set of selected items. */
public final class SelectionHolder {
    public final Set items = new LinkedHashSet();
}
