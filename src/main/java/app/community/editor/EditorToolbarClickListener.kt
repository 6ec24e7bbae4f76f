/*
 * Handles taps on the community editor's toolbar and related buttons, with one listener per action
 * code deciding what a tap does. The codes open the draft list, save remotely, validate and hand
 * off to the publish confirmation screen, launch the image picker, show a text style popup, open a
 * link dialog, toggle the keyboard, step through history, and otherwise confirm exit. Several
 * branches first call rememberFocusedBlock or syncBlockTexts so the activity's blocks and
 * selection match the editors before being read. Picker and publish results return to the activity
 * under request codes 6201 and 6202.
 */
package app.community.editor

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.text.InputType
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.cache.LabelFormatter
import app.constraint.DialogBuilder
import app.alvalia.ClickActionListener
import app.alvalia.PopupDismissListener2
import app.alvalia.StyleStateCheck
import app.alvalia.network.HttpCaller
import app.store.ActionCallable
import app.style.FontSizeAction
import app.util.ToastHelper
import app.views.BoundViewAction
import com.nortaza.caizhantong.ui.activity.community.CommunityEditorActivity
import com.nortaza.caizhantong.ui.activity.community.CommunityMyPostsActivity
import com.nortaza.caizhantong.ui.activity.community.CommunityPublishConfirmActivity

/**
 * Every branch reads and writes the same activity's fields and views directly. The action code
 * alone decides which branch runs.
 */
