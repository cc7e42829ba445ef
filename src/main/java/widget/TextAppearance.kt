package widget

import android.widget.TextView

/** Sets a text view's text appearance from a style. */
object TextAppearance {
    @JvmStatic
    fun set(view: TextView, style: Int) {
        view.setTextAppearance(style)
    }
}
