/*
 * Pairs an abstract set of drag, page and state callbacks with a companion of static helpers that
 * the rest of the app calls directly. The helpers keep a pending WeChat sign-in in the
 * "wechat_login_pending" preferences and store the account token as AES-GCM ciphertext under an
 * Android Keystore key. They also turn push payloads into started activities, and JSON objects or
 * intent extras into lottery rows and store-brand contexts. The largest part builds a bottom popup
 * for choosing parlay pass types and dan matches. showPassSelector creates the frame, and the two
 * picker builders refill one shared FrameLayout; every tap writes its choice through
 * AlvaLiaCalculator and then rebuilds the picker from what was stored. The closures share a
 * Ref.ObjectRef that holds the popup and a Ref.BooleanRef that holds the current mode.
 */
package app.ui.layout

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.security.keystore.KeyGenParameterSpec
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.TextView
import app.util.ToastHelper
import app.util.PrefsStore
import com.nortaza.caizhantong.base.BaseApplication
import com.nortaza.caizhantong.ui.activity.account.AccountSessionsActivity
import com.nortaza.caizhantong.ui.activity.community.CommunityDetailActivity
import com.nortaza.caizhantong.ui.activity.community.CommunityMyPostsActivity
import com.nortaza.caizhantong.ui.activity.message.MessageCenterActivity
import com.nortaza.caizhantong.ui.activity.alvalia.SportsResultHistoryActivity
import com.nortaza.caizhantong.ui.activity.storeentry.StorePostNoticeActivity
import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickHistoryActivity
import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiesan.PaiLieSanEntity
import com.nortaza.caizhantong.ui.activity.trends.item.local.gxklsc.GuangXiKuaiLeShuangCaiEntity
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj36x7.HeiLongJiang36Xuan7Entity
import com.nortaza.caizhantong.ui.activity.update.AppUpdateActivity
import device.DeviceIds
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.InvalidAlgorithmParameterException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.util.TreeMap
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import app.cache.ApiServiceHolder
import network.IgnoringObserver
import org.json.JSONObject
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef
import app.base.BaseActivity
import app.sign.ChoiceUtil
import app.alvalia.PlayType
import app.alvalia.ParlayBonusCalculator
import app.alvalia.AlvaLiaMatchSelectionSummary
import app.alvalia.AlvaLiaCalculator
import app.store.StoreBrandContext
import util.ViewStyler

/**
 * Subclasses must supply the clamp, release, position, drag-permission, page and state callbacks.
 * The remaining hooks have empty or zero defaults, so they need overriding only when a subclass
 * uses them.
 */
abstract class AppHelper {
  open fun getDefaultCount(): Int = 0

  open fun onDragStarted() {}

  open fun onDragEnded() {}

  abstract fun clampViewPositionHorizontal(
    child: View?,
    left: Int,
  ): Int

  abstract fun clampViewPositionVertical(
    child: View?,
    top: Int,
  ): Int

  abstract fun onViewReleased(
    releasedChild: View?,
    xvel: Float,
    yvel: Float,
  )

  abstract fun onPositionChanged(
    p0: View?,
    p1: Int,
    p2: Int,
  )

  open fun onViewAttached(
    attached: View?,
    tag: Int,
  ) {}

  open fun getItemOffset(child: View?): Int = 0

  abstract fun canDragView(
    p0: View?,
    p1: Int,
  ): Boolean

  abstract fun onPageChanged(page: Int)

  abstract fun onStateChanged(p0: String?)

