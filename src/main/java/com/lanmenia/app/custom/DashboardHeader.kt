/*
 * Stacks the object name, a details line and a small indicator square. The four status setters
 * each store one piece and rebuild the whole details line, so they work in any order and a null
 * piece is left out. setReady only dims the header.
 */
package com.lanmenia.app.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import translations.Translator

/**
 * The dashboard's header: the selected object (a tap opens the vehicle selection) and a line with
 * signal, status text, tracker state and total km.
 */
class DashboardHeader(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val objectName = TextView(context)
    val details = TextView(context)
    private var signal: Int? = null
    private var status: String? = null
    private var tracker: Boolean? = null
    private var km: Number? = null
    val indicator = android.view.View(context)

    init {
        orientation = VERTICAL
        val pad = (16 * resources.displayMetrics.density).toInt()
        setPadding(pad, 0, pad, pad)
        TextViewCompat.setTextAppearance(objectName, androidx.appcompat.R.style.TextAppearance_AppCompat_Large)
        addView(objectName)
        addView(details)
        indicator.setBackgroundColor(0xFFE53935.toInt())
        // A square half the padding wide, 8dp.
        addView(indicator, LayoutParams(pad / 2, pad / 2))
    }

    /**
     * Replaces any earlier listener.
     */
    fun setOpenSelectVehicle(open: () -> Unit) = objectName.setOnClickListener { open() }

    fun setObject(name: String?) {
        // With no name, the translated selection prompt is shown instead.
        objectName.text = name ?: Translator.translate("dashboard_select_vehicle")
    }

    fun setReady(ready: Boolean) {
        alpha = if (ready) 1f else 0.5f
    }

    fun setIndicatorHidden(hidden: Boolean) { indicator.visibility = if (hidden) GONE else VISIBLE }
    fun setSignalStrength(value: Int?) { signal = value; update() }
    fun setStatusText(value: String?) { status = value; update() }
    fun setTrackerRunning(value: Boolean?) { tracker = value; update() }
    fun setTotalKm(value: Number?) { km = value; update() }

    private fun update() {
        // Joins the present pieces with " · ". Signal 3, no status, tracker running and 1234.56 km
        // give the translated signal word with 3, the running text, and 1234.6 with the total km
        // word. The decimal mark follows the default locale.
        details.text = listOfNotNull(
            signal?.let { Translator.translate("signal") + " " + it },
            status,
            tracker?.let { Translator.translate(if (it) "tracker_running" else "tracker_stopped") },
            km?.let { "%.1f %s".format(it.toDouble(), Translator.translate("total_km")) }
        ).joinToString(" · ")
    }
}
