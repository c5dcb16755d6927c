package app.navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R

/** The RFID checkout's help menu: to the checkout help screen, with the screen that opened it. */
data class PresenterDirections(val presenter: Presenter) : NavDirections {
    override val actionId: Int = R.id.to_checkoutHelp

    override val arguments get() = bundleOf("presenter" to presenter)
}
