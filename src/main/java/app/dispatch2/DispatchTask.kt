/*
 * Runs one of several UI jobs picked by an integer kind, each casting the stored object to the
 * activity or manager it works on. Most kinds act on an activity's views and state, so run is
 * presumably meant for the main thread, except where noted. Kind 14 decides where app start goes:
 * deep link, a recently saved page, or the main screen. Kinds 18, 19 and 26 render a view into a
 * bitmap and save it or hand it on.
 */
package app.dispatch2

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import kotlin.Lazy
import app.alvalia.MatchListItem
import app.livephoto.SaveImageTask
import app.livephoto.ShopPosterActivity
import app.store.StoreVisitTracker
import app.update.UpdateManager
import app.util.GrowthEventTracker
import app.util.RecentPageSaver
import app.util.ToastHelper
import com.bumptech.glide.d_2
import com.nortaza.caizhantong.ui.activity.main.MainActivity
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaImagePreviewActivity
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaOptimizationActivity
import com.nortaza.caizhantong.ui.activity.start.StartActivity
import com.nortaza.caizhantong.ui.activity.storeentry.StoreEntryActivity
import com.nortaza.caizhantong.ui.activity.tool.random.RandomTenActivity
import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickImagePreviewActivity
import java.util.Locale
import kotlin.random.Random

/**
 * Runs one of many unrelated jobs chosen by kind; the object must be of the type that kind casts
 * to, or run throws ClassCastException. Any kind not listed below does nothing.
 */
