/*
 * Fetches share data for a dynamic id on the IO dispatcher and shows the share popup, or posts a
 * retry message on failure. Both are skipped when the activity is finishing or destroyed.
 */
package app.store

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 在 IO 线程加载动态的分享数据，页面仍在时弹出分享；失败时提示稍后重试。
// 无论结果如何，最后都会把该页面从进行中的记录里移除。
class ShareDynamicJob(
    private val activity: Activity,
    private val dynamicId: String
) {
    suspend operator fun invoke() {
        try {
            val shareResult = withContext(Dispatchers.IO) { ShareHelper.fetchSharePost(dynamicId) }
            if (activity.isFinishing || activity.isDestroyed) return
            ShareHelper.showSharePopup(activity, shareResult)
        } catch (_: Exception) {
            if (activity.isFinishing || activity.isDestroyed) return
            ShareHelper.postToMainThread(activity, "这条动态暂时无法分享，请稍后重试")
        } finally {
            // This also runs after the early returns, so the activity's cache entry is removed on
            // every exit.
            ShareHelper.bitmapCache.remove(activity)
        }
    }
}
