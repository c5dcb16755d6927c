package links

import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.ui.viewhelpers.NavigationFlow

/** A web page to open: its title key, the flow that names its address template, and the template's values. */
data class LinkDetails(
    val titleKey: String,
    val flow: NavigationFlow,
    val presenter: Presenter,
    val arguments: Arguments?
)
