/*
 * Collects static helpers in the companion of an abstract FragmentContainer subclass: reading
 * content URIs and app resources into memory or files, finishing a web file-chooser request,
 * counting and classifying lottery bets, drawing views to bitmaps, and turning JSON into history,
 * account, draw-result and notice objects. The only shared state is fileChooserCallback, which
 * must be stored before the chooser result arrives. handleActivityResult then hands that result to
 * the callback once and clears it. countBetCombinations builds on binomialCoefficient, and
 * copyRawResourceToFile on closeQuietly. The JSON readers rely on org.json opt* defaults, and
 * getPinnedStoreNotices filters through optStringOrEmpty and ScheduleUtils.parseDateTime.
 */
package app.utils

import app.base.ApiHost

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.OperationCanceledException
import android.os.Process
import android.os.StrictMode
import android.view.Surface
import android.view.View
import android.webkit.ValueCallback
import app.home.Notice
import app.home.ScheduleUtils
import app.numberpick.EntryMode
import app.numberpick.LotteryType
import app.numberpick.PickRule
import com.nortaza.caizhantong.ui.activity.history.HistoryRecord
import com.nortaza.caizhantong.ui.activity.info.update_list.AccountInfoUpdateEntity
import com.nortaza.caizhantong.ui.activity.trends.item.local.df6j1.DongFang6Jia1Entity
import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl7.HeBeiPaiLie7Entity
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj22x5.HeiLongJiang22Xuan5Entity
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj6j1.HeiLongJiang6Jia1Entity
import com.nortaza.caizhantong.ui.activity.trends.item.local.shttcx4.ShangHaiTianTianCaiXuan4Entity
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import org.json.JSONArray
import org.json.JSONObject
import androidx.fragment.app.FragmentContainer

/**
 * The two FragmentContainer hooks are left abstract, so each concrete subclass has to supply view
 * lookup and report whether it has a view.
 */
abstract class AppUtils : FragmentContainer() {

    abstract override fun onFindViewById(id: Int): View?

    abstract override fun onHasView(): Boolean

