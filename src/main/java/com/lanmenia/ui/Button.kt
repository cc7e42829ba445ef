/*
 * A FrameLayout that holds one TextView label. Methods set its text, colour style, click handling
 * and enabled state. Disabled states dim the whole view to half opacity, and the lock state also
 * adds a start icon to the label.
 */
package com.lanmenia.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import resources.R

/** The UI library's button, placed in layouts and bound by the layout bindings. */
class Button @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface ClickListener {
        fun onClick()
    }

    /**
     * Added as the only child during construction.
     */
    private val label = TextView(context).also { addView(it) }

    var text: CharSequence?
        get() = label.text
        set(value) { label.text = value }

    fun setPrimaryStyle() = setStyle(R.color.button_primary, R.color.button_primary_text)

    fun setSecondaryStyle() = setStyle(R.color.button_secondary, R.color.button_secondary_text)

    /**
     * background is a colour resource applied as the view's background, and textColor is resolved
     * with Context.getColor.
     */
    private fun setStyle(background: Int, textColor: Int) {
        setBackgroundResource(background)
        label.setTextColor(context.getColor(textColor))
    }

    /**
     * ClickListener is a plain Kotlin interface, so the lambda converts only to
     * View.OnClickListener. It therefore calls the framework setter, not this overload.
     */
    fun setOnClickListener(listener: ClickListener) = setOnClickListener { listener.onClick() }

    fun enable() = setState(true, 0)

    fun disable() = setState(false, 0)

    /** Disabled and marked with a lock. */
    fun lock() = setState(false, R.drawable.button_lock)

    /**
     * Icon 0 clears the start drawable, so enable() and disable() remove the lock icon that lock()
     * adds.
     */
    private fun setState(enabled: Boolean, icon: Int) {
        isEnabled = enabled
        alpha = if (enabled) 1f else 0.5f
        label.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
    }
}
