package app.ui.layout

import adapters.Composite
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.media.ImageReader
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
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
import androidx.work.R
import androidx.work.impl.WorkDatabase
import androidx.work.impl.background.systemjob.SystemJobService
import checks.Checks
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
import components.PackageUtil
import dbdriver.OpenHelper
import decode.BitmapDownsampler
import decode.BitmapEncoderImpl
import decode.DownsamplingDecoder
import decode.ExifHeaderParser
import decode.FrameBitmapDecoder
import decode.HeaderParser
import decode.PassThroughDecoder
import decode.PlatformImageDecoder
import decode.VideoFrameDecoder
import decode.WrappingDecoder
import decoding.BitmapResourceDecoder
import decoding.Outlines
import defaults.DefaultFactory
import delegate.OpenDelegate
import device.DeviceIds
import drag.DragCallback
import drawable.AnimatedDecoderAdapter
import drawable.UriDrawableDecoder
import drivers.ConnectionDriver
import drivers.HelperDriver
import encoders.IndexedEncoder
import executors.DefaultExecutors
import experiments.FlagBundle
import frames.FrameSequence
import gif.AnimatedBufferDecoder
import gif.AnimatedImage
import gif.AnimatedStreamDecoder
import greedy.InProcessScheduler
import handlers.PostingExecutor
import imaging.ImageReaderHolder
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.nio.ByteBuffer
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
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlin.math.min
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import loaders.AssetLoaderFactory
import loaders.ContentLoaderFactory
import loaders.ContextLoaderFactory
import loaders.FileLoaderFactory
import loaders.LoaderFactory
import loaders.LoaderPart
import loaders.RemoteUrl
import loaders.ResourceLoaderFactory
import loaders.UrlLoaderFactory
import mediastore.MediaLoaderFactory
import mediastore.UrlStreamFactory
import app.cache.ApiServiceHolder
import network.IgnoringObserver
import org.json.JSONObject
import platform.DragListener
import platform.LayoutState
import platform.TrackerSet
import pool.KindedCallback
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef
import app.data.RewinderFactory
import room.ChangeTracker
import room.ClockCallback
import room.ConnectionManager
import room.DatabaseBase
import room.DatabaseBuilder
import room.DatabaseConfig
import room.DelegatingDriver
import room.JournalMode
import room.MultiInstanceClient
import room.SerialExecutor
import scheduling.PlatformScheduler
import app.base.BaseActivity
import app.sign.ChoiceUtil
import sports.LotteryTab
import sports.ParlayRules
import sports.RefreshCallback
import app.alvalia.AlvaLiaCalculator
import sqlite.HelperFactory
import support.CompatOpenDelegate
import support.StoreBrand
import tasks.TranscoderBundle
import tasks.WorkTaskExecutor
import trackers.ConstraintTracker
import trackers.NetworkTracker
import transcode.ByteTranscoder
import transcoding.AnimatedBytesTranscoder
import util.ViewStyler
import work.WorkClock
import work.WorkConfig
import workimpl.ContextMigration
import workimpl.Launcher
import workimpl.Migrations
import workimpl.Processor
import workimpl.Scheduler
import workimpl.WorkRuntime

/**
 * Base for drag callbacks. The drag start/end hooks, default count, item offset and attach hook
 * default to no-ops or zero, so subclasses only implement the abstract position, release and state
 * methods.
 */
abstract class AppHelper : DragListener, DragCallback {
  open fun getDefaultCount(): Int = 0

  override fun onDragStarted() {}

  override fun onDragEnded() {}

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

  abstract fun findPositionIndex(
    p0: List<*>?,
    p1: LayoutState?,
  ): Int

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
    @JvmStatic
    fun isMainThread(): kotlin.Boolean = Looper.getMainLooper().thread == Thread.currentThread()

    @JvmStatic
    fun isWhitespace(c: Char): Boolean = Character.isWhitespace(c) || Character.isSpaceChar(c)

    @JvmStatic
    fun emptyHeiLongJiang36Xuan7(no: Int) = HeiLongJiang36Xuan7Entity(-10, -10, -10, -10, -10, -10, -10, no, "")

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

    @JvmStatic
    fun parsePaiLieSan(obj: JSONObject): PaiLieSanEntity {
      val n1 = obj.optInt("n1")
      val n2 = obj.optInt("n2")
      val n3 = obj.optInt("n3")
      val num = n1 + n2 + n3
      var span = abs(n1 - n2)
      val span2 = abs(n1 - n3)
      val span3 = abs(n2 - n3)
      // The first two gaps are merged here, and the third is compared on the next step, so maxSpan
      // is the largest of all three.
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

    @JvmStatic
    fun postToMainThread(runnable: Runnable) {
      // Runs inline when already on the main thread, so the runnable runs before this returns and
      // is never queued behind other messages.
      if (isMainThread()) {
        runnable.run()
        return
      }
      // Handler.post returns false when the main Looper is quitting; that result goes to
      // Checks.ensure.
      Checks.ensure("Unable to post to main thread", Handler(Looper.getMainLooper()).post(runnable))
    }

    @JvmStatic
    fun checkMainThread() {
      Checks.ensure("Not in application's main thread", isMainThread())
    }

    @JvmStatic
    fun checkRadix(radix: Int) {
      // Accepts 2 through 36 inclusive, the same range as Character.MIN_RADIX to
      // Character.MAX_RADIX.
      if (2 > radix || radix >= 37) {
        throw IllegalArgumentException("radix " + radix + " was not in valid range " + IntRange(2, 36))
      }
    }

    @JvmStatic
    fun checkToIndex(
      toIndex: Int,
      size: Int,
    ) {
      // Only the upper bound is checked; toIndex equal to size is allowed, as for an exclusive end
      // index.
      if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
      }
    }

    @JvmStatic
    fun round(value: Float): Int = (value + (if (value < 0.0f) -0.5f else 0.5f)).toInt()

    @JvmStatic
    fun sum(values: IntArray): Int {
      var total = 0
      // Int addition wraps on overflow, with no error.
      for (value in values) {
        total += value
      }
      return total
    }

    @JvmStatic
    fun distance(
      x1: Float,
      y1: Float,
      x2: Float,
      y2: Float,
    ): Float {
      val dx = (x1 - x2).toDouble()
      val dy = (y1 - y2).toDouble()
      // Euclidean distance, computed in double and narrowed to float at the end.
      return Math.sqrt(dy * dy + dx * dx).toFloat()
    }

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

