package app.logging

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.util.hasText
import extensions.navigate
import extensions.setupToolbar
import app.messages.HelpStringKeys

/**
 * Navigation, toolbar and text helpers of the checkout and other screens.
 */
object CheckoutUtils {

    @JvmStatic
    fun navigate(fragment: Fragment, directions: NavDirections) = fragment.navigate(directions)

    @JvmStatic
    fun navigateUp(fragment: Fragment): Boolean = fragment.findNavController().navigateUp()

    @JvmStatic
    fun findNavController(view: View): NavController = Navigation.findNavController(view)

    @JvmStatic
    fun setupToolbar(toolbar: Toolbar) = toolbar.setupToolbar()

    @JvmStatic
    fun configureToolbar(toolbar: Toolbar) = toolbar.setupToolbar()

    /**
     * As setupToolbar, and the navigation button goes up in the navigation graph.
     */
    @JvmStatic
    fun setupToolbarNavigation(toolbar: Toolbar) {
        toolbar.setupToolbar()
        toolbar.setNavigationOnClickListener { findNavController(it).navigateUp() }
    }

    @JvmStatic
    fun hasText(text: CharSequence?): Boolean = text.hasText()

    @JvmStatic
    fun isNotNullOrBlank(text: CharSequence?): Boolean = text.hasText()

    @JvmStatic
    fun removePrefix(text: String, prefix: String): String = text.removePrefix(prefix)

    /**
     * The first letters of the first and last words, in upper case: "Ann Marie Lee" gives "AL",
     * "Ann" gives "A", a null or blank name "".
     */
    @JvmStatic
    fun getInitials(name: String?): String {
        val words = name?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() }.orEmpty()
        return listOfNotNull(words.firstOrNull(), words.drop(1).lastOrNull())
            .joinToString("") { it.first().uppercase() }
    }

    /** The library's own message under [key], from its localizedMessages map; null when absent. */
    @JvmStatic
    fun findLocalizedMessage(key: HelpStringKeys, messages: Any?): String? = (messages as? Map<*, *>)?.get(key.key) as? String
}
