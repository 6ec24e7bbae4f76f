/*
 * Shows a saved number-pick record as a card and hands binding.e to NumberPickImageSaver.save on
 * click. onFirstShow looks the record up by the id extra and calls render. When the record's
 * periods are customized, it then sends a signed request for the latest issue, stores the reply in
 * latestIssue and calls render again. render rebuilds binding.f from scratch each time: an
 * optional period notice, then single tickets in pages of five, then one block per multiple
 * ticket. The helper methods below build the labels, balls and rounded backgrounds. The QR bitmap
 * read from the intent is recycled in onDestroy.
 */
package com.nortaza.caizhantong.ui.activity.tool.select

import app.base.BaseActivity
import app.cache.RequestFactory
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.e
import databinding.NumberPickPreviewBinding
import network.LotteryData
import app.numberpick.EntryMode
import app.numberpick.LotteryType
import numberpick.NumberPickImageSaver
import app.numberpick.NumberPickRecord
import app.numberpick.NumberPickStore
import app.numberpick.PickRule
import app.util.ToastHelper
import app.util.WatermarkRenderer
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TreeMap

class NumberPickImagePreviewActivity : BaseActivity() {
    val binding by lazy { NumberPickPreviewBinding.inflate(layoutInflater) }
    val actionRow = lazy { binding.b }
    /**
     * Read lazily by render and onDestroy; it holds null when the intent carries no
     * "extra_qr_bitmap".
     */
    val qrBitmap = lazy { intent.getParcelableExtra<Bitmap>("extra_qr_bitmap") }
    @JvmField
    var record: NumberPickRecord? = null
    /**
     * Stays empty until the latest-issue reply arrives, and also when the reply has no entry for
     * the requested id.
     */
    var latestIssue = ""

    override fun onFirstShow() {
        // A missing id extra becomes an empty string, so the lookup still runs and the null branch
        // below handles it.
        val item = NumberPickStore.findRecord(intent.getStringExtra(EXTRA_RECORD_ID).orEmpty())
        record = item
        if (item == null) {
            ToastHelper.show("选号记录不存在")
            finish()
            return
        }
        render(item)

        // Only customized periods use latestIssue, in periodWarning, so other records are drawn
        // once and never send the request.
        if (!item.periods.isCustomized) return
        // The request id and the match on the reply both use the mapped code, so "pls" asks for
        // and reads back "pl3".
        val ids = when (item.lottery.code) {
            "pls" -> "pl3"
            "plw" -> "pl5"
            else -> item.lottery.code
        }
        // A TreeMap iterates its keys in sorted order, so "ids" always comes before "limit".
        val params = TreeMap<String, String>()
        params["ids"] = ids
        params["limit"] = "1"
        RequestFactory.getSignedRequest("/api/lottery/latest", params).observe(this) { body ->
            latestIssue = LotteryData.parseIssues(body)
                .firstOrNull { it.id == ids }
                ?.issues
                ?.firstOrNull()
                ?.value
                .orEmpty()
            // This second render replaces the first one's views, because render clears binding.f
            // before it adds anything.
            render(item)
        }
    }

    override fun onViewReady() {
        // Width is the smaller of the screen width minus 32dp and 340dp. At density 3 on a 1080px
        // screen, that is min(1080 − 96, 1020) = 984px.
        val previewWidth = minOf(resources.displayMetrics.widthPixels - dp(32), dp(340))
        binding.e.layoutParams = binding.e.layoutParams.apply { width = previewWidth }
    }

