/*
 * Computes a bonus-optimization plan from the current tab's match groups and bet config in
 * AlvaLiaCalculator, and shows it through PlanCardBuilder in pages of 20 lines. onViewReady
 * takes a copy of the items and selection and records a selectionKey. onAfterSetup wires the
 * buttons and clicks the action button once, and onResume compares the key again to catch changes
 * made elsewhere. Every request runs on one background thread and bumps requestToken, and its
 * posted result is dropped unless that token still matches. pendingPlan is shared by rendering and
 * saving, and membership authorization gates the first show and every request.
 */
package com.nortaza.caizhantong.ui.activity.alvalia

import app.base.BaseActivity
import app.common.ViewStyler
import app.databinding.OptimizationBinding
import app.alvalia.PlayType
import app.alvalia.OptimizationMode
import app.alvalia.OptimizationResult
import app.alvalia.ShareImageBuilder
import app.alvalia.ParlayBonusCalculator
import app.alvalia.BetLine
import app.alvalia.AlvaLiaBetConfig
import app.alvalia.AlvaLiaCalculator
import app.alvalia.AlvaLiaMatchSelection
import app.store.StoreBrandContext
import app.util.InsetsPaddingListener
import app.ui.layout.AppHelper
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import java.util.concurrent.Executors
import java.util.concurrent.Future
import kotlin.math.roundToInt

class AlvaLiaOptimizationActivity : BaseActivity() {

    /**
     * When this is null, renderPlan shows a sync message in place of a plan, and no
     * PlanCardBuilder is ever created.
     */
    private val storeContext: StoreBrandContext? by lazy { AppHelper.parseStoreBrand(intent) }
    private val binding by lazy { OptimizationBinding.inflate(layoutInflater) }
    /**
     * These are kept as Lazy objects, so each view is built with this activity as its context the
     * first time its value is read.
     */
    private val topContainerLazy = lazy { LinearLayout(this).apply { orientation = LinearLayout.VERTICAL } }
    private val summaryTextLazy = lazy { TextView(this).also { it.setTextColor(Color.parseColor("#10233D")); it.textSize = 13f; it.setPadding(0, dp(8), 0, dp(8)) } }
    private val contentContainerLazy = lazy { LinearLayout(this).apply { orientation = LinearLayout.VERTICAL } }
    private val saveButton by lazy { createTextView("保存到相册", 12, true) }
    private val actionButton by lazy { createTextView("立即优化", 12, false) }
    /**
     * Background results come back to the main thread through this handler, and the single-thread
     * executor runs optimizations one after another.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val backgroundExecutor = Executors.newSingleThreadExecutor()

    private var lotteryType = PlayType.FOOTBALL
    private var items: List<AlvaLiaMatchSelection> = emptyList()
    /**
     * This empty config is only a placeholder; onViewReady replaces it before anything reads it.
     */
    private var selection: AlvaLiaBetConfig = AlvaLiaBetConfig("", 1, emptySet<Any?>())
    /**
     * This stays empty until onViewReady sets it, and onResume skips its comparison while it is
     * empty.
     */
    private var selectionKey = ""

    var mode = OptimizationMode.AVERAGE
    private val modeViews = linkedMapOf<OptimizationMode, TextView>()
    private val modeDescriptionLazy = lazy { TextView(this).also { it.setTextColor(Color.parseColor("#64748B")); it.textSize = 12f; it.setBackgroundColor(Color.TRANSPARENT) } }
    /**
     * This holds the last successful result. It is null while a request is loading, after a
     * failure and after clearPending; the save button does nothing while it is null.
     */
    private var pendingPlan: OptimizationResult? = null
    private var loadTask: Future<*>? = null
    /**
     * Each request, clearPending and onDestroy increment this. A posted result is applied only if
     * the token captured when it was submitted still equals this value.
     */
    @Volatile
    private var requestToken = 0
    @Volatile
    private var destroyed = false
    /**
     * This is the zero-based page of 20 plan lines. It resets to 0 when a result arrives and is
     * clamped on every render.
     */
    private var pageIndex = 0
    private var renderer: ShareImageBuilder? = null

    private companion object {
        const val DEFAULT_TAB = 0
    }

    override fun getContentView(): View = binding.root
    override fun getStatusBarView(): View = binding.statusBar

    override fun onFirstShow() {
        // The action button stays disabled until authorization allows access, and is then enabled
        // only if there are items.
        actionButton.isEnabled = false
        authorizeMembership(
            this,
            storeContext?.slug.orEmpty(),
            "optimization",
            { _: Any? ->
                actionButton.isEnabled = items.isNotEmpty()
            },
            { _: Any? ->
                renderPlan()
            },
            0
        )
    }