    @JvmStatic
    fun dp(
      activity: BaseActivity,
      value: Int,
    ): Int = (value * activity.resources.displayMetrics.density + 0.5f).toInt()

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
      // Both mappings are compared because some characters only match after upper-casing and then
      // lower-casing.
      val upper1 = Character.toUpperCase(first)
      val upper2 = Character.toUpperCase(second)
      return upper1 == upper2 || Character.toLowerCase(upper1) == Character.toLowerCase(upper2)
    }

    @JvmStatic
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun createFailure(exception: Throwable): Any = kotlin.createFailure(exception)

    @JvmStatic
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun throwOnFailure(value: Any?) {
      // Any value other than a ResultFailure, including null, passes through without effect.
      if (value is Result.Failure) {
        throw value.exception
      }
    }

    @JvmStatic
    fun newImageReader(
      width: Int,
      height: Int,
      format: Int,
      maxImages: Int,
    ): ImageReaderHolder {
      val reader = ImageReader.newInstance(width, height, format, maxImages)
      return ImageReaderHolder(reader)
    }

    // 挂起直到生产者通道关闭，随后执行收尾回调。
    @JvmStatic
    suspend fun awaitProducerClose(
      scope: ProducerScope<*>,
      onClose: () -> Unit,
    ) {
      // The caller's Job has to be the producer scope itself. A nested coroutine or another scope
      // is rejected before any suspension.
      if (coroutineContext[Job] !== scope) {
        throw IllegalStateException("awaitClose() can only be invoked from the producer context")
      }
      try {
        // The coroutine resumes only when the channel closes. If it is cancelled while waiting,
        // the finally block still runs, so onClose runs exactly once on every path.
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
      // Pushes are ignored while no token is stored.
      if (!PrefsStore.getString("TOKEN").isBlank()) {
        val account = data["account"] as CharSequence?
        if (account == null || account.isBlank() || data["account"] == PrefsStore.getString("ACCOUNT")) {
          val routeType = data["route_type"] as String?
          val s4 = (routeType ?: "").trim()
          // A route type of exactly "community" opens nothing and sends no tracking call. Every
          // other value, including empty, goes on.
          if (!s4.equals("community", ignoreCase = false)) {
            val route = data["route_id"] as String?
            val s5 = (route ?: "").trim()
            val pushId = data["push_id"] as String?
            val num = (pushId ?: "").toLongOrNull() ?: 0L
            if (num > 0L && !PrefsStore.getString("TOKEN").isBlank()) {
              // TreeMap keeps the keys in sorted order for RequestSigner.sign. The same timestamp
              // goes into the map and into the request, so both refer to one moment.
              val map = TreeMap<String, String>()
              map["outbox_id"] = num.toString()
              map["app_instance_id"] = DeviceIds.getAppInstanceId(context)
              val current = System.currentTimeMillis().toString()
              map["current"] = current
              val token = PrefsStore.getString("TOKEN")
              val sign = ChoiceUtil.getSign(map)
              // The tracking result is discarded and does not block or affect navigation.
              ApiServiceHolder.client
                .post("/api/push/track/open", map, token, current, sign)
                .subscribe(IgnoringObserver())
            }

            val intent: Intent =
              when (s4) {
                "account_sessions", "security_login" -> {
                  Intent(context, AccountSessionsActivity::class.java)
                }

                "sports_result" -> {
                  // A non-numeric route_id becomes plan 0.
                  val withPlan =
                    Intent(
                      context,
                      SportsResultHistoryActivity::class.java,
                    ).putExtra(
                      "plan_id",
                      s5.toLongOrNull() ?: 0L,
                    )
                  // owner_scope falls back from uid to ACCOUNT, and then to "guest" when both are
                  // blank.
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
                  // route_id is read as "slug:postId". "abc:42" gives slug "abc" and post "42".
                  // With no colon, the whole value is the slug and the post id is empty.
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
                  // Unknown and empty route types all open the message center with route_id as the
                  // message id.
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
            // startActivity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, which the
            // flags above include.
            context.startActivity(intent)
          }
        }
      }
    }

    @JvmStatic
    fun saveToken(token: String?) {
      // A null or empty token removes the stored one instead of writing an empty value.
      val value = token ?: ""
      if (value.isEmpty()) {
        val mContext = BaseApplication.mContext
        // Preferences file named after the package, in private mode.
        mContext.getSharedPreferences(mContext.packageName, 0).edit().remove("TOKEN").apply()
        return
      }
      val encrypted = encryptToken(value, false)
      // If encryption fails even after its retry, the old stored token is removed too, and nothing
      // is written unencrypted.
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
      // Hashes "uid|token" to 64 lowercase hex characters. Logging out or switching accounts
      // changes the value, which makes older pending WeChat logins unreadable.
      val digest = MessageDigest.getInstance("SHA-256")
      val bytes = (PrefsStore.getString("uid") + "|" + PrefsStore.getString("TOKEN")).toByteArray(Charsets.UTF_8)
      val hash = digest.digest(bytes)
      // Formatting a Byte with %02x yields its unsigned value, so -1 becomes "ff".
      return hash.joinToString("") { "%02x".format(it) }
    }

    @JvmStatic
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun savePendingWechatLogin(
      context: Context,
      json: JSONObject,
    ) {
      // clear() comes first so no key left from an earlier flow survives into the new one. A
      // missing expiresMs is stored as 0, which readPendingWechatLogin treats as expired.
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
      // Returns the flow only while the scope hash still matches and the expiry lies in the
      // future. A missing expiry reads as 0 and always fails.
      if (sharedPreferences.getString("scope", "") == scopeHash() &&
        sharedPreferences.getLong("expires", 0L) > System.currentTimeMillis()
      ) {
        // Keys that were never stored come back as empty strings, not as absent fields.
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
        // The transformation must match the block mode and padding set in getOrCreateTokenKey, or
        // init fails.
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // Mode 1 is ENCRYPT_MODE. The key requires randomized encryption, so the cipher picks a
        // fresh IV each time, and that IV has to be saved with the ciphertext.
        cipher.init(1, getOrCreateTokenKey())
        val encrypted = cipher.doFinal(value.toByteArray(StandardCharsets.UTF_8))
        // Output is "enc:v1:<iv>:<ciphertext>", with both parts in Base64 without line breaks. The
        // GCM tag is appended to the ciphertext by doFinal.
        return "enc:v1:" + Base64.encodeToString(cipher.iv, 2) + ":" + Base64.encodeToString(encrypted, 2)
      } catch (e: Exception) {
        // On the first failure the key entry is deleted and a new one is made on retry. Any token
        // encrypted under the old key can no longer be decrypted after that.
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
        // A second failure gives up, so recursion is at most one level deep.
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
    fun getOrCreateTokenKey(): SecretKey {
      val keyStore = KeyStore.getInstance("AndroidKeyStore")
      keyStore.load(null)
      if (keyStore.containsAlias("com.nortaza.caizhantong.account_token")) {
        // Reuses the existing entry, so every stored token is encrypted under the same key until
        // that entry is deleted.
        return keyStore.getKey("com.nortaza.caizhantong.account_token", null) as SecretKey
      }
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
    fun parseStoreBrand(intent: Intent?): StoreBrand? {
      if (intent != null) {
        val slugExtra = intent.getStringExtra("store_brand_slug")
        val slug = (slugExtra ?: "").trim()
        val nameExtra = intent.getStringExtra("store_brand_name")
        val name = (nameExtra ?: "").trim()
        // A brand needs both a non-blank slug and a non-blank name; otherwise the result is null.
        if (!slug.isBlank() && !name.isBlank()) {
          val avatarTextExtra = intent.getStringExtra("store_brand_avatar_text")
          val avatarText = (avatarTextExtra ?: "").trim()
          // With no avatar text, the first character of the name is used.
          val avatar = if (avatarText.isBlank()) name.take(1) else avatarText
          val avatarUrlExtra = intent.getStringExtra("store_brand_avatar_url")
          val avatarUrl = (avatarUrlExtra ?: "").trim()
          val domainExtra = intent.getStringExtra("store_brand_domain")
          val domainValue = (domainExtra ?: "").trim()
          // With no domain extra, a domain is built from the slug.
          val domain = if (domainValue.isBlank()) slug + ".brand.example" else domainValue
          return StoreBrand(slug, name, avatar, avatarUrl, domain)
        }
      }
      return null
    }

    @JvmStatic
    fun createDivider(act: BaseActivity): View {
      val view = View(act)
      view.setBackgroundColor(Color.parseColor("#E5E7EB"))
      // Full width and 1 pixel tall. The height is in raw pixels, not dp.
      view.layoutParams = LinearLayout.LayoutParams(-1, 1)
      return view
    }

    @JvmStatic
    fun selectionsForTab(tab: LotteryTab?): ArrayList<*> {
      // A null tab means the current selections; otherwise the selections of that tab are used.
      if (tab == null) {
        return AlvaLiaCalculator.currentSelections()
      }
      return AlvaLiaCalculator.selectionsFor(tab)
    }

    @JvmStatic
    fun createHeaderRow(
      activity: BaseActivity,
      title: String?,
      onClose: () -> Unit,
    ): LinearLayout {
      val row = LinearLayout(activity)
      row.orientation = 0
      // Gravity 16 centers children vertically.
      row.gravity = 16
      row.setPadding(dp(activity, 16), 0, dp(activity, 8), 0)
      row.layoutParams = LinearLayout.LayoutParams(-1, dp(activity, 54))
      val titleView = TextView(activity)
      titleView.text = title
      ViewStyler.styleText("#111827", titleView, 16.0f)
      val typeface = Typeface.DEFAULT_BOLD
      titleView.typeface = typeface
      titleView.gravity = 16
      // Weight 1 with zero width lets the title take all space the close button does not need.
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
      val popup = PopupWindow(content, -1, -2)
      // A background drawable, here fully transparent, is what lets an outside touch dismiss the
      // popup on older platform versions.
      popup.setBackgroundDrawable(ColorDrawable(0))
      popup.isOutsideTouchable = true
      popup.animationStyle = 2131821804
      popup.isFocusable = true
      popup.isTouchable = true
      // Input method mode 1 and soft input mode 16 (adjust resize) keep the popup above the
      // keyboard when a field in it takes focus.
      popup.inputMethodMode = 1
      popup.softInputMode = 16
      // Gravity 80 anchors the popup to the bottom of the window.
      popup.showAtLocation(activity.window.decorView, 80, 0, 0)
      // update() runs after the first layout pass, so the popup is resized to the measured height
      // of its wrap-content content.
      popup.contentView.post { popup.update() }
      return popup
    }

    @JvmStatic
    fun applyMultiplier(
      activity: BaseActivity,
      tab: LotteryTab?,
      refresh: RefreshCallback,
      value: String,
    ): Boolean {
      // A blank entry shows a prompt and changes nothing. Any other input applies a multiple and
      // returns true.
      if (value.isBlank()) {
        ToastHelper.show("请输入倍数")
        return false
      }
      val parsed = value.toIntOrNull()
      // Non-numeric or Int-overflowing input becomes 1, and numbers are clamped to 1..50000. "0"
      // gives 1, "99999" gives 50000, "abc" gives 1.
      val multiple = if (parsed != null) parsed.coerceIn(1, 50000) else 1
      AlvaLiaCalculator.setMultiple(multiple, tab)
      refresh.refresh()
      return true
    }

    @JvmStatic
    fun showPassSelector(
      activity: BaseActivity,
      tab: LotteryTab?,
      useDan: Boolean,
      onChanged: () -> Unit,
    ) {
      val selections = selectionsForTab(tab)
      // Needs at least one selected match; otherwise only a prompt appears.
      if (AlvaLiaCalculator.matchCount(selections) <= 0) {
        ToastHelper.show("请先选择场次")
        return
      }

      val root = LinearLayout(activity)
      root.orientation = 1
      root.setBackgroundResource(2131165439)
      val singleModeTab = TextView(activity)
      val danModeTab = TextView(activity)
      val modeTabs = FrameLayout(activity)
      // The popup is created last, so the header and done button reach it through this holder.
      // Clicks before it is set do nothing.
      val popupRef = ObjectRef<Any?>()
      // Holds the current mode, true for dan. The tab clicks and the initial build both read it.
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
      singleModeTab.setOnClickListener {
        // The flag is set before the rebuild, so both tab styles and the picker reflect the new
        // mode.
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
      // Both pickers render into this fixed-height container and clear it first, so switching
      // modes replaces the content instead of stacking it.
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
      // Styles the tabs from the initial flag before the first picker is built.
      updateButtonStates(tab, singleModeTab, mode, danModeTab)
      if (mode.element) {
        buildDanPicker(tab, modeTabs, activity, onChanged, singleModeTab, mode, danModeTab)
      } else {
        buildMultiPassPicker(tab, modeTabs, activity, onChanged, singleModeTab, mode, danModeTab)
      }
      // Shown only after all views are added, so the popup measures its full content.
      popupRef.element = showPopup(activity, root)
    }

    @JvmStatic
    fun updateButtonStates(
      tab: LotteryTab?,
      singleModeTab: TextView,
      mode: BooleanRef,
      danModeTab: TextView,
    ) {
      // The dan count comes from the calculator's current summary, not from the local flag.
      val danCount = AlvaLiaCalculator.betSummary(selectionsForTab(tab), tab).danIds.size
      val danMode = mode.element
      singleModeTab.setTextColor(Color.parseColor(if (!danMode) "#FFFFFF" else "#64748B"))
      singleModeTab.setBackgroundResource(if (!danMode) 2131165443 else 2131165444)
      val danSelected = mode.element
      danModeTab.setTextColor(Color.parseColor(if (danSelected) "#FFFFFF" else "#64748B"))
      danModeTab.setBackgroundResource(if (danSelected) 2131165443 else 2131165444)
      // The tab label shows the dan count only when it is above zero, for example "定胆 2".
      danModeTab.text = if (danCount > 0) "定胆 $danCount" else "定胆"
    }

    // 构建可选场次列表并支持选择固定参与场次。
    @JvmStatic
    fun buildDanPicker(
      tab: LotteryTab?,
      modeTabs: FrameLayout,
      act: BaseActivity,
      onChanged: () -> Unit,
      singleModeTab: TextView,
      mode: BooleanRef,
      danModeTab: TextView,
    ) {
      val selections = selectionsForTab(tab)
      val pickableRows = AlvaLiaCalculator.selectedMatches(selections)
      val maxParlay =
        AlvaLiaCalculator.maxParlaySize(AlvaLiaCalculator.betSummary(selections, tab).parlayType)
      var maxDan: Int
      // The dan limit is one less than both the parlay size and the match count, with 0 as the
      // floor. A 4-leg parlay over 6 matches allows 3; a single-leg type allows none.
      if (maxParlay <= 1) {
        maxDan = 0
      } else {
        maxDan = min(maxParlay - 1, AlvaLiaCalculator.matchCount(selections) - 1)
        if (maxDan < 0) {
          maxDan = 0
        }
      }
      // A snapshot taken at build time. Each toggle rebuilds the whole picker, so row states never
      // go stale.
      val dan = AlvaLiaCalculator.betSummary(selections, tab).danIds.toMutableSet()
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
          val isDan = dan.contains(data.id)
          // Shared by the row and its button, so a tap on either toggles once and then rebuilds
          // the list from the calculator.
          val toggleDan = {
            AlvaLiaCalculator.toggleDan(tab, data.id, maxDan)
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
          titleView.text =
            StringBuilder(AlvaLiaCalculator.matchLabel(data.issue))
              .append("  ")
              .append(data.home)
              .append(" VS ")
              .append(data.away)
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
          subtitleView.text = data.subtitle + "  可设为胆"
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
      tab: LotteryTab?,
      modeTabs: FrameLayout,
      act: BaseActivity,
      onChanged: () -> Unit,
      singleModeTab: TextView,
      mode: BooleanRef,
      danModeTab: TextView,
    ) {
      val selections = selectionsForTab(tab)
      val count = AlvaLiaCalculator.matchCount(selections)
      val allowedTypes =
        ParlayRules.allowedTypes(
          if (tab != null) AlvaLiaCalculator.ruleFor(tab) else AlvaLiaCalculator.defaultRule(),
        )
      val parlayTypes: List<String> =
        if (count <= 0) {
          emptyList()
        } else {
          // Ordinary types stop at 15 legs. With 20 matches the list runs from 单关 to 15串1.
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
      // Multi-combination types exist only for 2 to 6 matches, and each is shown only if the rule
      // allows it.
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
      val typeSequence = ordinaryTypes + multipleTypes
      val summary = AlvaLiaCalculator.betSummary(selections, tab)
      // The stored parlay type is a comma-joined list. Empty parts are dropped, so "2串1,,3串1"
      // gives two entries.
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
      // Fixed 24dp height. The detail text is added only when it is not blank.
      row.layoutParams = LinearLayout.LayoutParams(-1, dp(activity, 24))
      val titleView = TextView(activity)
      titleView.text = title
      ViewStyler.styleText("#111827", titleView, 14.0f)
      titleView.typeface = Typeface.DEFAULT_BOLD
      titleView.gravity = 16
      titleView.layoutParams = LinearLayout.LayoutParams(0, -1, 1.0f)
      row.addView(titleView)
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
      // Three chips per row. With 5 options the second row holds 2 chips and 1 filler.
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
          if (itemIndex > 0) {
            params.leftMargin = dp(activity, 8)
          }
          view.layoutParams = params
          row.addView(view)
        }
        // Fillers carry the same weight as chips, so the chips in a short last row keep the column
        // widths of the rows above.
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
      lotteryTab: LotteryTab?,
      onChanged: () -> Unit,
      mode: BooleanRef,
      modeTabs: FrameLayout,
      singleModeTab: TextView,
      danModeTab: TextView,
      activity: BaseActivity,
      allTypes: List<String>,
      selected: Set<String>,
    ) {
      // Selections are ordered by allTypes, not by click order, so the stored string stays the
      // same for the same set of choices.
      val chosen = ArrayList<String>()
      for (type in allTypes) {
        if (selected.contains(type)) {
          chosen.add(type)
        }
      }
      // With nothing chosen, the type falls back to 单关 for one match, or count串1 capped at 15
      // legs. 20 matches give "15串1".
      var parlayType: String =
        if (count == 1) {
          "单关"
        } else {
          "${if (count > 15) 15 else count}串1"
        }
      if (!chosen.isEmpty()) {
        parlayType = chosen.joinToString(",")
      }
      val betKey = AlvaLiaCalculator.betKey(lotteryTab, AlvaLiaCalculator.currentScope())
      // The choice is stored under the bet key of the current scope before it is applied.
      AlvaLiaCalculator.parlayTypes[betKey] = parlayType.toString()
      AlvaLiaCalculator.applyParlayType(
        if (lotteryTab == null) AlvaLiaCalculator.allSelections() else AlvaLiaCalculator.selectionsFor(lotteryTab),
        lotteryTab,
        parlayType,
      )
      onChanged()
      updateButtonStates(lotteryTab, singleModeTab, mode, danModeTab)
      // The picker is rebuilt from the new summary so chip states match what was stored.
      buildMultiPassPicker(lotteryTab, modeTabs, activity, onChanged, singleModeTab, mode, danModeTab)
    }

    @JvmStatic
    fun buildRegistry(
      glide: com.bumptech.glide.Glide,
      modules: ArrayList<*>,
    ): com.bumptech.glide.Registry {
      val bitmapPool = glide.bitmapPool
      val glideContext = glide.context
      val applicationContext = glideContext.applicationContext
      val experiments: FlagBundle = glideContext.h
      val registry = com.bumptech.glide.Registry()
      val headerParser = HeaderParser()
      registry.register(headerParser)
      val sdkInt = Build.VERSION.SDK_INT
      // API 27 and above also get the EXIF header parser, added after the plain one.
      if (sdkInt >= 27) {
        val exifParser = ExifHeaderParser()
        registry.register(exifParser)
      }
      val resources = applicationContext.resources
      val imageHeaderParsers = registry.imageHeaderParsers
      val arrayPool = glide.arrayPool
      val bufferGifDecoder = AnimatedBufferDecoder(applicationContext, imageHeaderParsers, bitmapPool, arrayPool)
      val videoDecoder = VideoFrameDecoder(bitmapPool, KindedCallback(12))
      val downsampler = BitmapDownsampler(registry.imageHeaderParsers, resources.displayMetrics, bitmapPool, arrayPool)
      val byteBufferBitmapDecoder: BitmapResourceDecoder
      val streamBitmapDecoder: BitmapResourceDecoder
      // On API 28 and above, with this flag present, both bitmap paths use the platform decoder.
      // Otherwise they share one downsampler.
      if (sdkInt >= 28 && experiments.flags.containsKey(com.bumptech.glide.d_2::class.java)) {
        streamBitmapDecoder = PlatformImageDecoder(1)
        byteBufferBitmapDecoder = PlatformImageDecoder(0)
      } else {
        byteBufferBitmapDecoder = DownsamplingDecoder(downsampler, 0)
        streamBitmapDecoder = WrappingDecoder(downsampler, 2, arrayPool)
      }
      if (sdkInt >= 28) {
        registry.append(
          "Animation",
          InputStream::class.java,
          Drawable::class.java,
          AnimatedDecoderAdapter(Composite(imageHeaderParsers, 23, arrayPool), 1),
        )
        registry.append(
          "Animation",
          ByteBuffer::class.java,
          Drawable::class.java,
          AnimatedDecoderAdapter(Composite(imageHeaderParsers, 23, arrayPool), 0),
        )
      }
      val uriDrawableDecoder = UriDrawableDecoder(applicationContext)
      val bitmapEncoder = BitmapEncoderImpl(arrayPool)
      val bitmapBytesTranscoder = ByteTranscoder(3, false)
      val gifBytesTranscoder = AnimatedBytesTranscoder(1)
      val contentResolver = applicationContext.contentResolver
      registry.append(ByteBuffer::class.java, LoaderPart(2))
      registry.append(InputStream::class.java, IndexedEncoder(24, arrayPool))
      registry.append("Bitmap", ByteBuffer::class.java, Bitmap::class.java, byteBufferBitmapDecoder)
      registry.append("Bitmap", InputStream::class.java, Bitmap::class.java, streamBitmapDecoder)
      val fingerprint = Build.FINGERPRINT
      // ParcelFileDescriptor decoding through the downsampler is skipped when Build.FINGERPRINT is
      // "robolectric".
      if ("robolectric" != fingerprint) {
        registry.append("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, DownsamplingDecoder(downsampler, 1))
      }
      registry.append(
        "Bitmap",
        AssetFileDescriptor::class.java,
        Bitmap::class.java,
        VideoFrameDecoder(bitmapPool, KindedCallback(9)),
      )
      registry.append("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, videoDecoder)
      val passThrough = LoaderFactory.passThrough
      registry.append(Bitmap::class.java, Bitmap::class.java, passThrough)
      registry.append("Bitmap", Bitmap::class.java, Bitmap::class.java, PassThroughDecoder(0))
      registry.append(Bitmap::class.java, bitmapEncoder)
      registry.append(
        "BitmapDrawable",
        ByteBuffer::class.java,
        BitmapDrawable::class.java,
        WrappingDecoder(resources, byteBufferBitmapDecoder),
      )
      registry.append(
        "BitmapDrawable",
        InputStream::class.java,
        BitmapDrawable::class.java,
        WrappingDecoder(resources, streamBitmapDecoder),
      )
      registry.append(
        "BitmapDrawable",
        ParcelFileDescriptor::class.java,
        BitmapDrawable::class.java,
        WrappingDecoder(resources, videoDecoder),
      )
      registry.append(BitmapDrawable::class.java, Composite(bitmapPool, 17, bitmapEncoder))
      registry.append(
        "Animation",
        InputStream::class.java,
        AnimatedImage::class.java,
        AnimatedStreamDecoder(imageHeaderParsers, bufferGifDecoder, arrayPool),
      )
      registry.append("Animation", ByteBuffer::class.java, AnimatedImage::class.java, bufferGifDecoder)
      registry.append(AnimatedImage::class.java, KindedCallback(19))
      registry.append(FrameSequence::class.java, FrameSequence::class.java, passThrough)
      registry.append("Bitmap", FrameSequence::class.java, Bitmap::class.java, FrameBitmapDecoder(bitmapPool))
      registry.append("legacy_append", Uri::class.java, Drawable::class.java, uriDrawableDecoder)
      registry.append("legacy_append", Uri::class.java, Bitmap::class.java, WrappingDecoder(uriDrawableDecoder, 1, bitmapPool))
      registry.register(RewinderFactory(0))
      registry.append(File::class.java, ByteBuffer::class.java, LoaderFactory(3))
      registry.append(File::class.java, InputStream::class.java, FileLoaderFactory(LoaderPart(5)))
      registry.append("legacy_append", File::class.java, File::class.java, PassThroughDecoder(2))
      registry.append(File::class.java, ParcelFileDescriptor::class.java, FileLoaderFactory(LoaderPart(4)))
      registry.append(File::class.java, File::class.java, passThrough)
      registry.register(com.bumptech.glide.load.data.InputStreamRewinder.Factory(arrayPool))
      if ("robolectric" != fingerprint) {
        registry.register(RewinderFactory(2))
      }
      val streamFactory = ContextLoaderFactory(applicationContext, 2)
      val assetFdFactory = ContextLoaderFactory(applicationContext, 0)
      val drawableFactory = ContextLoaderFactory(applicationContext, 1)
      val primitiveInt = Integer.TYPE
      registry.append(primitiveInt, InputStream::class.java, streamFactory)
      registry.append(Int::class.javaObjectType, InputStream::class.java, streamFactory)
      registry.append(primitiveInt, AssetFileDescriptor::class.java, assetFdFactory)
      registry.append(Int::class.javaObjectType, AssetFileDescriptor::class.java, assetFdFactory)
      registry.append(primitiveInt, Drawable::class.java, drawableFactory)
      registry.append(Int::class.javaObjectType, Drawable::class.java, drawableFactory)
      registry.append(Uri::class.java, InputStream::class.java, ContextLoaderFactory(applicationContext, 5))
      registry.append(Uri::class.java, AssetFileDescriptor::class.java, ContextLoaderFactory(applicationContext, 4))
      val uriFactory = ResourceLoaderFactory(resources, 2)
      val resourceAssetFactory = ResourceLoaderFactory(resources, 0)
      val resourceStreamFactory = ResourceLoaderFactory(resources, 1)
      registry.append(Int::class.javaObjectType, Uri::class.java, uriFactory)
      registry.append(primitiveInt, Uri::class.java, uriFactory)
      registry.append(Int::class.javaObjectType, AssetFileDescriptor::class.java, resourceAssetFactory)
      registry.append(primitiveInt, AssetFileDescriptor::class.java, resourceAssetFactory)
      registry.append(Int::class.javaObjectType, InputStream::class.java, resourceStreamFactory)
      registry.append(primitiveInt, InputStream::class.java, resourceStreamFactory)
      registry.append(String::class.java, InputStream::class.java, UrlLoaderFactory(0))
      registry.append(Uri::class.java, InputStream::class.java, UrlLoaderFactory(0))
      registry.append(String::class.java, InputStream::class.java, LoaderFactory(6))
      registry.append(String::class.java, ParcelFileDescriptor::class.java, LoaderFactory(5))
      registry.append(String::class.java, AssetFileDescriptor::class.java, LoaderFactory(4))
      registry.append(Uri::class.java, InputStream::class.java, AssetLoaderFactory(applicationContext.assets, 1))
      registry.append(Uri::class.java, AssetFileDescriptor::class.java, AssetLoaderFactory(applicationContext.assets, 0))
      registry.append(Uri::class.java, InputStream::class.java, ContextLoaderFactory(applicationContext, 6))
      registry.append(Uri::class.java, InputStream::class.java, ContextLoaderFactory(applicationContext, 7))
      if (sdkInt >= 29) {
        registry.append(Uri::class.java, InputStream::class.java, MediaLoaderFactory(applicationContext, InputStream::class.java))
        registry.append(
          Uri::class.java,
          ParcelFileDescriptor::class.java,
          MediaLoaderFactory(applicationContext, ParcelFileDescriptor::class.java),
        )
      }
      registry.append(Uri::class.java, InputStream::class.java, ContentLoaderFactory(contentResolver, 2))
      registry.append(Uri::class.java, ParcelFileDescriptor::class.java, ContentLoaderFactory(contentResolver, 1))
      registry.append(Uri::class.java, AssetFileDescriptor::class.java, ContentLoaderFactory(contentResolver, 0))
      registry.append(Uri::class.java, InputStream::class.java, LoaderFactory(7))
      registry.append(URL::class.java, InputStream::class.java, UrlStreamFactory())
      registry.append(Uri::class.java, File::class.java, ContextLoaderFactory(applicationContext, 3))
      registry.append(RemoteUrl::class.java, InputStream::class.java, UrlLoaderFactory(1))
      val bytesClass = ByteArray::class.java
      registry.append(bytesClass, ByteBuffer::class.java, LoaderFactory(1))
      registry.append(bytesClass, InputStream::class.java, LoaderFactory(2))
      registry.append(Uri::class.java, Uri::class.java, passThrough)
      registry.append(Drawable::class.java, Drawable::class.java, passThrough)
      registry.append("legacy_append", Drawable::class.java, Drawable::class.java, PassThroughDecoder(1))
      registry.register(Bitmap::class.java, BitmapDrawable::class.java, FlagBundle(4, resources))
      registry.register(Bitmap::class.java, bytesClass, bitmapBytesTranscoder)
      registry.register(Drawable::class.java, bytesClass, TranscoderBundle(bitmapPool, bitmapBytesTranscoder, gifBytesTranscoder, 18))
      registry.register(AnimatedImage::class.java, bytesClass, gifBytesTranscoder)
      val legacyBufferDecoder = VideoFrameDecoder(bitmapPool, KindedCallback(10))
      registry.append("legacy_append", ByteBuffer::class.java, Bitmap::class.java, legacyBufferDecoder)
      registry.append(
        "legacy_append",
        ByteBuffer::class.java,
        BitmapDrawable::class.java,
        WrappingDecoder(resources, legacyBufferDecoder),
      )
      // Only an empty module list is accepted. Any entry makes this throw before the registry is
      // returned.
      val iterator = modules.iterator()
      if (iterator.hasNext()) {
        throw Outlines.unsupportedModule(iterator)
      }
      return registry
    }

    @JvmStatic
    fun createWorkRuntime(
      context: Context,
      configuration: WorkConfig,
    ): WorkRuntime {
      val executor = configuration.executor
      val taskExecutor = WorkTaskExecutor()
      val mainLooper = Looper.getMainLooper()
      taskExecutor.mainHandler = Handler(mainLooper)
      taskExecutor.mainExecutor = PostingExecutor(2, taskExecutor)
      val serialExecutor = SerialExecutor(executor)
      taskExecutor.serialExecutor = serialExecutor
      taskExecutor.dispatcher = serialExecutor.asCoroutineDispatcher()
      val applicationContext = context.applicationContext
      val serialTaskExecutor = taskExecutor.serialExecutor as SerialExecutor
      val useTestConfiguration = context.resources.getBoolean(R.bool.workmanager_test_configuration)
      val clock = configuration.clock
      val builder: DatabaseBuilder
      // The WorkManager test configuration flag gives an unnamed database with main-thread queries
      // allowed. Otherwise the database is the named file.
      if (useTestConfiguration) {
        builder = DatabaseBuilder(applicationContext, null)
        builder.allowMainThreadQueries = true
      } else {
        if ("androidx.work.workdb".isBlank()) {
          throw IllegalArgumentException(
            "Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder",
          )
        }
        builder = DatabaseBuilder(applicationContext, "androidx.work.workdb")
        builder.openHelperFactory = HelperFactory(24, applicationContext)
      }
      builder.queryExecutor = serialTaskExecutor
      val callbacks = builder.callbacks
      callbacks.add(ClockCallback(clock))
      builder.addMigrations(Migrations.MIGRATION_1_2)
      builder.addMigrations(ContextMigration(applicationContext, 2, 3))
      builder.addMigrations(Migrations.MIGRATION_3_4)
      builder.addMigrations(Migrations.MIGRATION_4_5)
      builder.addMigrations(ContextMigration(applicationContext, 5, 6))
      builder.addMigrations(Migrations.MIGRATION_6_7)
      builder.addMigrations(Migrations.MIGRATION_7_8)
      builder.addMigrations(Migrations.MIGRATION_8_9)
      // Each migration step is registered once. Start and end versions are checked below against
      // versions marked for destructive fallback.
      builder.addMigrations(ContextMigration(applicationContext))
      builder.addMigrations(ContextMigration(applicationContext, 10, 11))
      builder.addMigrations(Migrations.MIGRATION_11_12)
      builder.addMigrations(Migrations.MIGRATION_12_13)
      builder.addMigrations(Migrations.MIGRATION_15_16)
      builder.addMigrations(Migrations.MIGRATION_16_17)
      builder.addMigrations(ContextMigration(applicationContext, 21, 22))
      builder.requireMigration = false
      builder.allowDestructiveMigrationOnDowngrade = true
      builder.allowDestructiveMigrationForAllTables = true
      val queryExecutor = builder.queryExecutor
      // Query and transaction executors fill in from each other. Only when both are missing is the
      // shared IO executor used for both.
      if (queryExecutor == null && builder.transactionExecutor == null) {
        builder.transactionExecutor = DefaultExecutors.io
        builder.queryExecutor = builder.transactionExecutor
      } else if (queryExecutor != null && builder.transactionExecutor == null) {
        builder.transactionExecutor = queryExecutor
      } else if (queryExecutor == null) {
        builder.queryExecutor = builder.transactionExecutor
      }
      val startAndEndVersions = builder.migrationStartAndEndVersions
      val notRequiredFrom = builder.migrationsNotRequiredFrom
      // A version that is both a migration endpoint and a destructive-fallback start is rejected,
      // because the two instructions conflict.
      if (!startAndEndVersions.isEmpty()) {
        for (version in startAndEndVersions) {
          val intValue = (version as Number).toInt()
          if (notRequiredFrom.contains(intValue)) {
            throw IllegalArgumentException(
              "Inconsistency detected. A Migration was supplied to addMigration() that has a start or end version equal to a start version supplied to fallbackToDestructiveMigrationFrom(). Start version is: $intValue",
            )
          }
        }
      }
      val customFactory = builder.openHelperFactory
      val factory = customFactory ?: DefaultFactory(25)
      if (builder.autoCloseTimeout > 0L) {
        if (builder.name != null) {
          throw IllegalArgumentException("Required value was null.")
        }
        throw IllegalArgumentException("Cannot create auto-closing database for an in-memory database.")
      }
      val allowMainThreadQueries = builder.allowMainThreadQueries
      var journalMode = builder.journalMode
      val builderContext = builder.context
      // AUTOMATIC becomes write-ahead logging, except on low-RAM devices or when no
      // ActivityManager is available, where it becomes TRUNCATE.
      if (journalMode == JournalMode.AUTOMATIC) {
        val systemService = builderContext.getSystemService("activity")
        val manager = if (systemService is ActivityManager) systemService else null
        journalMode =
          if (manager != null && !manager.isLowRamDevice) {
            JournalMode.WRITE_AHEAD_LOGGING
          } else {
            JournalMode.TRUNCATE
          }
      }
      val resolvedQueryExecutor = builder.queryExecutor ?: throw IllegalArgumentException("Required value was null.")
      val resolvedTransactionExecutor =
        builder.transactionExecutor ?: throw IllegalArgumentException("Required value was null.")
      val config =
        DatabaseConfig(
          builderContext,
          builder.name,
          factory,
          builder.migrationContainer,
          callbacks,
          allowMainThreadQueries,
          journalMode,
          resolvedQueryExecutor,
          resolvedTransactionExecutor,
          null,
          builder.requireMigration,
          builder.allowDestructiveMigrationOnDowngrade,
          notRequiredFrom,
          null,
          null,
          null,
          builder.typeConverters,
          builder.autoMigrationSpecs,
          builder.allowDestructiveMigrationForAllTables,
          null,
          null,
        )
      config.driver = builder.driver
      val klass = builder.klass.java
      val pkg = klass.getPackage()
      val packageName = pkg?.name ?: ""
      // The generated class drops the package and joins nested names with '_'. For
      // "com.a.Outer.Db" in package "com.a", this gives "com.a.Outer_Db_Impl".
      var canonicalName = klass.canonicalName!!
      if (packageName.length != 0) {
        canonicalName = canonicalName.substring(packageName.length + 1)
      }
      // Room 生成的实现类名为 <数据库类名>_Impl。
      val implName = canonicalName.replace('.', '_') + "_Impl"
      val instance: Any
      try {
        val implClass =
          Class.forName(
            if (packageName.length == 0) implName else "$packageName.$implName",
            true,
            klass.classLoader,
          )
        instance = implClass.getDeclaredConstructor().newInstance()
      } catch (e: ClassNotFoundException) {
        throw RuntimeException(
          "Cannot find implementation for " + klass.canonicalName + ". " + implName +
            " does not exist. Is Room annotation processor correctly configured?",
          e,
        )
      } catch (e: IllegalAccessException) {
        throw RuntimeException("Cannot access the constructor " + klass.canonicalName, e)
      } catch (e: InstantiationException) {
        throw RuntimeException("Failed to create an instance of " + klass.canonicalName, e)
      }
      val roomDatabase = instance as DatabaseBase
      roomDatabase.driver = config.driver
      var openDelegate: OpenDelegate?
      try {
        openDelegate = roomDatabase.createOpenDelegate() as OpenDelegate
      } catch (e: NotImplementedError) {
        openDelegate = null
      }
      if (openDelegate == null) {
        ConnectionManager(config, CompatOpenDelegate(roomDatabase))
        throw NullPointerException()
      }
      roomDatabase.connectionManager = ConnectionManager(config, openDelegate)
      roomDatabase.internalTracker = roomDatabase.createInvalidationTracker()
      val autoMigrationSpecs = LinkedHashMap<Any, Any>()
      val requiredSpecs = roomDatabase.requiredAutoMigrationSpecs()
      val specCount = requiredSpecs.size
      val usedSpecs = BooleanArray(specCount)
      val providedSpecs = config.autoMigrationSpecs
      // Provided specs are scanned from the end, so the last matching instance wins. Each required
      // spec needs one; otherwise this throws.
      for (spec in requiredSpecs) {
        var index = providedSpecs.size - 1
        while (index >= 0) {
          if (spec.isInstance(providedSpecs[index])) {
            usedSpecs[index] = true
            break
          }
          index--
        }
        if (index < 0) {
          throw IllegalArgumentException(
            "A required auto migration spec (" + spec.qualifiedName + ") is missing in the database configuration.",
          )
        }
        autoMigrationSpecs[spec] = providedSpecs[index]
      }
      // Every provided spec has to have matched a required one, or configuration fails.
      for (index in providedSpecs.size - 1 downTo 0) {
        if (index >= specCount || !usedSpecs[index]) {
          throw IllegalArgumentException(
            "Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.",
          )
        }
      }
      for (migration in roomDatabase.createAutoMigrations(autoMigrationSpecs)) {
        val startVersion = migration.startVersion
        val container = config.migrationContainer
        val byStart = container.migrations
        val exists: Boolean
        // A generated auto-migration is added only when no migration with the same start and end
        // version exists, so a hand-written one takes precedence.
        if (byStart.containsKey(startVersion)) {
          val byEnd = byStart[startVersion] ?: emptyMap<Any, Any>()
          exists = byEnd.containsKey(migration.endVersion)
        } else {
          exists = false
        }
        if (!exists) {
          container.add(migration)
        }
      }
      val requiredConverters = roomDatabase.requiredTypeConverterClasses()
      val usedConverters = BooleanArray(requiredConverters.size)
      val providedConverters = config.typeConverters
      for ((owner, converterClasses) in requiredConverters) {
        for (converterClass in converterClasses) {
          // Converters are matched like migration specs: the last matching instance wins, and a
          // required class with no instance throws.
          var index = providedConverters.size - 1
          while (index >= 0) {
            if (converterClass.isInstance(providedConverters[index])) {
              usedConverters[index] = true
              break
            }
            index--
          }
          if (index < 0) {
            throw IllegalArgumentException(
              "A required type converter (" + converterClass.qualifiedName + ") for " + owner.qualifiedName +
                " is missing in the database configuration.",
            )
          }
          val converter = providedConverters[index]
          roomDatabase.typeConverters[converterClass] = converter
        }
      }
      for (index in providedConverters.size - 1 downTo 0) {
        if (!usedConverters[index]) {
          throw IllegalArgumentException(
            "Unexpected type converter " + providedConverters[index] +
              ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.",
          )
        }
      }
      val queryContext = config.queryCoroutineContext
      if (queryContext != null) {
        // The executors come from the dispatcher in the given coroutine context. Transactions are
        // serialized over that executor.
        val dispatcher = queryContext[ContinuationInterceptor] as CoroutineDispatcher
        val executorDispatcher = if (dispatcher is ExecutorCoroutineDispatcher) dispatcher else null
        val dispatcherExecutor = executorDispatcher?.executor ?: dispatcher.asExecutor()
        roomDatabase.internalQueryExecutor = dispatcherExecutor
        roomDatabase.internalTransactionExecutor = SerialExecutor(dispatcherExecutor)
        val parentJob = queryContext[Job]
        // SupervisorJob keeps one failed child from cancelling the others, while still being
        // cancelled with the parent job.
        roomDatabase.coroutineScope = CoroutineScope(queryContext.plus(SupervisorJob(parentJob)))
        if (roomDatabase.inCompatibilityMode()) {
          val scope =
            roomDatabase.coroutineScope
              ?: throw UninitializedPropertyAccessException("lateinit property coroutineScope has not been initialized")
          scope.coroutineContext.plus(dispatcher.limitedParallelism(1))
        } else if (roomDatabase.coroutineScope == null) {
          throw UninitializedPropertyAccessException("lateinit property coroutineScope has not been initialized")
        }
      } else {
        roomDatabase.internalQueryExecutor = config.queryExecutor
        roomDatabase.internalTransactionExecutor = SerialExecutor(config.transactionExecutor)
        val internalQueryExecutor =
          roomDatabase.internalQueryExecutor
            ?: throw UninitializedPropertyAccessException(
              "lateinit property internalQueryExecutor has not been initialized",
            )
        val scope = CoroutineScope(internalQueryExecutor.asCoroutineDispatcher().plus(SupervisorJob(null)))
        roomDatabase.coroutineScope = scope
        val internalTransactionExecutor =
          roomDatabase.internalTransactionExecutor
            ?: throw UninitializedPropertyAccessException(
              "lateinit property internalTransactionExecutor has not been initialized",
            )
        scope.coroutineContext.plus(internalTransactionExecutor.asCoroutineDispatcher())
      }
      roomDatabase.allowMainThreadQueries = config.allowMainThreadQueries
      val connectionManager =
        roomDatabase.connectionManager
          ?: throw UninitializedPropertyAccessException("lateinit property connectionManager has not been initialized")
      var helper: OpenHelper? = connectionManager.openHelper()
      // Follows the delegate chain until it reaches a HelperDriver, or a helper that is neither a
      // HelperDriver nor delegating, which gives null.
      while (helper != null && helper !is HelperDriver) {
        helper = if (helper is DelegatingDriver) helper.delegate() else null
      }
      val helperDriver = helper as HelperDriver?
      val connectionManager2 =
        roomDatabase.connectionManager
          ?: throw UninitializedPropertyAccessException("lateinit property connectionManager has not been initialized")
      var connection: OpenHelper? = connectionManager2.openHelper()
      while (connection != null && connection !is ConnectionDriver) {
        connection = if (connection is DelegatingDriver) connection.delegate() else null
      }
      val connectionDriver = connection as ConnectionDriver?
      val invalidationIntent = config.multiInstanceInvalidationIntent
      if (invalidationIntent != null) {
        // Multi-instance invalidation needs a named database, because the client is keyed by that
        // name.
        val databaseName = config.name ?: throw IllegalArgumentException("Required value was null.")
        val tracker: ChangeTracker = roomDatabase.invalidationTracker()
        val trackerContext = config.context
        tracker.multiInstanceIntent = invalidationIntent
        tracker.multiInstanceClient = MultiInstanceClient(trackerContext, databaseName, tracker)
      }
      val database = roomDatabase as WorkDatabase
      val applicationContext1 = context.applicationContext
      val chargingContext = applicationContext1.applicationContext
      // Each constraint tracker is built on the application context so none holds on to an
      // Activity.
      val batteryChargingTracker = ConstraintTracker(chargingContext, taskExecutor, 0)
      val batteryContext = applicationContext1.applicationContext
      val batteryNotLowTracker = ConstraintTracker(batteryContext, taskExecutor, 1)
      val networkContext = applicationContext1.applicationContext
      val networkStateTracker = NetworkTracker(networkContext, taskExecutor)
      val storageContext = applicationContext1.applicationContext
      val storageNotLowTracker = ConstraintTracker(storageContext, taskExecutor, 2)
      val trackers = TrackerSet()
      trackers.context = applicationContext1
      trackers.batteryChargingTracker = batteryChargingTracker
      trackers.batteryNotLowTracker = batteryNotLowTracker
      trackers.networkStateTracker = networkStateTracker
      trackers.storageNotLowTracker = storageNotLowTracker
      val processor = Processor(context.applicationContext, configuration, taskExecutor, database)
      val platformScheduler = PlatformScheduler(context, database, configuration)
      // SystemJobService is enabled before the schedulers that rely on it are created.
      PackageUtil.setComponentEnabled(context, SystemJobService::class.java, true)
      WorkClock.get()
      // The platform scheduler comes first, ahead of the in-process scheduler.
      val schedulers =
        listOf<Scheduler>(
          platformScheduler,
          InProcessScheduler(context, configuration, trackers, processor, Launcher(processor, taskExecutor), taskExecutor),
        )
      return WorkRuntime(context.applicationContext, configuration, taskExecutor, database, schedulers, processor, trackers)
    }
  }
}
