package app.checkout.error

import android.view.View
import com.selsanex.ui.fragments.checkout.error.CheckoutErrorFragment

/** The error screen's "view details": the error's details (its arguments), in the details screen. */
class ViewButtonClickHandler(private val fragment: CheckoutErrorFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.errorArgs.errorDetails?.let { ErrorDialogFragment.show(fragment, it) }
    }
}