  companion object {
    /** The WeChat sign-in flow in progress (prefs "wechat_login_pending"), or null when none is left or it expired. */
    @JvmStatic
    fun loadWechatLoginPending(context: Context): JSONObject? {
      // Mode 0 is Context.MODE_PRIVATE. This reader checks the keys that storeWechatLoginState
      // writes (flow, verifier, expiresAt), not the scope and expires keys that
      // savePendingWechatLogin writes.
      val prefs = context.getSharedPreferences("wechat_login_pending", 0)
      // getString can return null for a stored null, so both reads fall back to an empty string,
      // which the blank check below then treats as no pending flow.
      val flow = prefs.getString("flow", "") ?: ""
      val verifier = prefs.getString("verifier", "") ?: ""
      if (flow.isBlank() || verifier.isBlank()) return null
      // A missing expiresAt reads as 0, which is always in the past, so an entry without a
      // deadline is wiped like an expired one. clear() empties the whole file, including any code,
      // state or result values.
      if (prefs.getLong("expiresAt", 0L) < System.currentTimeMillis()) {
        prefs.edit().clear().apply()
        return null
      }
      // appId, result, code and state are copied as stored, or as empty strings when absent.
      return JSONObject().put("appId", prefs.getString("appId", "")).put("flow", flow).put("verifier", verifier)
        .put("result", prefs.getString("result", "")).put("code", prefs.getString("code", ""))
        .put("state", prefs.getString("state", ""))
    }

    /** Keeps the flow that the "begin" reply handed out until WeChat answers. */
    @JvmStatic
    fun storeWechatLoginState(context: Context, data: JSONObject) {
      // clear() runs first so no field from an earlier flow survives; flowId is kept under "flow".
      // expiresIn is taken as seconds, defaulting to 600, and turned into an absolute millisecond
      // deadline: expiresIn 300 at now = 1,000,000 ms gives expiresAt 1,300,000.
      context.getSharedPreferences("wechat_login_pending", 0).edit().clear()
        .putString("appId", data.optString("appId")).putString("flow", data.optString("flowId"))
        .putString("verifier", data.optString("verifier"))
        .putLong("expiresAt", System.currentTimeMillis() + data.optLong("expiresIn", 600L) * 1000L).apply()
    }

    // Compares threads rather than loopers, so it is true only on the thread that runs the main
    // looper.
    @JvmStatic
    fun isMainThread(): kotlin.Boolean = Looper.getMainLooper().thread == Thread.currentThread()

    // Accepts both Java whitespace and Unicode space separators, so a no-break space (U+00A0),
    // which isWhitespace alone rejects, still returns true.
    @JvmStatic
    fun isWhitespace(c: Char): Boolean = Character.isWhitespace(c) || Character.isSpaceChar(c)

    // Fills every number slot with -10 and leaves the time empty, giving a placeholder row that
    // carries only the draw number no.
    @JvmStatic
    fun emptyHeiLongJiang36Xuan7(no: Int) = HeiLongJiang36Xuan7Entity(-10, -10, -10, -10, -10, -10, -10, no, "")

    // optInt gives 0 for a missing or non-numeric key and optString gives an empty string, so a
    // malformed object turns into a row of zeros rather than an exception.
    @JvmStatic
    fun parseHeiLongJiang36Xuan7(obj: JSONObject) =
      HeiLongJiang36Xuan7Entity(
        obj.optInt("n1"),
        obj.optInt("n2"),
        obj.optInt("n3"),
        obj.optInt("n4"),
        obj.optInt("n5"),
        obj.optInt("n6"),
        obj.optInt("n7"),
        obj.optInt("no"),
        obj.optString("time"),
      )

    // Same -10 placeholder layout as the HeiLongJiang36Xuan7 variant above.
    @JvmStatic
    fun emptyGuangXiKuaiLeShuangCai(no: Int) = GuangXiKuaiLeShuangCaiEntity(-10, -10, -10, -10, -10, -10, -10, no, "")

    @JvmStatic
    fun parseGuangXiKuaiLeShuangCai(obj: JSONObject) =
      GuangXiKuaiLeShuangCaiEntity(
        obj.optInt("n1"),
        obj.optInt("n2"),
        obj.optInt("n3"),
        obj.optInt("n4"),
        obj.optInt("n5"),
        obj.optInt("n6"),
        obj.optInt("n7"),
        obj.optInt("no"),
        obj.optString("time"),
      )

    // Derives the sum, the largest gap and the last digit of the sum from three digits. For n1=3,
    // n2=8, n3=5: num is 16, the gaps are 5, 2 and 3, so maxSpan is 5 and the tail is 16 % 10 = 6.
    @JvmStatic
    fun parsePaiLieSan(obj: JSONObject): PaiLieSanEntity {
      val n1 = obj.optInt("n1")
      val n2 = obj.optInt("n2")
      val n3 = obj.optInt("n3")
      val num = n1 + n2 + n3
      var span = abs(n1 - n2)
      val span2 = abs(n1 - n3)
      val span3 = abs(n2 - n3)
      // After this step span holds the larger of |n1-n2| and |n1-n3|; the next line compares it
      // with |n2-n3| to get the overall largest gap.
      if (span2 > span) {
        span = span2
      }
      // 最大跨度
      val maxSpan = if (span3 <= span) span else span3
      return PaiLieSanEntity(
        n1,
        n2,
        n3,
        num,
        maxSpan,
        num % 10,
        obj.optInt("no"),
        obj.optString("time"),
      )
    }

    // Accepts 2 through 36 inclusive, the radix range that Java digit conversion supports; 1 or
    // less and 37 or more throw.
    @JvmStatic
    fun checkRadix(radix: Int) {
      if (2 > radix || radix >= 37) {
        throw IllegalArgumentException("radix " + radix + " was not in valid range " + IntRange(2, 36))
      }
    }

    // Only the upper bound is checked, and toIndex equal to size passes as an exclusive end.
    @JvmStatic
    fun checkToIndex(
      toIndex: Int,
      size: Int,
    ) {
      if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
      }
    }

    // Rounds half away from zero by moving 0.5 toward the value's sign before truncating: 2.5
    // gives 3, -2.5 gives -3, and -2.4 becomes -2.9, which truncates to -2.
    @JvmStatic
    fun round(value: Float): Int = (value + (if (value < 0.0f) -0.5f else 0.5f)).toInt()

    // Uses plain Int addition, so a total beyond Int range wraps around; an empty array returns 0.
    @JvmStatic
    fun sum(values: IntArray): Int {
      var total = 0
      for (value in values) {
        total += value
      }
      return total
    }

    // Euclidean distance computed in double and narrowed to Float; (0,0) to (3,4) gives 5.0.
    @JvmStatic
    fun distance(
      x1: Float,
      y1: Float,
      x2: Float,
      y2: Float,
    ): Float {
      val dx = (x1 - x2).toDouble()
      val dy = (y1 - y2).toDouble()
      return Math.sqrt(dy * dy + dx * dx).toFloat()
    }

    // Integer-coordinate overload with the same formula; the differences are taken in Int before
    // widening to double.
    @JvmStatic
    fun distance(
      x1: Int,
      y1: Int,
      x2: Int,
      y2: Int,
    ): Float {
      val dx = (x1 - x2).toDouble()
      val dy = (y1 - y2).toDouble()
      return Math.sqrt(dy * dy + dx * dx).toFloat()
    }

    // Converts dp to pixels with the screen density and rounds by adding 0.5 before truncating: at
    // density 1.5, a value of 3 gives 4.5 + 0.5 = 5.
    @JvmStatic
    fun dp(
      activity: BaseActivity,
      value: Int,
    ): Int = (value * activity.resources.displayMetrics.density + 0.5f).toInt()

    // After an exact match fails and ignoreCase is set, compares the upper-case forms, then the
    // lower-case forms of those. The second step catches characters whose upper-case forms differ
    // but share a lower-case form.
    @JvmStatic
    fun charsEqual(
      first: Char,
      second: Char,
      ignoreCase: Boolean,
    ): Boolean {
      if (first == second) {
        return true
      }
      if (!ignoreCase) {
        return false
      }
      val upper1 = Character.toUpperCase(first)
      val upper2 = Character.toUpperCase(second)
      return upper1 == upper2 || Character.toLowerCase(upper1) == Character.toLowerCase(upper2)
    }

    // Reaches Kotlin's internal createFailure, which ordinary code cannot see; the Suppress
    // annotation lets this file call it. The returned Any is the boxed failure value held inside a
    // Result.
    @JvmStatic
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun createFailure(exception: Throwable): Any = kotlin.createFailure(exception)

    // Plain alias of createFailure with the same return value.
    @JvmStatic
    fun wrapFailure(exception: Throwable): Any = createFailure(exception)

