/*
 * Passes the view model, the barcode-scan hint key and a map of "libraryName" to getLibraryName()
 * to d_2.K, and returns that result on every call.
 */
package app.checkout

import com.selsanex.ui.fragments.checkout.CheckoutViewModel
import com.google.android.play.core.appupdate.d_2
import app.strings.CheckoutStringKey

class CheckoutBarcodeHintSupplier(
    private val viewModel: CheckoutViewModel
) : () -> Any? {

    override fun invoke(): Any? = viewModel.run {
        d_2.K(
            this,
            CheckoutStringKey.BARCODE_SCAN_HINT.key,
            hashMapOf("libraryName" to getLibraryName())
        )
    }
}
