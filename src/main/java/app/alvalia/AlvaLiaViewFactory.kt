/*
 * Builds views and runs actions for AlvaLiaSelectionActivity, one zero-argument function per kind.
 * The view kinds return a configured view or value, and the action kinds return Unit after
 * changing the activity or the stored plan. Several actions create more instances of this class as
 * callbacks: kind 9 wraps 6, 14 wraps 13, 15 wraps 12 and 16 wraps 7. So one class acts as both
 * the factory and the chain of follow-up steps. Most actions end by calling refresh or
 * renderContent on the activity.
 */
package app.alvalia

import android.graphics.Color
import android.graphics.Typeface
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaSelectionActivity
import kotlin.jvm.internal.Ref
import lottery.LotteryTypeParser
import app.ui.layout.AppHelper

class AlvaLiaViewFactory(
    @JvmField val activity: AlvaLiaSelectionActivity,
    @JvmField val kind: Int,
) : () -> Any? {
    /**
     * Any kind outside 0 to 19 falls to the else branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> AppHelper.parseStoreBrand(activity.intent)
        1 -> activity.getColor(2131035082)
        2 -> {
            val view = View(activity)
            // -1 is MATCH_PARENT for the width, and the height is zero until the caller resizes
            // it.
            view.setLayoutParams(LinearLayout.LayoutParams(-1, 0))
            view.setBackgroundColor(activity.accentColor())
            view
        }
        3 -> {
            val layout = LinearLayout(activity)
            // Orientation 1 is vertical.
            layout.setOrientation(1)
            layout.setBackgroundColor(Color.rgb(248, 250, 252))
            layout
        }
        4 -> {
            val layout = LinearLayout(activity)
            layout.setOrientation(1)
            layout.setPadding(activity.dp(14), activity.dp(12), activity.dp(14), activity.dp(24))
            layout
        }
        5 -> {
            val view = activity.createText("赛事计算器", 18, true)
            view.setTextColor(-1)
            // Gravity 17 is CENTER, and text color -1 is opaque white.
            view.setGravity(17)
            view
        }
        6 -> {
            // Kind 6 clears the current tab in the shared calculator and resets multipliers only
            // when canUseAdvanced holds. Kind 9's confirm dialog runs it.
            AlvaLiaCalculator.instance.clearTab(activity.sportType)
            if (activity.canUseAdvanced()) {
                AlvaLiaPlanStore.saveMultipliers(activity.sportType, emptyMap<Any?, Any?>())
            }
            activity.refresh()
            Unit
        }
        7 -> {
            activity.refresh()
            Unit
        }
        8 -> {
            // Unlike kinds 6 and 12, kind 8 resets the multipliers without checking
            // canUseAdvanced.
            AlvaLiaPlanStore.saveMultipliers(activity.sportType, emptyMap<Any?, Any?>())
            activity.refresh()
            Unit
        }
        9 -> {
            activity.showConfirmDialog("清空当前选择", "不会删除已保存的命名方案。", AlvaLiaViewFactory(activity, 6))
            Unit
        }
        10 -> {
            activity.showSaveDialog()
            Unit
        }
        11 -> {
            // Math.max keeps the page at 0 or above: page 3 becomes 2, while page 0 stays 0.
            activity.pageIndex = Math.max(0, activity.pageIndex - 1)
            activity.renderContent()
            Unit
        }
        12 -> {
            if (activity.canUseAdvanced()) {
                AlvaLiaPlanStore.saveMultipliers(activity.sportType, emptyMap<Any?, Any?>())
            }
            activity.refresh()
            Unit
        }
        13 -> {
            activity.refresh()
            Unit
        }
        14 -> {
            val tab = activity.sportType
            val onDone = AlvaLiaViewFactory(activity, 13)
            // Kinds 14 and 16 differ only in this boolean and their follow-up kind, and both
            // follow-ups just refresh.
            AppHelper.showPassSelector(activity, tab, false) { onDone() }
            Unit
        }
        15 -> {
            val host = activity
            val sportType = host.sportType
            val onChanged = AlvaLiaViewFactory(host, 12)
            // The ref starts empty and is set only at the end, from showPopup's result. The
            // header, chip and confirm callbacks read it later, so they depend on that assignment
            // having happened.
            val overlay = Ref.ObjectRef<Any?>()
            // The config's fold seeds the "current" label, the highlighted chip and the edit text.
            val dialogState = AlvaLiaCalculator.instance.buildConfig(sportType)
            val outer = LinearLayout(host)
            outer.setOrientation(1)
            outer.setBackgroundResource(2131165439)
            outer.addView(AppHelper.createHeaderRow(host, "选择倍数") { DismissPopupAction(overlay, 1).invoke() })
            outer.addView(AppHelper.createDivider(host))
            val body = LinearLayout(host)
            body.setOrientation(1)
            body.setPadding(AppHelper.dp(host, 14), AppHelper.dp(host, 12), AppHelper.dp(host, 14), AppHelper.dp(host, 18))
            val fold = dialogState.fold
            body.addView(AppHelper.createTitleRow(host, "常用倍数", "当前 " + fold + "倍"))
            // The chips are "1倍" through "100倍". If fold is 5, "5倍" is highlighted; if fold is 3,
            // no chip matches, so none is highlighted.
            val options = listOf(1, 2, 5, 10, 20, 50, 100).map { it.toString() + "倍" }
            val selectedKey = setOf(fold.toString() + "倍")
            body.addView(AppHelper.buildChipRows(host, options, selectedKey, FoldOptionCallback(overlay, host, sportType, onChanged, 0)))
            val customLabel = AppHelper.createTitleRow(host, "自定义倍数", "1-50000")
            // The cast requires createTitleRow to give the row LinearLayout.LayoutParams. The
            // margin is changed on that same params object before the row is added.
            val labelLayout = customLabel.getLayoutParams() as LinearLayout.LayoutParams
            labelLayout.topMargin = AppHelper.dp(host, 16)
            body.addView(customLabel)
            val editText = EditText(host)
            editText.setText(fold.toString())
            editText.setTextColor(Color.parseColor("#111827"))
            editText.setTextSize(15.0f)
            editText.setGravity(17)
            // Input type 2 is TYPE_CLASS_NUMBER, and LengthFilter(5) caps entry at five
            // characters.
            editText.setInputType(2)
            editText.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(5)))
            editText.setSelectAllOnFocus(true)
            editText.setSingleLine(true)
            editText.setIncludeFontPadding(false)
            editText.setPadding(AppHelper.dp(host, 12), 0, AppHelper.dp(host, 12), 0)
            editText.setBackgroundResource(2131165438)
            // Width 0 with weight 1 gives the field all the row width left after the fixed 88dp
            // button.
            editText.setLayoutParams(LinearLayout.LayoutParams(0, AppHelper.dp(host, 44), 1.0f))
            val inputRow = LinearLayout(host)
            inputRow.setOrientation(0)
            // Orientation 0 is horizontal, and gravity 16 centers the children vertically.
            inputRow.setGravity(16)
            val rowLayout = LinearLayout.LayoutParams(-1, -2)
            rowLayout.topMargin = AppHelper.dp(host, 8)
            inputRow.setLayoutParams(rowLayout)
            inputRow.addView(editText)
            val confirmButton = TextView(host)
            confirmButton.setText("确定")
            confirmButton.setGravity(17)
            confirmButton.setIncludeFontPadding(false)
            confirmButton.setTextSize(14.0f)
            confirmButton.setTypeface(Typeface.DEFAULT_BOLD)
            confirmButton.setTextColor(-1)
            confirmButton.setBackgroundResource(2131165443)
            val buttonLayout = LinearLayout.LayoutParams(AppHelper.dp(host, 88), AppHelper.dp(host, 44))
            buttonLayout.leftMargin = AppHelper.dp(host, 10)
            confirmButton.setLayoutParams(buttonLayout)
            confirmButton.setOnClickListener(FoldConfirmListener(editText, overlay, host, sportType, onChanged, 0))
            inputRow.addView(confirmButton)
            body.addView(inputRow)
            outer.addView(body)
            overlay.element = AppHelper.showPopup(host, outer)
            Unit
        }
        16 -> {
            val tab = activity.sportType
            val onDone = AlvaLiaViewFactory(activity, 7)
            AppHelper.showPassSelector(activity, tab, true) { onDone() }
            Unit
        }
        17 -> {
            // Kind 17 opens the home screen with the current plan and then closes this activity.
            LotteryTypeParser.openHome(activity, activity.sportType, activity.getCurrentPlan(), 0)
            activity.finish()
            Unit
        }
        18 -> {
            activity.showSaveDialog()
            Unit
        }
        19 -> {
            // Split mode resets the page to 0, while the else branch switches to plans without
            // touching pageIndex.
            activity.calcMode = "split"
            activity.pageIndex = 0
            activity.renderContent()
            Unit
        }
        else -> {
            activity.calcMode = "plans"
            activity.renderContent()
            Unit
        }
    }
}
