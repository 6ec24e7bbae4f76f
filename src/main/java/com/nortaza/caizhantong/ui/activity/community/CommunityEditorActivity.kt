/*
 * Runs a post editor that keeps the body as an ordered list of DraftBlock entries (text, image,
 * link) and rebuilds every view from that list whenever it changes. Typed text flows from each
 * block's EditText back into its block through syncBlockTexts, and serialize turns the blocks,
 * title and post metadata into one JSON snapshot. That snapshot feeds undo/redo history, the
 * SharedPreferences draft and the unsaved-changes check against initialState. Each recorded edit
 * restarts an 1800 ms autosave that posts a server draft save, and only one save request runs at a
 * time. Picked images are downscaled, uploaded one after another and spliced into the text block
 * at the remembered caret, so any change to blocks must be followed by renderBlocks and usually
 * pushHistory.
 */
package com.nortaza.caizhantong.ui.activity.community

import app.base.ApiHost

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.InputFilter
import android.text.InputType
import android.text.Layout
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import app.cache.CacheKeys
import app.cache.ApiServiceHolder
import app.cache.LifecycleAwareLiveData
import app.cache.ForwardingCallback
import app.cache.RequestFactory
import app.cache.ApiClient
import app.base.BaseActivity
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.nortaza.caizhantong.R
import com.nortaza.caizhantong.ui.activity.account.AccountEntity
import account.AccountUtils
import databinding.EditorBinding
import app.constraint.DialogBuilder
import app.community.editor.DraftBlock
import app.community.editor.EditorTextWatcher
import java.io.File
import java.io.FileOutputStream
import java.util.TreeMap
import java.util.UUID
import java.util.regex.Pattern
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import app.sign.ChoiceUtil
import com.nortaza.caizhantong.http.DataBean
import app.util.PrefsStore
import app.util.ToastHelper

class CommunityEditorActivity : BaseActivity() {
  /**
   * Ordered post body. onViewReady, loadDraft and removeBlock each leave at least one text block
   * in it.
   */
  private val blocks = arrayListOf<DraftBlock>()
  /**
   * Maps a text block's key to its EditText. Only text blocks get entries, and renderBlocks clears
   * and refills it, so an EditText held from before a render is detached.
   */
  private val views = linkedMapOf<String, EditText>()
  /**
   * Serialized snapshots for undo and redo, capped at 60 by pushHistory; historyIndex points at
   * the current one and stays -1 until onViewReady seeds the list.
   */
  private val history = arrayListOf<String>()
  private var historyIndex = -1
  /**
   * Snapshot treated as saved. saveForExit compares against it; it is set when the screen opens
   * and moved only by a save the server accepts.
   */
  private var initialState = ""
  @JvmField
  var rebuilding = false
  private var uploading = false
  /**
   * Set by enterOverlayMode when editing starts; handleOverlayDrag reacts to a pull-down only
   * while this is true and 550 ms after overlayEnteredAt.
   */
  private var draggingOverlay = false
  private var overlayEnteredAt = 0L
  /**
   * Last caret position inside a text block. Links and images are inserted here, and restoreFocus
   * returns focus here.
   */
  private var activeBlockKey = ""
  private var selectionStart = 0
  private var selectionEnd = 0
  private var pendingText = ""
  private var popupOffsetX = 0
  private var popupOffsetY = 0
  /**
   * Block to focus after an upload batch; uploadImages replaces it with the text block that
   * follows each inserted image.
   */
  private var pendingFocusKey = ""
  private var dragTouchStartY = 0f
  private var pendingScrollY: Int? = null
  private var keyboardVisible = false
  /**
   * Set when a pull-down closed the keyboard and cleared once the touch ends.
   */
  private var exitedByPull = false
  var popupWindow: PopupWindow? = null
  /**
   * Empty until a server save returns an id; it is then sent as draft_id so later saves update the
   * same server draft, and saveLocalDraft persists it.
   */
  private var serverDraftId = ""
  private var sourcePostId = ""

  /**
   * Post metadata is assigned only by loadDraft and passed through unchanged to snapshots and
   * server saves.
   */
  private var postType = "article"
  private var category = "general"
  private var matchId = ""
  private var league = ""
  private var matchName = ""
  private var matchStart = ""
  private var market = ""
  private var selection = ""

  private var draftSavedAt = 0L
  /**
   * saving blocks overlapping requests; pendingSave and pendingFinish record calls made while one
   * is running.
   */
  private var saving = false
  private var pendingSave = false
  private var pendingFinish = false
  private val handler = Handler(Looper.getMainLooper())
  /**
   * One shared instance, so removeCallbacks can cancel a queued autosave; pushHistory and
   * scheduleSave queue it, while saveDraft and onDestroy cancel it.
   */
  private val autosaveRunnable = Runnable { saveDraft(false, false) }
  private val binding by lazy { EditorBinding.inflate(layoutInflater) }

  companion object {

    // Builds a selectable option; every refresher in the list is re-run after a click
    @JvmStatic
    fun createOptionView(
      activity: CommunityEditorActivity,
      refreshers: ArrayList<() -> Unit>,
      label: String,
      isSelected: () -> Boolean,
      onClick: (TextView) -> Unit
    ): TextView {
      val view = TextView(activity)
      view.text = label
      view.gravity = Gravity.CENTER
      view.textSize = 14f
      view.setTextColor(Color.parseColor("#202124"))
      // Reads isSelected each time it runs, so after onClick changes the block, every option shows
      // the new state. Clicking size 16 sets fontSize to 16, then all refreshers run, selecting 16
      // and clearing the others.
      val refresh = { view.isSelected = isSelected() }
      refreshers.add(refresh)
      // Runs once at creation so the option starts out matching the current state.
      refresh()
      view.setOnClickListener {
        onClick(view)
        refreshers.forEach { it() }
      }
      return view
    }
  }

  override fun getContentView(): View = binding.root

  override fun getStatusBarView(): View = binding.editorTop

  override fun onReady() {
    // Asks for the latest server draft, adding draft_id when one is known; the observer does
    // nothing with the response.
    val params = TreeMap<String, String>()
    if (serverDraftId.isNotBlank()) {
      params["draft_id"] = serverDraftId
    }
    RequestFactory.postRequest("/api/community/draft/latest", params).observe(this) { }
  }

