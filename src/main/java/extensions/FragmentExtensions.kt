package extensions

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

fun Fragment.navigate(directions: NavDirections) = findNavController().navigate(directions)

/**
 * Marks the toolbar's title as a heading for screen readers.
 */
fun Toolbar.setupToolbar() {
    children.filterIsInstance<TextView>().filter { it.text == title }.forEach { ViewCompat.setAccessibilityHeading(it, true) }
}

fun Fragment.setupToolbar(toolbar: Toolbar) = toolbar.setupToolbar()

/** Hides the soft keyboard shown for this view's window. */
fun android.view.View.hideKeyboard() {
    (context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as? android.view.inputmethod.InputMethodManager)
        ?.hideSoftInputFromWindow(windowToken, 0)
}

/** Closes this screen: back to the previous destination. */
fun Fragment.finish() = findNavController().navigateUp()

/** The account switch's text for a signed-in name: its initials (empty without a name). */
fun formatTitle(name: String?): String = name?.toInitials().orEmpty()

/** The initials of a name as a label (the account switch). */
fun String?.formatLabel(): String = formatTitle(this)
