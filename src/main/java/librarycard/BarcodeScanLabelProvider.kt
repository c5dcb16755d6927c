/*
 * Returns the barcode-scan label from the card view model's strings each time it is invoked.
 */
package librarycard

import com.selsanex.ui.fragments.librarycard.CardViewModel
import app.strings.LibraryCardLabel

class BarcodeScanLabelProvider(private val viewModel: CardViewModel) : () -> String {
    override fun invoke(): String =
        viewModel.getString(LibraryCardLabel.BARCODE_SCAN.key)
}
