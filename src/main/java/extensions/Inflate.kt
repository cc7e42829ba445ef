package extensions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Inflates this layout id into its data binding, not attached to [parent]. */
fun <T : ViewDataBinding> Int.inflate(parent: ViewGroup): T =
    DataBindingUtil.inflate(LayoutInflater.from(parent.context), this, parent, false)
