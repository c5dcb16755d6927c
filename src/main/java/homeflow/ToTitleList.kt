package homeflow

import androidx.navigation.NavDirections
import app.home.ToWebFragment
import com.selsanex.helpers.Presenter
import com.selsanex.ui.viewhelpers.NavigationFlow

/** A home section's "view all": the list of its titles, under the section's title key. */
fun ToTitleList(presenter: Presenter, titleKey: String): NavDirections =
    ToWebFragment(NavigationFlow.BIBS, titleKey, presenter, null, isDismissAvailable = false, isBetaFeature = false)
