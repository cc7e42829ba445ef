package events

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.lanmenia.app.R

/** Opens the screen that belongs to a dashboard button. */
object ButtonNavigator {
    private val destinations = mapOf(
        R.id.actionButton to R.id.openVehicleSelection,
        R.id.changeDriverButton to R.id.openVehicleSelection,
        R.id.viewAllButton to R.id.openInspections
    )

    fun navigate(buttonId: Int, navController: NavController) {
        navController.navigate(destinations.getValue(buttonId))
    }

    /** Navigates from the newest registered screen that is showing. */
    fun open(buttonId: Int) {
        val screen = EventBus.subscribers.lastOrNull { it is Fragment && it.isResumed } as Fragment? ?: return
        navigate(buttonId, NavHostFragment.findNavController(screen))
    }
}
