package compat;

import java.util.WeakHashMap;

/** Views registered for insets handling, held weakly so a closed popup's views can go. */
public final class ViewRegistry {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
