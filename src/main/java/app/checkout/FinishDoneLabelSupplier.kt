/*
 * On each call, looks up the common "done" string through the finish view model's
 * getStringOrPlaceholder.
 */
package app.checkout

import com.selsanex.ui.fragments.checkout.FinishCheckoutViewModel
import app.strings.CommonStringKey

class FinishDoneLabelSupplier (private val viewModel: FinishCheckoutViewModel) : () -> Any? {

    override fun invoke(): Any? {
        return viewModel.getStringOrPlaceholder(CommonStringKey.DONE.key)
    }
}