class EditorToolbarClickListener(
    val activity: CommunityEditorActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> activity.startActivity(
                Intent(activity, CommunityMyPostsActivity::class.java).putExtra("draft_only", true)
            )

            // Saving is refused with a toast while an upload is in progress. Otherwise the remote
            // save shows its toast and keeps the editor open.
            1 -> {
                if (activity.uploading) {
                    ToastHelper.showToast("请等待图片上传完成")
                } else {
                    activity.saveDraftRemote(showToast = true, exitAfter = false)
                }
            }

            2 -> {
                // Block texts are synced first so that buildContent and blocks reflect what is
                // currently typed.
                activity.syncBlockTexts()
                val title = activity.binding.etTitle.text.toString().trim()
                val content = activity.buildContent()
                // Collect every validation problem before moving on to the publish step
                val fullErrorList = buildList {
                    if (activity.uploading) add("图片仍在上传，请等待上传完成")
                    // Limits are inclusive. A trimmed title of 6 characters, content of 30 to
                    // 12000 characters, and up to 40 blocks all pass. A title of four characters
                    // padded with spaces counts as 4 and reports 当前4个字.
                    if (title.length < 6) add("标题至少6个字，当前${title.length}个字")
                    if (content.length < 30) add("正文至少30个字，当前${content.length}个字")
                    if (content.length > 12000) add("正文最多12000字，当前${content.length}个字")
                    if (activity.blocks.size > 40) add("正文图文块最多40个，当前${activity.blocks.size}个")
                }
                if (fullErrorList.isNotEmpty()) {
                    val dialog = DialogBuilder()
                    dialog.attach(activity)
                    dialog.setTitle("还不能进入下一步")
                    // Each message goes through LabelFormatter(5), and the results are joined one
                    // per line.
                    dialog.setMessage(fullErrorList.joinToString(separator = "\n", transform = LabelFormatter(5)))
                    dialog.setPositiveButton("继续编辑", ActionCallable(28))
                    dialog.show()
                } else {
                    // With no errors the draft is saved locally first. It is then serialized into
                    // the community_publish_draft extra, and the confirmation screen answers under
                    // request code 6202.
                    activity.saveDraftLocal()
                    activity.startActivityForResult(
                        Intent(
                            activity,
                            CommunityPublishConfirmActivity::class.java
                        ).putExtra("community_publish_draft", activity.serializeDraft()), 6202
                    )
                }
            }

            3 -> {
                // Taps during an upload are ignored without a toast, unlike action 1.
                if (!activity.uploading) {
                    // The picker stays closed once 9 image blocks exist, or once the block count
                    // reaches 39 or more.
                    if (activity.countImageBlocks() >= 9) {
                        ToastHelper.showToast("每篇帖子最多上传9张图片")
                    } else if (activity.blocks.size >= 39) {
                        ToastHelper.showToast("正文图文块不能超过40个")
                    } else {
                        activity.rememberFocusedBlock()
                        activity.syncBlockTexts()
                        // Remember where the picked images should be inserted
                        activity.originPath = activity.activeBlockKey
                        // The active block's selection range is stored in expectedWidth and
                        // expectedHeight, and scrollThreshold is cleared before the picker opens.
                        activity.expectedWidth = activity.selectionStart
                        activity.expectedHeight = activity.selectionEnd
                        activity.scrollThreshold = ""
                        // Opens the system document picker limited to image MIME types with
                        // multiple selection allowed. The chosen images come back to the activity
                        // under request code 6201.
                        val intent = Intent("android.intent.action.OPEN_DOCUMENT")
                        intent.addCategory("android.intent.category.OPENABLE")
                        intent.type = "image/*"
                        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true)
                        activity.startActivityForResult(intent, 6201)
                    }
                }
            }

            4 -> {
                activity.rememberFocusedBlock()
                val block = activity.findActiveBlock()
                // Styling needs a target block, so without one only a toast is shown.
                if (block == null) {
                    ToastHelper.showToast("请先把光标放到正文中")
                } else {
                    activity.syncBlockTexts()
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // The keyboard is closed before the popup is anchored to the bottom of the
                    // window.
                    imm.hideSoftInputFromWindow(activity.binding.rootLayout.windowToken, 0)
                    val panel = LinearLayout(activity)
                    panel.orientation = LinearLayout.VERTICAL
                    panel.setPadding(
                        activity.dp(16),
                        activity.dp(14),
                        activity.dp(16),
                        activity.dp(16)
                    )
                    panel.background = activity.createRoundedBackground(0, "#FFFFFF", null)
                    // Every option button and colour swatch below is registered in this one list.
                    // The same list is handed to each button and to each colour click listener, so
                    // they all share one set of views.
                    val textStyleViews = ArrayList<HttpCaller>()
                    // Font size options
                    val sizeLine = LinearLayout(activity)
                    sizeLine.orientation = LinearLayout.HORIZONTAL
                    // Each pair is a text size and its label. StyleStateCheck and FontSizeAction
                    // both receive that size and the target block.
                    for ((size, label) in listOf(
                        Pair(14, "小"),
                        Pair(16, "中"),
                        Pair(17, "默认"),
                        Pair(18, "大"),
                        Pair(19, "超大")
                    )) {
                        val option = CommunityEditorActivity.createOptionButton(
                            activity,
                            textStyleViews,
                            label,
                            StyleStateCheck(size, 2, block),
                            FontSizeAction(size, activity, block)
                        )
                        // Zero width with weight 1 splits the row equally among the five size
                        // options.
                        val params = LinearLayout.LayoutParams(0, activity.dp(42), 1.0f)
                        params.marginEnd = activity.dp(5)
                        sizeLine.addView(option, params)
                    }
                    panel.addView(sizeLine, LinearLayout.LayoutParams(-1, -2))
                    // Bold, underline, italic, indent, alignment and paragraph spacing
                    val edits = LinearLayout(activity)
                    edits.orientation = LinearLayout.HORIZONTAL
                    // Each button passes the same code to BlockStyleState and BlockStyleAction: 2
                    // for B, 3 for U, 4 for I, 5 for 缩进, 0 for 对齐 and 1 for 段距.
                    val bold = CommunityEditorActivity.createOptionButton(
                        activity,
                        textStyleViews,
                        "B",
                        BlockStyleState(block, 2),
                        BlockStyleAction(2, activity, block)
                    )
                    val boldParams = LinearLayout.LayoutParams(0, activity.dp(48), 1.0f)
                    boldParams.marginEnd = activity.dp(5)
                    boldParams.topMargin = activity.dp(12)
                    edits.addView(bold, boldParams)
                    val underline = CommunityEditorActivity.createOptionButton(
                        activity,
                        textStyleViews,
                        "U",
                        BlockStyleState(block, 3),
                        BlockStyleAction(3, activity, block)
                    )
                    val underlineParams = LinearLayout.LayoutParams(0, activity.dp(48), 1.0f)
                    underlineParams.marginEnd = activity.dp(5)
                    underlineParams.topMargin = activity.dp(12)
                    edits.addView(underline, underlineParams)
                    val italic = CommunityEditorActivity.createOptionButton(
                        activity,
                        textStyleViews,
                        "I",
                        BlockStyleState(block, 4),
                        BlockStyleAction(4, activity, block)
                    )
                    val italicParams = LinearLayout.LayoutParams(0, activity.dp(48), 1.0f)
                    italicParams.marginEnd = activity.dp(5)
                    italicParams.topMargin = activity.dp(12)
                    edits.addView(italic, italicParams)
                    val indent = CommunityEditorActivity.createOptionButton(
                        activity,
                        textStyleViews,
                        "缩进",
                        BlockStyleState(block, 5),
                        BlockStyleAction(5, activity, block)
                    )
                    // Word-labelled buttons get weight 1.35 against 1.0 for the single letters,
                    // which makes them 35 percent wider.
                    val indentParams = LinearLayout.LayoutParams(0, activity.dp(48), 1.35f)
                    indentParams.marginEnd = activity.dp(5)
                    indentParams.topMargin = activity.dp(12)
                    edits.addView(indent, indentParams)
                    val align = CommunityEditorActivity.createOptionButton(
                        activity,
                        textStyleViews,
                        "对齐",
                        BlockStyleState(block, 0),
                        BlockStyleAction(0, activity, block)
                    )
                    val alignParams = LinearLayout.LayoutParams(0, activity.dp(48), 1.35f)
                    alignParams.marginEnd = activity.dp(5)
                    alignParams.topMargin = activity.dp(12)
                    edits.addView(align, alignParams)
                    val spacing = CommunityEditorActivity.createOptionButton(
                        activity,
                        textStyleViews,
                        "段距",
                        BlockStyleState(block, 1),
                        BlockStyleAction(1, activity, block)
                    )
                    // Only the last button in the row has no end margin.
                    val spacingParams = LinearLayout.LayoutParams(0, activity.dp(48), 1.35f)
                    spacingParams.topMargin = activity.dp(12)
                    edits.addView(spacing, spacingParams)
                    panel.addView(edits, LinearLayout.LayoutParams(-1, -2))
                    // Text colour swatches
                    val colorLine = LinearLayout(activity)
                    colorLine.orientation = LinearLayout.HORIZONTAL
                    val colors =
                        listOf("#333333", "#999999", "#4DBF40", "#40BCBF", "#FA5359", "#F8AD19", "#2F76C3", "#8063C2")
                    for (color in colors) {
                        val swatch = TextView(activity)
                        swatch.text = "●"
                        // Gravity value 17 is CENTER, which centres the dot in its cell.
                        swatch.gravity = 17
                        swatch.textSize = 24f
                        swatch.setTextColor(Color.parseColor(color))
                        val colorState = BoundViewAction(swatch, block, color, 5)
                        textStyleViews.add(colorState)
                        // refresh runs once at creation, after the swatch's state object has
                        // joined the shared list.
                        colorState.refresh()
                        swatch.setOnClickListener(ClickActionListener(textStyleViews, block, color, activity, 1))
                        val params = LinearLayout.LayoutParams(0, activity.dp(48), 1.0f)
                        params.topMargin = activity.dp(12)
                        colorLine.addView(swatch, params)
                    }
                    panel.addView(colorLine, LinearLayout.LayoutParams(-1, -2))
                    // The popup spans the full screen width at 188dp high. The final true makes it
                    // focusable.
                    val popup = PopupWindow(
                        panel,
                        activity.resources.displayMetrics.widthPixels,
                        activity.dp(188),
                        true
                    ).apply {
                        // ColorDrawable(-1) is opaque white. A background together with
                        // isOutsideTouchable lets a tap outside dismiss the popup.
                        setBackgroundDrawable(ColorDrawable(-1))
                        isOutsideTouchable = true
                        elevation = activity.dp(12).toFloat()
                        // Gravity value 80 is BOTTOM. A y offset of the toolbar's height places
                        // the popup directly above the bottom toolbar.
                        showAtLocation(activity.binding.rootLayout, 80, 0, activity.binding.bottomToolbar.height)
                        setOnDismissListener(PopupDismissListener2(8, activity))
                    }
                }
            }

            5 -> {
                activity.rememberFocusedBlock()
                if (activity.findActiveBlock() == null) {
                    ToastHelper.showToast("请先把光标放到正文中")
                } else if (activity.blocks.size > 38) {
                    ToastHelper.showToast("正文图文块不能超过40个")
                } else {
                    // Two inputs are built: an optional title and a URL field using the URI text
                    // variation.
                    val title = activity.createEditText("引用标题（选填）")
                    val link = activity.createEditText("https:// 外部链接").apply {
                        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
                    }
                    val linkForm = LinearLayout(activity).apply {
                        orientation = LinearLayout.VERTICAL
                        addView(title, LinearLayout.LayoutParams(-1, activity.dp(48)))
                        addView(
                            link,
                            LinearLayout.LayoutParams(-1, activity.dp(48)).apply {
                                topMargin = activity.dp(10)
                            })
                    }
                    val dialog = DialogBuilder()
                    dialog.attach(activity)
                    dialog.setTitle("添加外链引用")
                    dialog.setMessage("链接会作为独立引用卡片插入到当前光标位置。")
                    dialog.setView(linkForm)
                    // The insert button receives both input views along with code 7. The fields
                    // are not read in this branch.
                    dialog.setPositiveButton("插入", BoundViewAction(link, activity, title, 7))
                    DialogBuilder.setNegativeButton(dialog, null, 3)
                    dialog.show()
                }
            }

            6 -> {
                // Hide the keyboard if it is open, otherwise focus an editor and show it
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Keyboard visibility is inferred from window geometry. For example, root 2400
                // minus a frame bottom of 1500 gives 900. With lastValue 100, the gap of 800
                // exceeds dp(120), which is 360 px at density 3, so the keyboard is hidden and the
                // branch returns.
                val rootHeight = activity.binding.rootLayout.rootView.height
                // A zero root height skips detection and falls through to showing the keyboard.
                if (rootHeight > 0) {
                    val frame = Rect()
                    activity.binding.rootLayout.getWindowVisibleDisplayFrame(frame)
                    val imeHeight = (rootHeight - frame.bottom).coerceAtLeast(0)
                    // A null lastValue counts as 0.
                    if (imeHeight - (activity.lastValue ?: 0) > activity.dp(120)) {
                        imm.hideSoftInputFromWindow(activity.binding.rootLayout.windowToken, 0)
                        activity.binding.keyboardToggle.contentDescription = "显示软键盘"
                        return
                    }
                }
                // If an EditText already has focus, the keyboard is shown for it. Otherwise an
                // editor is chosen and refreshScroll takes over.
                val focused = activity.currentFocus as? EditText
                if (focused != null) {
                    focused.requestFocus()
                    imm.showSoftInput(focused, 1)
                } else {
                    // When the remembered block no longer resolves, the last text block becomes
                    // active, with orEmpty covering the case of no text block. refreshScroll is
                    // then asked to create an editor if missing.
                    if (activity.findActiveBlock() == null) activity.activeBlockKey =
                        activity.blocks.lastOrNull { it.type == "text" }?.key.orEmpty()
                    activity.refreshScroll(createIfMissing = true, followKeyboard = false)
                }
                // Both show paths set this description, while the hide path sets its own and
                // returns early.
                activity.binding.keyboardToggle.contentDescription = "隐藏软键盘"
            }

            // -1 steps back through history and 1 steps forward.
            7 -> activity.navigateHistory(-1)
            8 -> activity.navigateHistory(1)
            9 -> {
                activity.binding.etTitle.isCursorVisible = true
                // The keyboard request is posted, so it runs on a later pass of the title view's
                // message queue, after the cursor is made visible.
                activity.binding.etTitle.post(EditorDeferredAction(activity, 2))
            }

            else -> activity.confirmExit()
        }
    }
}
