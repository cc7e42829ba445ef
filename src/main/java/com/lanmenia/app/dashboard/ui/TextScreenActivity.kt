/*
 * Shows one padded TextView as the whole screen; subclasses call show only after super.onCreate
 * has set content.
 */
package com.lanmenia.app.dashboard.ui

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import translations.Translator

/** A plain screen: a translated title and lines of text below it. */
abstract class TextScreenActivity : AppCompatActivity() {
    lateinit var content: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        content = TextView(this)
        val pad = (16 * resources.displayMetrics.density).toInt()
        content.setPadding(pad, pad, pad, pad)
        setContentView(content)
    }

    fun show(titleKey: String, vararg lines: String) {
        title = Translator.translate(titleKey)
        // The translated title comes first, then each line on its own line: show("fuel", "5.0 l")
        // gives two lines.
        content.text = listOf(title, *lines).joinToString("\n")
    }
}
