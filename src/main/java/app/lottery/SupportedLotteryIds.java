/*
 * Holds a fixed set of seven lottery type id strings, built once when the class loads.
 */
package app.lottery;

import java.util.Set;
import kotlin.collections.ArraysKt;

public abstract class SupportedLotteryIds {
    public static final Set<String> supportedIds = ArraysKt.toSet(new String[]{"pl3", "pl5", "fc3d", "hbpl5", "hbpl7", "js7ws", "shttcx4"});
}
