/*
 * Runs one small deferred UI or storage action chosen by an integer kind, using a target object
 * and an optional payload. invoke casts target and payload to the types that kind expects, so a
 * mismatched pairing throws ClassCastException. Depending on the branch, the result is Unit, a
 * Boolean, or a regex match. Many branches share state through singletons such as the selection
 * calculator, the plan store, shared preferences and a shared cache map. get, a, call and execute
 * all just delegate to invoke.
 */
package app.store

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsControllerCompat
import account.SessionsResultHandler
import app.cache.SharedHolder
import app.cache.RequestFactory
import app.community.editor.DraftBlock
import app.community.editor.SafetyResponseHandler
import app.records.DeviceIds
import app.observer.ApiObserver
import app.store.entry.StoreBinding
import app.alvalia.PlayType
import app.alvalia.AlvaLiaCalculator
import app.alvalia.AlvaLiaMatchSelection
import app.alvalia.AlvaLiaPlanStore
import app.util.GrowthEventTracker
import app.util.ToastHelper
import app.util2.ViewStyler
import com.nortaza.caizhantong.base.BaseApplication
import com.nortaza.caizhantong.ui.activity.account.AccountSessionEntity
import com.nortaza.caizhantong.ui.activity.account.AccountSessionsActivity
import com.nortaza.caizhantong.ui.activity.community.CommunityEditorActivity
import com.nortaza.caizhantong.ui.activity.community.CommunitySafetyActivity
import com.nortaza.caizhantong.ui.activity.main.MainActivity
import com.nortaza.caizhantong.ui.activity.shop.PostImagePreviewActivity
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaImagePreviewActivity
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaSelectionActivity
import com.nortaza.caizhantong.ui.activity.alvalia.SportsResultHistoryActivity
import com.nortaza.caizhantong.ui.fragment.info.InfoFragment
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList
import java.util.TreeMap
import java.util.UUID

