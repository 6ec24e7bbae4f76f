package app.dispatch2

import android.animation.ValueAnimator
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.SystemClock
import android.os.Trace
import android.view.Choreographer
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import app.animation.AnimatedValue
import app.animation.AnimationHandler
import app.animation.FrameTick
import app.animation.ScaleListener
import app.common.AppHelper
import app.concurrent.CancellableTask
import app.concurrent.ResultCallback
import app.constraint.DialogBuilder
import app.dialog.PendingAction
import app.emoji.EmojiInitializer
import app.emoji.EmojiMetadata
import app.emoji.EmojiProcessor
import app.emoji.EmojiRequest
import app.emojifont.FontRequestLoader
import app.fontdata.BufferUtils
import app.fontdata.MetadataReader
import kotlin.Lazy
import app.list.PreloadEntry
import app.motion.BottomSheetHost
import app.motion.DrawerHost
import app.livephoto.SaveImageTask
import app.livephoto.ShopPosterActivity
import kotlin.jvm.internal.Ref.BooleanRef
import app.request.Closeable2
import app.request.Disposable
import app.request.RequestRunner
import app.selection.ItemSelection
import app.share.ActionTracker
import app.typeface.TypefaceHelper
import app.update.UpdateManager
import app.util.GrowthEventTracker
import app.util.RecentPageSaver
import app.util.ToastHelper
import app.viewcompat.ViewCompat2
import app.work.Worker2
import com.bumptech.glide.d_2
import com.google.android.material.textfield.TextInputLayout
import com.nortaza.caizhantong.ui.activity.main.MainActivity
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaImagePreviewActivity
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaOptimizationActivity
import com.nortaza.caizhantong.ui.activity.start.StartActivity
import com.nortaza.caizhantong.ui.activity.storeentry.StoreEntryActivity
import com.nortaza.caizhantong.ui.activity.tool.random.RandomTenActivity
import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickImagePreviewActivity
import java.util.Locale
import java.util.concurrent.ScheduledFuture
import kotlin.random.Random

/**
 * Runs one of many unrelated jobs chosen by kind; the object must be of the type that kind casts
 * to, or run throws ClassCastException. Any kind not listed below, negative ones included, is
 * treated as an ItemSelection.
 */
