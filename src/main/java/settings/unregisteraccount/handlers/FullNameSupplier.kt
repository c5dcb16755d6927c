/*
 * Returns the barcode from shared preference storage on each call, falling back to an empty string
 * when it is null.
 */
package settings.unregisteraccount.handlers

import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountViewModel

internal class FullNameSupplier(
    private val model: UnregisterAccountViewModel,
) : () -> String {
    override fun invoke(): String {
        return model.sharedPreferenceStorage.getBarcode() ?: ""
    }
}
