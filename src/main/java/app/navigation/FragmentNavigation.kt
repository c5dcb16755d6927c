package app.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import extensions.navigate

/**
 * Navigates from a fragment through its nav controller.
 */
object FragmentNavigation {
    fun navigate(fragment: Fragment, directions: NavDirections) = fragment.navigate(directions)
}
