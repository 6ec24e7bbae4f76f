/*
 * Searches one lottery type's stored draw history, either by exact issue number or by entered
 * numbers, and lists the results in a RecyclerView. The lottery type comes from the "type" intent
 * extra, and the binding, adapter and type are each created lazily on first use. onViewReady sets
 * the labels for the current mode, and onReady reloads the records to show a default list. search
 * checks the query, then filters and scores the records and hands the ranked list to the adapter.
 * The issueMode flag is read by every handler, so each toggle is followed by updateModeUi and
 * onReady.
 */
package com.nortaza.caizhantong.ui.activity.history

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.databinding.ActivityHistorySearchBinding
import app.lottery.SupportedLotteryIds
import app.lottery.HistoryMatch
import app.lottery.HistoryRecordAdapter
import app.lottery.LotteryIssueFormatter
import app.lottery.LotteryTypes
import app.util.ToastHelper
import com.bumptech.glide.d_2

class HistorySearchActivity : BaseActivity() {

    /**
     * A null or unknown "type" extra is passed straight to LotteryTypes.findById, and every later
     * lotteryType() call reuses that first result.
     */
    private val lotteryTypeLazy = lazy(LazyThreadSafetyMode.NONE) { LotteryTypes.findById(intent.getStringExtra("type")) }
    private val adapterLazy = lazy(LazyThreadSafetyMode.NONE) { HistoryRecordAdapter(true) }
    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE) { ActivityHistorySearchBinding.inflate(layoutInflater) }

    /**
     * True means the query is an issue number; false means it is a list of drawn numbers.
     */
    private var issueMode = true
    private var searchPending = false
    override fun onViewReady() {
        binding().tvLotteryName.text = lotteryType().name
        updateModeUi()
        binding().tvExample.text = "输入示例：${lotteryType().example}。有“+”时分别查询前后区，没有“+”时只查询前区。"
        binding().rvHistory.layoutManager = LinearLayoutManager(this)
        binding().rvHistory.adapter = adapter()
    }

    override fun onReady() {
        val records = d_2.loadHistoryRecords(lotteryType().id)
        // Issue mode shows only the first record in the order loadHistoryRecords returns them;
        // number mode starts empty until a search runs.
        adapter().setRecords(if (issueMode) records.take(1) else emptyList())
        binding().tvStatus.text = if (records.isEmpty()) {
            "暂无历史开奖，请先更新"
        } else {
            "历史开奖"
        }
    }

    override fun onAfterSetup() {
        binding().ivBack.setOnClickListener { finish() }
        binding().btnSearch.setOnClickListener { search() }
        // This button also clears the query, which makes the TextWatcher call onReady once more;
        // the tvSwitchMode handler below keeps the old text.
        binding().btnSwitchMode.setOnClickListener {
            issueMode = !issueMode
            binding().etQuery.setText("")
            updateModeUi()
            onReady()
        }
        binding().tvSwitchMode.setOnClickListener {
            issueMode = !issueMode
            updateModeUi()
            onReady()
        }
        binding().etQuery.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                true
            } else {
                false
            }
        }
        // Emptying the field, including through the mode button's setText(""), restores the
        // default list through onReady.
        binding().etQuery.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // When searchPending is set, the next text change runs one search instead of the
                // empty check.
                if (searchPending) {
                    searchPending = false
                    search()
                    return
                }
                if (s.isNullOrEmpty()) {
                    onReady()
                }
            }
        })
    }

    private fun updateModeUi() {
        binding().tvTitle.text = if (issueMode) "历史期号查询" else "${lotteryType().name}号码查询"
        binding().tvInputLabel.text = if (issueMode) "期号" else "号码"
        binding().tvSwitchMode.text = if (issueMode) "按号码查询" else "按期号查询"
        binding().etQuery.hint = if (issueMode) "请输入期号" else "请输入号码"
        // Issue mode limits input to digits, while number mode allows text so that "+" and
        // separators can be typed.
        binding().etQuery.inputType = if (issueMode) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT
        binding().tvExample.visibility = if (issueMode) android.view.View.GONE else android.view.View.VISIBLE
    }

    private fun search() {
        val query = (binding().etQuery.text?.toString() ?: "").trim()
        val error = if (issueMode) {
            // Only digits are checked here; the length of the issue is not checked.
            if (query.isEmpty() || !query.all { it.isDigit() }) "请输入完整期号" else null
        } else {
            val typeId = lotteryType().id
            // "front+back": the part after "+" is only queried when present
            val parts = query.split("+", limit = 2)
            // A trailing "+" still counts, so "1 2 3+" gives hasBack true with an empty back list.
            val hasBack = query.contains("+")
            val front = LotteryIssueFormatter.parseIssueNumbers(parts.getOrNull(0) ?: "")
            val back = if (hasBack) LotteryIssueFormatter.parseIssueNumbers(parts.getOrNull(1) ?: "") else emptyList()
            // Supported ids need at least three front numbers and ignore the back part. Other
            // types need some number, and at least three if any front numbers are given.
            if (typeId in SupportedLotteryIds.supportedIds) {
                val minCount = if (typeId == "pl5") 3 else 3
                if (front.size < minCount) "请输入至少3个号码" else null
            } else if (front.isEmpty() && back.isEmpty()) {
                "请输入要查询的号码"
            } else if (front.isNotEmpty() && front.size < 3) {
                "前区至少输入3个号码"
            } else {
                null
            }
        }
        if (error != null) {
            ToastHelper.showToast(error)
            return
        }

        // Records are reloaded on every search, so results reflect the latest stored history.
        val records = d_2.loadHistoryRecords(lotteryType().id)
        if (records.isEmpty()) {
            binding().tvStatus.text = "请先更新${lotteryType().name}历史数据"
            return
        }

        binding().tvStatus.text = "正在匹配..."

        val matches = if (issueMode) {
            // The query is already trimmed, so a match needs the same digits with no padding.
            records.filter { it.issue.trim() == query }
        } else {
            val typeId = lotteryType().id
            // Issues are compared as strings, so the order is lexicographic rather than numeric.
            val sortedRecords = records.sortedBy { it.issue }
            // distance of each draw from the newest in the sorted list, keyed by issue and date
            val indexByKey = sortedRecords.mapIndexed { index, record -> "${record.issue}_${record.date}" to sortedRecords.lastIndex - index }.toMap()
            val parts = query.split("+", limit = 2)
            val hasBack = query.contains("+")
            val front = LotteryIssueFormatter.parseIssueNumbers(parts.getOrNull(0) ?: "")
            val back = if (hasBack) LotteryIssueFormatter.parseIssueNumbers(parts.getOrNull(1) ?: "") else emptyList()
            // sortedByDescending is stable, so records with equal scores keep their ascending
            // issue order.
            sortedRecords.mapNotNull { record ->
                val match: HistoryMatch? = run match@{
                    if (typeId in SupportedLotteryIds.supportedIds) {
                        if (front.size < 3) return@match null
                        val numbers = record.frontNumbers
                        // If more digits are entered than the record holds, only the first
                        // numbers.size entered digits are compared.
                        val length = minOf(front.size, numbers.size)
                        val lastStart = numbers.size - length
                        // first position where the entered digits appear in the same order
                        val start = (0..lastStart).firstOrNull { candidate ->
                            (0 until length).all { offset -> numbers[candidate + offset] == front[offset] }
                        } ?: -1
                        if (start < 0) return@match null
                        // Other supported types get 10 extra points, so a longer run always ranks
                        // higher within one type.
                        val score = if (typeId == "pl5") length else length + 10
                        HistoryMatch(record.copy(frontHitIndexes = (start until start + length).toSet()), score)
                    } else {
                        // The front is skipped only for back-only queries such as "+5".
                        val checkFront = !(hasBack && front.isEmpty())
                        val checkBack = hasBack && back.isNotEmpty()
                        if (!checkFront && !checkBack) return@match null
                        val frontHits = HashSet<Int>()
                        val backHits = HashSet<Int>()
                        var frontCount = 0
                        if (checkFront) {
                            record.frontNumbers.forEachIndexed { index, number ->
                                if (front.contains(number)) {
                                    frontHits.add(index)
                                    frontCount++
                                }
                            }
                            // A record with fewer than three front hits is dropped, whatever its
                            // back hits.
                            if (frontCount < 3) return@match null
                        }
                        var backCount = 0
                        if (checkBack) {
                            record.backNumbers.forEachIndexed { index, number ->
                                if (back.contains(number)) {
                                    backHits.add(index)
                                    backCount++
                                }
                            }
                            // A back-only query needs at least one back hit; when the front is
                            // checked, back hits only add to the score.
                            if (!checkFront && backCount <= 0) return@match null
                        }
                        // With 5 front numbers entered, 4 front hits and 1 back hit, the score is
                        // 3 + 40 + 2 = 45.
                        val score = backCount * 3 + frontCount * 10 + maxOf(0, front.size - 3)
                        HistoryMatch(record.copy(frontHitIndexes = frontHits, backHitIndexes = backHits), score)
                    }
                }
                match?.let {
                    // sortIndex falls back to 0 when the key is missing.
                    HistoryMatch(it.record.copy(sortIndex = indexByKey[record.issue + "_" + record.date] ?: 0), it.score)
                }
            }.sortedByDescending { it.score }.map { it.record }
        }

        adapter().setRecords(matches)
        // Both outcomes replace the "正在匹配..." status set before matching.
        binding().tvStatus.text = if (matches.isEmpty()) {
            "没有匹配的历史开奖"
        } else {
            "共匹配 ${matches.size} 条"
        }
    }

    private fun lotteryType() = lotteryTypeLazy.value

    private fun adapter() = adapterLazy.value

    private fun binding() = bindingLazy.value

    /**
     * The first call inflates the binding, so the content view and later binding() calls share one
     * view tree.
     */
    override fun getContentView(): View = binding().root

    override fun getStatusBarView(): View = binding().statusBarView

    companion object {
        const val TYPE_COUNT: Int = 0
    }
}
