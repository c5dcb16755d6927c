/*
 * Supplies the checkout help instructions on demand by looking up CHECKOUT_HELP_INSTRUCTIONS in
 * the help body the view model holds at invocation time.
 */
package app.checkout.help

import app.logging.CheckoutUtils
import app.messages.HelpStringKeys
import com.selsanex.ui.fragments.checkout.rfidcheckout.help.CheckoutHelpViewModel

internal class HelpInstructionsProvider(
    private val viewModel: CheckoutHelpViewModel
) : Function0<Any?> {

    override fun invoke(): Any? =
        CheckoutUtils.findLocalizedMessage(HelpStringKeys.CHECKOUT_HELP_INSTRUCTIONS, viewModel.helpBody.value)
}