    override fun onViewReady() {
        lotteryType = PlayType.parse(intent.getStringExtra("optimization_tab")) ?: PlayType.FOOTBALL
        AlvaLiaCalculator.updateScope(storeContext?.slug.orEmpty())
        // Each group gets a new mutable set of selected options with keepDan cleared, so changes
        // made on this page act on copies.
        items = AlvaLiaCalculator.groupsForTab(lotteryType).map { it as AlvaLiaMatchSelection }.map { group ->
            AlvaLiaMatchSelection(group.matchId, group.lotteryType, group.lotteryTab, group.matchNo, group.leagueName, group.matchTime, group.stopTime, group.homeTeam, group.awayTeam, group.updatedAt, group.selectedAt, group.selectedOptions.toMutableList(), false)
        }
        selection = AlvaLiaCalculator.instance.buildConfig(lotteryType).run {
            AlvaLiaBetConfig(parlayType, fold, danMatchIds.toMutableSet())
        }
        selectionKey = buildSelectionKey()

        binding.backButton.setOnClickListener { finish() }
        (binding.backButton.parent as? ViewGroup)?.let { header ->
            for (i in 0 until header.childCount) {
                (header.getChildAt(i) as? TextView)?.text = "奖金优化"
            }
        }

        // The top container is inserted at index 0 of the list panel's parent, so the mode bar and
        // summary sit above the list.
        binding.tabBar.visibility = View.GONE
        (binding.listPanel.parent as LinearLayout).addView(
            topContainerLazy.value,
            0,
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        )

        topContainerLazy.value.addView(
            LinearLayout(this).apply {
                orientation = LinearLayout.HORIZONTAL
                // One equally weighted button is built per mode. A click switches the mode,
                // restyles the buttons and re-renders the current plan, but it does not recompute
                // the plan.
                OptimizationMode.values().forEach { modeOption ->
                    val button = createModeButton(modeOption.label).apply {
                        tag = "optimization-mode-${modeOption.code}"
                        setOnClickListener {
                            mode = modeOption
                            updateModeViews()
                            renderPlan()
                        }
                    }
                    modeViews[modeOption] = button
                    addView(
                        button,
                        LinearLayout.LayoutParams(
                            0,
                            dp(42),
                            1f
                        ).apply {
                            leftMargin = dp(3)
                            rightMargin = dp(3)
                        }
                    )
                }
            }
        )
        topContainerLazy.value.addView(
            LinearLayout(this).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                addView(
                    modeDescriptionLazy.value,
                    LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f
                    )
                )
                addView(
                    actionButton.apply {
                        background = null
                        minHeight = dp(44)
                    },
                    LinearLayout.LayoutParams(dp(78), LinearLayout.LayoutParams.WRAP_CONTENT)
                )
                addView(saveButton, LinearLayout.LayoutParams(dp(78), LinearLayout.LayoutParams.WRAP_CONTENT))
            }
        )
        topContainerLazy.value.addView(summaryTextLazy.value)
        (binding.listPanel.parent as LinearLayout).addView(contentContainerLazy.value)

        updateModeViews()
        renderPlan()

        // Keep the content clear of the bottom system bars plus 62dp.
        val contentPanel = binding.contentPanel
        // 62dp is converted to pixels with the screen density, so density 3 gives 186px. That is
        // added on top of the panel's existing bottom padding.
        val extraBottom = (62 * contentPanel.resources.displayMetrics.density).roundToInt()
        ViewCompat.setOnApplyWindowInsetsListener(contentPanel, InsetsPaddingListener(contentPanel.paddingBottom, extraBottom))
        ViewCompat.requestApplyInsets(contentPanel)

        // Runs after the first renderPlan, so with no items the summary shows this prompt and the
        // action stays off.
        if (items.isEmpty()) {
            summaryTextLazy.value.text = "请先选择比赛"
            actionButton.isEnabled = false
        }
    }

    override fun onAfterSetup() {
        actionButton.setOnClickListener { requestOptimization() }

        saveButton.text = "保存到相册"
        saveButton.setOnClickListener {
            val plan = pendingPlan ?: return@setOnClickListener
            renderer?.saveToAlbum(binding, plan, mode)
        }
        // The click is posted so it runs after setup finishes on the main looper, and it still
        // goes through requestOptimization and its authorization.
        if (items.isNotEmpty()) mainHandler.post { actionButton.performClick() }
    }

    private fun createModeButton(label: String): TextView {
        return createTextView(label, 14, true).apply {
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#2563EB"))
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#EAF1FC"))
                cornerRadius = dp(6).toFloat()
            }
        }
    }

    // Identifies store scope, account and current selection; a change invalidates this page.
    private fun buildSelectionKey(): String {
        // The key joins the scope, the uid and the string forms of the tab's groups and config.
        // The uid falls back to ACCOUNT, then to "guest", so any change in these alters the key.
        val scope = AlvaLiaCalculator.scopeKey
        val uid = ViewStyler.getString("uid").ifBlank { ViewStyler.getString("ACCOUNT") }.ifBlank { "guest" }
        return scope + "|" + uid + AlvaLiaCalculator.groupsForTab(lotteryType) + AlvaLiaCalculator.instance.buildConfig(lotteryType)
    }

    /**
     * The result is truncated, so 42dp at density 2.75 gives 115 rather than 116.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    private fun clearPending() {
        // Bumping the token makes any in-flight result stale before the task is cancelled. The
        // action button is re-enabled only if there are items and the key still matches.
        requestToken += 1
        loadTask?.cancel(true)
        pendingPlan = null
        saveButton.isEnabled = false
        saveButton.alpha = 0.4f
        actionButton.isEnabled = items.isNotEmpty() && selectionKey == buildSelectionKey()
        renderPlan()
        summaryTextLazy.value.text = ""
    }

    fun requestOptimization() {
        authorizeMembership(
            this,
            storeContext?.slug.orEmpty(),
            "optimization",
            { _: Any? ->
                val currentToken = ++requestToken
                loadTask?.cancel(true)
                pendingPlan = null
                actionButton.isEnabled = false
                renderPlan()
                summaryTextLazy.value.text = "正在生成奖金优化..."

                loadTask = backgroundExecutor.submit {
                    // runCatching turns a thrown error into a failure result, so a post always
                    // follows and the page always leaves its loading state.
                    val result = runCatching {
                        val north = lotteryType == PlayType.NORTH_SINGLE
                        val base = ParlayBonusCalculator.computeBetResult(items, selection, emptyMap(), north)
                        // A result without an error carries "" (the Java callers test isBlank), which the line below would throw: it goes on to the allocation here.
                        if (base.error.isBlank()) return@runCatching ParlayBonusCalculator.computeBetResult(items, selection,
                            ParlayBonusCalculator.allocateBonus(base.lines as List<BetLine>, selection.fold, mode, north), north)
                        base.error?.let { throw IllegalStateException(it) }
                        @Suppress("UNCHECKED_CAST")
                        val multiples = ParlayBonusCalculator.allocateBonus(base.lines as List<BetLine>, selection.fold, mode, north)
                        ParlayBonusCalculator.computeBetResult(items, selection, multiples, north)
                    }

                    mainHandler.post {
                        // Results from older requests, or those arriving after onDestroy, are
                        // dropped here.
                        if (destroyed || currentToken != requestToken) return@post
                        pendingPlan = result.getOrNull()
                        pageIndex = 0
                        val success = pendingPlan != null
                        saveButton.isEnabled = success
                        saveButton.alpha = if (success) 1f else 0.4f
                        actionButton.isEnabled = true
                        renderPlan()
                        // On success this clears the summary. On failure it shows the exception
                        // message, or a fixed fallback when the message is null.
                        summaryTextLazy.value.text = result.exceptionOrNull()?.let { it.message ?: "优化计算失败" }.orEmpty()
                    }
                }
            },
            { _: Any? ->
                renderPlan()
            },
            0
        )
    }

    private fun renderPlan() {
        val plan = pendingPlan
        val store = storeContext ?: run {
            contentContainerLazy.value.removeAllViews()
            contentContainerLazy.value.addView(createTextView("店铺资料正在同步，请返回店铺主页后重新进入", 13, false))
            return
        }
        val builder = renderer ?: ShareImageBuilder(this, store, lotteryType).also { renderer = it }
        val displayLines = plan?.lines.orEmpty()
        // This is ceiling division, so 45 lines give (45+19)/20 = 3 pages and 0 lines give 0
        // pages.
        val pageCount = (displayLines.size + 19) / 20
        // With 0 pages, maxOf keeps the upper bound at 0, so the index clamps to 0 instead of
        // failing on an empty range.
        pageIndex = pageIndex.coerceIn(0, maxOf(0, pageCount - 1))
        // Each line on the page is paired with its absolute index, so page 1 covers indices 20 to
        // 39.
        val pageLines = plan?.lines?.drop(pageIndex * 20)?.take(20)
            ?.mapIndexed { index, line -> pageIndex * 20 + index to line }
            .orEmpty()
        ShareImageBuilder.bindPlan(
            builder,
            binding,
            plan,
            pageLines,
            mode,
            selection.parlayType,
            AlvaLiaCalculator.computeBetSummary(items, selection).amount * 100,
            null,
            null,
            192,
        )
        // The pager is added only when there is more than one page. Previous is disabled on the
        // first page and Next on the last, and each click moves pageIndex and renders again.
        contentContainerLazy.value.removeAllViews()
        if (pageCount > 1) {
            contentContainerLazy.value.addView(LinearLayout(this).apply {
                gravity = Gravity.CENTER_VERTICAL
                addView(createModeButton("上一页").apply {
                    isEnabled = pageIndex > 0
                    setOnClickListener { pageIndex -= 1; renderPlan() }
                }, LinearLayout.LayoutParams(0, dp(44), 1f))
                addView(createTextView("${pageIndex + 1}/$pageCount", 13, false).apply {
                    gravity = Gravity.CENTER
                }, LinearLayout.LayoutParams(dp(60), dp(44)))
                addView(createModeButton("下一页").apply {
                    isEnabled = pageIndex < pageCount - 1
                    setOnClickListener { pageIndex += 1; renderPlan() }
                }, LinearLayout.LayoutParams(0, dp(44), 1f))
            })
        }
    }

    fun updateModeViews() {
        // The selected mode's button swaps its text and fill colors. Every button gets a fresh
        // GradientDrawable on each call.
        modeViews.forEach { (modeOption, textView) ->
            textView.isSelected = modeOption == mode
            textView.setTextColor(if (modeOption == mode) Color.WHITE else Color.parseColor("#2563EB"))
            textView.background = GradientDrawable().apply {
                setColor(if (modeOption == mode) Color.parseColor("#2563EB") else Color.parseColor("#EAF1FC"))
                cornerRadius = dp(6).toFloat()
            }
        }
        // The description follows the current mode, and the NORTH_SINGLE tab appends a note.
        modeDescriptionLazy.value.text = when (mode) {
            OptimizationMode.AVERAGE -> "尽量使各单预测奖金接近"
            OptimizationMode.HOT -> "优先向低赔率组合分配倍数"
            OptimizationMode.COLD -> "优先向高赔率组合分配倍数"
        } + if (lotteryType == PlayType.NORTH_SINGLE) "。北单为参考SP理论奖金，以最终公布为准。" else ""
    }

    /**
     * This is shared by the save, action, pager and message views. All get the same text color and
     * vertical padding, and bold is optional.
     */
    private fun createTextView(textValue: String, sp: Int, bold: Boolean): TextView {
        return TextView(this).apply {
            text = textValue
            textSize = sp.toFloat()
            setTextColor(Color.parseColor("#334155"))
            if (bold) setTypeface(Typeface.DEFAULT_BOLD)
            setPadding(0, dp(5), 0, dp(5))
        }
    }

    override fun onDestroy() {
        // Bumping the token and removing queued callbacks keeps any pending result from touching
        // views. shutdownNow interrupts the worker thread.
        requestToken += 1
        loadTask?.cancel(true)
        mainHandler.removeCallbacksAndMessages(null)
        backgroundExecutor.shutdownNow()
        // The renderer's logo bitmap is recycled only if it exists and has not already been
        // recycled.
        renderer?.let { r ->
            (r.lazyLogo.value as android.graphics.Bitmap?)?.let { if (!it.isRecycled) it.recycle() }
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // If the key differs from the one taken in onViewReady, the page's copies are out of date.
        // The plan is cleared, the action stays disabled and the user is told to re-enter.
        if (selectionKey.isNotEmpty() && selectionKey != buildSelectionKey()) {
            clearPending()
            actionButton.isEnabled = false
            summaryTextLazy.value.text = "选择已更新，请返回赛事页后重新进入"
        }
    }

    // The task-based optimisation path (TaskRunnable kinds 1 and 2, DelayedUiTask kind 1) reads and
    // writes the members below; requestOptimization runs the page's own path without them.
    @JvmField var calcRequestId = 0
    @JvmField var calcFuture: Future<*>? = null
    @JvmField var requestId = 0
    @JvmField var selections: List<AlvaLiaMatchSelection> = emptyList()
    @JvmField var playType: PlayType = PlayType.FOOTBALL
    @JvmField var combination: AlvaLiaBetConfig = AlvaLiaBetConfig("", 1, emptySet<Any?>())
    @JvmField val handler: Handler = mainHandler
    @JvmField var selectionSnapshot: Any? = null
    @JvmField var optimizationResult: OptimizationResult? = null
    @JvmField var selectedIndex = 0

    fun getCalculateButton(): TextView = actionButton
    fun getOptimizeButton(): TextView = actionButton
    fun getConfirmButton(): TextView = saveButton
    fun getStatusText(): TextView = summaryTextLazy.value
    fun getHintView(): TextView = summaryTextLazy.value
    fun buildSelectionSnapshot(): Any = buildSelectionKey()
    fun getSelectedOption(): OptimizationResult? = optimizationResult
    fun resetResult() = clearPending()

    /** Shows the task path's result as the page's plan, from the chosen page. */
    fun renderResult() {
        pendingPlan = optimizationResult
        pageIndex = selectedIndex
        renderPlan()
    }
}
