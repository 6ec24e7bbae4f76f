package app.click

import account.SessionsAdapter
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import captcha.CaptchaDialog
import com.nortaza.caizhantong.module.imageselector.ImageSelectorSingleActivity
import com.nortaza.caizhantong.module.imageselector.VideoPlayActivity
import com.nortaza.caizhantong.module.imageselector.entity.MediaEntity
import com.nortaza.caizhantong.ui.activity.account.AccountSessionEntity
import com.nortaza.caizhantong.ui.activity.account.phone.PhoneLoginActivity
import com.nortaza.caizhantong.ui.activity.community.CommunityDetailActivity
import com.nortaza.caizhantong.ui.activity.community.CommunityEditorActivity
import com.nortaza.caizhantong.ui.activity.community.CommunityMyPostsActivity
import com.nortaza.caizhantong.ui.activity.page.AppPageActivity
import com.nortaza.caizhantong.ui.activity.setting.NotificationSettingsActivity
import com.nortaza.caizhantong.ui.activity.shop.StoreHomeActivity
import com.nortaza.caizhantong.ui.activity.shop.StorePinnedNoticesActivity
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaOptimizationActivity
import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballActivity
import com.nortaza.caizhantong.ui.activity.storeentry.StoreSwitchActivity
import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickHistoryActivity
import com.nortaza.caizhantong.ui.activity.tool.select.SelectActivity
import com.nortaza.caizhantong.ui.activity.tool.video.RandomVideoSelectActivity
import com.nortaza.caizhantong.ui.activity.trends.board.fucai.FuCaiDashBoardActivity
import com.nortaza.caizhantong.ui.activity.trends.board.ticai.TiCaiDashBoardActivity
import com.nortaza.caizhantong.ui.activity.trends.locallist.LocalListItemEntity
import com.nortaza.caizhantong.ui.view.CaptchaView
import common.PinnedNotice
import community.CommunityLink
import app.constraint.DialogBuilder
import editor.EditorOption
import entry.EntryAction
import app.locallist.LocalListAdapter
import media.MediaGridAdapter
import nav.Navigation
import org.json.JSONObject
import picker.SelectFilter
import settings.SettingsAction
import sports.FeaturedMatchHolder
import sports.FootballIssue
import sports.GuardedPopup
import sports.LotteryType
import sports.Match
import sports.OptimizeMode
import sports.PlayRules
import app.alvalia.PlayType
import store.ImageViewer
import store.StoreLink
import store.StoreModule
import store.StoreTracker
import tasks.DelayedTask
import tool.ToolItem
import trends.TrendsAdapter
import app.util.ToastHelper
import widget.ItemAdapter

/**
 * One listener serves many views by switching on type, and each branch casts target and data to
 * the classes it expects. A wrong pairing throws ClassCastException only when the view is clicked.
 * Any type outside 0 to 28 falls to the last branch.
 */
class ClickHandler(val target: Any?, val type: Int, val data: Any?) : View.OnClickListener {

