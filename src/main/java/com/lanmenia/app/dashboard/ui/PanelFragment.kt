/*
 * Builds a panel as a padded vertical column of text above a hidden button. text and button are
 * set only in onCreateView, so subclasses may use them from onViewCreated on, and must make the
 * button visible themselves.
 */
package com.lanmenia.app.dashboard.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment

/** A dashboard panel: a line of text and, where the panel acts, a button. */
abstract class PanelFragment : Fragment() {
    lateinit var text: TextView
    lateinit var button: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        text = TextView(requireContext())
        button = Button(requireContext()).apply { visibility = View.GONE }
        val pad = (16 * resources.displayMetrics.density).toInt()
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            // Half the side padding above and below, 8dp.
            setPadding(pad, pad / 2, pad, pad / 2)
            addView(text)
            addView(button)
        }
    }
}
