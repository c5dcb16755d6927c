package app.checkout.error

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.rating.DialogMessage
import app.strings.CheckoutStringKey
import app.strings.DialogStringKey
import app.ui.util.showMessageDialog
import com.selsanex.ui.fragments.checkout.CheckoutViewModel
import com.selsanex.ui.fragments.checkout.error.CheckoutErrorFragment

/**
 * The error screen's "view details": the error's details (its arguments) in a dialog under the
 * details title, worded by the checkout's view model (the one the screen shares with its parent).
 */
class ViewButtonClickHandler(private val fragment: CheckoutErrorFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val details = fragment.errorArgs.errorDetails ?: return
        val strings = ViewModelProvider(fragment.requireParentFragment())[CheckoutViewModel::class.java]
        showMessageDialog(
            fragment.requireContext(),
            DialogMessage(
                strings.getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_ERROR_DETAIL_TITLE.key),
                details,
                strings.getStringOrPlaceholder(DialogStringKey.OKAY.key)
            )
        )
    }
}
