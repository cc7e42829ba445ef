/*
 * Shows the fuel title at once, then redraws the screen with the level in litres once the server
 * answers; a failed call leaves only the title.
 */
package com.lanmenia.app.dashboard.ui.fuel

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.lanmenia.app.dashboard.DashboardRepository
import com.lanmenia.app.dashboard.ui.TextScreenActivity
import kotlinx.coroutines.launch

/** The vehicle's fuel level, from the server. */
class FuelActivity : TextScreenActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        show("fuel")
        lifecycleScope.launch {
            DashboardRepository.get("dashboard/fuel")?.let { show("fuel", "${it.optDouble("level")} l") }
        }
    }
}
