/*
 * Click handler for the confirm button that hands the dialog helper the unregister-enabled state,
 * a barcode check and the confirm and cancel callbacks.
 */
package settings.unregisteraccount.handlers

import android.view.View
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountFragment
import app.ui.util.KeyboardUtils

/** Confirm button click. Shows the confirmation dialog; confirming it unregisters the account. */
internal class UnregisterConfirmClickAction(
    private val fragment: UnregisterAccountFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // With no context, as when the fragment is detached, the click does nothing.
        fragment.context?.let {
            KeyboardUtils.showConfirmationDialog(
                it,
                fragment.unregisterViewModel.isUnregisterEnabledLazy.value,
                IsValidBarcodeReference(fragment.unregisterViewModel),
                ConfirmResultHandler(fragment),
                NoOpConsumer,
            )
        }
    }
}
