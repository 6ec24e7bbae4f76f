/*
 * Routes clicks from many unrelated screens through one listener class: each instance carries a
 * target, an integer type code and a data payload, and onClick switches on the code to cast both
 * to the pair that code expects and act on them. Codes 0 to 28 have their own branches, and every
 * other value falls to the final branch, which opens a community post. The casts are plain `as`
 * casts, so a caller that pairs a code with the wrong target or data gets an exception at click
 * time, not at construction. Most branches either start an activity, change the target screen's
 * state and ask it to re-render, or dismiss a dialog or popup.
 */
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
import app.home.Notice
import app.community.model.CommunityContentBlock
import app.constraint.DialogBuilder
import app.community.editor.DraftBlock
import app.store.entry.StoreSwitchCommand
import app.locallist.LocalListAdapter
import media.MediaGridAdapter
import org.json.JSONObject
import app.numberpick.NumberPickTicket
import app.trend.view.DeviceUnsubscribeAction
import app.alvalia.AlvaLiaHolder
import app.alvalia.TraditionalIssue
import app.alvalia.OptimizationPopup
import app.alvalia.AlvaLiaMatch
import app.alvalia.OptimizationMode
import app.alvalia.PlayType
import app.store.ShareImageHelper
import app.store.StorePostBlock
import store.StoreModule
import app.store.StoreVisitTracker
import app.tasks.DispatchRunnable
import app.video.VideoType
import app.trends.ui.TrendsViewModel
import app.util.ToastHelper
import app.concurrent.AppUtils
import com.nortaza.caizhantong.ui.activity.storeentry.StorePostNoticeActivity

/**
 * Target and data are nullable, but every branch casts at least one of them to a non-null type, so
 * null there makes the cast throw when the view is clicked.
 */
class ClickHandler(val target: Any?, val type: Int, val data: Any?) : View.OnClickListener {