    // Rethrows the wrapped exception when value is a Result.Failure; any other value, null
    // included, returns normally.
    @JvmStatic
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun throwOnFailure(value: Any?) {
      if (value is Result.Failure) {
        throw value.exception
      }
    }

    // 挂起直到生产者通道关闭，随后执行收尾回调。
    @JvmStatic
    suspend fun awaitProducerClose(
      scope: ProducerScope<*>,
      onClose: () -> Unit,
    ) {
      // In a produce block the coroutine's Job is the ProducerScope itself, so this identity check
      // rejects calls made from a child coroutine or any other context before anything suspends.
      if (coroutineContext[Job] !== scope) {
        throw IllegalStateException("awaitClose() can only be invoked from the producer context")
      }
      // onClose sits in finally, so it also runs when the wait is cancelled rather than ended by
      // the channel closing.
      try {
        // The close handler resumes the continuation once the channel closes, which ends the
        // suspension and lets finally run.
        suspendCancellableCoroutine<Unit> { cont ->
          scope.invokeOnClose { cont.resume(Unit) }
        }
      } finally {
        onClose()
      }
    }

    // 启动对应的推送路由页面。
    @JvmStatic
    fun openPushRoute(
      context: Context,
      data: Map<String, *>,
    ) {
      // Does nothing when no token is stored, so pushes are ignored while logged out.
      if (!PrefsStore.getString("TOKEN").isBlank()) {
        // A push addressed to an account goes ahead only when that account equals the stored
        // ACCOUNT; a missing or blank account is accepted for anyone.
        val account = data["account"] as CharSequence?
        if (account == null || account.isBlank() || data["account"] == PrefsStore.getString("ACCOUNT")) {
          val routeType = data["route_type"] as String?
          val s4 = (routeType ?: "").trim()
          // A route_type of exactly "community" (compared case-sensitively after trimming) is
          // dropped with no tracking call and no navigation.
          if (!s4.equals("community", ignoreCase = false)) {
            val route = data["route_id"] as String?
            val s5 = (route ?: "").trim()
            // A push_id that is missing or not numeric becomes 0, and only a positive id sends the
            // open-tracking request.
            val pushId = data["push_id"] as String?
            val num = (pushId ?: "").toLongOrNull() ?: 0L
            if (num > 0L && !PrefsStore.getString("TOKEN").isBlank()) {
              // The TreeMap keeps keys in alphabetical order (app_instance_id, current, outbox_id)
              // when the map is handed to ChoiceUtil.getSign and to the post.
              val map = TreeMap<String, String>()
              map["outbox_id"] = num.toString()
              map["app_instance_id"] = DeviceIds.getAppInstanceId(context)
              // The same millisecond timestamp goes into the signed map and is passed again as a
              // separate post argument.
              val current = System.currentTimeMillis().toString()
              map["current"] = current
              val token = PrefsStore.getString("TOKEN")
              val sign = ChoiceUtil.getSign(map)
              // IgnoringObserver discards the reply, and the navigation below does not wait for
              // it.
              ApiServiceHolder.client
                .post("/api/push/track/open", map, token, current, sign)
                .subscribe(IgnoringObserver())
            }

            // Any route type not listed, including a blank one, falls to the else branch and opens
            // the message center with route_id passed as push_message_id.
            val intent: Intent =
              when (s4) {
                "account_sessions", "security_login" -> {
                  Intent(context, AccountSessionsActivity::class.java)
                }

                "sports_result" -> {
                  // route_id is parsed as the plan id and defaults to 0 when it is not a number.
                  val withPlan =
                    Intent(
                      context,
                      SportsResultHistoryActivity::class.java,
                    ).putExtra(
                      "plan_id",
                      s5.toLongOrNull() ?: 0L,
                    )
                  // owner_scope is the stored uid, else ACCOUNT, else the literal "guest".
                  var uid = ViewStyler.readPref("uid")
                  if (uid.isBlank()) {
                    uid = ViewStyler.readPref("ACCOUNT")
                  }
                  withPlan.putExtra(
                    "owner_scope",
                    if (!uid.isBlank()) {
                      uid
                    } else {
                      "guest"
                    },
                  )
                }

                "community_mine" -> {
                  Intent(context, CommunityMyPostsActivity::class.java)
                }

                "community_post" -> {
                  Intent(context, CommunityDetailActivity::class.java).putExtra("community_post_id", s5)
                }

                "store_post" -> {
                  // route_id is split at its first colon: "abc:42" gives store_slug abc and
                  // post_id 42. Without a colon the slug is the whole value and post_id is empty.
                  val s6 = s5.substringBefore(':').trim()
                  val s7 = s5.substringAfter(':', "").trim()
                  Intent(context, StorePostNoticeActivity::class.java)
                    .putExtra("store_slug", s6)
                    .putExtra("post_id", s7)
                }

                "app_update" -> {
                  Intent(context, AppUpdateActivity::class.java)
                }

                "number_pick_result" -> {
                  // route_id becomes reminder_id, and owner_scope is chosen the same way as for
                  // sports_result.
                  val withReminder =
                    Intent(context, NumberPickHistoryActivity::class.java)
                      .putExtra(
                        "reminder_id",
                        s5.toLongOrNull() ?: 0L,
                      )
                  var uid = ViewStyler.readPref("uid")
                  if (uid.isBlank()) {
                    uid = ViewStyler.readPref("ACCOUNT")
                  }
                  withReminder.putExtra(
                    "owner_scope",
                    if (!uid.isBlank()) {
                      uid
                    } else {
                      "guest"
                    },
                  )
                }

                else -> {
                  Intent(
                    context,
                    MessageCenterActivity::class.java,
                  ).putExtra(
                    "push_message_id",
                    s5,
                  )
                }
              }
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
            intent.addFlags(335544320)
            // With NEW_TASK set above, this start also works from a context that is not an
            // Activity, such as an application or service context.
            context.startActivity(intent)
          }
        }
      }
    }

