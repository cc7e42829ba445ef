package messages

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Shows a message at the bottom of a screen. */
object Snackbars {
    fun show(view: View, text: String, long: Boolean) {
        Snackbar.make(view, text, if (long) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT).show()
    }
}
