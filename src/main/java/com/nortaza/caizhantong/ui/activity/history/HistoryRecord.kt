package com.nortaza.caizhantong.ui.activity.history

import app.lottery.LotteryIssueFormatter
import org.json.JSONArray
import org.json.JSONObject

/** One stored draw: issue, date, year, the numbers, and the distance and hit positions set for display. */
data class HistoryRecord(
    val issue: String,
    val date: String,
    val year: String,
    val frontNumbers: List<Int>,
    val backNumbers: List<Int>,
    val backTextNumbers: List<String>,
    val typeId: String,
    val sortIndex: Int = 0,
    val frontHitIndexes: Set<Int> = emptySet(),
    val backHitIndexes: Set<Int> = emptySet()
) {
    /** Called from Java with the default mask: bits 7, 8 and 9 take the defaults of sortIndex and the hit sets. */
    constructor(
        issue: String, date: String, year: String, frontNumbers: List<Int>, backNumbers: List<Int>,
        backTextNumbers: List<String>, typeId: String, sortIndex: Int, frontHitIndexes: Set<Int>?,
        backHitIndexes: Set<Int>?, mask: Int, marker: Any?
    ) : this(
        issue, date, year, frontNumbers, backNumbers, backTextNumbers, typeId,
        if (mask and 128 != 0) 0 else sortIndex,
        if (mask and 256 != 0 || frontHitIndexes == null) emptySet() else frontHitIndexes,
        if (mask and 512 != 0 || backHitIndexes == null) emptySet() else backHitIndexes
    )

    val distanceFromLatest: Int get() = sortIndex
    val highlightFront: Set<Int> get() = frontHitIndexes
    val highlightBack: Set<Int> get() = backHitIndexes

    fun toJson(): JSONObject = JSONObject()
        .put("issue", issue)
        .put("date", date)
        .put("year", year)
        .put("frontNumbers", JSONArray(frontNumbers))
        .put("backNumbers", JSONArray(backNumbers))
        .put("backTextNumbers", JSONArray(backTextNumbers))
        .put("typeId", typeId)

    companion object {
        @JvmStatic
        fun transformPrimary(record: HistoryRecord, number: Int): String = LotteryIssueFormatter.formatIssue(number, record.typeId)

        @JvmStatic
        fun transformSecondary(record: HistoryRecord, number: Int): String = LotteryIssueFormatter.formatIssue(number, record.typeId)
    }
}
