/*
 * A horizontal bar whose title fills the width left beside a fixed 8dp indicator square at its
 * end.
 */
package com.lanmenia.app.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import translations.Translator

/** The screen's title bar: a translated title and the status indicator. */
class DashboardToolbar(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val title = TextView(context)
    val indicator = View(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        val pad = (16 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        TextViewCompat.setTextAppearance(title, androidx.appcompat.R.style.TextAppearance_AppCompat_Title)
        // Zero width with weight 1 lets the title take all the space the indicator does not use.
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        indicator.setBackgroundColor(0xFFE53935.toInt())
        addView(indicator, LayoutParams(pad / 2, pad / 2))
    }

    fun setTitleKey(key: String) {
        // The key is translated once, when it is set.
        title.text = Translator.translate(key)
    }
}
