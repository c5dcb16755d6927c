package navigation

import androidx.navigation.NavDirections
import app.home.ToBibPage
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.ui.viewhelpers.NavigationFlow

/** Directions to a flow's page in the web view (a bib's record page from a home row: BibClickHandler). */
object NavigationDirections {
    fun toNavigationFlow(flow: NavigationFlow, titleKey: String, presenter: Presenter, arguments: Arguments?): NavDirections =
        ToBibPage(flow, titleKey, presenter, arguments, false, false)
}
