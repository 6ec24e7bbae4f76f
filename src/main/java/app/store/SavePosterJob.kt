/*
 * Saves the given bitmap and its share data through PostImageSaver on the IO dispatcher and
 * reports the result with a toast. On failure it drops the activity's poster and share data, so
 * the finally block labels the button for regeneration.
 */
package app.store

import android.graphics.Bitmap
import com.nortaza.caizhantong.ui.activity.shop.StorePostShareActivity
import app.util.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

// 在 IO 线程把海报位图保存到相册，失败时清空预览和已生成的海报。
// 结束后恢复保存按钮的文字和可用状态。
class SavePosterJob(
    private val bitmap: Bitmap,
    private val activity: StorePostShareActivity,
    private val shareInfo: JSONObject
) {
    suspend operator fun invoke() {
        try {
            withContext(Dispatchers.IO) {
                PostImageSaver(bitmap, activity, shareInfo, null).invokeSuspend(Unit)
            }
            ToastHelper.showToast("海报已保存到相册")
        } catch (e: Exception) {
            // The exception message is shown only when it equals this exact text; any other or
            // null message falls back to the generic text.
            val message = e.message?.takeIf { it == "动态已更新，请重新生成海报" }
                ?: "保存未完成，动态可能已不可用"
            ToastHelper.showToast(message)
            activity.posterBitmap = null
            activity.shareInfo = null
            activity.preview.setImageDrawable(null)
        } finally {
            activity.saving = false
            activity.saveButton.text = if (activity.posterBitmap == null) "重新生成" else "保存海报"
            activity.saveButton.isEnabled = true
        }
    }
}
