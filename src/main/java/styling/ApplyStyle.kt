package styling

import android.widget.ImageView
import androidx.annotation.StyleRes

/** Shows the image that [style] sets as android:src. */
fun ImageView.applyStyle(@StyleRes style: Int) {
    val attributes = context.obtainStyledAttributes(style, intArrayOf(android.R.attr.src))
    setImageDrawable(attributes.getDrawable(0))
    attributes.recycle()
}
