/*
 * Runnable that stores a JSON payload in the public response cache under the public sports key,
 * stamped with the current time. Every kind performs the same write.
 */
package app.alvalia;

import app.cache.ResponseCache;

public final class CacheWriteTask implements Runnable {
    public final int kind;
    public final String payload;

    public CacheWriteTask(String payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                String payload = this.payload;
                // This key must match the one ConfigLoadTask reads and records as sourceKey, or
                // the stored payload is never loaded back.
                ResponseCache.PUBLIC.write("public-sports-v1:https://api.acme.example/", payload, "application/json", System.currentTimeMillis());
                return;
            }
            default: {
                String payload = this.payload;
                ResponseCache.PUBLIC.write("public-sports-v1:https://api.acme.example/", payload, "application/json", System.currentTimeMillis());
                return;
            }
        }
    }
}