/** Runs one of several small deferred actions, selected by [kind]. */
class ActionTask(
    val target: Any,
    val kind: Int,
    val payload: Any?
) : () -> Any? {
    /**
     * Kinds 0 to 14 each have their own branch, and every other value falls through to the
     * CheckBox branch at the end.
     */
    override fun invoke(): Any? = when(kind) {
        0 -> (target as PostImagePreviewActivity).let { activity ->
            val container = payload as FrameLayout
            // The controller is tied to the activity window, with the payload container as its
            // view.
            val controllerCompat = WindowInsetsControllerCompat(
                activity.window,
                container
            )
            // False asks for light bar icons, which suit a dark background drawn behind both bars.
            controllerCompat.isAppearanceLightStatusBars = false
            controllerCompat.isAppearanceLightNavigationBars = false
        }
        1 -> (target as Activity).let { b1 ->
            val clipboard = b1.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val c = payload as JSONObject
            // optString returns an empty string for a missing key, so an absent title or url
            // leaves an empty part instead of failing.
            clipboard.setPrimaryClip(android.content.ClipData.newPlainText("店主动态", "${c.optString("shareTitle")}\n${c.optString("url")}"))
            ToastHelper.show("动态链接已复制")
            Unit
        }
        // The Boolean is true only when the activity is idle and still alive and its selected tab
        // equals the payload.
        2 -> (target as AlvaLiaHomeActivity).let { b1 ->
            !b1.isBusy &&
                !b1.isFinishing &&
                !b1.isDestroyed &&
                b1.selectedTab() == payload
        }
        3 -> (target as AlvaLiaSelectionActivity).let { b1 ->
            b1.sportType = payload as PlayType
            // The new tab code is also written into the activity's intent, so later reads of that
            // intent see the current play type.
            b1.intent.putExtra("extra_tab", b1.sportType.code)
            // Paging restarts at the first page, so the new play type is not shown at an old page
            // offset.
            b1.pageIndex = 0
            b1.refresh()
            Unit
        }
        // The list is only checked for emptiness, and the preview takes its sport type and plan
        // from the activity.
        4 -> (target as ArrayList<AlvaLiaMatchSelection>).let { arrayList ->
            val c = payload as AlvaLiaSelectionActivity
            if (arrayList.isEmpty()) {
                ToastHelper.showToast("请先选择比赛")
            } else {
                AlvaLiaImagePreviewActivity.start(
                    c,
                    c.sportType,
                    c.getCurrentPlan()
                )
            }
            Unit
        }
        5 -> (target as AlvaLiaMatchSelection).let { b1 ->
            val matchId = b1.matchId
            val tab = b1.lotteryTab
            // Keep every stored selection except the one for this match and tab
            val remaining = AlvaLiaCalculator.loadSelections().filter {
                !AlvaLiaCalculator.isSameSelection(it, matchId, tab)
            }
            AlvaLiaCalculator.saveSelections(remaining, true)
            // If the stored tab code maps to no known play type, the calculator state is reset
            // instead of recalculated from that tab's remaining selections.
            val lotteryTab = PlayType.fromCode(tab)
            if (lotteryTab != null) {
                AlvaLiaCalculator.recalculate(AlvaLiaCalculator.selectionsForTab(lotteryTab), lotteryTab)
            } else {
                AlvaLiaCalculator.resetState()
            }
            (payload as AlvaLiaSelectionActivity).refresh()
            Unit
        }
        6 -> (target as AlvaLiaSelectionActivity).let { b1 ->
            val c = payload as EditText
            // The branch returns true when the plan saves, and false after showing the exception
            // message when the save throws.
            runCatching {
                AlvaLiaPlanStore.savePlan(b1.sportType, c.text.toString())
                ToastHelper.showToast("方案已暂存在当前页面")
            }.onFailure { throwable -> 
                ToastHelper.showToast(throwable.message) 
            }.isSuccess
        }
        7 -> (target as AlvaLiaSelectionActivity).let { b1 ->
            AlvaLiaPlanStore.saveMultipliers(b1.sportType, payload as Map<String, Int>)
            b1.refresh()
            Unit
        }
        8 -> (target as SportsResultHistoryActivity).let { b1 ->
            if (b1.isSameAccount()) {
                val c = (payload as JSONObject).optString("id")
                val value = b1.getAccountKey().value as String
                // The current identity falls back from uid to ACCOUNT and then to "guest". For
                // example, if both are blank, the record key must equal "guest" for the deletion
                // to run.
                var account = ViewStyler.getString("uid")
                if (account.isBlank()) {
                    account = ViewStyler.getString("ACCOUNT")
                }
                if (value == (if (account.isBlank()) "guest" else account)) {
                    val array = DeviceIds.readRecords(b1)
                    val jSONArray = JSONArray()
                    var changed = false
                    // The array is rebuilt without any record whose id matches the payload id, and
                    // null entries are dropped as well.
                    for (i in 0 until array.length()) {
                        val jSONObject = array.optJSONObject(i)
                        if (jSONObject != null) {
                            if (jSONObject.optString("id") == c) {
                                changed = true
                            } else {
                                jSONArray.put(jSONObject)
                            }
                        }
                    }
                    // Preferences are rewritten only when a record was actually removed, using
                    // private mode and an asynchronous apply.
                    if (changed) {
                        b1.applicationContext.getSharedPreferences(DeviceIds.prefsName(value), 0).edit().putString("items", jSONArray.toString()).apply()
                    }
                }
                // The activity closes whether or not a matching record was found.
                b1.finish()
            }
            true
        }
        9 -> (target as String).let { b1 ->
            (BaseApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as android.text.ClipboardManager?)?.text = b1
            ToastHelper.showToast("本店选号工具网址已复制")
            true
        }
        10 -> (target as InfoFragment).let { b1 ->
            b1.context?.let { context ->
                val c = payload as String
                // If binding fails, no event is tracked and no navigation happens.
                if (!StoreBinding.bindStore(context, c)) {
                    ToastHelper.showToast("店铺切换失败，请重新扫码")
                } else {
                    // The event label is capped at 80 characters of the slug, while the full slug
                    // is passed as the last argument.
                    GrowthEventTracker.recordGrowthEvent("store_scan", "store:" + c.take(80), "store", c)
                    val viewModel = b1.viewModel
                    val treeMap2 = TreeMap<String, String>()
                    treeMap2["store_slug"] = c
                    val sharedPreferences = context.getSharedPreferences("store_visit_identity", 0)
                    var value = sharedPreferences.getString("visitor_key", "")
                    if (value == null) {
                        value = ""
                    }
                    // A stored visitor key of 20 or more characters is reused across scans. A
                    // missing or shorter key is replaced with a new 36-character UUID and saved.
                    if (value.length < 20) {
                        value = UUID.randomUUID().toString()
                        sharedPreferences.edit().putString("visitor_key", value).apply()
                    }
                    treeMap2["visitor_key"] = value
                    treeMap2["source"] = "scan_switch"
                    RequestFactory.postRequest("/api/store/visit/register", treeMap2)
                    val intent = Intent(context, MainActivity::class.java)
                    // Clearing the task discards the current back stack, so MainActivity starts
                    // fresh for the newly bound store.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    b1.startActivity(intent)
                }
            }
            true
        } 
        11 -> (target as Regex).let { b1 ->
            val c = payload as String
            // The search starts at index 0 and returns the first match, or null when nothing
            // matches.
            b1.find(c, 0)
        }
        12 -> (target as String).let { b1 ->
            val c = payload as Ref.ObjectRef<*>
            val cache = SharedHolder.sharedMap
            // Locking the map itself makes the read-compare-remove sequence atomic with respect to
            // other code that synchronizes on the same map.
            synchronized(cache) {
                val last = cache[b1]
                // An unset holder throws here, before any removal is attempted.
                val shared = c.element ?: throw UninitializedPropertyAccessException("lateinit property shared has not been initialized")
                // Only drop the entry if it still belongs to this holder
                if (last === shared) {
                    cache.remove(b1)
                }
            }
            Unit
        }
        13 -> (target as AccountSessionsActivity).let { b1 ->
            b1.showLoading()
            val viewModel = b1.viewModel
            val params = TreeMap<String, String>()
            params["session_id"] = (payload as AccountSessionEntity).sessionId
            val liveData = RequestFactory.postRequest("/api/account/session/revoke", params)
            val handler = SessionsResultHandler(b1, 1)
            // The response reaches SessionsResultHandler through an observer bound to the
            // activity's lifecycle, so it is not delivered after the activity is destroyed.
            liveData.observe(b1, ApiObserver(handler, 24))
            true
        }
        14 -> (target as CommunityEditorActivity).let { b1 ->
            b1.removeBlock(payload as DraftBlock)
            Unit
        }
        else -> (target as CheckBox).let { b1 ->
            val checked = b1.isChecked
            val c = payload as CommunitySafetyActivity
            if (!checked) {
                ToastHelper.showToast("请先阅读并勾选同意")
            } else {
                val s2 = c.keyword
                // The acceptance request sends the activity's keyword as the version parameter.
                c.requestSafetyList("accept", mapOf("version" to s2), SafetyResponseHandler(c, 1))
            }
            Unit
        } 
    }

    /** The same answer as invoke(), under the names that the stake popups call. */
    fun get(): Any? = invoke()

    /**
     * a returns exactly what invoke returns for this kind.
     */
    fun a(): Any? = invoke()

    fun call(): Any? = invoke()

    fun execute(): Any? = invoke()
}
