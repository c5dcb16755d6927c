/*
 * Returns the router's library localized messages on demand, or null when getLibraryInformation
 * returns null.
 */
package app.checkout.help

import com.selsanex.ui.fragments.checkout.rfidcheckout.help.CheckoutHelpViewModel

internal class LocalizedMessagesProvider(
    private val viewModel: CheckoutHelpViewModel
) : Function0<Any?> {

    override fun invoke(): Any? =
        viewModel.router.getLibraryInformation()?.localizedMessages
}
