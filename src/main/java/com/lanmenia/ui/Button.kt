package com.lanmenia.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The UI library's button, placed in layouts and bound by the layout bindings. */
class Button @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