class DispatchTask(@JvmField val kind: Int, @JvmField val `object`: Any) : Runnable {
    override fun run() {
        when (kind) {
            // Walks the list to evaluate each item's lazy display text and its selectable check
            // ahead of use; both results are discarded.
            11 -> {
                val list = `object` as ArrayList<MatchListItem>
                for (cw in list) {
                    // Checking the interrupt flag lets a cancelled run stop partway through a long
                    // list instead of finishing it.
                    if (Thread.currentThread().isInterrupted) break
                    (cw.displayText as Lazy<*>).value
                    cw.isSelectable()
                }
            }
            12 -> {
                (`object` as AlvaLiaImagePreviewActivity).renderPage()
            }
            13 -> {
                val u = `object` as AlvaLiaOptimizationActivity
                // Skips the request once the activity is finishing or destroyed.
                if (!u.isFinishing && !u.isDestroyed) u.requestOptimization()
            }
            14 -> {
                val t = `object` as StartActivity
                // The flag makes this branch run at most once per activity, even if the task is
                // posted twice.
                if (!t.hasStarted) {
                    t.hasStarted = true
                    // A launch that carries data is forwarded to the store entry screen with the
                    // same data, and the saved-page check is skipped.
                    if (t.intent.data != null) {
                        val intent = Intent(t, StoreEntryActivity::class.java)
                        intent.data = t.intent.data
                        t.startActivity(intent)
                        t.finish()
                    } else {
                        val now = System.currentTimeMillis()
                        val sp = t.getSharedPreferences("recent_user_page", 0)
                        val savedAt = sp.getLong("saved_at", 0L)
                        val intentUri = sp.getString("intent_uri", "") ?: ""
                        // The saved entry is removed before it is checked, so each saved page is
                        // offered only once, whether or not it is used.
                        sp.edit().remove("intent_uri").remove("saved_at").apply()

                        var resumeIntent: Intent? = null
                        // A saved page is resumed only within ten minutes. For example, savedAt
                        // 1,000,000 and now 1,500,000 gives 500,000 ms, within the 600,000 ms
                        // limit. A savedAt later than now is rejected.
                        if (savedAt > 0L && now >= savedAt && now - savedAt <= 10 * 60 * 1000L && !intentUri.isBlank()) {
                            resumeIntent = try {
                                val intent = Intent.parseUri(intentUri, 1)
                                val className = intent.component?.className.orEmpty()
                                // The class must pass the saver's own check and be an Activity
                                // subclass; an unknown name makes Class.forName throw, which the
                                // catch turns into no resume.
                                if (RecentPageSaver.isSavableActivity(className) && Activity::class.java.isAssignableFrom(
                                        Class.forName(className)
                                    )
                                ) {
                                    // The component is pinned to this app's package and the stored
                                    // flags are cleared, so only the class name is taken from the
                                    // saved URI.
                                    intent.component = ComponentName(t.packageName, className)
                                    intent.flags = 0
                                    intent
                                } else {
                                    null
                                }
                            } catch (e: Throwable) {
                                null
                            }
                        }
                        val mainIntent = Intent(t, MainActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        }
                        // Launching both intents together puts the main screen beneath the resumed
                        // page, so going back from it lands on the main screen.
                        if (resumeIntent != null && resumeIntent.component?.className != MainActivity::class.java.name) {
                            t.startActivities(arrayOf(mainIntent, resumeIntent))
                        } else {
                            (resumeIntent ?: mainIntent).run {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                t.startActivity(this)
                            }
                        }
                        t.finish()
                    }
                }
            }
            17 -> {
                (`object` as UpdateManager).showDialog()
            }
            18 -> {
                val t = `object` as RandomTenActivity
                // A zero width or height means the layout has not been measured yet, so no bitmap
                // is drawn.
                if (t.rootLayout.width <= 0 || t.rootLayout.height <= 0){
                    ToastHelper.show("图片生成失败，请稍后重试")
                }else{
                    val layout = t.rootLayout
                    val bitmap = d_2.drawViewBitmap(layout, layout.height, Color.WHITE)
                    val fileName = "czt_random_ten_${System.currentTimeMillis()}.png"
                    val result = d_2.saveBitmapToPictures(t, bitmap, fileName, "CZT/RandomTen")
                    // A result string without 失败 counts as saved, and only then is the save event
                    // recorded.
                    if (!result.contains("失败")) {
                        GrowthEventTracker.recordImageSave(
                            "random_ten",
                            t.lotteryType.name.lowercase(Locale.ROOT)
                        )
                    }
                    // The bitmap is recycled once the save call has returned and is not used
                    // afterward.
                    bitmap.recycle()
                    ToastHelper.show(result)
                }
            }
            19 -> {
                val n = `object` as NumberPickImagePreviewActivity
                // Same flow as kind 18, drawing the capture container instead.
                if (n.binding.captureContainer.width <= 0 || n.binding.captureContainer.height <= 0) ToastHelper.show("图片生成失败，请稍后重试") else {
                    val bitmap = d_2.drawViewBitmap(n.binding.captureContainer, n.binding.captureContainer.height, Color.WHITE)
                    val fileName = "czt_number_pick_${System.currentTimeMillis()}.png"
                    val result = d_2.saveBitmapToPictures(n, bitmap, fileName, "CZT/NumberPick")
                    // The store visit is tracked only when a share payload exists and the save
                    // succeeded. A null current pick records an empty code.
                    n.sharePayload.value?.let {
                        if (!result.contains("失败")) {
                            StoreVisitTracker.track(it.targetId, "save", "number_pick")
                        }
                    }
                    if (!result.contains("失败")) {
                        GrowthEventTracker.recordImageSave("number_pick", n.currentPick?.code.orEmpty())
                    }
                    bitmap.recycle()
                    ToastHelper.show(result)
                }
            }
            26 -> {
                val shopPosterActivity = `object` as ShopPosterActivity
                val rootWidth = shopPosterActivity.getBinding().captureView.width
                val resumeCallback = shopPosterActivity.resumeCallback
                val mainHandler = shopPosterActivity.mainHandler
                // An unmeasured capture view takes the same recovery path as a drawing failure:
                // loading is cleared, the resume callback is posted again after 90 ms if the
                // activity is resumed, and saving is reset.
                if (rootWidth <= 0 || shopPosterActivity.getBinding().captureView.height <= 0) {
                    shopPosterActivity.isLoading = false
                    mainHandler.removeCallbacks(resumeCallback)
                    if (shopPosterActivity.isResumed && !shopPosterActivity.isLoading) {
                        mainHandler.postDelayed(resumeCallback, 90L)
                    }
                    shopPosterActivity.isSaving = false
                    ToastHelper.show("图片生成失败，请稍后重试")
                    return
                }
                val originalSlogan = shopPosterActivity.getBinding().pickHintText.getText()
                val bitmap = try {
                    shopPosterActivity.getBinding().pickHintText.setText(
                        ShopPosterActivity.SLOGANS.let { slogans ->
                            if (slogans.size == 1) {
                                slogans.first()
                            } else {
                                var randomValue: Int
                                // Rerolls until the index differs from the last one, so
                                // consecutive posters never repeat a slogan. For example, with
                                // three slogans and currentIndex 2, a draw of 2 is rejected and a
                                // draw of 0 is kept.
                                do {
                                    randomValue = Random.nextInt(slogans.size)
                                } while (randomValue == shopPosterActivity.currentIndex)
                                shopPosterActivity.currentIndex = randomValue
                                slogans[randomValue]
                            }
                        } as CharSequence,
                    )
                    val targetView = shopPosterActivity.getBinding().captureView
                    val bitmap = Bitmap.createBitmap(targetView.width, targetView.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    canvas.drawColor(Color.WHITE)
                    val currentScrollY = targetView.scrollY
                    // Scrolling to the top before drawing captures the view from its start. The
                    // previous scroll offset is restored right after.
                    targetView.scrollTo(0, 0)
                    targetView.draw(canvas)
                    targetView.scrollTo(0, currentScrollY)
                    bitmap
                } catch (e: Throwable) {
                    shopPosterActivity.isLoading = false
                    mainHandler.removeCallbacks(resumeCallback)
                    if (shopPosterActivity.isResumed && !shopPosterActivity.isLoading) {
                        mainHandler.postDelayed(resumeCallback, 90L)
                    }
                    shopPosterActivity.isSaving = false
                    ToastHelper.show("图片生成失败，请稍后重试")
                    return
                } finally {
                    // The original hint text is put back on both paths, including after the catch
                    // returns.
                    shopPosterActivity.getBinding().pickHintText.setText(originalSlogan)
                }
                shopPosterActivity.isLoading = false
                mainHandler.removeCallbacks(resumeCallback)
                if (shopPosterActivity.isResumed && !shopPosterActivity.isLoading) {
                    mainHandler.postDelayed(resumeCallback, 90L)
                }
                val fileName = "czt_live_random_${System.currentTimeMillis()}.png"
                // The bitmap is handed to the save task on the activity's executor and is not
                // recycled here.
                shopPosterActivity.saveExecutor.execute(SaveImageTask(shopPosterActivity, bitmap, fileName, 0))
            }
        }
    }
}
