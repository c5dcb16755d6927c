package builders

import androidx.navigation.NavDirections
import app.home.ToWebFragment
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.ui.viewhelpers.NavigationFlow

/** A borrowing list (overdue, due soon, ready, fees) opened from home in the web fragment. */
fun borrowingDirections(flow: NavigationFlow, titleKey: String, presenter: Presenter, arguments: Arguments? = null): NavDirections =
    ToWebFragment(flow, titleKey, presenter, arguments, isDismissAvailable = false, isBetaFeature = false)

/** The non-blank parts, read one after the other by a screen reader. */
fun List<String?>.joinToDescription(): String = filterNot { it.isNullOrBlank() }.joinToString(", ")

/** What a screen reader says for a bib row: title, author and format, with its spoken title label when set. */
fun bibAccessibilityDescription(data: com.selsanex.core.datamodels.BibsData, viewModel: com.selsanex.ui.fragments.mainfragments.home.HomeViewModel, strings: app.features.Translator?): String =
    listOf(data.analyticsTitleAccessibilityLabel ?: data.briefInfo?.title, data.briefInfo?.authors?.firstOrNull(), data.briefInfo?.format).joinToDescription()
