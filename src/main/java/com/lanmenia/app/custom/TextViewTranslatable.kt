package com.lanmenia.app.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import translations.Translator

/** A TextView whose text in the layout is a translation key, shown translated. */
class TextViewTranslatable(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        text = Translator.translate(text.toString())
    }
}
