package com.lanmenia.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The UI library's page indicator, placed in the page navigation layout. */
class PageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
