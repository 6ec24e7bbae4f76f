/*
 * Decides, at each subscription, whether a request is answered from cache, from the network, or
 * from both. It checks the in-memory map in SharedHolder first, then the disk cache: an encrypted
 * per-key file for private entries, ResponseCache.PUBLIC otherwise. Anything older than maxAge is
 * discarded. A very fresh non-private entry is returned alone. Otherwise the network result goes
 * through ResponseHandler, any valid cached value is emitted ahead of it with ErrorFallback
 * guarding the request, and ResponseComparator suppresses a repeat.
 */
package app.cache;

import app.dispatch2.TaggedCallback;
import okhttp3.MediaType;
import io.reactivex.Observable;
import io.reactivex.functions.BiPredicate;
import kotlin.Pair;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import org.json.JSONObject;

public final class CacheFetcher implements Callable {
    public final String key;
    public final boolean sharedCache;
    public final boolean privateCache;
    public final long maxAge;
    public final Observable source;
    public final long generation;

    public CacheFetcher(String key, boolean sharedCache, boolean privateCache, long maxAge, Observable source, long generation) {
        this.key = key;
        this.sharedCache = sharedCache;
        this.privateCache = privateCache;
        this.maxAge = maxAge;
        this.source = source;
        this.generation = generation;
    }

    @Override
    public final Object call() {
        String key = this.key;
        boolean sharedCache = this.sharedCache;
        boolean privateCache = this.privateCache;
        long maxAge = this.maxAge;
        Observable source = this.source;
        long generation = this.generation;
        long currentTimeMillis = System.currentTimeMillis();
        Pair cached;
        if (key != null && (sharedCache || privateCache)) {
            // Locks sharedMap even though it reads cacheMap, because ResponseHandler writes
            // cacheMap under that same lock.
            synchronized (SharedHolder.sharedMap) {
                cached = (Pair) SharedHolder.cacheMap.get(key);
            }
        } else {
            cached = null;
        }
        CacheEntry read;
        if (key != null && (sharedCache || privateCache) && cached == null) {
            if (privateCache) {
                ResponseCache encryptedCache = ResponseCache.PLAIN;
                // Holding the PLAIN monitor keeps this read from interleaving with the directory
                // wipe in MultiTask kind 0, which takes the same lock.
                synchronized (encryptedCache) {
                    // File layout: version byte 1, 12-byte GCM nonce, then the ciphertext with the key as AAD.
                    CacheEntry entry = null;
                    try {
                        File file = ResponseCache.getCustomerFile(key);
                        if (file.isFile() && file.length() <= 2200000L) {
                            byte[] bytes = FilesKt.readBytes(file);
                            // With a 12-byte nonce and the 16-byte tag set by the 128-bit tag
                            // length, framing takes 29 bytes, so a shorter file has no payload and
                            // is deleted, as is one whose first byte is not version 1.
                            if (bytes.length < 30 || bytes[0] != 1) {
                                file.delete();
                            } else {
                                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                                SecretKey secretKey = encryptedCache.getOrCreateKey();
                                cipher.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(128, Arrays.copyOfRange(bytes, 1, 13)));
                                // The AAD must equal the key used when the file was written,
                                // otherwise the tag check fails and control reaches the catch
                                // below.
                                cipher.updateAAD(key.getBytes(Charsets.UTF_8));
                                byte[] plain = cipher.doFinal(Arrays.copyOfRange(bytes, 13, bytes.length));
                                JSONObject json = new JSONObject(new String(plain, Charsets.UTF_8));
                                long savedAt = json.optLong("at");
                                String body = json.optString("body");
                                long age = currentTimeMillis - savedAt;
                                // Example: maxAge 60000 and an entry saved 70000 ms ago gives age
                                // 70000, so the file is deleted; a body whose JSON code is not 0
                                // is deleted as well.
                                if (0L <= age && age <= maxAge && new JSONObject(body).optInt("code", -1) == 0) {
                                    entry = new CacheEntry(body, json.optString("type"), savedAt);
                                } else {
                                    file.delete();
                                }
                            }
                        }
                    } catch (Throwable error) {
                        // Any failure, such as a tag mismatch or malformed JSON, yields a miss,
                        // and this path leaves the file on disk.
                        entry = null;
                    }
                    read = entry;
                }
            } else {
                read = ResponseCache.PUBLIC.read(key, maxAge, currentTimeMillis);
            }
        } else {
            read = null;
        }
        if (cached == null) {
            cached = read != null ? new Pair(Long.valueOf(read.savedAt), new Callback(read.text, MediaType.parse(read.mediaType), null, false, false)) : null;
        }
        if (cached != null) {
            // Memory entries are re-checked here; a negative age, as after the clock moves back,
            // also counts as stale.
            long age = currentTimeMillis - ((Number) cached.getFirst()).longValue();
            if (0L > age || age > maxAge) {
                cached = null;
            }
        }
        if (!privateCache && cached != null) {
            long savedAt = ((Number) cached.getFirst()).longValue();
            // Example: a non-private entry saved 10000 ms ago and later than freshWindow is served
            // alone with no network call; at 30000 ms or more the network is queried too.
            if (currentTimeMillis - savedAt < 30000L && savedAt > SharedHolder.freshWindow) {
                return Observable.just(Callback.copy((Callback) cached.getSecond(), 19));
            }
        }
        ResponseHandler handler = new ResponseHandler(key, sharedCache, privateCache, generation);
        Observable data = source.map(new TaggedCallback(18, handler));
        if (privateCache) {
            ResponseFilter networkCallback = new ResponseFilter(0, generation);
            data = data.filter(new TaggedCallback(19, networkCallback));
        }
        if (cached != null) {

            // Installed only when a cached value exists, because the fallback re-emits that value
            // on network and server errors.
            ErrorFallback errorFallback = new ErrorFallback(privateCache, generation, cached);

            data = data.onErrorResumeNext(new TaggedCallback(16, errorFallback));
        }
        if (cached != null) {
            Observable just = Observable.just(Callback.copy((Callback) cached.getSecond(), 19));
            // The cached copy comes first; concat subscribes to the network source only after that
            // single item completes.
            data = Observable.concat(just, data);
        }

        ResponseComparator comparator = new ResponseComparator(privateCache);
        // Drops a network item that ResponseComparator judges equal to the item before it, so
        // subscribers do not see the same data twice.
        return data.distinctUntilChanged((BiPredicate) new TaggedCallback(17, comparator));
    }
}
