package app.store;

import kotlin.jvm.functions.Function1;

/** A callback that takes the clicked row position (ListClickHandler kind 0). */
public interface NetworkCallback extends Function1 {
}
