package app.navigation

import androidx.navigation.NavDirections
import app.directions.WebViewDirections
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.ui.viewhelpers.NavigationFlow

/** The actions view models and handlers build: to the web view page of a flow. */
object FragmentViewModelUtils {
    fun createAction(title: String, type: NavigationFlow, presenter: Presenter, arguments: Arguments? = null): NavDirections =
        WebViewDirections.toWebView(type, title, presenter, arguments)
}
