/*
 * Gathers static helpers used across the app. They cover reflective writes to view flags, TextView
 * and EditorInfo compat calls, a consent sentence with two tappable links, store-subscription
 * requests, intent builders, lottery-result parsing and generation, APK install, and a fingerprint
 * of the login session. Subscribing takes two steps. subscribeStore posts a signed request and
 * passes the result to SubscriptionDialogCallback. confirmSubscription later saves the chosen
 * categories through SaveResultCallback. Both steps carry the uid/account/token Triple from
 * getLoginSession, so a login that changed in between can be detected. The only mutable shared
 * state is the companion's reflection cache and the volatile cachedInstance slot.
 */
package app.concurrent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.icu.text.DecimalFormatSymbols
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.view.ActionMode
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleOwner
import androidx.core.os.HandlerCompat
import androidx.core.text.PrecomputedTextCompat
import androidx.core.view.inputmethod.EditorInfoCompat
import androidx.core.widget.TextViewCompat
import app.cache.RequestFactory
import app.store.StoreBrandContext
import app.alvalia.PlayType
import app.store.entry.SaveResultCallback
import app.store.entry.SubscriptionDialogCallback
import app.util.ConsentSpan
import app.util.ToastHelper
import app.util.PrefsStore
import app.util.LoginState
import app.util2.AppHelper
import app.base.BaseActivity
import account.AccountUtils
import com.nortaza.caizhantong.R
import com.nortaza.caizhantong.ui.activity.account.phone.PhoneLoginActivity
import com.nortaza.caizhantong.ui.activity.shop.StoreHomeActivity
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaMatchDetailActivity
import com.nortaza.caizhantong.ui.activity.tool.video.qixingcai.RandomQXCEntity
import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiewu.PaiLieWuEntity
import com.nortaza.caizhantong.ui.activity.trends.item.local.gd36x7.GuangDong36Xuan7Entity
import app.observer.ApiObserver
import kotlin.Triple
import kotlin.math.abs
import kotlin.random.Random
import java.io.File
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.security.MessageDigest
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicLong
import org.json.JSONObject