    /**
     * This constructor takes data before type, and the adapter becomes target.
     */
    constructor(layout: LinearLayout, adapter: ItemAdapter, data: Any?, type: Int) : this(adapter, type, data)

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val path = (data as GuideCard).path
                val activity = target as AppPageActivity
                // Only a non-blank URL is pushed, so the history never holds an empty entry. It
                // must be pushed before loadPage replaces currentUrl.
                if (!activity.currentPage.isBlank()) {
                    activity.backStack.addLast(activity.currentPage)
                }
                activity.loadPage(path)
            }
            1 -> {
                val uri = Uri.parse(data as String)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                (target as AppPageActivity).startActivity(intent)
            }
            2 -> {
                val device = data as JSONObject
                // optLong gives 0 when "id" is missing, and that 0 is still passed to
                // SettingsAction.
                val deviceId = device.optLong("id")
                val deviceName = device.optString("deviceName")
                val activity = target as NotificationSettingsActivity
                val dialog = DialogBuilder()
                dialog.attach(activity)
                dialog.setTitle("\u505c\u7528\u63a5\u6536\u8bbe\u5907\uff1f")
                dialog.setMessage(
                    (if (deviceName.isBlank()) "\u8be5\u8bbe\u5907" else deviceName) +
                        "\u5c06\u4e0d\u518d\u63a5\u6536\u6b64\u8d26\u53f7\u7684\u79bb\u7ebf\u901a\u77e5\uff0c\u53ef\u5728\u8be5\u8bbe\u5907\u91cd\u65b0\u5f00\u542f\u3002"
                )
                DialogBuilder.setNegativeButton(dialog, null, 3)
                // SettingsAction runs only from the positive button, and the negative button just
                // closes the dialog.
                dialog.setPositiveButton("\u786e\u8ba4\u505c\u7528", SettingsAction(activity, deviceId, 0))
                dialog.show()
            }
            3 -> {
                if ((target as LocalListAdapter).onItemClick != null) {
                    (data as LocalListItemEntity).name
                }
            }
            4 -> {
                val activity = target as StoreHomeActivity
                val link = data as StoreLink
                // Any failure to parse or launch the link, such as no app handling the URI, is
                // swallowed, and the click then does nothing.
                runCatching {
                    val uri = Uri.parse(link.url)
                    activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            }
            5 -> {
                val slug = (target as StoreHomeActivity).storeSlug()
                val module = data as StoreModule
                StoreTracker.track(slug, "open", module.id)
                module.onOpen()
            }
            6 -> {
                (target as Dialog).dismiss()
                val activity = data as StoreHomeActivity
                val slug = activity.storeSlug()
                val intent = Intent(activity, PhoneLoginActivity::class.java).putExtra("return_store_slug", slug)
                activity.startActivity(intent)
            }
            7 -> {
                ImageViewer.open(target as StoreHomeActivity, data as List<String>, 0)
            }
            8 -> {
                (target as StoreHomeActivity).handleLink(data as String)
            }
            9 -> {
                val activity = target as StorePinnedNoticesActivity
                val noticeId = (data as PinnedNotice).id
                // Only open the notice when it is still in the pinned list; otherwise refresh.
                if (activity.pinnedNotices().any { it.id == noticeId }) {
                    activity.startActivity(Navigation.noticeDetailIntent(activity, activity.storeSlug(), noticeId))
                } else {
                    activity.refreshNotices()
                    activity.updateViews()
                }
            }
            10 -> {
                (target as (String) -> Unit).invoke(data as String)
            }
            11 -> {
                val popup = target as GuardedPopup
                // When the condition fails, showing is reset before the popup is dismissed so the
                // flag matches what is on screen.
                if (popup.condition()) {
                    (data as () -> Unit)()
                } else {
                    popup.showing = false
                    popup.popupWindow?.dismiss()
                }
            }
            12 -> {
                val activity = target as AlvaLiaHomeActivity
                val playType = data as PlayType
                // Tapping the current play type does nothing. On a real change the filters are
                // cleared before matches reload, so the new type starts unfiltered.
                if (activity.playType != playType) {
                    activity.playType = playType
                    if (PlayRules.isNorthSingle(playType.code)) {
                        ToastHelper.show("\u5317\u5355\u4e0d\u80fd\u6df7\u5408\uff0c\u5df2\u5207\u6362\u4e3a" + playType.name)
                    }
                    activity.selectedFilters.clear()
                    activity.loadMatches(0L)
                }
            }
            13 -> {
                val activity = target as AlvaLiaHomeActivity
                val filter = data as String
                // Each tap toggles the filter, and every toggle reloads matches.
                if (activity.selectedFilters.contains(filter)) {
                    activity.selectedFilters.remove(filter)
                } else {
                    activity.selectedFilters.add(filter)
                }
                activity.loadMatches(0L)
            }
            14 -> {
                val activity = target as AlvaLiaHomeActivity
                val match = data as Match
                Navigation.openMatchDetail(activity, activity.lotteryType, match.id, activity.storeInfo())
            }
            15 -> {
                val featured = (target as FeaturedMatchHolder).item
                if (featured != null) {
                    val activity = data as AlvaLiaHomeActivity
                    // Featured matches always open as NORTH_SINGLE, whatever lotteryType the
                    // activity holds.
                    Navigation.openMatchDetail(activity, LotteryType.NORTH_SINGLE, featured.match.id, activity.storeInfo())
                }
            }
            16 -> {
                val activity = target as AlvaLiaOptimizationActivity
                val mode = data as OptimizeMode
                // calculate runs only when the mode actually changes, and only after the views
                // reflect the new mode.
                if (activity.mode != mode) {
                    activity.mode = mode
                    activity.updateModeViews()
                    activity.calculate()
                }
            }
            17 -> {
                val issue = (data as FootballIssue).issue
                val activity = target as TraditionalFootballActivity
                // Items and page are reset before loadData, so the new issue's first page is not
                // appended to the previous issue's list.
                activity.issue = issue
                activity.items.clear()
                activity.page = 1
                activity.issuePopup?.dismiss()
                activity.binding().scrollView.scrollTo(0, 0)
                activity.loadData()
            }
            18 -> {
                val activity = target as StoreSwitchActivity
                val slug = data as String
                // A logged-in user switches store through the session, and everyone else enters
                // the store directly.
                if (activity.isLoggedIn()) {
                    Navigation.switchStore(activity, activity, activity.session(), slug, EntryAction(1, activity))
                } else {
                    activity.enterStore(slug)
                }
            }
            19 -> {
                val captchaDialog = target as CaptchaDialog
                val input = captchaDialog.binding?.let { (it.input as EditText).text }.toString()
                // The comparison ignores case, so typing "ab3x" passes a code shown as "AB3X".
                if (input.equals(captchaDialog.binding?.let { (it.captcha as CaptchaView).captchaCode }, ignoreCase = true)) {
                    captchaDialog.binding?.let { (it.input as EditText).clearFocus() }
                    val focused: View? = captchaDialog.binding?.let { it.input as EditText }
                    val context = data as Context
                    val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // The keyboard is hidden using the input's window token before the dialog is
                    // cancelled, while the input is still attached to a window.
                    inputManager.hideSoftInputFromWindow(focused?.windowToken, 0)
                    val dialog = captchaDialog.dialog
                    if (dialog != null && dialog.isShowing) {
                        captchaDialog.dialog?.cancel()
                    }
                    // The listener hears about the pass only after the keyboard is hidden and the
                    // dialog is cancelled.
                    captchaDialog.listener?.onPassed()
                } else {
                    // On a mismatch a new captcha is drawn, so the old code cannot be tried again,
                    // and focus returns to the input.
                    captchaDialog.binding?.let { (it.captcha as CaptchaView).refreshCaptcha() }
                    captchaDialog.binding?.let { (it.input as EditText).requestFocus() }
                    val text = captchaDialog.binding?.let { it.input as EditText }
                    if (text != null) {
                        text.requestFocus()
                        text.postDelayed(DelayedTask(28, text), 100L)
                    }
                }
                // The input is emptied on both outcomes.
                captchaDialog.binding?.let { (it.input as EditText).setText("") }
            }
            20 -> {
                val activity = target as NumberPickHistoryActivity
                val tab = data as String
                // Re-selecting the current tab does nothing. The sports tab loads at most once, as
                // tracked by sportsLoaded.
                if (activity.currentTab != tab) {
                    activity.currentTab = tab
                    activity.updateTabs()
                    if (tab == "sports" && !activity.sportsLoaded) {
                        activity.loadSports(false)
                    }
                }
            }
            21 -> {
                val activity = target as SelectActivity
                // Every selected entry matching this filter is removed, and then the list, count
                // and buttons are refreshed together.
                activity.selected.removeAll(SelectFilter(data as String, 0))
                activity.refreshList()
                activity.updateCount()
                activity.updateButtons()
            }
            22 -> {
                val activityClass = (data as ToolItem).activityClass
                val activity = target as RandomVideoSelectActivity
                activity.startActivity(Intent(activity, activityClass))
            }
            23 -> {
                val listener = (target as TrendsAdapter).listener
                if (listener != null) {
                    val kind = data as String
                    val fragment = listener.fragment
                    // Only these two kinds open a board, and any other value does nothing.
                    if (kind == "\u798f\u5f69") {
                        fragment.openBoard(FuCaiDashBoardActivity::class.java)
                    } else if (kind == "\u4f53\u5f69") {
                        fragment.openBoard(TiCaiDashBoardActivity::class.java)
                    }
                }
            }
            24 -> {
                val pager = target as ViewPager
                // The pager's own context is used both to build and to start the intent.
                val intent = Intent(pager.context, VideoPlayActivity::class.java)
                intent.putExtra("data", (data as MediaEntity).data)
                pager.context.startActivity(intent)
            }
            25 -> {
                val listener = (target as MediaGridAdapter).listener
                if (listener != null) {
                    val entity = data as MediaEntity
                    val activity = listener.host as ImageSelectorSingleActivity
                    val intent = Intent()
                    // The caller receives the entity's data as a string under "path" with
                    // RESULT_OK, and this screen closes.
                    intent.putExtra("path", entity.data.toString())
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }
            26 -> {
                val session = target as AccountSessionEntity
                // Tapping the session that is already current does nothing.
                if (!session.current) {
                    (data as SessionsAdapter).onSwitch.invoke(session)
                }
            }
            27 -> {
                val activity = target as CommunityDetailActivity
                val link = data as CommunityLink
                runCatching {
                    val uri = Uri.parse(link.url)
                    activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            }
            28 -> {
                val activity = target as CommunityEditorActivity
                // The option popup is closed before the option is applied.
                activity.optionPopup?.dismiss()
                activity.applyOption(data as EditorOption)
            }
            else -> {
                val activity = target as CommunityMyPostsActivity
                activity.startActivity(
                    Intent(activity, CommunityDetailActivity::class.java)
                        .putExtra("community_post_id", (data as JSONObject).optString("id"))
                )
            }
        }
    }
}
