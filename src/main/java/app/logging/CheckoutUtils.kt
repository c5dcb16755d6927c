package app.logging

import android.location.Location
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.extensions.toDialogMessage
import app.features.Translator
import app.strings.LocalizableError
import app.strings.LocationKey
import app.util.hasText
import com.selsanex.core.datamodels.LocationData
import extensions.navigate
import extensions.setupToolbar
import app.messages.HelpStringKeys
import java.text.NumberFormat
import java.util.Locale

/**
 * Navigation, toolbar and text helpers of the checkout and other screens.
 */
object CheckoutUtils {

    /** The search screen's type button: catalog and events search take turns. */
    @JvmStatic
    fun toggleSearch(fragment: com.selsanex.ui.fragments.mainfragments.search.SearchFragment) = fragment.viewModel.switchSearchType()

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

    /**
     * An error's dialog: its title and text in the translator's words.
     */
    @JvmStatic
    fun errorMessage(error: LocalizableError, translator: Translator) = error.toDialogMessage(translator)

    @JvmStatic
    fun hasText(text: CharSequence?): Boolean = text.hasText()

    @JvmStatic
    fun isNotNullOrBlank(text: CharSequence?): Boolean = text.hasText()

    /** A scanned value is used when it has text. */
    @JvmStatic
    fun isValidBarcode(value: String?): Boolean = value.hasText()

    /** The error screens show "view details" only when there are details to show. */
    fun shouldShowErrorButton(details: CharSequence?): Boolean = details.hasText()

    /** Back to the checkout screen after a dialog closed: it resumes (portrait, page view) as on return. */
    fun returnToCheckout(fragment: androidx.fragment.app.Fragment) = fragment.onResume()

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

    /** Marks the locations whose id is one of the patron's preferred location codes. */
    @JvmStatic
    fun markPreferred(locations: List<LocationData>, preferredIds: List<String>, translator: Translator) =
        locations.forEach { it.isPreferred = it.id != null && it.id in preferredIds }

    /**
     * Writes each known distance as text in the locale: miles where the locale's country uses them
     * (US, GB, LR, MM), else kilometres, one decimal; under 0.1 reads "less than 0.1" (lessThanDistance).
     */
    @JvmStatic
    fun localizeLocations(locations: List<LocationData>, locale: Locale, translator: Translator) {
        val miles = locale.country in setOf("US", "GB", "LR", "MM")
        val format = NumberFormat.getNumberInstance(locale).apply { maximumFractionDigits = 1; minimumFractionDigits = 1 }
        for (location in locations) {
            val metres = location.distance ?: continue
            val value = metres / if (miles) 1609.344f else 1000f
            val unit = if (miles) "mi" else "km"
            location.distanceText = if (value < 0.1f) "${translator.getString(LocationKey.LESS_THAN_DISTANCE.key)} ${format.format(0.1)} $unit"
            else "${format.format(value)} $unit"
        }
    }

    /** The distance from [current] to each location that has coordinates, then its text. */
    @JvmStatic
    fun applyDistances(locations: List<LocationData>, current: Location, locale: Locale, translator: Translator) {
        val result = FloatArray(1)
        for (location in locations) {
            val lat = location.latitude ?: continue
            val lng = location.longitude ?: continue
            Location.distanceBetween(current.latitude, current.longitude, lat, lng, result)
            location.distance = result[0]
        }
        localizeLocations(locations, locale, translator)
    }
}