abstract class AppUtils {
    /**
     * Clears the bits masked by 0xC in View's private mViewFlags, then ORs in flag. For example,
     * flags 0x1D with flag 0x4 become (0x1D and not 0xC) = 0x11, then 0x11 or 0x4 = 0x15. Bits of
     * flag outside the mask are ORed in unchanged. If the field cannot be found or accessed, the
     * call does nothing.
     */
    open fun setViewFlags(view: View, flag: Int) {
        if (!viewFlagsResolved) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField!!.isAccessible = true
            } catch (_: NoSuchFieldException) {
            }
            // Set even when the lookup failed, so a missing field is not searched for again on
            // later calls. The check and the set are not synchronized, so concurrent first calls
            // may each perform the lookup.
            viewFlagsResolved = true
        }

        // Read into a local so the null check and the reflective calls use the same Field
        // reference.
        val mViewFlags = viewFlagsField
        if (mViewFlags != null) {
            try {
                val flags = mViewFlags.getInt(view)
                // 0xC covers the visibility bits of mViewFlags
                mViewFlags.setInt(view, (flags and 0xC.inv()) or flag)
            } catch (_: IllegalAccessException) {
            }
        }
    }

    companion object {
        /**
         * Volatile so that a value written on one thread becomes visible to other threads without
         * locking.
         */
        @Volatile
        @JvmField
        var cachedInstance: HandlerScheduler? = null

        /**
         * Cache for the reflective mViewFlags lookup in setViewFlags; it stays null when the field
         * does not exist.
         */
        @JvmField
        var viewFlagsField: Field? = null

        @JvmField
        var viewFlagsResolved: Boolean = false

        /**
         * TextViewCompat takes the distance in pixels and rejects negative values with an
         * exception.
         */
        @JvmStatic
        fun setTopSpacing(view: TextView, topSpacing: Int) {
            // TextViewCompat.setFirstBaselineToTopHeight
            TextViewCompat.setFirstBaselineToTopHeight(view, topSpacing)
        }

        @JvmStatic
        fun setBottomSpacing(view: TextView, bottomSpacing: Int) {
            // TextViewCompat.setLastBaselineToBottomHeight
            TextViewCompat.setLastBaselineToBottomHeight(view, bottomSpacing)
        }

        @JvmStatic
        fun setLineHeight(view: TextView, lineHeight: Int) {
            // TextViewCompat.setLineHeight
            TextViewCompat.setLineHeight(view, lineHeight)
        }

        /**
         * Builds a clickable consent line by locating each bracketed title and spanning its six
         * characters, brackets included. The prefix before the first title is seven characters
         * long, so the first span covers 7 to 13. After the single joining character, the second
         * span covers 14 to 20, which is the end of the 20-character text.
         */
        @JvmStatic
        fun setAgreementText(view: TextView, activity: BaseActivity) {
            val text = "我已阅读并同意《用户协议》和《隐私政策》"
            view.text = text
            val spanned = SpannableString(text)
            
            var start = text.indexOf("《用户协议》")
            var end = start + 6
            // The user-agreement link gets ConsentSpan with 1; the privacy link below gets 0.
            spanned.setSpan(ConsentSpan(activity, 1), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanned.setSpan(ForegroundColorSpan(activity.resources.getColor(R.color.main_color, null)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            
            start = text.indexOf("《隐私政策》")
            end = start + 6
            spanned.setSpan(ConsentSpan(activity, 0), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanned.setSpan(ForegroundColorSpan(activity.resources.getColor(R.color.main_color, null)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            
            view.text = spanned
            // Clickable spans receive taps only with LinkMovementMethod installed. The transparent
            // highlight hides the tinted background that otherwise shows while a link is pressed.
            view.movementMethod = LinkMovementMethod.getInstance()
            view.setHighlightColor(Color.TRANSPARENT)
        }

        @JvmStatic
        fun setSurroundingText(outAttrs: EditorInfo, surroundingText: CharSequence?, selStart: Int, selEnd: Int) {
            // EditorInfoCompat.setInitialSurroundingSubText, with the selection given here
            outAttrs.initialSelStart = selStart
            outAttrs.initialSelEnd = selEnd
            // A null text becomes empty. A subTextStart of 0 means the given text is taken to
            // begin at editor position 0, so selStart and selEnd must index into it.
            EditorInfoCompat.setInitialSurroundingSubText(outAttrs, surroundingText ?: "", 0)
        }

        @JvmStatic
        fun setTint(drawable: Drawable, color: Int) {
            drawable.setTint(color)
        }

        @JvmStatic
        fun subscribeStore(
            activity: Activity,
            life: LifecycleOwner,
            http: RequestFactory,
            slug: String,
            listener: ((Boolean) -> Unit)?
        ) {
            // A logged-out user gets a toast and the phone login screen, with the slug passed as
            // return_store_slug, and no request is sent.
            if (!AccountUtils.checkLoginState()) {
                ToastHelper.showToast("登录后可订阅店主动态")
                val intent = Intent(activity, PhoneLoginActivity::class.java)
                    .putExtra("return_store_slug", slug)
                activity.startActivity(intent)
                return
            }

            val session = getLoginSession()

            // TreeMap keeps the parameters ordered by key. A separate sorted copy is passed as the
            // signature map.
            val params = TreeMap<String, String>()
            params["store_slug"] = slug
            val requestSignature = TreeMap(params)

            val liveData = RequestFactory.postSignedRequest("/api/store/post/subscription", params, requestSignature)

            val dialogCallback = SubscriptionDialogCallback(session, activity, http, life, slug, listener)

            // LiveData removes the observer once life is destroyed, so the dialog callback never
            // runs for a finished screen.
            liveData.observe(life, ApiObserver(dialogCallback, 9))
        }

        @JvmStatic
        fun confirmSubscription(
            callback: ((Boolean) -> Unit)?,
            activity: Activity,
            account: Button,
            settings: Button,
            dialog: PopupWindow,
            lifecycleOwner: LifecycleOwner,
            app: RequestFactory,
            storeSlug: String,
            selectedCategories: List<String>,
            initialCategories: MutableSet<String>,
            pendingCategories: MutableSet<String>,
            loginState: Triple<String?, String?, String?>,
            changePassword: Boolean
        ) {
            // Triple equality compares uid, account and token one by one. If any of them differs
            // from the snapshot taken when the dialog opened, the dialog is dismissed without
            // saving.
            if (loginState != getLoginSession()) {
                dialog.dismiss()
                return
            }

            // Both buttons are disabled before the request goes out, so repeated taps cannot send
            // a second save while this one is pending.
            account.isEnabled = false
            settings.isEnabled = false

            val params = TreeMap<String, String>()
            params["store_slug"] = storeSlug
            params["source"] = "android"
            // Categories are sent comma-joined, so ["a", "b"] becomes "a,b". The key is left out
            // entirely when nothing is selected.
            if (selectedCategories.isNotEmpty()) {
                params["categories"] = selectedCategories.joinToString(",")
            }
            val requestSignature = TreeMap(params)

            val liveData = RequestFactory.postSignedRequest("/api/store/post/subscription/save", params, requestSignature)

            val actionHandler = SaveResultCallback(
                loginState,
                activity,
                dialog,
                account,
                changePassword,
                initialCategories,
                settings,
                pendingCategories,
                callback,
                selectedCategories
            )
            liveData.observe(lifecycleOwner, ApiObserver(actionHandler, 9))
        }

        @JvmStatic
        fun openMatchDetail(context: Context, tab: PlayType, matchId: String, storeSlug: StoreBrandContext?) {
            val intent = Intent(context, AlvaLiaMatchDetailActivity::class.java)
            intent.putExtra("extra_tab", tab.code)
            intent.putExtra("extra_match_id", matchId)
            // The store context is written into the intent only when it is present.
            storeSlug?.writeTo(intent)
            context.startActivity(intent)
        }

        @JvmStatic
        fun wrapActionModeCallback(callback: ActionMode.Callback?, view: TextView): ActionMode.Callback? {
            // TextViewCompat.wrapCustomSelectionActionModeCallback
            return TextViewCompat.wrapCustomSelectionActionModeCallback(view, callback)
        }

        @JvmStatic
        fun unwrapActionModeCallback(callback: ActionMode.Callback?): ActionMode.Callback? {
            // TextViewCompat.unwrapCustomSelectionActionModeCallback
            return TextViewCompat.unwrapCustomSelectionActionModeCallback(callback)
        }

        @JvmStatic
        fun addClamped(requested: AtomicLong, increment: Long) {
            // Lock-free add that saturates at Long.MAX_VALUE. A value already at the maximum never
            // changes. A sum that wraps negative, such as MAX_VALUE - 1 plus 5, is stored as
            // MAX_VALUE. If another thread changes the value between get and compareAndSet, the
            // loop recomputes from the new value.
            var current: Long
            var next: Long
            do {
                current = requested.get()
                if (current == Long.MAX_VALUE) {
                    return
                }
                next = current + increment
                if (next < 0L) {
                    next = Long.MAX_VALUE
                }
            } while (!requested.compareAndSet(current, next))
        }

        /**
         * A transformer, when given, takes over entirely. Otherwise null is appended as the text
         * "null" by StringBuilder, a Char is added as a single character, and any other object is
         * added through toString.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun appendValue(builder: StringBuilder, obj: Any?, transformer: ((Any?) -> CharSequence)?) {
            var transformedObj: Any? = obj
            if (transformer != null) {
                builder.append(transformer.invoke(transformedObj))
                return
            }
            if (transformedObj == null || transformedObj is CharSequence) {
                builder.append(transformedObj as CharSequence?)
                return
            }
            if (transformedObj is Char) {
                builder.append(transformedObj)
                return
            }
            builder.append(transformedObj!!.toString())
        }

        /**
         * Messages on an async Handler are not held back by the looper's synchronization barriers.
         */
        @JvmStatic
        fun createHandler(looper: Looper): Handler {
            // HandlerCompat.createAsync
            return HandlerCompat.createAsync(looper)
        }

        /**
         * Builds on createStorePostIntent, which builds on createStoreHomeIntent. The result
         * carries store_slug, open_store_posts, open_store_post_id and finish_store_post_detail.
         */
        @JvmStatic
        fun createFinishingStorePostIntent(context: Context, storeSlug: String, postId: String): Intent {
            return createStorePostIntent(context, storeSlug, postId)
                .putExtra("finish_store_post_detail", true)
        }

        @JvmStatic
        fun createStorePostIntent(context: Context, storeSlug: String, postId: String): Intent {
            return createStoreHomeIntent(context, storeSlug)
                .putExtra("open_store_post_id", postId)
        }

        @JvmStatic
        fun createStoreHomeIntent(context: Context, storeSlug: String): Intent {
            return Intent(context, StoreHomeActivity::class.java)
                .putExtra("store_slug", storeSlug)
                .putExtra("open_store_posts", true)
        }

        /**
         * optInt yields 0 for any missing or non-numeric key, and optString yields "" when "time"
         * is absent, so a partial object still produces an entity.
         */
        @JvmStatic
        fun parseGuangDong36Xuan7(json: JSONObject): GuangDong36Xuan7Entity {
            return GuangDong36Xuan7Entity(
                json.optInt("n1"),
                json.optInt("n2"),
                json.optInt("n3"),
                json.optInt("n4"),
                json.optInt("n5"),
                json.optInt("n6"),
                json.optInt("n7"),
                json.optInt("no"),
                json.optString("time")
            )
        }

        @JvmStatic
        fun parsePaiLieWu(json: JSONObject): PaiLieWuEntity {
            return PaiLieWuEntity(
                json.optInt("n1"),
                json.optInt("n2"),
                json.optInt("n3"),
                json.optInt("n4"),
                json.optInt("n5"),
                json.optInt("no"),
                json.optString("time")
            )
        }

        @JvmStatic
        fun generateRandomQxc(): RandomQXCEntity {
            // until is exclusive, so each of the six values lies in 0..9 and the last value lies
            // in 0..14.
            val red = List(6) { Random.nextInt(0, 10) }
            val blue = Random.nextInt(0, 15)
            return RandomQXCEntity(
                red[0],
                red[1],
                red[2],
                red[3],
                red[4],
                red[5],
                blue
            )
        }

        /**
         * Fills every number slot with -10 and leaves time empty; only the given no is kept.
         */
        @JvmStatic
        fun emptyGuangDong36Xuan7Entity(no: Int): GuangDong36Xuan7Entity {
            return GuangDong36Xuan7Entity(
                -10,
                -10,
                -10,
                -10,
                -10,
                -10,
                -10,
                no,
                ""
            )
        }

        @JvmStatic
        fun createTextLayoutParams(textView: TextView): PrecomputedTextCompat.Params {
            // TextViewCompat.getTextMetricsParams
            return TextViewCompat.getTextMetricsParams(textView)
        }

        @JvmStatic
        fun installApk(mContext: Activity, apkFilePath: String) {
            val apkFile = File(apkFilePath)
            // Without the file, nothing is launched.
            if (!apkFile.exists()) return  // APK 文件不存在直接返回
            val intent = Intent(Intent.ACTION_VIEW) // 开启系统应用安装
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // 先判断是否有安装权限
            if (mContext.packageManager?.canRequestPackageInstalls() != true) {
                // 跳转到授权页面
                val packageIntent = Intent()
                val packageURI = Uri.parse("package:" + mContext.packageName)
                packageIntent.data = packageURI
                packageIntent.action = Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES
                mContext.startActivity(packageIntent)
                return
            }
            // 有权限直接开始安装APK
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.setDataAndType(
                FileProvider.getUriForFile(mContext, mContext.packageName + ".provider", apkFile),
                "application/vnd.android.package-archive"
            )
            mContext.startActivity(intent)
        }

        // 返回当前登录的uid, account, token
        @JvmStatic
        fun getLoginSession(): Triple<String?, String?, String?> {
            // The values come from the PrefsStore keys "uid", "ACCOUNT" and "TOKEN", any of which
            // may be null. The Triple serves as a snapshot that confirmSubscription compares by
            // equality.
            val loginState = LoginState.ISLOGIN

            val uid = PrefsStore.getString("uid")
            val account = PrefsStore.getString("ACCOUNT")
            val token = PrefsStore.getString("TOKEN")
            return Triple(uid, account, token)
        }

        @JvmStatic
        fun sha256Session(): String {
            // Hashes the Triple's string form, (uid, account, token), with null parts written as
            // "null", encoded in UTF-8. Each of the 32 digest bytes is formatted as two lowercase
            // hex digits, with negative bytes treated as unsigned, so the result is always 64
            // characters.
            val sha = MessageDigest.getInstance("SHA-256")
            val bytes = getLoginSession().toString().toByteArray(Charsets.UTF_8)
            val digest: ByteArray = sha.digest(bytes)
            return digest.joinToString("") { byte ->
                String.format("%02x", byte)
            }
        }

    }
}
