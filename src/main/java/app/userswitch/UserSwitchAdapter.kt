/*
 * A delegating adapter with one RatingAndUserAdapterDelegate, keyed by that delegate's key and
 * built from the view model and the optional card listener it is given.
 */
package app.userswitch

import app.recycler.DelegatingAdapter
import com.selsanex.ui.viewhelpers.userswitch.UserSwitchViewModel
import app.rating.RatingAndUserAdapterDelegate

class UserSwitchAdapter(userSwitchViewModel: UserSwitchViewModel, listener: LibraryCardListener?) :
    DelegatingAdapter(mapOf(RatingAndUserAdapterDelegate(userSwitchViewModel, listener).let { x -> x.key to x })) {
}