  override fun onViewReady() {
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    // Without a login the screen shows a toast and closes before any draft state is read.
    if (!AccountUtils.checkLoginState()) {
      ToastHelper.showToast("请先登录后再发布")
      finish()
      return
    }
    // Keys in the "community_editor" preferences must match those written by saveLocalDraft and
    // removed in onActivityResult.
    val prefs = getSharedPreferences("community_editor", MODE_PRIVATE)
    val local = prefs.getString("local_draft_v2", "").orEmpty()
    serverDraftId = prefs.getString("server_draft_id_v1", "").orEmpty()
    sourcePostId = prefs.getString("source_post_id_v1", "").orEmpty()
    draftSavedAt = prefs.getLong("draft_saved_at_v1", 0L)
    if (local.isNotBlank()) {
      // Loaded without rendering, because renderBlocks runs below once the title listeners are
      // attached.
      loadDraft(local, false)
    }
    if (blocks.isEmpty()) {
      blocks.add(DraftBlock("text"))
    }
    activeBlockKey = blocks.firstOrNull { it.type == "text" }?.key.orEmpty()
    // Title edits go into history and the autosave the same way block edits do.
    binding.titleEdit.addTextChangedListener(EditorTextWatcher(this) { pushHistory() })
    binding.titleEdit.isCursorVisible = binding.titleEdit.hasFocus()
    applyTextCursorDrawable(binding.titleEdit, R.drawable.community_title_cursor)
    binding.titleEdit.setOnFocusChangeListener { _, hasFocus ->
      binding.titleEdit.isCursorVisible = hasFocus
    }
    binding.titleEdit.setOnClickListener { enterOverlayMode() }
    renderBlocks()
    // If more than 120 dp of the root sits below the visible frame, the keyboard counts as shown.
    // At density 3 that is 360 px: a 2400 px root with a frame bottom of 1500 hides 900 px, so it
    // is shown. Only the change to shown scrolls the caret into view.
    binding.root.viewTreeObserver.addOnGlobalLayoutListener {
      val frame = Rect()
      binding.root.getWindowVisibleDisplayFrame(frame)
      val visible = binding.root.rootView.height - frame.bottom > dp(120)
      if (visible != keyboardVisible) {
        keyboardVisible = visible
        if (visible) ensureCursorVisible()
      }
    }
    // The opening snapshot is the first history entry, so undo cannot go past it, and it is also
    // the baseline saveForExit compares against.
    initialState = serialize()
    history.add(initialState)
    historyIndex = 0
    updateToolbarState()
  }

