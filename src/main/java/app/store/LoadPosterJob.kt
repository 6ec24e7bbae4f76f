package app.store

import com.nortaza.caizhantong.ui.activity.shop.StorePostShareActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 进入海报页后，这个挂起任务负责准备预览图和持有的分享数据。
// 先在 IO 线程加载分享数据，再据此生成海报位图并显示到预览上。
class LoadPosterJob(
    private val activity: StorePostShareActivity
) {
    suspend operator fun invoke() {
        try {
            val nextShareInfo = withContext(Dispatchers.IO) { PostIdLoader(activity)() }
            val bitmap = withContext(Dispatchers.IO) { PostShareCardBuilder(activity, nextShareInfo)() }
            // Both fields are assigned only after both loads succeed, so new share data is never
            // paired with an old bitmap.
            activity.shareInfo = nextShareInfo
            activity.posterBitmap = bitmap
            activity.preview.setImageBitmap(bitmap)
            activity.save.isEnabled = true
        } catch (_: Exception) {
            activity.posterBitmap = null
            activity.shareInfo = null
            activity.preview.setImageDrawable(null)
            activity.save.isEnabled = false
            activity.showToast("海报暂时无法生成，请稍后重试")
        } finally {
            activity.isSaving = false
            // The label is chosen from whether a bitmap is now held.
            activity.save.text = if (activity.posterBitmap == null) "重新生成" else "保存海报"
            // This overrides the disable in the catch block, so the button always ends up enabled.
            activity.save.isEnabled = true
        }
    }
}
