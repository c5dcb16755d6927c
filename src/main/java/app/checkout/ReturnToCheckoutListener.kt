/*
 * Dialog callback that ignores the dialog it receives and returns the checkout fragment to
 * checkout through CheckoutUtils.returnToCheckout.
 */
package app.checkout

import com.selsanex.ui.fragments.checkout.CheckoutFragment
import app.logging.CheckoutUtils
import com.afollestad.materialdialogs.MaterialDialog as DialogFragmentHost

class ReturnToCheckoutListener(private val fragment: CheckoutFragment): (DialogFragmentHost) -> Unit {
    override fun invoke(host: DialogFragmentHost) {
        CheckoutUtils.returnToCheckout(fragment)
    }
}
