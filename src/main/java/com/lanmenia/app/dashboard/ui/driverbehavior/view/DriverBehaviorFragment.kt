/*
 * Shows the driver's score from a DriverBehaviorViewModel kept by the parent fragment. The panel
 * must sit inside a parent, and it shares that instance with it.
 */
package com.lanmenia.app.dashboard.ui.driverbehavior.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lanmenia.app.dashboard.ui.PanelFragment
import driverbehavior.DriverBehaviorViewModel
import translations.Translator

/** The driver's behaviour score, as the dashboard loaded it. */
class DriverBehaviorFragment : PanelFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewModelProvider(requireParentFragment(), DriverBehaviorViewModel.Factory()).get(DriverBehaviorViewModel::class.java)
            .value.observe(viewLifecycleOwner) { text.text = "${Translator.translate("driver_behavior")}: ${it.optInt("score")}" }
    }
}