    companion object {
        /** 隐私协议地址 */
        const val privacyPolicyUrl: String = "file:///android_asset/privacy-policy.html"

        /** 用户协议地址 */
        const val userAgreementUrl: String = "file:///android_asset/user-agreement.html"

        /** 注销账号地址 */
        @JvmField val logOffUrl: String = ApiHost.of("https://api.service.example/") + "log-off.html"

        /** 后台地址 */
        @JvmField val apiBaseUrl: String = ApiHost.of("https://api.service.example/") + "app/"

        /** 图片等资源的服务器根地址 */
        @JvmField val baseUrl: String = ApiHost.of("https://api.service.example/")

        /** 网页文件选择回调 */
        @JvmField
        var fileChooserCallback: ValueCallback<Array<Uri?>?>? = null

        /**
         * Opens a read-only descriptor for the URI and maps the whole channel, from 0 to its size,
         * as a read-only buffer. It returns null when the resolver yields no descriptor or when an
         * IOException occurs. Both the descriptor and the stream are closed before returning, and
         * a FileChannel mapping stays valid after its channel is closed.
         */
        fun mapUriToBuffer(context: Context, uri: Uri): MappedByteBuffer? {
            return try {
                context.contentResolver.openFileDescriptor(uri, "r", null).use { parcelFileDescriptor ->
                    if (parcelFileDescriptor == null) return null

                    FileInputStream(parcelFileDescriptor.fileDescriptor).use { fileInputStream ->
                        val fileChannel = fileInputStream.channel
                        fileChannel.map(FileChannel.MapMode.READ_ONLY, 0L, fileChannel.size())
                    }
                }
            } catch (e: IOException) {
                null
            }
        }

        /**
         * Sorts by typeId descending, then issue descending, and gives each copied record its
         * position as sortIndex. For example, (type 2, issue 5), (1, 9) and (2, 7) become (2, 7)
         * at index 0, (2, 5) at 1 and (1, 9) at 2, and the input records are left untouched.
         */
        @JvmStatic
        fun reindexHistoryRecords(list: ArrayList<HistoryRecord>): ArrayList<HistoryRecord> {
            return list.sortedWith(compareByDescending<HistoryRecord> { it.typeId }.thenByDescending { it.issue }).withIndex().map { (i, r) -> r.copy(sortIndex = i) } as ArrayList<HistoryRecord>
        }

        /**
         * Handles only request code 1, delivering the chooser result to the callback that was
         * saved in fileChooserCallback before the chooser was launched.
         */
        @JvmStatic
        fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            if (requestCode != 1) return

            if (data != null && resultCode == RESULT_CANCELED) {
                data.data
            }

            // With no pending callback there is no one to notify, so the result is dropped.
            val callback = fileChooserCallback ?: return
            if (requestCode != 1) return

            var results: Array<Uri?>? = null
            // Only RESULT_OK can produce URIs, so any other result code leaves results null.
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    results = null
                } else {
                    val dataString = data.dataString
                    val clipData = data.clipData
                    // With a multi-select, the clip data gives one URI per item. A non-null
                    // dataString then replaces that array with a single URI, so 3 clip items plus
                    // a dataString deliver 1 URI.
                    if (clipData != null) {
                        results = Array(clipData.itemCount) { i -> clipData.getItemAt(i).uri }
                    }
                    if (dataString != null) {
                        results = arrayOf(Uri.parse(dataString))
                    }
                }
            }

            // The callback is invoked once and cleared in every branch, so a later result cannot
            // reach it. A cancel or an empty result delivers null.
            if (results != null) {
                callback.onReceiveValue(results)
                fileChooserCallback = null
            } else {
                callback.onReceiveValue(null)
                fileChooserCallback = null
            }
        }

        /**
         * The comparison is exact and case-sensitive: only "GET" and "HEAD" give false, so "get"
         * or "POST" gives true.
         */
        fun methodHasBody(method: String): Boolean = method != "GET" && method != "HEAD"

        /**
         * For count-based rules, front and back must lie within [minFront(rule), maxFront] and
         * [minBack, maxBack], or the result is null. Exactly the minimum on both is SINGLE, and
         * anything larger is MULTIPLE; with minFront 5 and minBack 2, front 6 and back 2 gives
         * MULTIPLE. For POSITIONS, there must be one non-empty cell per position, and any cell
         * holding more than one number makes it MULTIPLE.
         */
        @JvmStatic
        fun classifyBet(lottery: LotteryType, front: Int, back: Int, cells: ArrayList<List<Int>>, rule: Int): EntryMode? {
            if (lottery.rule != PickRule.POSITIONS) {
                val minFront = lottery.minFront(rule)
                if (front < minFront || front > lottery.maxFront || back < lottery.minBack || back > lottery.maxBack) return null
                if (front == minFront && back == lottery.minBack) return EntryMode.SINGLE
                return EntryMode.MULTIPLE
            }
            if (cells.size != lottery.positions.size) return null
            if (cells.any { it.isEmpty() }) return null
            if (cells.any { it.size != 1 }) return EntryMode.MULTIPLE
            return EntryMode.SINGLE
        }

        /**
         * For POSITIONS, the count is the product of the cell sizes, so sizes 2, 1 and 3 give 6,
         * while a wrong cell count or an empty cell gives 0. Otherwise it is C(front,
         * minFront(rule)) × C(back, minBack), so front 7 with minimum 5 and back 3 with minimum 2
         * give 21 × 3 = 63. Maxima are not checked here, but a count below its minimum gives 0
         * through binomialCoefficient.
         */
        @JvmStatic
        fun countBetCombinations(lottery: LotteryType, front: Int, back: Int, cells: List<List<Int>>, rule: Int): Long {
            if (lottery.rule == PickRule.POSITIONS) {
                if (cells.size != lottery.positions.size) return 0L
                if (cells.any { it.isEmpty() }) return 0L
                return cells.fold(1L) { acc, c -> acc * c.size }
            }

            return binomialCoefficient(front, lottery.minFront(rule)) * binomialCoefficient(back, lottery.minBack)
        }

        /** 组合数 C_n_m = n! / m!(n-m)! = n * (n-1) * (n-2)... * (n-m+1) / m! */
        fun binomialCoefficient(n: Int, m: Int): Long {
            /** 从n个数中选择m个数，要求 0 <= m <= n */
            if (n < m || m < 0) return 0L
            /** 初始值为1 */
            var resault = 1L
            /** m为0或等于n时结果为1 */
            if (m == 0 || n == m) return resault
            /** 根据组合的性质 C(n,m) = C(n,n-m)，取较小者以减少循环次数 */
            val mum = minOf(m, n - m)
            /** 根据公式开始循环 */
            for (i in  1..mum) resault = resault * (n - i + 1) / i
            // After step i the running value equals C(n, i), so every division is exact; for
            // C(5,2) it goes 1×5/1 = 5, then 5×4/2 = 10.
            return resault
        }

        /**
         * Tries names of the form ".font" + pid + "-" + tid + "-" + i in the cache dir for i from
         * 0 to 99, so pid 1234 and tid 1240 first try ".font1234-1240-0". createNewFile fails when
         * the name exists, and an IOException just moves on to the next index. The result is null
         * when there is no cache dir or all 100 names fail.
         */
        @JvmStatic
        fun createTempFontFile(context: Context): File? {
            val cacheDir = context.cacheDir ?: return null
            val prefix = ".font" + Process.myPid() + '-'
            val tid = Process.myTid().toString()
            var i = 0
            while (i < 100) {
                val file = File(cacheDir, "$prefix$tid-$i")
                try {
                    if (file.createNewFile()) {
                        return file
                    }
                } catch (ignored: IOException) {
                }
                i++
            }
            return null
        }

        /**
         * A null argument is ignored and only IOException is swallowed, so other exceptions from
         * close still propagate.
         */
        fun closeQuietly(closeable: Closeable?) {
            try {
                closeable?.close()
            } catch (e: IOException) {
            }
        }

        /**
         * Looks up a static no-argument getEmojiConsistencySet through reflection, which is why
         * invoke gets a null receiver. Any Throwable, such as the class being absent on the
         * running platform, returns an empty set.
         */
        fun loadEmojiConsistencySet(): Set<IntArray> {
            try {
                val emojiConsistencyClass = Class.forName("android.text.EmojiConsistency")
                val getEmojiConsistencySetMethod = emojiConsistencyClass.getMethod("getEmojiConsistencySet")
                val obj = getEmojiConsistencySetMethod.invoke(null)
                if (obj == null) {
                    return emptySet()
                }
                // Every element is checked before the unchecked cast, and a single element that is
                // not an IntArray makes the whole result empty.
                val anySetObject: Set<*> = obj as Set<*>
                var isValidSet = true
                for (item in anySetObject) {
                    if (isValidSet && item !is IntArray) {
                        isValidSet = false
                    }
                }
                @Suppress("UNCHECKED_CAST")
                return if (isValidSet) anySetObject as Set<IntArray> else emptySet()
            } catch (e: Throwable) {
                return emptySet()
            }
        }

        /**
         * Maps the four Surface rotation constants to clockwise degrees, and any other value
         * throws IllegalArgumentException.
         */
        fun surfaceRotationToDegrees(surfaceRotation: Int): Int {
            if (surfaceRotation == Surface.ROTATION_0) {
                return 0
            } else if (surfaceRotation == Surface.ROTATION_90) {
                return 90
            } else if (surfaceRotation == Surface.ROTATION_180) {
                return 180
            } else if (surfaceRotation == Surface.ROTATION_270) {
                return 270
            } else {
                throw IllegalArgumentException("Unsupported surface rotation: $surfaceRotation")
            }
        }

        /** 以给定缩放比例把视图绘制到新的位图中 */
        fun renderViewToBitmap(view: View, scale: Float): Bitmap {
            val config = Bitmap.Config.ARGB_8888
            // A view that has not been measured has zero size, and this check then throws
            // IllegalStateException instead of creating an empty bitmap.
            check(view.width > 0 && view.height > 0) {
                "View must have valid dimensions (current: " + view.width + "x" + view.height + ")"
            }
            // Pixel sizes are truncated, so a view 101 px wide at scale 0.5 gives a bitmap 50 px
            // wide.
            val bitmap = Bitmap.createBitmap((view.width * scale).toInt(), (view.height * scale).toInt(), config)
            val canvas = Canvas(bitmap)
            // Scaling the canvas lets the view draw in its own coordinates while filling the
            // smaller or larger bitmap.
            canvas.scale(scale, scale)
            val layerType = view.layerType
            // Drawing goes through a software layer, and the previous layer type saved just above
            // is restored after drawing.
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            // A view that is not yet laid out is measured exactly to its current size and laid out
            // at its current bounds, so draw sees a valid layout.
            if (!view.isLaidOut) {
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)
                )
                view.layout(view.left, view.top, view.right, view.bottom)
            }
            view.draw(canvas)
            view.setLayerType(layerType, null)
            return bitmap
        }

        /**
         * Overwrites the file with the raw resource in 1 KB chunks. It returns true after a full
         * copy and false on an IOException while creating or writing the output. An exception from
         * openRawResource is not caught here, though the outer finally still runs.
         */
        @JvmStatic
        fun copyRawResourceToFile(file: File, res: Resources, resId: Int): Boolean {
            var inputStream: InputStream? = null
            try {
                inputStream = res.openRawResource(resId)
                // allowThreadDiskWrites returns the prior policy, which is restored in the inner
                // finally, so disk writes are permitted on this thread only for the duration of
                // the copy.
                val oldPolicy = StrictMode.allowThreadDiskWrites()
                var out: FileOutputStream? = null
                try {
                    out = FileOutputStream(file, /* append= */false)
                    val buffer = ByteArray(1024)
                    var n: Int
                    while ((inputStream.read(buffer).also { n = it }) != -1) {
                        out.write(buffer, 0, n)
                    }
                    return true
                } catch (e: IOException) {
                    return false
                } finally {
                    // The output is closed before the policy is restored, so any final write
                    // during close is also covered by the relaxed policy.
                    closeQuietly(out)
                    StrictMode.setThreadPolicy(oldPolicy)
                }
            } finally {
                closeQuietly(inputStream)
            }
        }

        fun currentThreadId(): Long {
            return Thread.currentThread().id
        }

        /**
         * The opt* calls give "", 0 or 0L for missing keys, so absent fields do not fail parsing.
         * Null is returned only if something throws.
         */
        fun parseAccountInfoUpdate(json: JSONObject): AccountInfoUpdateEntity? {
            return try {
                val entity = AccountInfoUpdateEntity()
                entity.nnickname = json.optString("nnickname")
                entity.navatar = json.optString("navatar")
                entity.status = json.optInt("status")
                entity.type = json.optInt("type")
                entity.time = json.optLong("time")
                entity
            } catch (e: Exception) {
                null
            }
        }

        /** 解析失败时返回已解析出的部分 */
        @JvmStatic
        fun parseAccountInfoUpdateList(array: JSONArray): ArrayList<AccountInfoUpdateEntity> {
            val list = ArrayList<AccountInfoUpdateEntity>()
            try {
                val length = array.length()
                for (i in 0 until length) {
                    // getJSONObject throws for an entry that is not an object, which ends the
                    // whole loop at that index instead of skipping just that entry.
                    val jsonObject = array.getJSONObject(i)
                    if (jsonObject != null) {
                        val entity = parseAccountInfoUpdate(jsonObject)
                        if (entity != null) {
                            list.add(entity)
                        }
                    }
                }
            } catch (e: Exception) {
            }
            return list
        }

        /**
         * Arguments are passed by position, with missing numeric keys becoming 0 and missing
         * strings "". Here r1 is read as a string, while parseHeiLongJiang6Jia1 reads r1 as an
         * int.
         */
        fun parseDongFang6Jia1(json: JSONObject): DongFang6Jia1Entity {
            return DongFang6Jia1Entity(
                json.optInt("b1"), json.optInt("b2"), json.optInt("b3"), json.optInt("b4"),
                json.optInt("b5"), json.optInt("b6"), json.optString("r1"), json.optInt("no"), json.optString("time")
            )
        }

        fun parseHeBeiPaiLie7(json: JSONObject): HeBeiPaiLie7Entity {
            return HeBeiPaiLie7Entity(
                json.optInt("n1"), json.optInt("n2"), json.optInt("n3"), json.optInt("n4"),
                json.optInt("n5"), json.optInt("n6"), json.optInt("n7"), json.optInt("no"), json.optString("time")
            )
        }

        fun parseHeiLongJiang22Xuan5(json: JSONObject): HeiLongJiang22Xuan5Entity {
            return HeiLongJiang22Xuan5Entity(
                json.optInt("n1"), json.optInt("n2"), json.optInt("n3"), json.optInt("n4"),
                json.optInt("n5"), json.optInt("no"), json.optString("time")
            )
        }

        fun parseHeiLongJiang6Jia1(json: JSONObject): HeiLongJiang6Jia1Entity {
            return HeiLongJiang6Jia1Entity(
                json.optInt("b1"), json.optInt("b2"), json.optInt("b3"), json.optInt("b4"),
                json.optInt("b5"), json.optInt("b6"), json.optInt("r1"), json.optInt("no"), json.optString("time")
            )
        }

        fun parseShangHaiTianTianCaiXuan4(json: JSONObject): ShangHaiTianTianCaiXuan4Entity {
            return ShangHaiTianTianCaiXuan4Entity(
                json.optInt("n1"), json.optInt("n2"), json.optInt("n3"), json.optInt("n4"),
                json.optInt("no"), json.optString("time")
            )
        }

        /** 号码均为 -10 的占位记录 */
        fun emptyDongFang6Jia1(no: Int): DongFang6Jia1Entity {
            return DongFang6Jia1Entity(-10, -10, -10, -10, -10, -10, "", no, "")
        }

        /**
         * Like the other empty builders, this fills every number with -10 and keeps only the given
         * issue number, with an empty time. The HeiLongJiang6Jia1 version also sets its int r1
         * field to -10.
         */
        fun emptyHeBeiPaiLie7(no: Int): HeBeiPaiLie7Entity {
            return HeBeiPaiLie7Entity(-10, -10, -10, -10, -10, -10, -10, no, "")
        }

        fun emptyHeiLongJiang22Xuan5(no: Int): HeiLongJiang22Xuan5Entity {
            return HeiLongJiang22Xuan5Entity(-10, -10, -10, -10, -10, no, "")
        }

        fun emptyHeiLongJiang6Jia1(no: Int): HeiLongJiang6Jia1Entity {
            return HeiLongJiang6Jia1Entity(-10, -10, -10, -10, -10, -10, -10, no, "")
        }

        fun emptyShangHaiTianTianCaiXuan4(no: Int): ShangHaiTianTianCaiXuan4Entity {
            return ShangHaiTianTianCaiXuan4Entity(-10, -10, -10, -10, no, "")
        }

        /**
         * isNull is true both for a missing key and for JSON null, and either gives "". Otherwise
         * optString coerces the value, so a number 5 becomes "5".
         */
        @JvmStatic
        fun optStringOrEmpty(key: String, json: JSONObject): String =
            if (json.isNull(key)) "" else json.optString(key)

        /**
         * 从公告数组中筛出某店铺的置顶公告：`pinned` 为真、`id` 非空、`storeSlug` 与当前店铺一致、`status` 为 `approved`，
         * 且处于 `startTime` / `endTime` 时间段内；可见性不是 `public` 的公告仅在 [justLoggedIn] 且 `viewerVisible` 为真时保留。
         * 排序后按 `id` 去重。
         * @param nowMillis 与 startTime / endTime 比较的当前时间
         * @param justLoggedIn 已完成登录时为 true；游客为 false
         */
        @JvmStatic
        fun getPinnedStoreNotices(array: JSONArray?, storeSlug: String, nowMillis: Long, justLoggedIn: Boolean): List<Notice> {
            // A blank store slug or a null array gives an empty list without reading any entry.
            if (storeSlug.isBlank() || array == null) return emptyList()
            // Entries that are not objects are skipped. The survivors of the filter are sorted
            // ascending by publishedAt, or by createdAt when publishedAt is blank, comparing the
            // strings, with id breaking ties. distinctBy then keeps the first entry per id. Each
            // title has whitespace runs collapsed to one space and falls back to a default text
            // when blank.
            return (0..< array.length()).mapNotNull { array.optJSONObject(it) }.mapNotNull { e ->
                val notice = optStringOrEmpty("id", e)
                // camelCase keys are preferred, and the snake_case key is used only when the
                // camelCase value is blank; a visibility that is blank under both keys counts as
                // "public".
                val slug = optStringOrEmpty("storeSlug", e).ifBlank { optStringOrEmpty("store_slug", e) }
                val visibilityType = optStringOrEmpty("visibilityType", e).ifBlank { optStringOrEmpty("visibility_type", e) }.ifBlank { "public" }
                // Matching uses equals against Boolean true, Int 1, "1" or "true", so values such
                // as "yes" or 2 do not count as pinned.
                val pinned = listOf(true, 1, "1", "true").contains(e.opt("pinned"))
                e.takeIf { pinned && notice.isNotEmpty() && slug == storeSlug && optStringOrEmpty("status", e) == "approved" } ?: return@mapNotNull null
                val rawStart = optStringOrEmpty("startTime", e).ifBlank { optStringOrEmpty("start_time", e) }
                val rawEnd = optStringOrEmpty("endTime", e).ifBlank { optStringOrEmpty("end_time", e) }
                // An empty time leaves that end of the window open, while a non-empty time that
                // parseDateTime cannot read drops the notice entirely.
                val startMs: Long? = if (rawStart.isEmpty()) null else ScheduleUtils.parseDateTime(rawStart) ?: return@mapNotNull null
                val endMs: Long? = if (rawEnd.isEmpty()) null else ScheduleUtils.parseDateTime(rawEnd) ?: return@mapNotNull null
                // The window is start <= now < end, so with now 1000, a start of 1000 is kept and
                // an end of 1000 is dropped.
                startMs?.let { if (it > nowMillis) return@mapNotNull null }
                endMs?.let { if (it <= nowMillis) return@mapNotNull null }
                // A notice that is not public is dropped for guests and, for logged-in viewers,
                // kept only when viewerVisible passes the same truthy test as pinned.
                val vl = if (visibilityType == "public") true else if (!justLoggedIn) return@mapNotNull null else listOf(true, 1, "1", "true").contains(e.opt("viewerVisible"))
                e.takeIf { vl }
            }
                .sortedWith(compareBy<JSONObject> { if (optStringOrEmpty("publishedAt", it).isNotBlank()) optStringOrEmpty("publishedAt", it) else optStringOrEmpty("createdAt", it) }.thenBy { optStringOrEmpty("id", it) })
                .distinctBy { optStringOrEmpty("id", it) }
                .map { Notice(optStringOrEmpty("id", it), optStringOrEmpty("title", it).replace("\\s+".toRegex(), " ").ifBlank { "店主公告" }, if (optStringOrEmpty("publishedAt", it).isNotBlank()) optStringOrEmpty("publishedAt", it) else optStringOrEmpty("createdAt", it)) }.toList()
        }

    }
}