class DispatchTask(@JvmField val kind: Int, @JvmField val `object`: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val f = `object` as IconStrategy
                f.setIconShown(true)
            }
            1 -> {
                val s = `object` as PlanStrategy
                val popupShowing = s.dropdownView.isPopupShowing
                // Both the setter and the field take the popup's current state, so the expanded
                // flag follows the dropdown rather than toggling.
                s.setExpanded(popupShowing)
                s.expanded = popupShowing
            }
            2 -> {
                val s = `object` as TextInputLayout
                s.e_3.requestLayout()
            }
            3 -> {
                val controller = `object` as AnimationHandler
                val timingSource = controller.frameSource
                // Two clock reads: currentTime stamps each callback's frame and drives elapsed
                // time, while currentTime2 is only compared against delayed start times.
                val currentTime = SystemClock.uptimeMillis()
                val helper = timingSource.owner as AnimationHandler
                val currentTime2 = SystemClock.uptimeMillis()
                run {
                    var i = 0
                    while (i < helper.callbacks.size) {
                        val callback = helper.callbacks[i] as AnimatedValue?
                        if (callback != null) {
                            val delayedStart = helper.delayedStartTimes.get(callback) as Long?
                            // a callback whose start delay has not passed yet is skipped this frame
                            if (delayedStart == null || delayedStart < currentTime2) {
                                if (delayedStart != null) {
                                    helper.delayedStartTimes.remove(callback)
                                }
                                val lastFrameTime = callback.lastFrameTime
                                // A lastFrameTime of 0 marks the first frame after a start, so
                                // only the time is recorded and the current value applied, with no
                                // spring step.
                                if (lastFrameTime == 0L) {
                                    callback.lastFrameTime = currentTime
                                    callback.applyValue((callback.value))
                                } else {
                                    callback.lastFrameTime = currentTime
                                    val min = AnimatedValue.getHandler().durationScale
                                    // A duration scale of 0 turns elapsed time into Int.MAX_VALUE
                                    // ms, so the spring settles in one step. Otherwise, 16 ms at
                                    // scale 0.5 counts as 32 ms.
                                    val timeElapsed =
                                        if (min == 0f) 2147483647L else ((currentTime - lastFrameTime) / min).toLong()
                                    val done: Boolean
                                    // An end request snaps to the final position, applying any
                                    // pending target first, and always finishes this frame.
                                    done = if (callback.endRequested) {
                                        if (callback.pendingPosition != java.lang.Float.MAX_VALUE) {
                                            callback.spring.finalPosition = callback.pendingPosition.toDouble()
                                            callback.pendingPosition = java.lang.Float.MAX_VALUE
                                        }
                                        callback.value = callback.spring.finalPosition.toFloat()
                                        callback.velocity = 0f
                                        callback.endRequested = false
                                        true
                                    } else {
                                        // With a pending target, the elapsed time is split in
                                        // half: first toward the old target, then toward the new
                                        // one. For 33 ms each half is 16 ms, because integer
                                        // division drops the odd millisecond.
                                        if (callback.pendingPosition != java.lang.Float.MAX_VALUE) {
                                            val c = callback.spring
                                            val foVar =
                                                c.update(
                                                    callback.value.toDouble(),
                                                    callback.velocity.toDouble(),
                                                    timeElapsed / 2
                                                )
                                            callback.spring.finalPosition = callback.pendingPosition.toDouble()
                                            callback.pendingPosition = java.lang.Float.MAX_VALUE
                                            val foVar2 =
                                                callback.spring.update(
                                                    foVar.value.toDouble(),
                                                    foVar.velocity.toDouble(),
                                                    timeElapsed / 2
                                                )
                                            callback.value = foVar2.value
                                            callback.velocity = foVar2.velocity
                                        } else {
                                            val pair =
                                                callback.spring.update(
                                                    callback.value.toDouble(),
                                                    callback.velocity.toDouble(),
                                                    timeElapsed
                                                )
                                            callback.value = pair.value
                                            callback.velocity = pair.velocity
                                        }
                                        // Clamps to the float range; -3.4028235E38f is
                                        // -Float.MAX_VALUE.
                                        callback.value = Math.max(callback.value, -3.4028235E38f)
                                        callback.value = Math.min(callback.value, Float.MAX_VALUE)
                                        val spring = callback.spring
                                        // Settled only when both velocity and distance to the
                                        // final position are under their thresholds; the value is
                                        // then snapped exactly to the target.
                                        if (Math.abs(callback.velocity) < spring.velocityThreshold &&
                                            Math.abs(callback.value - spring.finalPosition.toFloat()) < spring.valueThreshold
                                        ) {
                                            callback.value = callback.spring.finalPosition.toFloat()
                                            callback.velocity = 0f
                                            true
                                        } else {
                                            false
                                        }
                                    }
                                    callback.value = Math.min(callback.value, Float.MAX_VALUE)
                                    callback.value = Math.max(callback.value, -3.4028235E38f)
                                    callback.applyValue((callback.value))
                                    if (done) {
                                        callback.running = false
                                        val controller2 = AnimatedValue.getHandler()
                                        controller2.delayedStartTimes.remove(callback)
                                        val index = controller2.callbacks.indexOf(callback)
                                        if (index >= 0) {
                                            // The slot is nulled rather than removed, so indexes
                                            // in the outer loop stay valid during iteration;
                                            // listDirty makes the list get compacted after the
                                            // loop.
                                            controller2.callbacks[index] = null
                                            controller2.listDirty = true
                                        }
                                        callback.lastFrameTime = 0L
                                        var j = 0
                                        while (j < callback.endListeners.size) {
                                            val obj = callback.endListeners[j]
                                            if (obj == null) {
                                                j++
                                                continue
                                            }
                                            // any registered end listener fails the cast here
                                            throw ClassCastException()
                                        }
                                        // Walks backwards so removing a null entry does not shift
                                        // entries not yet visited.
                                        var k = callback.endListeners.size - 1
                                        while (k >= 0) {
                                            if (callback.endListeners[k] == null) {
                                                callback.endListeners.removeAt(k)
                                            }
                                            k--
                                        }
                                    }
                                }
                            }
                        }
                        i++
                    }
                }
                // Compaction also runs backwards for the same reason, and only when some callback
                // finished this frame.
                if (helper.listDirty) {
                    var i = helper.callbacks.size - 1
                    while (i >= 0) {
                        if (helper.callbacks[i] == null) {
                            helper.callbacks.removeAt(i)
                        }
                        i--
                    }
                    // On API 33 and later the duration-scale listener is unregistered once no
                    // callbacks remain. The target is then cleared.
                    if (helper.callbacks.size == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        val frameCallbackScheduler = helper.scaleListenerHook
                        ValueAnimator.unregisterDurationScaleChangeListener(frameCallbackScheduler.target as ScaleListener)
                        frameCallbackScheduler.target = null
                    }
                    helper.listDirty = false
                }
                // A new frame callback is posted only while callbacks remain, so the loop stops by
                // itself once every animation has ended.
                if (helper.callbacks.size > 0) {
                    val scheduler = helper.frameScheduler
                    (scheduler.target as Choreographer).postFrameCallback(FrameTick(helper.frameRunnable))
                }
            }
            4 -> {
                (`object` as EmojiRequest).processor as EmojiProcessor
            }
            5 -> {
                (`object` as EmojiInitializer).initialize()
            }
            6 -> {
                val loader = `object` as FontRequestLoader
                // A null callback means there is nobody to report to, so the font fetch is skipped
                // entirely.
                synchronized(loader.lock) { if (loader.callback == null) return }
                try {
                    val result = loader.fetchFont()
                    val resultCode = result.resultCode
                    if (resultCode == 2) {
                        synchronized(loader.lock) {
                        }
                    }
                    // Any non-zero result code is a failure; the throw is caught below and
                    // reported through V.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    // Each Trace.beginSection has a matching endSection in a finally block, so
                    // sections stay balanced even when building the typeface or metadata throws.
                    val metadata = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val context = loader.context
                        val fonts = arrayOf(result)
                        Trace.beginSection(AppHelper.truncateTraceName("TypefaceCompat.createFromFontInfo"))
                        val typeface = try {
                            TypefaceHelper.impl.j(context, fonts, 0)
                        } finally {
                            Trace.endSection()
                        }
                        val buffer = BufferUtils.mapFile(loader.context, result.uri)
                        // A null buffer and a null typeface are both treated as failure to open
                        // the file.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            EmojiMetadata(typeface, MetadataReader.read(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is read under the lock and may be null by then, in which case
                    // the result is dropped.
                    synchronized(loader.lock) {
                        loader.callback?.W(metadata)
                    }
                    // cleanUp runs after both success and failure.
                    loader.cleanUp()
                } catch (error: Throwable) {
                    synchronized(loader.lock) {
                        loader.callback?.V(error)
                    }
                    loader.cleanUp()
                }
            }
            7 -> {
                ViewCompat2.refresh(`object` as LinearLayout)
            }
            8 -> {
                val h = `object` as BottomSheetHost
                // Dismisses only in state 4 or 5; any other state leaves the sheet alone.
                if (h.owner.state == 4 || h.owner.state == 5) h.owner.dismiss(false)
            }
            9 -> {
                val t = `object` as DrawerHost
                if (t.owner.state == 10) t.owner.complete()
            }
            10 -> {
                (`object` as CancellableTask).cancel(true)
            }
            11 -> {
                val list = `object` as ArrayList<PreloadEntry>
                for (cw in list) {
                    // Stops early when the worker thread is interrupted, leaving later entries
                    // unprepared.
                    if (Thread.currentThread().isInterrupted) break
                    (cw.items as Lazy<*>).value
                    cw.prepare()
                }
            }
            12 -> {
                (`object` as AlvaLiaImagePreviewActivity).renderPage()
            }
            13 -> {
                val u = `object` as AlvaLiaOptimizationActivity
                // The runnable can fire after the activity is finishing or destroyed, so the
                // update is skipped then.
                if (!u.isFinishing && !u.isDestroyed) u.updateContent()
            }
            14 -> {
                val t = `object` as StartActivity
                // The flag makes the launch logic run at most once per activity.
                if (!t.hasStarted) {
                    t.hasStarted = true
                    // A launch with data is forwarded to StoreEntryActivity along with that data,
                    // and the saved page is not consulted.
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
                        // The saved page is cleared as soon as it is read, so it is offered at
                        // most once even if it turns out to be unusable.
                        sp.edit().remove("intent_uri").remove("saved_at").apply()

                        var resumeIntent: Intent? = null
                        // Resumes only if the page was saved within the last 10 minutes (600000
                        // ms) and not in the future, so a clock set backwards does not qualify.
                        if (savedAt > 0L && now >= savedAt && now - savedAt <= 10 * 60 * 1000L && !intentUri.isBlank()) {
                            resumeIntent = try {
                                // Flag 1 is Intent.URI_INTENT_SCHEME. A parse error, or a class
                                // that cannot be loaded by Class.forName, is caught below and
                                // falls back to the main screen.
                                val intent = Intent.parseUri(intentUri, 1)
                                val className = intent.component?.className.orEmpty()
                                // The class must pass RecentPageSaver.isAllowed and also be an
                                // Activity subclass.
                                if (RecentPageSaver.isAllowed(className) && Activity::class.java.isAssignableFrom(
                                        Class.forName(className)
                                    )
                                ) {
                                    // The component is rebuilt in this app's own package and the
                                    // stored flags are discarded.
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
                        // A resumed page other than MainActivity is launched on top of
                        // MainActivity, so going back lands on the main screen.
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
            15 -> (`object` as ScheduledFuture<*>).cancel(true)
            16 -> {
                val resultCallback = `object` as ResultCallback
                resultCallback.setResult(null)
            }
            17 -> {
                (`object` as UpdateManager).showDialog()
            }
            18 -> {
                val t = `object` as RandomTenActivity
                // A view with zero width or height cannot be captured, so a failure toast is shown
                // instead.
                if (t.captureArea.width <= 0 || t.captureArea.height <= 0){
                    ToastHelper.show("图片生成失败，请稍后重试")
                }else{
                    val layout = t.captureArea
                    val bitmap = d_2.D(layout, layout.height, Color.WHITE)
                    val fileName = "czt_random_ten_${System.currentTimeMillis()}.png"
                    val result = d_2.U(t, bitmap, fileName, "CZT/RandomTen")
                    // Success is judged by the returned text: any result containing 失败 counts as
                    // failure and is not tracked.
                    if (!result.contains("失败")) {
                        GrowthEventTracker.track(
                            "random_ten",
                            t.lotteryType.name.lowercase(Locale.ROOT)
                        )
                    }
                    // The bitmap is recycled after saving whether or not the save succeeded.
                    bitmap.recycle()
                    ToastHelper.show(result)
                }
            }
            19 -> {
                val n = `object` as NumberPickImagePreviewActivity
                if (n.binding.captureView.width <= 0 || n.binding.captureView.height <= 0) ToastHelper.show("图片生成失败，请稍后重试") else {
                    val bitmap = d_2.D(n.binding.captureView, n.binding.captureView.height, Color.WHITE)
                    val fileName = "czt_number_pick_${System.currentTimeMillis()}.png"
                    val result = d_2.U(n, bitmap, fileName, "CZT/NumberPick")
                    // The share action is tracked only when a payload is present and the save
                    // succeeded.
                    n.sharePayload.value?.let {
                        if (!result.contains("失败")) {
                            ActionTracker.track(it.targetId, "save", "number_pick")
                        }
                    }
                    if (!result.contains("失败")) {
                        GrowthEventTracker.track("number_pick", n.currentPick?.code.orEmpty())
                    }
                    bitmap.recycle()
                    ToastHelper.show(result)
                }
            }
            20 -> {
                val r = `object` as RequestRunner
                // The flag is set before process() so that process sees the request.
                r.requested = true
                r.process()
            }
            21 -> (`object` as Closeable2).close()
            22 -> (`object` as PendingAction).execute()
            23 -> {
                (`object` as EmojiProcessor).disposables?.values?.forEach(Disposable::dispose)
            }
            24 -> {
                val w = `object` as Worker2
                w.requested = true
                w.process()
            }
            25 -> (`object` as DialogBuilder).disposables?.values?.forEach(Disposable::dispose)
            26 -> {
                val shopPosterActivity = `object` as ShopPosterActivity
                val rootWidth = shopPosterActivity.binding.posterView.width
                val resumeCallback = shopPosterActivity.resumeCallback
                val mainHandler = shopPosterActivity.mainHandler
                // Zero size aborts the save: loading and saving are reset, resumeCallback is
                // rescheduled 90 ms out while resumed, and a failure toast is shown.
                if (rootWidth <= 0 || shopPosterActivity.binding.posterView.height <= 0) {
                    shopPosterActivity.isLoading = false
                    mainHandler.removeCallbacks(resumeCallback)
                    if (shopPosterActivity.isResumed && !shopPosterActivity.isLoading) {
                        mainHandler.postDelayed(resumeCallback, 90L)
                    }
                    shopPosterActivity.isSaving = false
                    ToastHelper.show("图片生成失败，请稍后重试")
                    return
                }
                // The slogan is swapped only for the capture; the finally block restores it on
                // both success and failure.
                val originalSlogan = shopPosterActivity.binding.sloganView.getText()
                val bitmap = try {
                    shopPosterActivity.binding.sloganView.setText(
                        ShopPosterActivity.SLOGANS.let { slogans ->
                            if (slogans.size == 1) {
                                slogans.first()
                            } else {
                                var randomValue: Int
                                do {
                                    randomValue = Random.nextInt(slogans.size)
                                } while (randomValue == shopPosterActivity.currentIndex)
                                shopPosterActivity.currentIndex = randomValue
                                slogans[randomValue]
                            }
                        },
                    )
                    val targetView = shopPosterActivity.binding.posterView
                    val bitmap = Bitmap.createBitmap(targetView.width, targetView.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    canvas.drawColor(Color.WHITE)
                    val currentScrollY = targetView.scrollY
                    // Scrolls to the top so the capture starts at the top of the poster, then
                    // restores the user's scroll position.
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
                    shopPosterActivity.binding.sloganView.setText(originalSlogan)
                }
                shopPosterActivity.isLoading = false
                mainHandler.removeCallbacks(resumeCallback)
                if (shopPosterActivity.isResumed && !shopPosterActivity.isLoading) {
                    mainHandler.postDelayed(resumeCallback, 90L)
                }
                val fileName = "czt_live_random_${System.currentTimeMillis()}.png"
                // The bitmap is not recycled here; it is handed to SaveImageTask on saveExecutor.
                shopPosterActivity.saveExecutor.execute(SaveImageTask(shopPosterActivity, bitmap, fileName, 0))
            }
            27 -> (`object` as BooleanRef).element = true
            28 -> (`object` as EditText).run {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                    this,
                    InputMethodManager.SHOW_IMPLICIT,
                )
            }
            else -> {
                val selection = `object` as ItemSelection
                selection.refresh()
                val registry = selection.registry
                val selectedKeys = selection.selectedKeys
                synchronized(registry.lock) {
                    // A null selectedKeys means every registered key; keys missing from the
                    // registry are skipped, and the lookup runs under the registry lock.
                    for (key in selectedKeys ?: registry.entries.keys) {
                        if (registry.entries.containsKey(key)) {
                            registry.notifyEntry(registry.entries[key])
                        }
                    }
                }
            }
        }
    }
}
