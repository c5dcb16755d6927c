package directions

import androidx.navigation.NavDirections
import app.search.ToBibPage
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.ui.viewhelpers.NavigationFlow

/**
 * The way to a title's page (a web screen): its title key, the flow, who opens it and the bib.
 */
fun createDirections(titleKey: String, flow: NavigationFlow, presenter: Presenter, arguments: Arguments?): NavDirections =
    ToBibPage(titleKey, flow, presenter, arguments, isDismissAvailable = true, isBetaFeature = false)