  override fun onAfterSetup() {
    // Runs a server draft save with notify set; notify only adds a toast when another save is
    // already running.
    binding.publishButton.setOnClickListener { saveDraft(true, false) }
    binding.localDraftButton.setOnClickListener { saveLocalDraft() }
    binding.backButton.setOnClickListener { saveForExit() }
    binding.linkButton.setOnClickListener {
      // The selection is captured before the dialog takes focus, so the link goes where the caret
      // was.
      captureFocusedSelection()
      val titleInput = createDialogInput("标题")
      val urlInput = createDialogInput("https://...")
      val panel = LinearLayout(this).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(dp(16), dp(12), dp(16), 0)
        addView(titleInput, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(42)))
        addView(urlInput, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(42)).apply { topMargin = dp(10) })
      }
      AlertDialog.Builder(this)
        .setTitle("引用链接")
        .setView(panel)
        .setNegativeButton("取消", null)
        .setPositiveButton("插入") { _, _ ->
          val url = urlInput.text.toString().trim()
          // A blank URL inserts nothing; the title may be empty.
          if (url.isNotBlank()) {
            insertBlock(DraftBlock("link", title = titleInput.text.toString(), url = url), activeBlockKey, selectionStart, selectionEnd)
            renderBlocks()
            pushHistory()
          }
        }
        .show()
    }
    binding.photoButton.setOnClickListener {
      // No new pick starts while a batch is uploading or once 9 images are in the body.
      if (uploading || imageCount() >= 9) return@setOnClickListener
      captureFocusedSelection()
      // The block that had focus is remembered, so focus can return there, or to the text after
      // the uploaded images, once the upload loop ends.
      pendingFocusKey = activeBlockKey
      // Request code 6201 is handled in onActivityResult, which splits out the chosen URIs.
      startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
        addCategory(Intent.CATEGORY_OPENABLE)
        type = "image/*"
        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
      }, 6201)
    }
    binding.indentButton.setOnClickListener {
      captureFocusedSelection()
      val block = findBlock() ?: return@setOnClickListener
      // Indent cycles through 0 to 3: from 3, (3 + 1) % 4 gives 0.
      block.indent = (block.indent + 1) % 4
      renderBlocks()
      pushHistory()
    }
    binding.styleButton.setOnClickListener {
      captureFocusedSelection()
      val block = findBlock() ?: return@setOnClickListener
      // Any style other than body or subtitle, including an unknown one, moves to body.
      block.style = when (block.style) {
        "body" -> "subtitle"
        "subtitle" -> "quote"
        else -> "body"
      }
      renderBlocks()
      pushHistory()
    }
    binding.fontButton.setOnClickListener { anchor ->
      captureFocusedSelection()
      val block = findBlock() ?: return@setOnClickListener
      val refreshers = ArrayList<() -> Unit>()
      val panel = LinearLayout(this)
      panel.background = rounded(8, "#FFFFFF", "#DDE3E8")
      // Sizes 14 to 19 match the clamp that renderBlocks and loadDraft apply.
      for (size in 14..19) {
        panel.addView(createOptionView(this, refreshers, size.toString(), { block.fontSize == size }) {
          block.fontSize = size
          renderBlocks()
          pushHistory()
        }, LinearLayout.LayoutParams(dp(40), dp(36)))
      }
      // A single popupWindow field is shared with the image delete option, so showing one popup
      // dismisses the other.
      popupWindow?.dismiss()
      popupWindow = PopupWindow(panel, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
      popupWindow?.showAsDropDown(anchor)
    }
    binding.undoButton.setOnClickListener { navigateHistory(-1) }
    binding.redoButton.setOnClickListener { navigateHistory(1) }
    // Scrolling dismisses the popup because it stays at its old screen position.
    binding.scroll.setOnScrollChangeListener { _, _, _, _, _ -> popupWindow?.dismiss() }
    // Returning false leaves the touch to the scroll view, so scrolling still works during drag
    // detection.
    binding.scroll.setOnTouchListener { _, event -> handleOverlayDrag(event); false }
  }

  /**
   * API 29 and up use the public setter. Older versions write TextView's private cursor resource
   * field by reflection, and if that fails runCatching keeps the default cursor.
   */
  fun applyTextCursorDrawable(edit: EditText, resId: Int) {
    if (Build.VERSION.SDK_INT >= 29) {
      edit.setTextCursorDrawable(getDrawable(resId))
      return
    }
    runCatching {
      val field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
      field.isAccessible = true
      field.set(edit, resId)
    }
  }

  fun buildContentText(): String {
    val parts = ArrayList<String>()
    for (block in blocks) {
      var part: String? = null
      if (block.type == "text") {
        val text = block.text.trim().toString()
        if (text.isNotBlank()) {
          part = text
        }
      } else if (block.type == "link") {
        part = listOf(block.title, block.url).filter { it.isNotBlank() }.joinToString(" ")
      }
      if (part != null) {
        parts.add(part)
      }
    }
    return parts.joinToString("\n\n")
  }

  fun captureFocusedSelection() {
    // The title field is not in views, so focus in the title leaves the saved selection unchanged;
    // views are matched by identity.
    val edit = currentFocus as? EditText ?: return
    val entry = views.entries.firstOrNull { it.value === edit } ?: return
    updateSelection(entry.key, edit)
  }

  fun enterOverlayMode() {
    // Repeated calls keep the first timestamp, so the 550 ms delay runs from when editing began.
    if (draggingOverlay) return
    draggingOverlay = true
    overlayEnteredAt = SystemClock.elapsedRealtime()
    binding.statusBarSpacer.visibility = View.GONE
  }

  /**
   * Returns null when the active key is not a text block, which makes the formatting buttons do
   * nothing.
   */
  fun findBlock(): DraftBlock? = blocks.firstOrNull { it.type == "text" && it.key == activeBlockKey }

  fun createDialogInput(hint: String): EditText {
    val edit = EditText(this)
    edit.hint = hint
    edit.setSingleLine(true)
    edit.textSize = 13f
    edit.setTextColor(Color.parseColor("#25313D"))
    edit.setHintTextColor(Color.parseColor("#97A2AD"))
    edit.background = rounded(6, "#F7F9FB", "#DDE3E8")
    edit.setPadding(dp(12), 0, dp(12), 0)
    return edit
  }

  /**
   * Adds 0.5 before truncating to round to the nearest pixel: 16 dp at density 2.75 is 44.0 + 0.5,
   * which gives 44.
   */
  fun dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

  /** After a block's style changed: focus back on the active block (restoreFocus). */
  fun refreshScroll(showKeyboard: Boolean, scroll: Boolean) = restoreFocus(showKeyboard, scroll)
  fun restoreFocus(showKeyboard: Boolean, scroll: Boolean) {
    // Posted so it runs after renderBlocks' new views are attached. The selection is clamped to
    // the text length: a saved start of 12 on a 5-character block becomes 5.
    binding.content.post {
      val edit = views[activeBlockKey] ?: return@post
      edit.requestFocus()
      val length = edit.text.length
      edit.setSelection(selectionStart.coerceIn(0, length), selectionEnd.coerceIn(0, length))
      if (showKeyboard) {
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(edit, 0)
      }
      if (scroll) {
        scrollToActiveBlock(showKeyboard)
      }
    }
  }

  fun handleOverlayDrag(event: MotionEvent) {
    when (event.actionMasked) {
      MotionEvent.ACTION_DOWN -> dragTouchStartY = event.rawY
      MotionEvent.ACTION_MOVE -> {
        // Closes the keyboard when editing is active, the scroll is within 2 dp of the top, the
        // finger has moved more than 44 dp down since touch-down, and more than 550 ms have passed
        // since editing began.
        if (draggingOverlay && binding.scroll.scrollY <= dp(2) && event.rawY - dragTouchStartY > dp(44) &&
          SystemClock.elapsedRealtime() - overlayEnteredAt > 550L
        ) {
          hideKeyboard()
          exitedByPull = true
          // Resetting the start point means the next pull is measured again from here.
          dragTouchStartY = event.rawY
        }
      }
      // Cleared on a later main-thread pass, not during the up event itself.
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> binding.root.post { exitedByPull = false }
    }
  }

  fun imageCount(): Int = blocks.count { it.type == "image" }

  // Splits the target text block at the selection and places the new block between both halves
  fun insertBlock(block: DraftBlock, key: String, start: Int, end: Int): String {
    syncBlockTexts()
    var index = blocks.indexOfFirst { it.type == "text" && it.key == key }
    if (index < 0) {
      val last = blocks.indexOfLast { it.type == "text" }
      index = if (last < 0) 0 else last
    }
    val target = blocks[index]
    val text = target.text
    // The selected range is dropped: "HelloWorld" split with start 2 and end 5 becomes "He", the
    // new block, then "World".
    val cutStart = start.coerceIn(0, text.length)
    val cutEnd = end.coerceIn(cutStart, text.length)
    target.text = text.substring(0, cutStart)
    // The tail copies the formatting, so both halves look the same and removeBlock can merge them
    // again.
    val tail = DraftBlock(
      "text",
      text = text.substring(cutEnd),
      style = target.style,
      fontSize = target.fontSize,
      bold = target.bold,
      underline = target.underline,
      italic = target.italic,
      indent = target.indent,
      align = target.align,
      paragraphSpacing = target.paragraphSpacing,
      color = target.color
    )
    blocks.add(index + 1, block)
    blocks.add(index + 2, tail)
    // The caret moves to the start of the tail, and the tail's key is returned so callers can
    // refocus it.
    activeBlockKey = tail.key
    selectionStart = 0
    selectionEnd = 0
    return activeBlockKey
  }

  fun ensureCursorVisible() {
    // Works only for a focused block EditText that has a layout; the title is ignored.
    val edit = currentFocus as? EditText ?: return
    if (views.values.none { it === edit }) return
    val layout = edit.layout ?: return
    val editLocation = IntArray(2)
    val rootLocation = IntArray(2)
    edit.getLocationOnScreen(editLocation)
    binding.root.getLocationOnScreen(rootLocation)
    // The allowed band runs from 8 dp below the header to 10 dp above the bottom bar, in screen
    // coordinates. The bar's translationY counts, so a shifted bar moves the limit.
    val bottomLimit = binding.bottomBar.top + rootLocation[1] + binding.bottomBar.translationY.toInt()
    val topLimit = binding.headerBar.bottom + rootLocation[1]
    val line = layout.getLineForOffset(edit.selectionStart.coerceIn(0, edit.text.length))
    val lineTop = layout.getLineTop(line) + edit.totalPaddingTop + editLocation[1] - edit.scrollY
    val lineBottom = layout.getLineBottom(line) + edit.totalPaddingTop + editLocation[1] - edit.scrollY
    val upper = dp(8) + topLimit
    val lower = bottomLimit - dp(10)
    // Scrolls by the overshoot only: with a lower limit of 1800 and a caret line bottom of 1850,
    // the view scrolls down 50 px.
    val delta = when {
      lineBottom > lower -> lineBottom - lower
      lineTop < upper -> lineTop - upper
      else -> 0
    }
    if (delta != 0) {
      binding.scroll.scrollBy(0, delta)
    }
  }

  fun navigateHistory(delta: Int) {
    // The target is clamped, so undo at index 0 or redo at the last entry changes nothing.
    // loadDraft then re-renders from the stored snapshot.
    val target = (historyIndex + delta).coerceIn(0, history.lastIndex)
    if (target != historyIndex && target >= 0 && target < history.size) {
      historyIndex = target
      loadDraft(history[target], true)
      updateToolbarState()
    }
  }

  fun pushHistory() {
    if (rebuilding) return
    val state = serialize()
    // An unchanged snapshot adds no entry and does not restart the autosave timer.
    if (history.getOrNull(historyIndex) == state) return
    // A new edit after undo drops every redo entry beyond the current index.
    while (history.lastIndex > historyIndex) {
      history.removeAt(history.lastIndex)
    }
    history.add(state)
    // At the cap, the oldest entry is dropped instead of advancing the index. With 60 entries at
    // index 59, the append makes 61, removing entry 0 leaves 60, and index 59 is again the newest.
    if (history.size > 60) {
      history.removeAt(0)
    } else {
      historyIndex++
    }
    if (history.size > 60) {
      historyIndex = history.lastIndex
    }
    updateToolbarState()
    // The autosave is debounced: each recorded edit pushes the save back to 1800 ms after the last
    // one, and only while logged in.
    if (!rebuilding && AccountUtils.checkLoginState()) {
      handler.removeCallbacks(autosaveRunnable)
      handler.postDelayed(autosaveRunnable, 1800L)
    }
  }

  fun updateSelection(key: String, edit: EditText) {
    activeBlockKey = key
    val start = edit.selectionStart
    // A missing selection (-1) becomes 0, and an end before the start is raised to the start.
    selectionStart = if (start < 0) 0 else start
    val end = edit.selectionEnd
    selectionEnd = if (end < selectionStart) selectionStart else end
  }

  fun removeBlock(block: DraftBlock) {
    // Text is synced first so the merge below joins current text.
    syncBlockTexts()
    blocks.remove(block)
    // Merge neighbouring text blocks that share the same formatting
    var index = 1
    while (index < blocks.size) {
      val previous = blocks[index - 1]
      val current = blocks[index]
      // Adjacent text blocks with the same formatting merge with their text joined directly,
      // comparing color without case. Removing the image between "Hello" and "World" leaves one
      // block, "HelloWorld".
      if (previous.type == "text" && current.type == "text" && previous.style == current.style &&
        previous.fontSize == current.fontSize && previous.bold == current.bold &&
        previous.underline == current.underline && previous.italic == current.italic &&
        previous.indent == current.indent && previous.align == current.align &&
        previous.paragraphSpacing == current.paragraphSpacing &&
        previous.color.equals(current.color, ignoreCase = true)
      ) {
        previous.text = previous.text + current.text
        blocks.removeAt(index)
        continue
      }
      index++
    }
    if (blocks.none { it.type == "text" }) {
      blocks.add(DraftBlock("text"))
    }
    // Focus moves to the last text block, not to where the removed block was.
    activeBlockKey = blocks.lastOrNull { it.type == "text" }?.key.orEmpty()
    renderBlocks()
    pushHistory()
    restoreFocus(false, false)
  }

  fun renderBlocks() {
    // Every view is rebuilt from blocks, iterating over a copy of the list. While rebuilding is
    // set, setText in new text views does not record history.
    rebuilding = true
    binding.content.removeAllViews()
    views.clear()
    blocks.toList().forEach { block ->
      val content = binding.content
      val view = when (block.type) {
        "image" -> {
          val wrap = FrameLayout(this).apply { setPadding(0, dp(6), 0, dp(4)) }
          val imageView = ImageView(this)
          var touchX = 0f
          var touchY = 0f
          imageView.adjustViewBounds = true
          imageView.scaleType = ImageView.ScaleType.FIT_CENTER
          imageView.setBackgroundColor(Color.TRANSPARENT)
          val availableWidth = imageView.resources.displayMetrics.widthPixels - dp(32)
          // Images load at the screen width minus 32 dp, but never narrower than 240 dp. A height
          // of 0 in resize keeps the aspect ratio.
          val targetWidth = maxOf(availableWidth, dp(240))
          val path = block.url.trim()
          // Absolute URLs are used as given. A path starting with "/" is appended to the host
          // after trimming its trailing slash, a relative path gets one slash between, and a blank
          // path gives null.
          val imageUrl = if (path.startsWith("http://") || path.startsWith("https://")) {
            path
          } else if (path.startsWith("/")) {
            ApiHost.of("https://api.community.example/").trimEnd('/') + path
          } else if (path.isNotBlank()) {
            ApiHost.of("https://api.community.example/").trimEnd('/') + "/" + path.trimStart('/')
          } else {
            null
          }

          Picasso.get()
            .load(imageUrl)
            .resize(targetWidth, 0)
            .noFade()
            .into(imageView, object : Callback {
              override fun onSuccess() {
              }

              override fun onError(e: Exception?) {
              }
            })
          // Records where the finger is so the delete popup opens there. Returning false still
          // lets the long press fire.
          imageView.setOnTouchListener { _, event ->
            touchX = event.rawX
            touchY = event.rawY
            false
          }
          imageView.setOnLongClickListener {
            val refreshers = ArrayList<() -> Unit>()
            // The { false } predicate keeps the delete option unselected.
            val option = createOptionView(this, refreshers, "删除", { false }) {
              popupWindow?.dismiss()
              removeBlock(block)
            }
            option.background = rounded(6, "#FFFFFF", "#DDE3E8")
            option.setPadding(dp(16), dp(8), dp(16), dp(8))
            popupWindow?.dismiss()
            popupWindow = PopupWindow(option, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            popupWindow?.showAtLocation(imageView, Gravity.NO_GRAVITY, touchX.toInt(), touchY.toInt())
            true
          }
          wrap.addView(imageView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
          wrap
        }
        "link" -> LinearLayout(this).apply {
          orientation = LinearLayout.VERTICAL
          setPadding(dp(13), dp(12), dp(13), dp(10))
          background = rounded(7, "#F4F7FA", "#DCE3E9")
          addView(TextView(this@CommunityEditorActivity).apply { text = "引用 · ${block.title}"; setTextColor(Color.parseColor("#1F4F78")); textSize = 14f; typeface = Typeface.DEFAULT_BOLD })
          addView(TextView(this@CommunityEditorActivity).apply { text = block.url; setTextColor(Color.parseColor("#788794")); textSize = 11f; maxLines = 2; setPadding(0, dp(5), 0, 0) })
          val remove = { removeBlock(block) }
          val removeLink = TextView(this@CommunityEditorActivity).apply {
            text = "移除引用"
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#B64141"))
            textSize = 11f
            typeface = Typeface.DEFAULT_BOLD
            background = rounded(5, "#FFF1F1", null)
            setOnClickListener { remove() }
          }
          addView(removeLink, LinearLayout.LayoutParams(dp(86), dp(30)).apply { topMargin = dp(8) })
          layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = dp(6); bottomMargin = dp(6) }
        }
        else -> EditText(this).apply {
          val blockIndex = blocks.indexOfFirst { it.key == block.key }
          // A text block right after an image gets less top padding and no hint.
          val hasTopSpace = blockIndex > 0 && blocks[blockIndex - 1].type == "image"
          setText(block.text)
          // Only the first text block shows the opening hint; later ones show the continuation
          // hint.
          hint = if (hasTopSpace) "" else if (blocks.firstOrNull { it.type == "text" }?.key == block.key) "想说点什么" else "继续输入"

          val savedColor = block.color
          val colorPattern = Pattern.compile("#[0-9A-Fa-f]{6}")
          // Only #RRGGBB strings are used; anything else falls back to #333333, so
          // Color.parseColor is never given a malformed stored value.
          val safeColor = if (colorPattern.matcher(savedColor).matches()) {
            savedColor
          } else {
            "#333333"
          }
          setTextColor(Color.parseColor(safeColor))
          setHintTextColor(Color.parseColor("#A7B0B9"))

          textSize = block.fontSize.coerceIn(14, 19).toFloat()
          var typeFlags = 0
          // The subtitle style is always bold, whatever the bold flag says.
          if (block.bold || block.style == "subtitle") {
            typeFlags = typeFlags or Typeface.BOLD
          }
          if (block.italic) {
            typeFlags = typeFlags or Typeface.ITALIC
          }
          setTypeface(Typeface.create(Typeface.DEFAULT, typeFlags))

          // 下划线
          paintFlags = if (block.underline) {
            paintFlags or Paint.UNDERLINE_TEXT_FLAG
          } else {
            paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
          }

          // "full" keeps start gravity and adds inter-word justification; unknown values align to
          // the start.
          gravity = Gravity.TOP or when (block.align) {
            "center" -> Gravity.CENTER_HORIZONTAL
            "right" -> Gravity.END
            else -> Gravity.START
          }
          justificationMode = if (block.align == "full") Layout.JUSTIFICATION_MODE_INTER_WORD else Layout.JUSTIFICATION_MODE_NONE
          inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
          // Each block holds at most 4000 characters.
          filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4000))
          background = if (block.style == "quote") rounded(4, "#F5F7F9", null) else null
          applyTextCursorDrawable(this, R.drawable.community_cursor)
          isCursorVisible = hasFocus()
          // A lone block gets a 440 dp minimum height so the empty editor fills the screen.
          minHeight = dp(if (blocks.size == 1) 440 else 92)
          val top = if (hasTopSpace) dp(6) else dp(14)
          val spacingValues = listOf(8, 14, 20, 26)
          // The left padding is 12 dp per indent level plus 12 dp for a quote, or 4 dp otherwise;
          // indent 2 as a quote gives 36 dp. paragraphSpacing 0 to 3 picks a bottom padding of 8,
          // 14, 20 or 26 dp.
          setPadding(dp(block.indent.coerceIn(0, 3) * 12) + if (block.style == "quote") dp(12) else dp(4), top, if (block.style == "quote") dp(12) else dp(4), dp(spacingValues[block.paragraphSpacing.coerceIn(0, 3)]))

          addTextChangedListener(EditorTextWatcher(this@CommunityEditorActivity) {
            // Writes into the captured block so blocks stay current between renders, then records
            // history.
            block.text = text.toString()
            pushHistory()
          })
          setOnClickListener { updateSelection(block.key, this) }
          setOnTouchListener { _, event -> handleOverlayDrag(event); false }
          setOnFocusChangeListener { _, hasFocus ->
            isCursorVisible = hasFocus
            if (hasFocus) {
              // Gaining focus makes this block active and starts editing mode.
              updateSelection(block.key, this)
              enterOverlayMode()
            }
          }
          views[block.key] = this
          layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
      }
      content.addView(view)
    }
    rebuilding = false
    // Rebuilding is cleared before the buttons refresh, so the photo button reflects the new image
    // count.
    refreshButtons()
  }

  fun saveForExit() {
    // With no change since the last confirmed save or since opening, the screen closes without
    // asking.
    if (serialize() == initialState) {
      finish()
      return
    }
    val builder = DialogBuilder()
    builder.attach(this)
    builder.setTitle("保存此次修改？")
    builder.setMessage("当前文章有尚未保存的修改。保存后会同时保留在本机和云端，下次可跨设备继续编辑。")
    // Saving closes the screen once the server answers, whether or not the save succeeded.
    builder.setPositiveButton("保存并返回") { saveDraft(false, true) }
    builder.setNegativeButton("不保存") { finish() }
    builder.show()
  }

  /**
   * After an upload, focus returns to the text after the uploaded pictures, or to the block that
   * was active when the picker opened if none went in, with the cursor at its start.
   */
  fun applyPendingFocus() {
    if (pendingFocusKey.isBlank()) return
    activeBlockKey = pendingFocusKey
    selectionStart = 0
    selectionEnd = 0
  }

  fun loadDraft(text: String, render: Boolean) {
    // Reads the format written by serialize. Missing types default to text and missing keys get a
    // new UUID, and a prediction post with no category gets football instead of general.
    runCatching {
      val json = JSONObject(text)
      rebuilding = true
      binding.titleEdit.setText(json.optString("title"))
      postType = json.optString("postType").ifBlank { "article" }
      category = json.optString("category").ifBlank { if (postType == "prediction") "football" else "general" }
      matchId = json.optString("matchId")
      league = json.optString("league")
      matchName = json.optString("matchName")
      matchStart = json.optString("matchStart")
      market = json.optString("market")
      selection = json.optString("selection")
      blocks.clear()
      val array = json.optJSONArray("blocks")
      if (array != null) {
        for (i in 0 until array.length()) {
          val item = array.optJSONObject(i) ?: continue
          val type = item.optString("type").ifBlank { "text" }
          val key = item.optString("key").ifBlank { UUID.randomUUID().toString() }
          val style = item.optString("style").ifBlank { "body" }
          val rawStyle = item.optString("style")
          // The default size comes from the raw style (subtitle 19, quote 15, otherwise 17) and is
          // then clamped to 14–19.
          val defaultSize = if (rawStyle == "subtitle") 19 else if (rawStyle == "quote") 15 else 17
          val fontSize = item.optInt("fontSize", defaultSize).coerceIn(14, 19)
          val align = item.optString("align").takeIf { it in setOf("left", "center", "right", "full") } ?: "left"
          val spacing = item.optInt("paragraphSpacing", 1).coerceIn(0, 3)
          val color = item.optString("color").takeIf { Pattern.compile("#[0-9A-Fa-f]{6}").matcher(it).matches() } ?: "#333333"
          blocks.add(
            DraftBlock(
              type,
              key,
              item.optString("text"),
              item.optString("mediaId"),
              item.optString("url"),
              style,
              fontSize,
              item.optBoolean("bold"),
              item.optBoolean("underline"),
              item.optBoolean("italic"),
              item.optInt("indent").coerceIn(0, 3),
              align,
              spacing,
              color,
              item.optString("title")
            )
          )
        }
      }
      if (blocks.isEmpty()) {
        blocks.add(DraftBlock("text"))
      }
      // Focus and the caret reset to the start of the first text block.
      activeBlockKey = blocks.firstOrNull { it.type == "text" }?.key.orEmpty()
      selectionStart = 0
      selectionEnd = 0
      rebuilding = false
      if (render) {
        renderBlocks()
      }
    }.onFailure {
      rebuilding = false
      blocks.clear()
      blocks.add(DraftBlock("text"))
    }
  }

  fun rounded(radius: Int, fill: String, stroke: String?): GradientDrawable {
    val drawable = GradientDrawable()
    // Colors go through Color.parseColor; a null stroke draws no border.
    drawable.setColor(Color.parseColor(fill))
    drawable.cornerRadius = dp(radius).toFloat()
    if (stroke != null) {
      drawable.setStroke(dp(1), Color.parseColor(stroke))
    }
    return drawable
  }

  fun saveDraft(notify: Boolean, finishAfter: Boolean) {
    handler.removeCallbacks(autosaveRunnable)
    // The local draft is written on every call, even when a server save is already running.
    val localDraft = saveLocalDraft()
    // Only one request is in flight at a time. A call made during it is replayed once, with notify
    // false and finishAfter kept if any deferred call asked for it.
    if (saving) {
      pendingSave = true
      if (finishAfter) {
        pendingFinish = true
      }
      if (notify) {
        ToastHelper.showToast("正在保存，请稍候")
      }
      return
    }
    val params = TreeMap<String, String>()
    if (serverDraftId.isNotBlank()) {
      params["draft_id"] = serverDraftId
    }
    if (sourcePostId.isNotBlank()) {
      params["source_post_id"] = sourcePostId
    }
    params["post_type"] = postType
    params["category_code"] = category
    params["access_type"] = "free"
    params["title"] = binding.titleEdit.text.toString()
    params["content"] = buildContentText()
    params["match_id"] = matchId
    params["league_name"] = league
    params["match_name"] = matchName
    params["match_start_at"] = matchStart
    params["prediction_market"] = market
    params["prediction_selection"] = selection
    // Image media ids are sent in body order as a JSON array string.
    params["media_ids"] = JSONArray(blocks.filter { it.type == "image" }.map { it.mediaId }).toString()
    val contentBlocks = JSONArray()
    // Images without a mediaId and links without a url are left out; text blocks send only their
    // text and style.
    for (block in blocks) {
      when (block.type) {
        "image" -> {
          if (block.mediaId.isNotBlank()) {
            contentBlocks.put(JSONObject().put("type", "image").put("mediaId", block.mediaId))
          }
        }
        "link" -> {
          if (block.url.isNotBlank()) {
            contentBlocks.put(JSONObject().put("type", "link").put("title", block.title).put("url", block.url))
          }
        }
        else -> contentBlocks.put(JSONObject().put("type", "text").put("text", block.text).put("style", block.style))
      }
    }
    params["content_blocks"] = contentBlocks.toString()
    // Set before the request and cleared when its response arrives.
    saving = true
    RequestFactory.postRequest("/api/community/draft/save", params).observe(this) {
      saving = false
      // Only a save the server confirms moves the baseline, to the snapshot from before the
      // request, so edits made during it still count as unsaved. The draft id it returns is kept,
      // so later saves update the same server draft.
      val saved = (it as? DataBean)?.takeIf { bean -> bean.code == 0 }?.data
      if (saved != null) {
        initialState = localDraft
        serverDraftId = saved.optString("id").ifBlank { serverDraftId }
        saveLocalDraft()
      }
      // The deferred call runs only after this response, so requests never overlap.
      if (pendingSave) {
        pendingSave = false
        val finishPending = pendingFinish
        pendingFinish = false
        saveDraft(false, finishPending)
      }
      if (finishAfter) {
        finish()
      }
    }
  }

  fun saveLocalDraft(): String {
    // Writes the snapshot along with the draft ids and timestamp; apply() writes in the
    // background. The snapshot is returned for saveDraft's baseline.
    val state = serialize()
    draftSavedAt = System.currentTimeMillis()
    getSharedPreferences("community_editor", MODE_PRIVATE).edit()
      .putString("local_draft_v2", state)
      .putString("server_draft_id_v1", serverDraftId)
      .putString("source_post_id_v1", sourcePostId)
      .putLong("draft_saved_at_v1", draftSavedAt)
      .apply()
    return state
  }

  fun scrollToActiveBlock(withKeyboard: Boolean) {
    // Scrolls the block's top to 210 dp below the viewport top when the keyboard is shown, or 20
    // dp otherwise, and never above 0.
    val view = views[activeBlockKey] ?: return
    val rect = Rect()
    view.getDrawingRect(rect)
    binding.scroll.offsetDescendantRectToMyCoords(view, rect)
    val offset = dp(if (withKeyboard) 210 else 20)
    val target = rect.top - offset
    binding.scroll.smoothScrollTo(0, if (target < 0) 0 else target)
  }

  fun hideKeyboard() {
    // Leaving editing mode and showing the spacer happen even when no block has focus.
    draggingOverlay = false
    binding.statusBarSpacer.visibility = View.VISIBLE
    val edit = currentFocus as? EditText ?: return
    if (views.values.none { it === edit }) return
    val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(edit.windowToken, 0)
    edit.clearFocus()
  }

  fun serialize(): String {
    // Syncs typed text first. History and saveForExit compare these strings for equality, so two
    // states count as the same only if every written field matches.
    syncBlockTexts()
    val json = JSONObject()
    json.put("title", binding.titleEdit.text.toString())
    json.put("postType", postType)
    json.put("category", category)
    json.put("matchId", matchId)
    json.put("league", league)
    json.put("matchName", matchName)
    json.put("matchStart", matchStart)
    json.put("market", market)
    json.put("selection", selection)
    val array = JSONArray()
    for (block in blocks) {
      val item = JSONObject()
      item.put("type", block.type)
      item.put("key", block.key)
      item.put("text", block.text)
      item.put("mediaId", block.mediaId)
      item.put("url", block.url)
      item.put("style", block.style)
      item.put("fontSize", block.fontSize)
      item.put("bold", block.bold)
      item.put("underline", block.underline)
      item.put("italic", block.italic)
      item.put("indent", block.indent)
      item.put("align", block.align)
      item.put("paragraphSpacing", block.paragraphSpacing)
      item.put("color", block.color)
      item.put("title", block.title)
      array.put(item)
    }
    json.put("blocks", array)
    return json.toString()
  }

  fun syncBlockTexts() {
    // Only text blocks that have a live view are updated; others keep their stored text.
    for (block in blocks.filter { it.type == "text" }) {
      val edit = views[block.key]
      if (edit != null) {
        block.text = edit.text.toString()
      }
    }
  }

  fun updateToolbar() = updateToolbarState()

  /** Restarts the autosave timer as an edit does; the save then runs as saveDraft(notify, finishAfter). */
  fun scheduleSave(notify: Boolean, finishAfter: Boolean) {
    handler.removeCallbacks(autosaveRunnable)
    // Default flags reuse the shared autosave runnable; other flags post a new runnable that calls
    // saveDraft with them.
    handler.postDelayed(if (notify || finishAfter) Runnable { saveDraft(notify, finishAfter) } else autosaveRunnable, 1800L)
  }

  fun updateToolbarState() {
    // Undo is enabled past the first entry and redo before the last.
    binding.undoButton.isEnabled = historyIndex > 0
    val last = history.lastIndex
    binding.redoButton.isEnabled = historyIndex >= 0 && historyIndex < last
    binding.undoButton.alpha = if (binding.undoButton.isEnabled) 1f else 0.35f
    binding.redoButton.alpha = if (binding.redoButton.isEnabled) 1f else 0.35f
    binding.linkButton.isEnabled = true
    binding.linkButton.alpha = 1f
  }

  fun refreshButtons() {
    binding.photoButton.contentDescription = if (uploading) "图片上传中" else "插入图片，已添加${imageCount()}张，最多9张"
    // The photo button is disabled during an upload and once 9 images are present.
    binding.photoButton.isEnabled = !uploading && imageCount() < 9
    binding.photoButton.alpha = if (binding.photoButton.isEnabled) 1f else 0.45f
    updateToolbarState()
  }

  fun uploadImages(uris: List<Uri>, index: Int) {
    // Each upload response starts the next index, so images go up one at a time. Past the end,
    // uploading is cleared and focus returns to the text after the last inserted image, with the
    // keyboard and scrolling only when a focus target exists.
    if (index >= uris.size) {
      uploading = false
      applyPendingFocus()
      renderBlocks()
      restoreFocus(pendingFocusKey.isNotBlank(), pendingFocusKey.isNotBlank())
      if (uris.isNotEmpty()) {
        ToastHelper.showToast("图片上传完成")
      }
      return
    }
    val uri = uris[index]
    // Downscale to at most 1920px per side and re-encode as JPEG, retrying at lower quality when too large
    val file = runCatching {
      val bounds = BitmapFactory.Options()
      bounds.inJustDecodeBounds = true
      contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
      var sampleSize = 1
      // Doubles the sample size until both sides fit in 1920 px: a 4032×3024 photo is still 2016
      // wide at 2, so it decodes at 4 as 1008×756.
      while (bounds.outWidth / sampleSize > 1920 || bounds.outHeight / sampleSize > 1920) {
        sampleSize *= 2
      }
      val bitmap = contentResolver.openInputStream(uri)?.use {
        val options = BitmapFactory.Options()
        options.inSampleSize = sampleSize
        BitmapFactory.decodeStream(it, null, options)
      } ?: return@runCatching null
      val output = File(cacheDir, "community-" + System.currentTimeMillis() + ".jpg")
      FileOutputStream(output).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 84, it) }
      // A file over 2,800,000 bytes is written once more at quality 65; no further check follows.
      if (output.length() > 2800000L) {
        FileOutputStream(output).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 65, it) }
      }
      bitmap.recycle()
      output
    }.getOrNull()
    if (file != null) {
      uploading = true
      refreshButtons()
      val path = "/api/community/media/upload"
      val params = TreeMap<String, String>()
      val result: MutableLiveData<Any?> = if (CacheKeys.isCacheable("POST", path)) {
        LifecycleAwareLiveData(CacheKeys.isPrivate(path) || CacheKeys.isShared(path))
      } else {
        MutableLiveData()
      }
      val current = System.currentTimeMillis().toString()
      // The current-time value is both a form field and the input to the signature, along with the
      // stored token.
      params["current"] = current
      val token = PrefsStore.getString("TOKEN")
      val sign = ChoiceUtil.getSign(params)
      val factory = ApiServiceHolder.client
      val parts = TreeMap<String, RequestBody>()
      for ((key, value) in params) {
        // Each signed parameter goes as a text/plain multipart part next to the JPEG file part.
        parts[key] = value.toRequestBody("text/plain;charset=utf-8".toMediaType())
      }
      val filePart = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/jpeg".toMediaType()))
      ApiClient.withCache(86400000L, factory.getServer().uploadCommunityMedia(path, token, current, sign, parts, filePart), null, false, false)
        .subscribe(ForwardingCallback(result))
      result.observe(this) {
        // The temp file is removed once a response arrives. An uploaded image goes in at the
        // caret, where focus returns at the end; a refused one shows the server's message. Then
        // the next image starts.
        file.delete()
        val media = (it as? DataBean)?.takeIf { bean -> bean.code == 0 }?.data
        if (media != null && media.optString("mediaId").isNotBlank()) {
          // Each image splits the block at the caret and focus moves to the tail at offset 0, so
          // later images follow earlier ones. Two images into "AB" at offset 1 give "A", image 1,
          // "", image 2, "B".
          pendingFocusKey = insertBlock(DraftBlock("image", mediaId = media.optString("mediaId"), url = media.optString("url")), activeBlockKey, selectionStart, selectionEnd)
          renderBlocks()
          pushHistory()
        } else {
          // Uses the server message when there is one, otherwise a failure toast with the 1-based
          // image number.
          ToastHelper.showToast((it as? DataBean)?.msg ?: "第${index + 1}张图片上传失败")
        }
        uploadImages(uris, index + 1)
      }
      return
    }
    // An image that cannot be read ends the batch: later URIs are not uploaded, and focus is
    // restored as on completion.
    uploading = false
    applyPendingFocus()
    renderBlocks()
    restoreFocus(pendingFocusKey.isNotBlank(), pendingFocusKey.isNotBlank())
    ToastHelper.showToast("第${index + 1}张图片读取失败")
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // With request code 6202 and RESULT_OK, the stored draft keys are removed, OK is passed back,
    // and the screen closes.
    if (requestCode == 6202 && resultCode == RESULT_OK) {
      getSharedPreferences("community_editor", MODE_PRIVATE).edit()
        .remove("local_draft_v2")
        .remove("server_draft_id_v1")
        .remove("source_post_id_v1")
        .remove("draft_saved_at_v1")
        .apply()
      setResult(RESULT_OK)
      finish()
      return
    }
    if (requestCode == 6202 && resultCode == 6203) {
      // Result code 6203 returns a draft snapshot that replaces the editor content, is recorded
      // and is stored locally.
      val draft = data?.getStringExtra("community_publish_draft")
      if (draft != null) {
        loadDraft(draft, true)
        pushHistory()
        saveLocalDraft()
      }
    } else if (requestCode == 6201 && resultCode == RESULT_OK && data != null) {
      val uris = ArrayList<Uri>()
      // A multi-select pick arrives in clipData; a single pick may come only in data.
      val clipData = data.clipData
      if (clipData != null) {
        for (i in 0 until clipData.itemCount) {
          uris.add(clipData.getItemAt(i).uri)
        }
      } else {
        data.data?.let { uris.add(it) }
      }
      // Two caps apply: 9 images, and 39 minus the current block count. With 5 images and 30
      // blocks, picking 6 takes 4 and shows the image-limit toast.
      val availableImages = 9 - imageCount()
      if (uris.size > availableImages) {
        ToastHelper.showToast("最多还能添加${availableImages}张图片")
      }
      val availableBlocks = 39 - blocks.size
      val insertableImages = uris.take(minOf(availableImages, maxOf(availableBlocks, 0)))
      if (insertableImages.size < uris.take(availableImages).size) {
        ToastHelper.showToast("正文图文块最多40个，本次只添加${insertableImages.size}张")
      }
      if (insertableImages.isNotEmpty()) {
        uploadImages(insertableImages, 0)
      }
    }
  }

  override fun onBackPressed() {
    // Back goes through the unsaved-changes check instead of closing at once.
    saveForExit()
  }

  override fun onDestroy() {
    // Cancels a queued autosave and the popup before the window goes away.
    handler.removeCallbacks(autosaveRunnable)
    popupWindow?.dismiss()
    popupWindow = null
    super.onDestroy()
  }
}
