/*
 * Loads share data, then builds a poster bitmap from it, each on the IO dispatcher, and publishes
 * both to the activity and its preview. Any failure clears the poster state and shows a toast; the
 * finally block then resets the saving flag and relabels the save button.
 */
package app.store

import com.nortaza.caizhantong.ui.activity.shop.StorePostShareActivity
import android.graphics.Bitmap
import app.util.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

// 进入海报页后，这个挂起任务负责准备预览图和持有的分享数据。
// 先在 IO 线程加载分享数据，再据此生成海报位图并显示到预览上。
class LoadPosterJob(
    private val activity: StorePostShareActivity
) {
    suspend operator fun invoke() {
        try {
            val nextShareInfo = withContext(Dispatchers.IO) { PostIdLoader(activity, null).invokeSuspend(Unit) as JSONObject }
            val bitmap = withContext(Dispatchers.IO) { PostShareCardBuilder(activity, nextShareInfo, null).invokeSuspend(Unit) as Bitmap }
            // These fields are assigned only after both steps succeed, so a failure while building
            // the bitmap never pairs new share data with an old poster.
            activity.shareInfo = nextShareInfo
            activity.posterBitmap = bitmap
            activity.preview.setImageBitmap(bitmap)
            activity.saveButton.isEnabled = true
        } catch (_: Exception) {
            activity.posterBitmap = null
            activity.shareInfo = null
            activity.preview.setImageDrawable(null)
            activity.saveButton.isEnabled = false
            ToastHelper.showToast("海报暂时无法生成，请稍后重试")
        } finally {
            activity.saving = false
            activity.saveButton.text = if (activity.posterBitmap == null) "重新生成" else "保存海报"
            activity.saveButton.isEnabled = true
        }
    }
}
