/*
 * Caches server responses on disk and builds a signed logout request. The mode 1 instance stores
 * plain JSON wrappers in a public folder under SHA-256-derived names. Every other mode stores
 * AES-GCM encrypted files named by a 64-hex key, using a key held in the Android keystore. Each
 * write goes through a temporary file and a rename, then trims its folder by total size and file
 * count. read, remove and write lock the instance, so each shared instance serializes only its own
 * callers.
 */
package app.cache;

import android.security.keystore.KeyGenParameterSpec;

import androidx.lifecycle.MutableLiveData;

import app.base.AppServices;
import app.device.DeviceIds;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import app.store.ActionCallable;
import app.sign.ChoiceUtil;
import app.util.PrefsStore;
import app.util2.AppHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResponseCache {
   public static String emptyText = "";
   public static final ResponseCache ENCRYPTED = new ResponseCache(0);
   public static final ResponseCache PUBLIC = new ResponseCache(1);
   public static final ResponseCache PLAIN = new ResponseCache(2);

   public final int mode;

   public ResponseCache(int mode) {
     this.mode = mode;
   }

   /**
    * Returns the metadata-free canonical form of a JSON object text. Any text the JSONObject
    * constructor rejects, such as a top-level array or plain words, comes back unchanged.
    */
   public static String parseCanonical(String text) {
      try {
         return toCanonical(new JSONObject(text), true);
      } catch (Throwable e) {
         return text;
      }
   }

   /**
    * Starts a request with the stored token. For a RetryLiveData target, the call is kept on it so
    * it can be run again, together with the handle returned by this first invocation. For any
    * other target, the result of invoke is discarded.
    */
   public static void bindWithToken(Observable source, MutableLiveData target) {
      String token = PrefsStore.getString("TOKEN");
      ActionCallable call = new ActionCallable(source, target, token, 4);
      if (target instanceof LifecycleAwareLiveData) {
         LifecycleAwareLiveData liveData = (LifecycleAwareLiveData) target;
         liveData.disposableSupplier = call;
         liveData.disposable = (Disposable) call.invoke();
         return;
      }
      call.invoke();
   }

   /**
    * mkdirs runs on every access, so the folder is recreated after the system clears the cache.
    * Its result is ignored, so a failed create only shows up when a file is written.
    */
   public static File getCustomerDir() {
      File cacheDir = AppServices.getAppContext().getCacheDir();
      File dir = new File(cacheDir, "customer-private-display-v1");
      dir.mkdirs();
      return dir;
   }

   public static File getPublicDir() {
      File cacheDir = AppServices.getAppContext().getCacheDir();
      File dir = new File(cacheDir, "xbc-public-responses-v1");
      dir.mkdirs();
      return dir;
   }

   /**
    * Maps any key to a fixed-form name. The key's UTF-8 bytes are hashed with SHA-256, each digest
    * byte is rendered by DigestByteTransform, the results are joined with no separator, and .json
    * is appended. The same key always yields the same file.
    */
   public static File getPublicFile(String key) throws IOException, NoSuchAlgorithmException {
      File dir = getPublicDir();
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      byte[] bytes = key.getBytes(Charsets.UTF_8);
      byte[] hash = digest.digest(bytes);
      String name = ArraysKt.joinToString(hash, "", "", "", -1, "...", new DigestByteTransform(0)) + ".json";
      return new File(dir, name);
   }

   /**
    * Accepts only keys of exactly 64 lowercase hex characters, which also keeps path separators
    * out of the name. Anything else throws IllegalArgumentException.
    */
   public static File getCustomerFile(String key) {
      Pattern pattern = Pattern.compile("[a-f0-9]{64}");
      if (!pattern.matcher(key).matches()) {
         throw new IllegalArgumentException("Failed requirement.");
      }
      return new File(getCustomerDir(), key.concat(".bin"));
   }

   /**
    * Modifies the caller's map. current is added before buildSign, so the signature covers it,
    * while random_id is added only after signing. random_id encrypts the device id together with
    * the same timestamp. The request is fire-and-forget through ResultObserver, and any exception,
    * checked or not, is rethrown as is.
    */
   public static void logout(TreeMap map) {
      try {
         String current = String.valueOf(System.currentTimeMillis());
         map.put("current", current);
         String token = PrefsStore.getString("TOKEN");
         String sign = ChoiceUtil.getSign(map);
         JSONObject object = new JSONObject();
         object.put("SystemId", DeviceIds.getSystemId(AppServices.getAppContext()));
         object.put("time", current);
         String payload = object.toString();
         map.put("random_id", AppHelper.encryptAes(payload, "REPLACE_WITH_32_BYTE_SECRET_KEY_"));
         ApiClient api = ApiServiceHolder.client;
         api.post("/api/account/logout", map, token, current, sign).subscribe(new NoOpCallback(null, 3));
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Builds an order-independent string. Object keys are sorted, and when ignoreMetadata is true,
    * requestId, traceId and serverTime are dropped. Each kept key or array index becomes a part
    * through CanonicalPartTransform. Strings are quoted, null and JSONObject.NULL both give null,
    * and other values use toString. For example, keys traceId, b, a yield the parts for a then b
    * inside braces.
    */
   public static String toCanonical(Object value, boolean ignoreMetadata) {
      if (value instanceof JSONObject) {
         Iterator<String> iterator = ((JSONObject) value).keys();
         Iterable<String> keys = SequencesKt.asIterable(SequencesKt.asSequence(iterator));
         ArrayList<String> kept = new ArrayList<>();
         for (String key : keys) {
            if (ignoreMetadata && ArraysKt.toSet(new String[]{"requestId", "traceId", "serverTime"}).contains(key)) {
               continue;
            }
            kept.add(key);
         }
         return CollectionsKt.joinToString(CollectionsKt.sorted(kept), ",", "{", "}", -1, "...",
               new JsonValueMapper(0, value));
      }
      if (value instanceof JSONArray) {
         return CollectionsKt.joinToString(RangesKt.until(0, ((JSONArray) value).length()), ",", "[", "]", -1, "...",
               new JsonValueMapper(1, value));
      }
      if (value != null && !value.equals(JSONObject.NULL)) {
         if (value instanceof String) {
            return JSONObject.quote((String) value);
         }
         return value.toString();
      }
      return "null";
   }

   /**
    * Locks the class, so two first calls on any instances cannot both miss the shared alias and
    * each generate a key. An
    * existing secret key under the alias is reused. Otherwise a new AES key is made, limited to
    * GCM without padding, with purpose 3 meaning encrypt plus decrypt.
    */
   public synchronized SecretKey getOrCreateKey() throws IOException, InvalidAlgorithmParameterException,
         KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
         CertificateException {
      synchronized (ResponseCache.class) {
      KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
      SecretKey key = null;
      keyStore.load(null);
      Key stored = keyStore.getKey("xbc_customer_display_cache_v1", null);
      if (stored instanceof SecretKey) {
         key = (SecretKey) stored;
      }
      if (key != null) {
         return key;
      }
      KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
      generator.init(new KeyGenParameterSpec.Builder("xbc_customer_display_cache_v1", 3)
            .setBlockModes("GCM")
            .setEncryptionPaddings("NoPadding")
            .build());
      return generator.generateKey();
      }
   }

   /**
    * Reads only the public wrapper format, whatever this instance's mode. Returns null for a
    * missing file, a file over 4259840 bytes, or any read or parse error. Deletes the file when
    * the schema is not 1, the entry is too old or dated in the future, the body exceeds 2097152
    * UTF-8 bytes, or the body's code is not 0 (a missing code counts as -1).
    */
   public synchronized CacheEntry read(String key, long maxAge, long now) {
      try {
         File file = getPublicFile(key);
         if (!file.isFile() || file.length() > 4259840L) {
            return null;
         }

         String raw = AppHelper.readFileText(file);
         JSONObject wrapper = new JSONObject(raw);
         long savedAt = wrapper.optLong("savedAt");
         int schema = wrapper.optInt("schema");
         if (schema != 1) {
            file.delete();
         } else if (now - savedAt < 0L || now - savedAt > maxAge) {
            file.delete();
         } else {
            String body = wrapper.getString("body");
            if (body.getBytes(Charsets.UTF_8).length > 2097152) {
               file.delete();
            } else if (new JSONObject(body).optInt("code", -1) != 0) {
               file.delete();
            } else {
               String mediaType = wrapper.optString("mediaType");
               return new CacheEntry(body, mediaType, savedAt);
            }
         }
         return null;
      } catch (Throwable e) {
         return null;
      }
   }

   /**
    * Mode 1 deletes the hashed public file. Every other mode deletes the encrypted file, which
    * needs a 64-hex key. All errors, including an invalid key, are swallowed.
    */
   public void remove(String key) {
      int mode = this.mode;
      synchronized (this) {
         switch (mode) {
            case 1:
               try {
                  getPublicFile(key).delete();
               } catch (Throwable ignored) {
               }
               return;
            default:
               try {
                  getCustomerFile(key).delete();
               } catch (Throwable ignored) {
               }
               break;
         }
      }
   }

   /**
    * The UTF-8 size is checked before anything is touched. Above 2097152 bytes in mode 1, or
    * 2000000 bytes otherwise, nothing is written and any older entry stays in place.
    */
   public void write(String key, String value, String mediaType, long now) {
      int mode = this.mode;
      synchronized (this) {
         switch (mode) {
            case 1: {
               Charset charset = Charsets.UTF_8;
               byte[] bytes = value.getBytes(charset);
               if (bytes.length <= 2097152) {
                  try {
                     File file = getPublicFile(key);
                     JSONObject wrapper = new JSONObject()
                        .put("schema", 1)
                        .put("savedAt", now)
                        .put("body", value)
                        .put("mediaType", mediaType);
                     // The temporary file sits in the same folder and is renamed over the target,
                     // so readers see either the old file or the complete new one. If the rename
                     // fails, the old entry remains.
                     File temporary = File.createTempFile("cache-", ".part", getPublicDir());
                     try {
                        String json = wrapper.toString();
                        FileOutputStream stream = new FileOutputStream(temporary);
                        try {
                           AppHelper.writeStringChunked(stream, json, charset);
                        } catch (Throwable t) {
                           DeviceIds.closeSuppressed(stream, t);
                           throw t;
                        }
                        stream.close();
                        if (!temporary.renameTo(file)) {
                           temporary.delete();
                        }
                     } finally {
                        // Also runs after an exception, so no .part file is left behind; the trim
                        // below counts only .json names.
                        if (temporary.exists()) {
                           temporary.delete();
                        }
                     }

                     // Trim the public cache to its size and entry count limits.
                     List entries = null;
                     File[] files = getPublicDir().listFiles();
                     if (files != null) {
                        ArrayList jsonFiles = new ArrayList<>();
                        for (File candidate : files) {
                           if (StringsKt.endsWith(candidate.getName(), ".json", false)) {
                              jsonFiles.add(candidate);
                           }
                        }
                        // Files are evicted in CacheFileComparator(0) order, which decides which
                        // entries go first; the file just written may itself be removed.
                        entries = CollectionsKt.sortedWith(jsonFiles, new FileAgeComparator(0));
                     }
                     if (entries == null) {
                        entries = CollectionsKt.emptyList();
                     }
                     long total = 0L;
                     Iterator iterator = entries.iterator();
                     while (iterator.hasNext()) {
                        total += ((File) iterator.next()).length();
                     }
                     int count = entries.size();
                     for (File entry : (List<File>) entries) {
                        // Example: 70 files totalling 10 MiB exceed the limit of 64, so the first
                        // six in sorted order are deleted and the loop stops at 64. A file that
                        // fails to delete is not subtracted, and the loop moves on to the next
                        // one.
                        if (total <= 33554432L && count <= 64) {
                           break;
                        }
                        long size = entry.length();
                        if (entry.delete()) {
                           total -= size;
                           count--;
                        }
                     }
                  } catch (Throwable ignored) {
                  }
               }
               return;
            }
            default: {
               Charset charset = Charsets.UTF_8;
               byte[] bytes = value.getBytes(charset);
               if (bytes.length > 2000000) {
                  break;
               }
               try {
                  Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                  cipher.init(1, getOrCreateKey());
                  // Binds the cache key as additional authenticated data, so decrypting these
                  // bytes under any other key name fails the GCM tag check.
                  cipher.updateAAD(key.getBytes(charset));
                  String plainText = new JSONObject()
                     .put("at", now)
                     .put("body", value)
                     .put("type", mediaType)
                     .toString();
                  byte[] plain = plainText.getBytes(charset);
                  // Stored layout: version byte, IV, then the ciphertext.
                  byte[] version = {1};
                  byte[] iv = cipher.getIV();
                  int ivLength = iv.length;
                  // Example: with a 12-byte IV, the header is 13 bytes, with version 1 at index 0
                  // and the IV at indexes 1 to 12. doFinal's output, which includes the GCM tag,
                  // follows from index 13.
                  byte[] header = Arrays.copyOf(version, 1 + ivLength);
                  System.arraycopy(iv, 0, header, 1, ivLength);
                  byte[] encrypted = cipher.doFinal(plain);
                  int headerLength = header.length;
                  int encryptedLength = encrypted.length;
                  byte[] payload = Arrays.copyOf(header, headerLength + encryptedLength);
                  System.arraycopy(encrypted, 0, payload, headerLength, encryptedLength);
                  // The key is validated only here, after encryption. A key that is not 64 hex
                  // characters throws, and the catch drops the write silently.
                  File file = getCustomerFile(key);
                  File temporary = File.createTempFile("write-", ".part", getCustomerDir());
                  try {
                     FileOutputStream stream = new FileOutputStream(temporary);
                     try {
                        stream.write(payload);
                     } catch (Throwable t) {
                        DeviceIds.closeSuppressed(stream, t);
                        throw t;
                     }
                     stream.close();
                     if (!temporary.renameTo(file)) {
                        temporary.delete();
                     }
                  } finally {
                     temporary.delete();
                  }

                  // Trim the encrypted cache to its size and entry count limits.
                  List entries = null;
                  File[] files = getCustomerDir().listFiles();
                  if (files != null) {
                     ArrayList binFiles = new ArrayList<>();
                     for (File candidate : files) {
                        if (StringsKt.endsWith(candidate.getName(), ".bin", false)) {
                           binFiles.add(candidate);
                        }
                     }
                     entries = CollectionsKt.sortedWith(binFiles, new FileAgeComparator(1));
                  }
                  if (entries == null) {
                     entries = CollectionsKt.emptyList();
                  }
                  long total = 0L;
                  Iterator iterator = entries.iterator();
                  while (iterator.hasNext()) {
                     total += ((File) iterator.next()).length();
                  }
                  int count = entries.size();
                  for (File entry : (List<File>) entries) {
                     // The encrypted folder keeps at most 96 files and 16777216 bytes, evicting in
                     // CacheFileComparator(1) order.
                     if (total <= 16777216L && count <= 96) {
                        break;
                     }
                     long size = entry.length();
                     if (entry.delete()) {
                        total -= size;
                        count--;
                     }
                  }
               } catch (Throwable ignored) {
               }
               break;
            }
         }
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