    override fun onAfterSetup() {
        binding.b.setOnClickListener {
            finish()
        }
        binding.m.setOnClickListener {
            NumberPickImageSaver.save(this, binding.e)
        }
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. At density 1.5, dp(5) = 7.5 + 0.5,
     * which truncates to 8.
     */
    fun dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

    /**
     * The checks run in order and the first hit wins: the periods' own warning, then a record
     * saved on another calendar day, then a missing anchor issue or latest issue. An empty string
     * means no warning.
     */
    fun periodWarning(item: NumberPickRecord): String {
        if (!item.periods.isCustomized) return ""
        val periods = item.periods
        periods.buildWarning(latestIssue).takeUnless { it.isBlank() }?.let { return it }
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        // A record saved on an earlier day may refer to a past issue
        if (format.format(Date(item.createdAt)) != format.format(Date())) {
            return "注意：这是此前保存的选号记录，可能已跨期，请重新核对。"
        }
        // Both values must be non-blank for silence. While the reply is pending, latestIssue is
        // empty, so the unverified-issue notice shows until render runs again.
        if (periods.anchorIssue.isNotBlank() && latestIssue.isNotBlank()) return ""
        return "注意：最新期次尚未核实，请先确认销售期号再使用图片。"
    }

    fun render(item: NumberPickRecord) {
        val domain = item.brandDomain
        // Bare host of the brand domain, without scheme and path
        val marker = domain.trim().removePrefix("https://").removePrefix("http://").substringBefore('/')
        val watermark = if (!domain.isBlank() && marker != "brand.example") item.brandName else null
        WatermarkRenderer.INSTANCE.applyWatermark(binding.f, watermark)
        WatermarkRenderer.INSTANCE.applyWatermarkOrBackground(binding.f.parent as View, watermark)
        binding.k.text = item.brandName
        binding.j.text = domain
        if (item.brandAvatarUrl.isBlank()) {
            binding.c.visibility = View.GONE
            binding.i.visibility = View.VISIBLE
            // Keeps the last two characters, so "ABCD" shows "CD". A blank text falls back to "彩".
            binding.i.text = item.brandAvatarText.takeLast(2).ifBlank { "彩" }
        } else {
            binding.i.visibility = View.GONE
            binding.c.visibility = View.VISIBLE
            e.loadImage(binding.c, item.brandAvatarUrl, 2131558401)
        }
        val bitmap = qrBitmap.value
        if (bitmap != null) {
            binding.d.setImageBitmap(bitmap)
            binding.d.visibility = View.VISIBLE
        } else {
            binding.d.visibility = View.GONE
        }
        binding.h.text = "${item.lottery.title}自选记录"
        binding.g.text = "生成时间 " + SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
            .format(Date(item.createdAt))
        val addOn = if (item.lottery == LotteryType.DLT && item.append) "  追加" else ""
        // Customized periods show the total. For example, amount 6 over 4 periods prints "每期￥6 ×
        // 4期 = ￥24".
        binding.l.text = if (item.periods.isCustomized) {
            "${item.fold}倍$addOn  每期${item.betCount}注\n每期￥${item.amount} × ${item.periods.count}期 = ￥${item.periods.count * item.amount}"
        } else {
            "${item.fold}倍$addOn  ${item.betCount}注\n金额￥${item.amount}"
        }
        // render runs again after the issue reply; without this clear, every row would appear
        // twice.
        binding.f.removeAllViews()
        if (item.periods.isCustomized) {
            val warning = periodWarning(item)
            binding.f.addView(TextView(this).apply {
                text = "${warning.ifBlank { "期次安排" }}\n${item.periods.summarize()}\n${item.periods.describeDrawOrder()}\n销售期号请与店主核对，此图不代表已购彩。"
                textSize = 12f
                typeface = Typeface.DEFAULT_BOLD
                // A non-blank warning switches the notice to red text on a pink fill and replaces
                // the "期次安排" heading.
                setTextColor(Color.parseColor(if (warning.isBlank()) "#334155" else "#BE123C"))
                setPadding(dp(10), dp(12), dp(10), dp(12))
                background = roundedBackground(if (warning.isBlank()) "#EFF6FF" else "#FFF1F2", null)
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply { bottomMargin = dp(10) }
            })
        }

        // Tickets are taken in index order and then split, so all singles come first. Multiples
        // continue the numbering after them. With 7 singles, the multiples start at 08.
        val sorted = item.tickets.toList()
        val singles = sorted.filter { it.mode == EntryMode.SINGLE }
        val multiples = sorted.filter { it.mode == EntryMode.MULTIPLE }
        // Twelve singles give pages of 5, 5 and 2, titled "单式号码 1-5", "6-10" and "11-12". Five or
        // fewer give a single title with no range.
        singles.chunked(5).forEachIndexed { pageIndex, page ->
            val title = if (singles.size <= 5) "单式号码" else {
                val start = pageIndex * 5 + 1
                "单式号码 $start-${start + page.size - 1}"
            }
            binding.f.addView(sectionTitle(title))
            page.forEachIndexed { index, ticket ->
                binding.f.addView(LinearLayout(this).apply {
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL
                    setPadding(dp(8), dp(7), dp(6), dp(7))
                    background = roundedBackground("#F8FAFC", "#E2E8F0")
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply { topMargin = dp(5) }
                    addView(makeNumberLabel(pageIndex * 5 + index + 1))
                    // For pick-count lotteries, the play label sits between the row number and the
                    // balls.
                    if (ticket.lottery.rule == PickRule.PICK_COUNT) {
                        addView(TextView(context).apply {
                            text = pickLabel(ticket.play)
                            setTextColor(Color.parseColor("#64748B"))
                            textSize = 8f
                            gravity = Gravity.CENTER_VERTICAL
                            layoutParams = LinearLayout.LayoutParams(dp(25), dp(23))
                        })
                    }
                    val lottery = ticket.lottery
                    // Each position shows only its first value, unpadded, and an empty position
                    // adds nothing. For QXC, the last position is drawn orange.
                    if (lottery.rule == PickRule.POSITIONS) {
                        ticket.positions.forEachIndexed { positionIndex, values ->
                            values.firstOrNull()?.let { value ->
                                addView(ballView(value, color = if (lottery == LotteryType.QXC && positionIndex == lottery.positions.lastIndex) "#FFA726" else "#EF4444", padded = false))
                            }
                        }
                    } else {
                        ticket.front.forEach { value -> addView(ballView(value, color = if (lottery == LotteryType.DLT) "#2563EB" else "#EF4444")) }
                        val back = ticket.back
                        // The 4dp spacer separates front from back balls; it is added only when
                        // back values exist.
                        if (back.isNotEmpty()) {
                            addView(View(context).apply {
                                layoutParams = LinearLayout.LayoutParams(dp(4), 1)
                            })
                            back.forEach { value -> addView(ballView(value, color = if (lottery == LotteryType.DLT) "#FFA726" else "#2563EB")) }
                        }
                    }
                })
            }
        }
        multiples.forEachIndexed { index, ticket ->
            binding.f.addView(sectionTitle("复式号码 ${index + 1}"))
            val block = LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(dp(8), dp(7), dp(6), dp(8))
                background = roundedBackground("#F8FAFC", "#E2E8F0")
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply { topMargin = dp(5) }
                addView(LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL
                    addView(makeNumberLabel(singles.size + index + 1))
                    addView(TextView(context).apply {
                        val play = if (ticket.lottery.rule == PickRule.PICK_COUNT) "  ${pickLabel(ticket.play)}" else ""
                        text = "复式$play  ${ticket.betCount}注"
                        setTextColor(Color.parseColor("#475569"))
                        textSize = 11f
                        typeface = Typeface.DEFAULT_BOLD
                    })
                })
                val lottery = ticket.lottery
                if (lottery.rule == PickRule.POSITIONS) {
                    // Iterates the lottery's positions rather than the ticket's, so a position the
                    // ticket lacks still gets a labelled container. With no values, numberRows
                    // adds no rows to it.
                    lottery.positions.forEachIndexed { positionIndex, group ->
                        val values = ticket.positions.getOrElse(positionIndex) { emptyList() }
                        addView(numberRows(normalizeLabel(group.label), values, if (lottery == LotteryType.QXC && positionIndex == lottery.positions.lastIndex) "#FFA726" else "#EF4444", false))
                    }
                } else {
                    if (ticket.front.isNotEmpty()) addView(numberRows(normalizeLabel(lottery.frontLabel), ticket.front, if (lottery == LotteryType.DLT) "#2563EB" else "#EF4444", true))
                    if (ticket.back.isNotEmpty()) addView(numberRows(normalizeLabel(lottery.backLabel), ticket.back, if (lottery == LotteryType.DLT) "#FFA726" else "#2563EB", true))
                }
            }
            binding.f.addView(block)
        }
        // This runs last, after every notice, title and ticket row has been added to binding.f.
        WatermarkRenderer.INSTANCE.applyWatermarkRecursive(binding.f, watermark)
    }

    fun sectionTitle(text: String) = TextView(this).apply {
        this.text = text
        setTextColor(Color.parseColor("#475569"))
        textSize = 11f
        typeface = Typeface.DEFAULT_BOLD
        setPadding(dp(2), dp(9), 0, dp(2))
    }

    fun roundedBackground(fill: String, stroke: String?) = GradientDrawable().apply {
        setColor(Color.parseColor(fill))
        cornerRadius = dp(6).toFloat()
        stroke?.let { setStroke(dp(1), Color.parseColor(it)) }
    }

    fun makeNumberLabel(value: Int) = TextView(this).apply {
        // Pads to two digits: 3 becomes "03", while 12 and 123 stay as they are.
        text = value.toString().padStart(2, '0')
        setTextColor(Color.parseColor("#64748B"))
        textSize = 10f
        typeface = Typeface.DEFAULT_BOLD
        gravity = Gravity.CENTER_VERTICAL
        layoutParams = LinearLayout.LayoutParams(dp(27), dp(24))
    }

    fun numberRows(
        label: String,
        values: List<Int>,
        color: String,
        padded: Boolean
    ) = LinearLayout(this).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(dp(26), dp(5), 0, 0)
        // Balls wrap nine per row, and only the first row carries the label. Twenty values give
        // rows of 9, 9 and 2.
        values.chunked(9).forEachIndexed { index, row ->
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                addView(TextView(context).apply {
                    text = if (index == 0) label else ""
                    setTextColor(Color.parseColor("#64748B"))
                    textSize = 9f
                    gravity = Gravity.CENTER_VERTICAL
                    layoutParams = LinearLayout.LayoutParams(dp(28), dp(23))
                })
                row.forEach { value -> addView(ballView(value, 22, color, padded)) }
            })
        }
    }

    fun ballView(value: Int, size: Int = 23, color: String, padded: Boolean = true) = TextView(this).apply {
        // Padded shows 7 as "07". The position rows pass padded = false and show "7".
        text = if (padded) value.toString().padStart(2, '0') else value.toString()
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        textSize = 9f
        typeface = Typeface.DEFAULT_BOLD
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.parseColor(color))
        }
        layoutParams = LinearLayout.LayoutParams(dp(size), dp(size)).apply { rightMargin = dp(2) }
    }

    /**
     * "第一位号码" becomes "一位", and "前区号码" becomes "前区".
     */
    fun normalizeLabel(value: String): String = value
        .removeSuffix("号码")
        .replace("选号区", "选号")
        .replace("第一位", "一位")
        .replace("第二位", "二位")
        .replace("第三位", "三位")
        .replace("第四位", "四位")
        .replace("第五位", "五位")
        .replace("第六位", "六位")

    /**
     * Only 1 to 9 have their own label; every other value, 0 included, shows "选十".
     */
    fun pickLabel(play: Int): String = when (play) {
        1 -> "选一"
        2 -> "选二"
        3 -> "选三"
        4 -> "选四"
        5 -> "选五"
        6 -> "选六"
        7 -> "选七"
        8 -> "选八"
        9 -> "选九"
        else -> "选十"
    }

    override fun onDestroy() {
        // The image view is cleared first, so it no longer refers to the bitmap when it is
        // recycled.
        binding.d.setImageDrawable(null)
        qrBitmap.value?.let { bitmap ->
            if (!bitmap.isRecycled) bitmap.recycle()
        }
        super.onDestroy()
    }

    override fun getContentView(): View = binding.root

    override fun getStatusBarView(): View = binding.n

    /** The warning that the periods must be checked before saving; empty when none. */
    fun formatPick(item: NumberPickRecord): String = periodWarning(item)

    /** The store that the image is made for, from the intent's store extras; none without them. */
    val sharePayload = lazy { app.ui.layout.AppHelper.parseStoreBrand(intent) }

    /** The lottery of the record shown. */
    val currentPick get() = record?.lottery

    /** The latest issue from a reply; renderRecord shows it in the period warning. */
    @JvmField
    var currentIssue = ""

    /** Redraws the card for the record with the latest issue held in currentIssue. */
    fun renderRecord(item: NumberPickRecord) {
        // An empty currentIssue clears latestIssue, so periodWarning falls back to its
        // unverified-issue notice.
        latestIssue = currentIssue
        render(item)
    }

    companion object {
        const val EXTRA_RECORD_ID = "extra_number_pick_record_id"
    }
}
