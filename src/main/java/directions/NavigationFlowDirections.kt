package directions

import androidx.navigation.NavDirections
import app.home.ToWebFragment
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.ui.viewhelpers.NavigationFlow

/** The way into a web flow (web content, events, lists) under [title], opened by [presenter]. */
fun actionToNavigationFlow(navigationFlow: NavigationFlow, title: String, presenter: Presenter, args: Arguments?): NavDirections =
    ToWebFragment(navigationFlow, title, presenter, args, isDismissAvailable = false, isBetaFeature = false)
