/*
 * Navigates with the NavController that hosts the given fragment, either by action id or by a
 * NavDirections object.
 */
package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment

object NavigationHelper {
    fun navigate(fragment: Fragment, actionId: Int) =
        NavHostFragment.findNavController(fragment).navigate(actionId)

    fun navigate(fragment: Fragment, directions: NavDirections) =
        NavHostFragment.findNavController(fragment).navigate(directions)
}
