/*
 * Checks an entered barcode against the active account's stored barcode, ignoring case.
 */
package settings.unregisteraccount.handlers

import app.util.isNotNullOrEmpty
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountViewModel

/** Bound-reference adapter satisfying the Function1<String?, Boolean> contract. */
internal class IsValidBarcodeReference(
    private val model: UnregisterAccountViewModel,
) : (String?) -> Boolean {
    override fun invoke(barcode: String?): Boolean {
        // Entries that fail isNotNullOrEmpty return false without reading storage.
        if (barcode.isNotNullOrEmpty()) {
            val lowercaseBarcode = barcode?.lowercase()
            val currentAccountLibraryCardBarcodeNumber =
                model.sharedPreferenceStorage.getBarcode()?.lowercase()
            // "AB12" matches a stored "ab12"; a null stored barcode never equals the non-null
            // input.
            return lowercaseBarcode == currentAccountLibraryCardBarcodeNumber
        }
        return false
    }
}
