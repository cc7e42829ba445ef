/*
 * Stacks an empty-state text above one Chart per period and starts in the empty state. setData
 * only changes a chart's label and bars and redraws it. Which of the two states is shown is
 * switched separately, by showCharts and showEmpty.
 */
package com.lanmenia.app.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import common.ChartEntry
import translations.Translator

/** Today's, this week's and this month's statistics as three bar charts, or a text when there are none. */
class ChartsView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * associateWith keeps the enum's order, so the charts are added as today, week, month.
     */
    val charts = Chart.Period.values().associateWith { Chart(context, it) }
    val empty = TextView(context)

    init {
        orientation = VERTICAL
        // 16dp in pixels; each chart is five times that, 80dp, tall.
        val pad = (16 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        empty.text = Translator.translate("no_statistics")
        addView(empty)
        charts.values.forEach { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, pad * 5)) }
        showEmpty()
    }

    fun showCharts() {
        empty.visibility = GONE
        charts.values.forEach { it.visibility = VISIBLE }
    }

    fun showEmpty() {
        empty.visibility = VISIBLE
        charts.values.forEach { it.visibility = GONE }
    }

    fun setData(period: Chart.Period, total: Int, durationMillis: Long, entries: List<ChartEntry>) {
        charts.getValue(period).apply {
            val minutes = durationMillis / 60000
            // For example, total 12 and 5,400,000 ms give 90 minutes, shown after the translated
            // period as ": 12 · 1:30".
            label = "${Translator.translate(period.key)}: $total · ${minutes / 60}:%02d".format(minutes % 60)
            this.entries = entries
            invalidate()
        }
    }

    /** One period's bars, scaled to the highest entry, under its label. */
    class Chart(context: Context, val period: Period) : android.view.View(context) {
        enum class Period(val key: String) { TODAY("today"), WEEK("week"), MONTH("month") }

        var label = ""
        var entries: List<ChartEntry> = emptyList()
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 14 * resources.displayMetrics.density }

        override fun onDraw(canvas: Canvas) {
            paint.color = 0xFF212121.toInt()
            canvas.drawText(label, 0f, paint.textSize, paint)
            // With no entries, or a highest value of zero or less, only the label is drawn.
            val max = entries.maxOfOrNull { it.value }?.takeIf { it > 0 } ?: return
            val top = paint.textSize * 1.5f
            // Each entry gets an equal slot with 2px gaps on each side. A bar rises from the
            // bottom in proportion to max: with height 200, top 21 and max 10, an entry of 5
            // starts at 110.5.
            val step = width.toFloat() / entries.size
            paint.color = context.getColor(com.lanmenia.app.R.color.chart_bar)
            entries.forEachIndexed { i, e ->
                canvas.drawRect(i * step + 2, height - (height - top) * e.value / max, (i + 1) * step - 2, height.toFloat(), paint)
            }
        }
    }
}