    // A null or empty token and a failed encryption both remove TOKEN, so this method never writes
    // a plaintext token. The preferences file is named after the package.
    @JvmStatic
    fun saveToken(token: String?) {
      val value = token ?: ""
      if (value.isEmpty()) {
        val mContext = BaseApplication.mContext
        mContext.getSharedPreferences(mContext.packageName, 0).edit().remove("TOKEN").apply()
        return
      }
      // Passing retried=false lets encryptToken reset the key once and try again before giving up.
      val encrypted = encryptToken(value, false)
      if (encrypted == null) {
        val mContext = BaseApplication.mContext
        mContext.getSharedPreferences(mContext.packageName, 0).edit().remove("TOKEN").apply()
        return
      }
      val mContext = BaseApplication.mContext
      mContext.getSharedPreferences(mContext.packageName, 0).edit().putString("TOKEN", encrypted).apply()
    }

    // 当前账号（uid 与 token）的 SHA-256 摘要。
    @JvmStatic
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun scopeHash(): String {
      // Hashes uid and TOKEN joined by a bar, so a change to either gives a different scope. The
      // result is 64 lowercase hex characters, two for each of the 32 digest bytes.
      val digest = MessageDigest.getInstance("SHA-256")
      val bytes = (PrefsStore.getString("uid") + "|" + PrefsStore.getString("TOKEN")).toByteArray(Charsets.UTF_8)
      val hash = digest.digest(bytes)
      return hash.joinToString("") { "%02x".format(it) }
    }

    @JvmStatic
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun savePendingWechatLogin(
      context: Context,
      json: JSONObject,
    ) {
      // Binds the flow to scopeHash() of the current uid and token. expiresMs is stored as given,
      // an absolute millisecond deadline, under the keys scope and expires.
      context
        .getSharedPreferences("wechat_login_pending", 0)
        .edit()
        .clear()
        .putString("scope", scopeHash())
        .putString("flow", json.optString("flowId"))
        .putString("verifier", json.optString("verifier"))
        .putString("appId", json.optString("appId"))
        .putLong("expires", json.optLong("expiresMs"))
        .apply()
    }

    @JvmStatic
    fun readPendingWechatLogin(context: Context): JSONObject? {
      val sharedPreferences = context.getSharedPreferences("wechat_login_pending", 0)
      // Returns the flow only when it was saved under the same uid and token and its deadline is
      // still ahead; a missing expires reads as 0 and fails. Stale entries are left in place
      // rather than cleared.
      if (sharedPreferences.getString("scope", "") == scopeHash() &&
        sharedPreferences.getLong("expires", 0L) > System.currentTimeMillis()
      ) {
        return JSONObject()
          .put("flow", sharedPreferences.getString("flow", ""))
          .put("verifier", sharedPreferences.getString("verifier", ""))
          .put("appId", sharedPreferences.getString("appId", ""))
          .put("state", sharedPreferences.getString("state", ""))
          .put("code", sharedPreferences.getString("code", ""))
          .put("result", sharedPreferences.getString("result", ""))
      }
      return null
    }

