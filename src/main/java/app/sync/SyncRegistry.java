/*
 * Holds an insertion-ordered map and set, a CombinationUtil built with 13, and a volatile dirty
 * flag whose writes are visible across threads. It also has a static helper that closes a
 * resource.
 */
package app.sync;

import app.core.CombinationUtil;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class SyncRegistry {

    public final CombinationUtil lruCache = new CombinationUtil(13);
    public final LinkedHashMap entries = new LinkedHashMap();
    public final LinkedHashSet pending = new LinkedHashSet();
    public volatile boolean dirty;

    // 关闭资源，出错时包装为 RuntimeException 抛出
    public static void closeResource(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                // RuntimeExceptions thrown by close are wrapped here as well.
                throw new RuntimeException(e);
            }
        }
    }
}