    /**
     * Forwards the adapter as the target and keeps type and data; the layout argument is not
     * stored anywhere.
     */
    constructor(layout: LinearLayout, adapter: Any?, data: Any?, type: Int) : this(adapter, type, data)

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        // The meaning of target and data depends entirely on this code, so a new case needs its
        // callers to pass matching objects.
        when (type) {
            0 -> {
                val path = (data as GuideCard).path
                val activity = target as AppPageActivity
                // The current page is pushed only when it is non-blank, so on a first load with
                // currentPage "" the back stack stays empty and back navigation never lands on a
                // blank page.
                if (!activity.currentPage.isBlank()) {
                    activity.backStack.addLast(activity.currentPage)
                }
                activity.loadPage(path)
            }
            1 -> {
                // Unlike the link branches 4 and 27, this start is not wrapped in runCatching, so
                // an exception from parsing or starting the intent propagates out of onClick.
                val uri = Uri.parse(data as String)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                (target as AppPageActivity).startActivity(intent)
            }
            2 -> {
                val device = data as JSONObject
                // optLong yields 0 for a missing "id" and optString yields "" for a missing name,
                // which the blank check below replaces with a fixed label.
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
                // The unsubscribe action runs only if the user presses the positive button; the
                // negative button has a null listener.
                dialog.setPositiveButton("\u786e\u8ba4\u505c\u7528", DeviceUnsubscribeAction(activity, deviceId, 0))
                dialog.show()
            }
            3 -> {
                if ((target as LocalListAdapter).updater != null) {
                    (data as LocalListItemEntity).name
                }
            }
            4 -> {
                val activity = target as StoreHomeActivity
                val link = data as StorePostBlock
                // runCatching discards any failure from parsing the URL or starting the activity,
                // so a bad link or a missing handler makes the click do nothing.
                runCatching {
                    val uri = Uri.parse(link.url)
                    activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            }
            5 -> {
                val slug = (target as StoreHomeActivity).storeSlug()
                val module = data as StoreModule
                // The visit is recorded with the store slug and module id before the module's own
                // open logic runs.
                StoreVisitTracker.track(slug, "open", module.id)
                module.onOpen()
            }
            6 -> {
                (target as Dialog).dismiss()
                val activity = data as StoreHomeActivity
                val slug = activity.storeSlug()
                // The store slug travels under "return_store_slug" so the login screen receives
                // the store it was opened from.
                val intent = Intent(activity, PhoneLoginActivity::class.java).putExtra("return_store_slug", slug)
                activity.startActivity(intent)
            }
            7 -> {
                // Index 0 opens the preview on the first image of the list.
                ShareImageHelper.INSTANCE.openPreview(target as StoreHomeActivity, data as List<String>, 0)
            }
            8 -> {
                (target as StoreHomeActivity).handleLink(data as String)
            }
            9 -> {
                val activity = target as StorePinnedNoticesActivity
                val noticeId = (data as Notice).noticeId
                // Only open the notice when it is still in the pinned list; otherwise refresh.
                if (activity.getVisibleNotices().any { it.noticeId == noticeId }) {
                    activity.startActivity(Intent(activity, StorePostNoticeActivity::class.java).putExtra("store_slug", activity.getSlug()).putExtra("post_id", noticeId))
                } else {
                    // The refresh fetches before rendering, so the list is redrawn after
                    // fetchNotices has been called.
                    activity.fetchNotices()
                    activity.renderNotices()
                }
            }
            10 -> {
                (target as (String) -> Unit).invoke(data as String)
            }
            11 -> {
                val popup = target as OptimizationPopup
                // The result is compared with true, so a null availability counts as unavailable,
                // and the popup is marked not showing and dismissed.
                if (popup.availability.invoke() == true) {
                    (data as () -> Unit)()
                } else {
                    popup.showing = false
                    popup.popupWindow?.dismiss()
                }
            }
            12 -> {
                // The north single play buttons (HomeListAdapter) pass a SportsPlayType: it picks the play the list shows.
                if (data is app.alvalia.SportsPlayType) {
                    val home = target as AlvaLiaHomeActivity
                    // Only a change of play type clears the selected keys and schedules a refresh
                    // with zero delay; clicking the already active type does nothing.
                    if (home.currentItems != data) { home.currentItems = data; home.selectedKeys.clear(); home.scheduleRefresh(0L) }
                    return
                }
                val activity = target as AlvaLiaHomeActivity
                val playType = data as PlayType
                // Same guard as above: clicking the active tab is a no-op. On a real switch the
                // selection is always cleared, and the toast appears only for NORTH_SINGLE.
                if (activity.lotteryTab != playType) {
                    activity.lotteryTab = playType
                    if (playType == PlayType.NORTH_SINGLE) {
                        ToastHelper.show("\u5317\u5355\u4e0d\u80fd\u6df7\u5408\uff0c\u5df2\u5207\u6362\u4e3a" + playType.name)
                    }
                    activity.selectedKeys.clear()
                    activity.scheduleRefresh(0L)
                }
            }
            13 -> {
                val activity = target as AlvaLiaHomeActivity
                val filter = data as String
                // Flips the filter's membership: a present key is removed and an absent one added,
                // so two clicks restore the original state.
                if (activity.collapsedDays.contains(filter)) {
                    activity.collapsedDays.remove(filter)
                } else {
                    activity.collapsedDays.add(filter)
                }
                activity.scheduleRefresh(0L)
            }
            14 -> {
                val activity = target as AlvaLiaHomeActivity
                val match = data as AlvaLiaMatch
                // The detail screen gets the activity's current tab and selection along with the
                // match id.
                AppUtils.openMatchDetail(activity, activity.lotteryTab, match.matchId, activity.currentSelection())
            }
            15 -> {
                val featured = (target as AlvaLiaHolder).holderData
                // With no holder data the click is ignored; otherwise the detail always opens as
                // NORTH_SINGLE, whatever tab is active.
                if (featured != null) {
                    val activity = data as AlvaLiaHomeActivity
                    AppUtils.openMatchDetail(activity, PlayType.NORTH_SINGLE, featured.match.matchId, activity.currentSelection())
                }
            }
            16 -> {
                val activity = target as AlvaLiaOptimizationActivity
                val mode = data as OptimizationMode
                // Reselecting the current mode skips both the view update and the new optimization
                // request.
                if (activity.mode != mode) {
                    activity.mode = mode
                    activity.updateModeViews()
                    activity.requestOptimization()
                }
            }
            17 -> {
                val issue = (data as TraditionalIssue).issue
                val activity = target as TraditionalFootballActivity
                // Changing issue resets the screen: selections cleared, multiplier back to 1,
                // popup closed, scroll at top, then a full re-render.
                activity.selectedIssueId = issue
                activity.selections.clear()
                activity.multiplier = 1
                activity.popupWindow?.dismiss()
                activity.getBinding().scrollView.scrollTo(0, 0)
                activity.renderContent()
            }
            18 -> {
                val activity = target as StoreSwitchActivity
                val slug = data as String
                // A logged-in user goes through StoreSwitchCommand; otherwise the store is
                // switched directly on the activity.
                if (activity.isLoggedIn()) {
                    StoreSwitchCommand(activity, slug, 0).invoke()
                } else {
                    activity.switchStore(slug)
                }
            }
            19 -> {
                val captchaDialog = target as CaptchaDialog
                // If binding is null the let yields null and toString gives the text "null", which
                // cannot equal the null code in the comparison below.
                val input = captchaDialog.binding?.let { (it.input as EditText).text }.toString()
                // The comparison ignores case, so an entry of "ab3x" passes against a code of
                // "AB3X".
                if (input.equals(captchaDialog.binding?.let { (it.captcha as CaptchaView).captchaCode }, ignoreCase = true)) {
                    captchaDialog.binding?.let { (it.input as EditText).clearFocus() }
                    val focused: View? = captchaDialog.binding?.let { it.input as EditText }
                    val context = data as Context
                    val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // The keyboard is hidden using the input field's window token, taken after its
                    // focus was cleared.
                    inputManager.hideSoftInputFromWindow(focused?.windowToken, 0)
                    val dialog = captchaDialog.dialog
                    // The dialog is cancelled only while showing, and the pass listener is
                    // notified in either case.
                    if (dialog != null && dialog.isShowing) {
                        captchaDialog.dialog?.cancel()
                    }
                    captchaDialog.listener?.onPassed()
                } else {
                    // On a wrong entry a fresh code is drawn, so the old code cannot be retried,
                    // and focus returns to the input.
                    captchaDialog.binding?.let { (it.captcha as CaptchaView).refreshCaptcha() }
                    captchaDialog.binding?.let { (it.input as EditText).requestFocus() }
                    val text = captchaDialog.binding?.let { it.input as EditText }
                    if (text != null) {
                        text.requestFocus()
                        // The runnable is posted 100 ms later on the input view, after focus has
                        // been requested.
                        text.postDelayed(DispatchRunnable(15, text), 100L)
                    }
                }
                // The input is emptied after both outcomes, so each attempt starts from an empty
                // field.
                captchaDialog.binding?.let { (it.input as EditText).setText("") }
            }
            20 -> {
                val activity = target as NumberPickHistoryActivity
                val tab = data as String
                // Only a real tab change re-renders; the sports history is fetched lazily, only
                // when that list is still empty.
                if (activity.tab != tab) {
                    activity.tab = tab
                    activity.renderPage()
                    if (tab == "sports" && activity.sportsList.isEmpty()) {
                        activity.loadSportsHistory(false)
                    }
                }
            }
            21 -> {
                val activity = target as SelectActivity
                // Every ticket whose id equals the string is removed, duplicates included, and the
                // three refresh calls follow in that order.
                activity.tickets.removeAll { (it as NumberPickTicket).id == data as String }
                activity.renderTickets()
                activity.refreshSummary()
                activity.refreshSelectionActions()
            }
            22 -> {
                val activityClass = (data as VideoType).activityClass
                val activity = target as RandomVideoSelectActivity
                activity.startActivity(Intent(activity, activityClass))
            }
            23 -> {
                val listener = (target as TrendsViewModel).trendsListTitleListener
                if (listener != null) {
                    val kind = data as String
                    val fragment = listener.fragment
                    // Only these two fixed labels open a dashboard; any other string, or a missing
                    // listener, leaves the click without effect.
                    if (kind == "\u798f\u5f69") {
                        fragment.openActivity(FuCaiDashBoardActivity::class.java)
                    } else if (kind == "\u4f53\u5f69") {
                        fragment.openActivity(TiCaiDashBoardActivity::class.java)
                    }
                }
            }
            24 -> {
                val pager = target as ViewPager
                val intent = Intent(pager.context, VideoPlayActivity::class.java)
                // The media entity's data value is passed under the "data" extra, and the activity
                // is started from the pager's context.
                intent.putExtra("data", (data as MediaEntity).data)
                pager.context.startActivity(intent)
            }
            25 -> {
                val listener = (target as MediaGridAdapter).listener
                if (listener != null) {
                    val entity = data as MediaEntity
                    val activity = listener.host as ImageSelectorSingleActivity
                    val intent = Intent()
                    // The chosen path goes back as a string under "path" with RESULT_OK, and the
                    // selector finishes; without a listener nothing happens.
                    intent.putExtra("path", entity.data.toString())
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }
            26 -> {
                val session = target as AccountSessionEntity
                // The current session is never removed from this click; only other sessions reach
                // the adapter's remove callback.
                if (!session.current) {
                    (data as SessionsAdapter).removeListener.invoke(session)
                }
            }
            27 -> {
                val activity = target as CommunityDetailActivity
                val link = data as CommunityContentBlock
                // As in branch 4, any failure from the link is discarded by runCatching.
                runCatching {
                    val uri = Uri.parse(link.url)
                    activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            }
            28 -> {
                val activity = target as CommunityEditorActivity
                // The popup is dismissed before the block is removed from the draft.
                activity.popupWindow?.dismiss()
                activity.removeBlock(data as DraftBlock)
            }
            else -> {
                // This branch receives every code not listed above, including negative values and
                // values above 28.
                val activity = target as CommunityMyPostsActivity
                activity.startActivity(
                    Intent(activity, CommunityDetailActivity::class.java)
                        .putExtra("community_post_id", (data as JSONObject).optString("id"))
                )
            }
        }
    }
}