    // 使用 AndroidKeyStore 中的密钥加密；失败时删除旧密钥重试一次。
    @JvmStatic
    fun encryptToken(
      value: String,
      retried: Boolean,
    ): String? {
      try {
        // The key requires randomized encryption, so the cipher generates its own IV. That IV is
        // read back below and stored with the ciphertext.
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // Mode 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, getOrCreateTokenKey())
        val encrypted = cipher.doFinal(value.toByteArray(StandardCharsets.UTF_8))
        // Output is "enc:v1:", the Base64 IV, a colon and the Base64 ciphertext with the GCM tag
        // appended. Flag 2 is NO_WRAP, so the string holds no line breaks.
        return "enc:v1:" + Base64.encodeToString(cipher.iv, 2) + ":" + Base64.encodeToString(encrypted, 2)
      } catch (e: Exception) {
        // On the first failure the keystore entry is deleted, so the retry makes
        // getOrCreateTokenKey generate a fresh key. Errors while deleting are ignored, and a
        // second failure returns null.
        if (!retried) {
          try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            if (keyStore.containsAlias("com.nortaza.caizhantong.account_token")) {
              keyStore.deleteEntry("com.nortaza.caizhantong.account_token")
            }
          } catch (ignored: Exception) {
          }
          return encryptToken(value, true)
        }
        return null
      }
    }

    @JvmStatic
    @Throws(
      IOException::class,
      InvalidAlgorithmParameterException::class,
      KeyStoreException::class,
      NoSuchAlgorithmException::class,
      NoSuchProviderException::class,
      UnrecoverableKeyException::class,
      CertificateException::class,
    )
    // Loading AndroidKeyStore with a null parameter opens that provider; an existing key under the
    // alias is returned as is.
    fun getOrCreateTokenKey(): SecretKey {
      val keyStore = KeyStore.getInstance("AndroidKeyStore")
      keyStore.load(null)
      if (keyStore.containsAlias("com.nortaza.caizhantong.account_token")) {
        return keyStore.getKey("com.nortaza.caizhantong.account_token", null) as SecretKey
      }
      // Purpose 3 combines encrypt and decrypt. The new key is limited to GCM without padding and
      // refuses caller-supplied IVs.
      val generator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
      generator.init(
        KeyGenParameterSpec
          .Builder("com.nortaza.caizhantong.account_token", 3)
          .setBlockModes("GCM")
          .setEncryptionPaddings("NoPadding")
          .setRandomizedEncryptionRequired(true)
          .build(),
      )
      return generator.generateKey()
    }

    @JvmStatic
    fun parseStoreBrand(intent: Intent?): StoreBrandContext? {
      // A brand needs both slug and name to be non-blank after trimming, otherwise the result is
      // null. Avatar text falls back to the first character of the name, and the domain falls back
      // to the slug plus a fixed suffix. For slug shop and name Star with no other extras, the
      // avatar is S.
      if (intent != null) {
        val slugExtra = intent.getStringExtra("store_brand_slug")
        val slug = (slugExtra ?: "").trim()
        val nameExtra = intent.getStringExtra("store_brand_name")
        val name = (nameExtra ?: "").trim()
        if (!slug.isBlank() && !name.isBlank()) {
          val avatarTextExtra = intent.getStringExtra("store_brand_avatar_text")
          val avatarText = (avatarTextExtra ?: "").trim()
          val avatar = if (avatarText.isBlank()) name.take(1) else avatarText
          val avatarUrlExtra = intent.getStringExtra("store_brand_avatar_url")
          val avatarUrl = (avatarUrlExtra ?: "").trim()
          val domainExtra = intent.getStringExtra("store_brand_domain")
          val domainValue = (domainExtra ?: "").trim()
          val domain = if (domainValue.isBlank()) slug + ".brand.example" else domainValue
          return StoreBrandContext(slug, name, avatar, avatarUrl, domain)
        }
      }
      return null
    }

    @JvmStatic
    fun createDivider(act: BaseActivity): View {
      // A full-width line one pixel tall, not one dp, so it stays a hairline at every density.
      val view = View(act)
      view.setBackgroundColor(Color.parseColor("#E5E7EB"))
      view.layoutParams = LinearLayout.LayoutParams(-1, 1)
      return view
    }

    @JvmStatic
    fun selectionsForTab(tab: PlayType?): ArrayList<*> {
      // A null tab means all play types, so callers pass null to work across every tab.
      if (tab == null) {
        return AlvaLiaCalculator.flattenAllOptions()
      }
      return AlvaLiaCalculator.flattenTabOptions(tab)
    }

    @JvmStatic
    fun createHeaderRow(
      activity: BaseActivity,
      title: String?,
      onClose: () -> Unit,
    ): LinearLayout {
      // A horizontal row 54dp tall. The title takes the free width through weight 1, and the close
      // label wraps its text at the end; tapping it calls onClose, which callers use to dismiss
      // the popup.
      val row = LinearLayout(activity)
      row.orientation = 0
      row.gravity = 16
      row.setPadding(dp(activity, 16), 0, dp(activity, 8), 0)
      row.layoutParams = LinearLayout.LayoutParams(-1, dp(activity, 54))
      val titleView = TextView(activity)
      titleView.text = title
      ViewStyler.styleText("#111827", titleView, 16.0f)
      val typeface = Typeface.DEFAULT_BOLD
      titleView.typeface = typeface
      titleView.gravity = 16
      titleView.layoutParams = LinearLayout.LayoutParams(0, -1, 1.0f)
      row.addView(titleView)
      val close = TextView(activity)
      close.text = "关闭"
      close.setTextColor(Color.parseColor("#64748B"))
      close.textSize = 13.0f
      close.typeface = typeface
      close.gravity = 17
      close.setPadding(dp(activity, 12), 0, dp(activity, 8), 0)
      close.layoutParams = LinearLayout.LayoutParams(-2, -1)
      close.setOnClickListener { onClose() }
      row.addView(close)
      return row
    }

    @JvmStatic
    fun showPopup(
      activity: BaseActivity,
      content: LinearLayout,
    ): PopupWindow {
      // Full width with wrapping height, shown at the bottom (gravity 80) of the activity's decor
      // view. The transparent background is set so taps outside dismiss it. Focusable, with
      // INPUT_METHOD_NEEDED and ADJUST_RESIZE (16), lets a soft keyboard open and resize the
      // window. The posted update() re-measures the popup after its first layout.
      val popup = PopupWindow(content, -1, -2)
      popup.setBackgroundDrawable(ColorDrawable(0))
      popup.isOutsideTouchable = true
      popup.animationStyle = 2131821804
      popup.isFocusable = true
      popup.isTouchable = true
      popup.inputMethodMode = 1
      popup.softInputMode = 16
      popup.showAtLocation(activity.window.decorView, 80, 0, 0)
      popup.contentView.post { popup.update() }
      return popup
    }

    @JvmStatic
    fun applyMultiplier(
      activity: BaseActivity,
      tab: PlayType?,
      refresh: () -> Any?,
      value: String,
    ): Boolean {
      // Blank input shows a toast and returns false. Non-numeric input becomes 1, and numbers are
      // clamped to 1..50000: "0" gives 1, "80000" gives 50000, "abc" gives 1. The multiple is
      // saved for the tab before refresh runs.
      if (value.isBlank()) {
        ToastHelper.show("请输入倍数")
        return false
      }
      val parsed = value.toIntOrNull()
      val multiple = if (parsed != null) parsed.coerceIn(1, 50000) else 1
      AlvaLiaCalculator.setFold(multiple, tab)
      refresh()
      return true
    }

    @JvmStatic
    fun showPassSelector(
      activity: BaseActivity,
      tab: PlayType?,
      useDan: Boolean,
      onChanged: () -> Unit,
    ) {
      // With no selected matches for the tab, only a toast is shown and no popup opens.
      val selections = selectionsForTab(tab)
      if (AlvaLiaCalculator.countUniqueMatches(selections) <= 0) {
        ToastHelper.show("请先选择场次")
        return
      }

      val root = LinearLayout(activity)
      root.orientation = 1
      root.setBackgroundResource(2131165439)
      val singleModeTab = TextView(activity)
      val danModeTab = TextView(activity)
      val modeTabs = FrameLayout(activity)
      // showPopup fills popupRef only at the end, so the close and done handlers read it when
      // tapped rather than capturing it now. mode holds the single-or-dan flag that both tab
      // handlers change.
      val popupRef = ObjectRef<Any?>()
      val mode = BooleanRef()
      mode.element = useDan
      root.addView(
        createHeaderRow(activity, "选择过关方式") {
          (popupRef.element as PopupWindow?)?.dismiss()
        },
      )
      root.addView(createDivider(activity))
      val modeRow = LinearLayout(activity)
      modeRow.orientation = 0
      modeRow.gravity = 17
      modeRow.setPadding(dp(activity, 14), dp(activity, 10), dp(activity, 14), dp(activity, 10))
      modeRow.layoutParams = LinearLayout.LayoutParams(-1, dp(activity, 60))
      singleModeTab.text = "过关方式"
      singleModeTab.gravity = 17
      val typeface = Typeface.DEFAULT_BOLD
      singleModeTab.typeface = typeface
      singleModeTab.textSize = 13.0f
      singleModeTab.includeFontPadding = false
      val singleParams = LinearLayout.LayoutParams(0, dp(activity, 40), 1.0f)
      singleParams.rightMargin = dp(activity, 4)
      singleModeTab.layoutParams = singleParams
      // Switching tab sets the flag, recolours both tabs, then replaces the modeTabs content with
      // the matching picker.
      singleModeTab.setOnClickListener {
        mode.element = false
        updateButtonStates(tab, singleModeTab, mode, danModeTab)
        buildMultiPassPicker(tab, modeTabs, activity, onChanged, singleModeTab, mode, danModeTab)
      }
      modeRow.addView(singleModeTab)
      danModeTab.text = "定胆"
      danModeTab.gravity = 17
      danModeTab.typeface = typeface
      danModeTab.textSize = 13.0f
      danModeTab.includeFontPadding = false
      val danParams = LinearLayout.LayoutParams(0, dp(activity, 40), 1.0f)
      danParams.leftMargin = dp(activity, 4)
      danModeTab.layoutParams = danParams
      danModeTab.setOnClickListener {
        mode.element = true
        updateButtonStates(tab, singleModeTab, mode, danModeTab)
        buildDanPicker(tab, modeTabs, activity, onChanged, singleModeTab, mode, danModeTab)
      }
      modeRow.addView(danModeTab)
      root.addView(modeRow)
      // modeTabs has a fixed 320dp height, and each picker fills it with a ScrollView.
      modeTabs.layoutParams = LinearLayout.LayoutParams(-1, dp(activity, 320))
      root.addView(modeTabs)
      root.addView(createDivider(activity))
      val actionContent = LinearLayout(activity)
      actionContent.setPadding(dp(activity, 14), dp(activity, 10), dp(activity, 14), dp(activity, 16))
      val doneButton = TextView(activity)
      doneButton.text = "完成"
      doneButton.gravity = 17
      doneButton.includeFontPadding = false
      doneButton.typeface = typeface
      doneButton.textSize = 14.0f
      doneButton.setTextColor(-1)
      doneButton.setBackgroundResource(2131165443)
      doneButton.layoutParams = LinearLayout.LayoutParams(-1, dp(activity, 44))
      doneButton.setOnClickListener { (popupRef.element as PopupWindow?)?.dismiss() }
      actionContent.addView(doneButton)
      root.addView(actionContent)
      // The initial state follows useDan: both tabs are coloured first, then the matching picker
      // is built before the popup is shown.
      updateButtonStates(tab, singleModeTab, mode, danModeTab)
      if (mode.element) {
        buildDanPicker(tab, modeTabs, activity, onChanged, singleModeTab, mode, danModeTab)
      } else {
        buildMultiPassPicker(tab, modeTabs, activity, onChanged, singleModeTab, mode, danModeTab)
      }
      popupRef.element = showPopup(activity, root)
    }

    @JvmStatic
    fun updateButtonStates(
      tab: PlayType?,
      singleModeTab: TextView,
      mode: BooleanRef,
      danModeTab: TextView,
    ) {
      // Builds a fresh parlay config from the current selections only to count the dan matches, so
      // the label shows what AlvaLiaCalculator holds now. The active tab gets white text and the
      // selected background; with 2 dan matches the dan tab reads its base label plus " 2".
      val danCount = AlvaLiaCalculator.buildParlayConfig(selectionsForTab(tab), tab, null).danMatchIds.size
      val danMode = mode.element
      singleModeTab.setTextColor(Color.parseColor(if (!danMode) "#FFFFFF" else "#64748B"))
      singleModeTab.setBackgroundResource(if (!danMode) 2131165443 else 2131165444)
      val danSelected = mode.element
      danModeTab.setTextColor(Color.parseColor(if (danSelected) "#FFFFFF" else "#64748B"))
      danModeTab.setBackgroundResource(if (danSelected) 2131165443 else 2131165444)
      danModeTab.text = if (danCount > 0) "定胆 $danCount" else "定胆"
    }

    // 构建可选场次列表并支持选择固定参与场次。
    @JvmStatic
    fun buildDanPicker(
      tab: PlayType?,
      modeTabs: FrameLayout,
      act: BaseActivity,
      onChanged: () -> Unit,
      singleModeTab: TextView,
      mode: BooleanRef,
      danModeTab: TextView,
    ) {
      val selections = selectionsForTab(tab)
      val pickableRows = AlvaLiaCalculator.summarizeMatches(selections) as List<AlvaLiaMatchSelectionSummary>
      // maxParlay is the count parsed from the stored parlay type. maxDan is the smaller of
      // maxParlay - 1 and the match count - 1, never below 0. A count of 4 with 3 matches gives
      // min(3, 2) = 2; a count of 1 gives 0, which shows the hint instead of rows.
      val maxParlay =
        AlvaLiaCalculator.parseOptionCount(AlvaLiaCalculator.buildParlayConfig(selections, tab, null).parlayType)
      var maxDan: Int
      if (maxParlay <= 1) {
        maxDan = 0
      } else {
        maxDan = min(maxParlay - 1, AlvaLiaCalculator.countUniqueMatches(selections) - 1)
        if (maxDan < 0) {
          maxDan = 0
        }
      }
      // A snapshot of the current dan ids, used only to colour the buttons at build time.
      val dan = AlvaLiaCalculator.buildParlayConfig(selections, tab, null).danMatchIds.toMutableSet()
      modeTabs.removeAllViews()
      val scrollView = ScrollView(act)
      scrollView.layoutParams = FrameLayout.LayoutParams(-1, -1)
      val content = LinearLayout(act)
      content.orientation = 1
      content.setPadding(dp(act, 14), dp(act, 12), dp(act, 14), dp(act, 18))
      content.addView(createTitleRow(act, "定胆", if (maxDan > 0) "最多${maxDan}场" else ""))
      if (maxDan <= 0) {
        val hint = TextView(act)
        hint.text = "当前过关方式不能设胆"
        hint.gravity = 17
        hint.setTextColor(Color.parseColor("#64748B"))
        hint.textSize = 14.0f
        hint.layoutParams = LinearLayout.LayoutParams(-1, dp(act, 180))
        content.addView(hint)
      } else {
        for (data in pickableRows) {
          val isDan = dan.contains(data.matchKey)
          // Each tap toggles through AlvaLiaCalculator with maxDan as the cap and notifies the
          // caller. It then rebuilds this picker, so the colours come from the stored state rather
          // than the snapshot.
          val toggleDan = {
            AlvaLiaCalculator.toggleDan(tab, data.matchKey, maxDan)
            onChanged()
            updateButtonStates(tab, singleModeTab, mode, danModeTab)
            buildDanPicker(tab, modeTabs, act, onChanged, singleModeTab, mode, danModeTab)
          }
          val row = LinearLayout(act)
          row.orientation = 0
          row.gravity = 16
          row.setPadding(dp(act, 12), dp(act, 10), dp(act, 10), dp(act, 10))
          row.setBackgroundResource(2131165444)
          val rowParams = LinearLayout.LayoutParams(-1, -2)
          rowParams.topMargin = dp(act, 10)
          row.layoutParams = rowParams
          val texts = LinearLayout(act)
          texts.orientation = 1
          texts.layoutParams = LinearLayout.LayoutParams(0, -2, 1.0f)
          val titleView = TextView(act)
          // The match number goes through stripNorthSinglePrefix before it is joined with the team
          // names.
          titleView.text =
            StringBuilder(AlvaLiaCalculator.stripNorthSinglePrefix(data.matchNo))
              .append("  ")
              .append(data.homeTeam)
              .append(" VS ")
              .append(data.awayTeam)
              .toString()
          titleView.setTextColor(Color.parseColor("#111827"))
          titleView.textSize = 14.0f
          val typeface = Typeface.DEFAULT_BOLD
          titleView.typeface = typeface
          titleView.maxLines = 1
          val at = TextUtils.TruncateAt.END
          titleView.ellipsize = at
          texts.addView(titleView)
          val subtitleView = TextView(act)
          subtitleView.text = data.leagueName + "  可设为胆"
          subtitleView.setTextColor(Color.parseColor("#64748B"))
          subtitleView.textSize = 12.0f
          subtitleView.setPadding(0, dp(act, 4), 0, 0)
          subtitleView.maxLines = 1
          subtitleView.ellipsize = at
          texts.addView(subtitleView)
          row.addView(texts)
          val danButton = TextView(act)
          danButton.text = "胆"
          danButton.gravity = 17
          danButton.typeface = typeface
          danButton.textSize = 13.0f
          danButton.setTextColor(Color.parseColor(if (isDan) "#FFFFFF" else "#2563EB"))
          danButton.setBackgroundResource(if (isDan) 2131165347 else 2131165351)
          danButton.layoutParams = LinearLayout.LayoutParams(dp(act, 42), dp(act, 32))
          // The 胆 button and the whole row share one toggle, so tapping either has the same
          // effect.
          danButton.setOnClickListener { toggleDan() }
          row.addView(danButton)
          row.setOnClickListener { toggleDan() }
          content.addView(row)
        }
      }
      scrollView.addView(content)
      modeTabs.addView(scrollView)
    }

    // 构建普通串关与多串过关类型选择。
    @JvmStatic
    fun buildMultiPassPicker(
      tab: PlayType?,
      modeTabs: FrameLayout,
      act: BaseActivity,
      onChanged: () -> Unit,
      singleModeTab: TextView,
      mode: BooleanRef,
      danModeTab: TextView,
    ) {
      val selections = selectionsForTab(tab)
      val count = AlvaLiaCalculator.countUniqueMatches(selections)
      // allowedTypes comes from ParlayBonusCalculator.buildPassWays over the tab's groups, or over
      // all groups when tab is null. Only names it contains are offered as chips.
      val allowedTypes =
        ParlayBonusCalculator.buildPassWays(
          (if (tab != null) AlvaLiaCalculator.groupsForTab(tab) else AlvaLiaCalculator.loadAllGroups()) as List<app.alvalia.AlvaLiaMatchSelection>,
        )
      // Ordinary types run from 单关 up to n串1, with n capped at 15. Four matches give 单关, 2串1, 3串1
      // and 4串1 before filtering by allowedTypes; zero matches give none.
      val parlayTypes: List<String> =
        if (count <= 0) {
          emptyList()
        } else {
          val upper = if (count <= 15) count else 15
          (1..upper).map { n ->
            if (n == 1) "单关" else "${n}串1"
          }
        }
      val ordinaryTypes = ArrayList<String>()
      for (type in parlayTypes) {
        if (allowedTypes.contains(type)) {
          ordinaryTypes.add(type)
        }
      }
      // Combination types exist only for 2 to 6 matches; any other count offers none.
      val comboTypes =
        when (count) {
          2 -> listOf("2串3")
          3 -> listOf("3串4", "3串7")
          4 -> listOf("4串5", "4串11", "4串15")
          5 -> listOf("5串6", "5串16", "5串26", "5串31")
          6 -> listOf("6串7", "6串22", "6串42", "6串57", "6串63")
          else -> emptyList()
        }
      val multipleTypes = ArrayList<String>()
      for (type in comboTypes) {
        if (allowedTypes.contains(type)) {
          multipleTypes.add(type)
        }
      }
      // typeSequence sets the order in which selected names are later joined and stored.
      val typeSequence = ordinaryTypes + multipleTypes
      val summary = AlvaLiaCalculator.buildParlayConfig(selections, tab, null)
      // The stored parlay type is a comma-separated list. Blank parts are dropped, so an empty
      // value gives an empty set.
      val selectedParts =
        summary.parlayType
          .split(",")
          .map { part -> part.trim() }
          .filter { part -> part.length > 0 }
          .toMutableSet()

      modeTabs.removeAllViews()
      val scrollView = ScrollView(act)
      scrollView.layoutParams = FrameLayout.LayoutParams(-1, -1)
      val content = LinearLayout(act)
      content.orientation = 1
      content.setPadding(dp(act, 14), dp(act, 12), dp(act, 14), dp(act, 18))
      content.addView(createTitleRow(act, "普通串关", count.toString() + "场"))
      content.addView(
        buildChipRows(act, ordinaryTypes, selectedParts) { type ->
          if (!selectedParts.remove(type)) {
            selectedParts.removeAll(multipleTypes.toSet())
            selectedParts.add(type)
          }
          refreshParlayType(count, tab, onChanged, mode, modeTabs, singleModeTab, danModeTab, act, typeSequence, selectedParts)
        },
      )
      if (!multipleTypes.isEmpty()) {
        val header = createTitleRow(act, "多串过关", "")
        (header.layoutParams as LinearLayout.LayoutParams).topMargin = dp(act, 16)
        content.addView(header)
        content.addView(
          buildChipRows(act, multipleTypes, selectedParts) { type ->
            if (!selectedParts.remove(type)) {
              selectedParts.clear()
              selectedParts.add(type)
            }
            refreshParlayType(count, tab, onChanged, mode, modeTabs, singleModeTab, danModeTab, act, typeSequence, selectedParts)
          },
        )
      }
      scrollView.addView(content)
      modeTabs.addView(scrollView)
    }

    @JvmStatic
    fun createTitleRow(
      activity: BaseActivity,
      title: String?,
      detail: String,
    ): LinearLayout {
      val row = LinearLayout(activity)
      row.orientation = 0
      row.gravity = 16
      row.layoutParams = LinearLayout.LayoutParams(-1, dp(activity, 24))
      val titleView = TextView(activity)
      titleView.text = title
      ViewStyler.styleText("#111827", titleView, 14.0f)
      titleView.typeface = Typeface.DEFAULT_BOLD
      titleView.gravity = 16
      titleView.layoutParams = LinearLayout.LayoutParams(0, -1, 1.0f)
      row.addView(titleView)
      // Detail text is added only when non-blank; otherwise the weighted title fills the row
      // alone.
      if (!detail.isBlank()) {
        val detailView = TextView(activity)
        detailView.text = detail
        detailView.setTextColor(Color.parseColor("#64748B"))
        detailView.textSize = 12.0f
        detailView.gravity = 16
        detailView.layoutParams = LinearLayout.LayoutParams(-2, -1)
        row.addView(detailView)
      }
      return row
    }

    // 每行三个选项，不足三个时以空白占位。
    @JvmStatic
    fun buildChipRows(
      activity: BaseActivity,
      options: List<String>,
      selected: Set<String>,
      onClick: (String) -> Unit,
    ): LinearLayout {
      val list = LinearLayout(activity)
      list.orientation = 1
      // Options are laid out three to a row in their list order, each row a separate horizontal
      // LinearLayout.
      for (chunk in options.chunked(3)) {
        val row = LinearLayout(activity)
        row.orientation = 0
        val rowParams = LinearLayout.LayoutParams(-1, -2)
        rowParams.topMargin = dp(activity, 8)
        row.layoutParams = rowParams
        chunk.forEachIndexed { itemIndex, option ->
          val isSelected = selected.contains(option)
          val view = TextView(activity)
          view.text = option
          view.gravity = 17
          view.includeFontPadding = false
          view.typeface = Typeface.DEFAULT_BOLD
          view.textSize = 13.0f
          view.setTextColor(Color.parseColor(if (isSelected) "#FFFFFF" else "#111827"))
          view.setBackgroundResource(if (isSelected) 2131165437 else 2131165438)
          view.setOnClickListener { onClick(option) }
          val params = LinearLayout.LayoutParams(0, dp(activity, 42), 1.0f)
          // Only cells after the first in a row get the 8dp left gap.
          if (itemIndex > 0) {
            params.leftMargin = dp(activity, 8)
          }
          view.layoutParams = params
          row.addView(view)
        }
        // Fillers keep all three weighted cells the same width in a short last row. Five options
        // give a row of 3 and a row of 2, plus one filler with an 8dp left margin.
        val fillers = 3 - chunk.size
        for (filler in 0 until fillers) {
          val view = View(activity)
          val params = LinearLayout.LayoutParams(0, dp(activity, 42), 1.0f)
          params.leftMargin = dp(activity, if (chunk.isEmpty() && filler == 0) 0 else 8)
          view.layoutParams = params
          row.addView(view)
        }
        list.addView(row)
      }
      return list
    }

    // 刷新串关列表标签并将选中类型写回当前投注唯一键。
    @JvmStatic
    fun refreshParlayType(
      count: Int,
      lotteryTab: PlayType?,
      onChanged: () -> Unit,
      mode: BooleanRef,
      modeTabs: FrameLayout,
      singleModeTab: TextView,
      danModeTab: TextView,
      activity: BaseActivity,
      allTypes: List<String>,
      selected: Set<String>,
    ) {
      // chosen follows the order of allTypes rather than tap order, so a selection of {3串1, 2串1}
      // is stored as "2串1,3串1".
      val chosen = ArrayList<String>()
      for (type in allTypes) {
        if (selected.contains(type)) {
          chosen.add(type)
        }
      }
      // With nothing chosen, the default is 单关 for one match, or n串1 with n capped at 15; 20
      // matches give 15串1.
      var parlayType: String =
        if (count == 1) {
          "单关"
        } else {
          "${if (count > 15) 15 else count}串1"
        }
      if (!chosen.isEmpty()) {
        parlayType = chosen.joinToString(",")
      }
      // The value goes straight into AlvaLiaCalculator.cache under the tab-scoped parlay type key.
      // saveDanIds then receives the new parlay type together with the tab's options.
      val betKey = AlvaLiaCalculator.tabScopedKey(lotteryTab, AlvaLiaCalculator.parlayTypeKey())
      AlvaLiaCalculator.cache[betKey] = parlayType.toString()
      AlvaLiaCalculator.saveDanIds(
        if (lotteryTab == null) AlvaLiaCalculator.flattenAllOptions() else AlvaLiaCalculator.flattenTabOptions(lotteryTab),
        lotteryTab,
        parlayType,
      )
      // State is saved before onChanged and the rebuild, so both read the new parlay type; the
      // rebuilt picker recolours its chips from that stored value.
      onChanged()
      updateButtonStates(lotteryTab, singleModeTab, mode, danModeTab)
      buildMultiPassPicker(lotteryTab, modeTabs, activity, onChanged, singleModeTab, mode, danModeTab)
    }

  }
}
