package app.logging

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import extensions.navigate
import extensions.setupToolbar
import extensions.toInitials

/** Fragment and toolbar helpers under their short names: navigate, set up a toolbar, a name's initials. */
object i8_2 {
    @JvmStatic
    fun U0(fragment: Fragment, directions: NavDirections) = fragment.navigate(directions)

    @JvmStatic
    fun h1(toolbar: Toolbar) = toolbar.setupToolbar()

    @JvmStatic
    fun r0(name: String): String = name.toInitials()
}
