/*
 * Returns the barcode scan title by looking up its key through the search view model's localize on
 * each call.
 */
package app.search

import app.strings.BarcodeKey
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel

/**
 * Provides the localized barcode scan title.
 */
class BarcodeTitleProvider(private val viewModel: SearchViewModel) : () -> String {
    override fun invoke(): String = viewModel.localize(BarcodeKey.BARCODE_SCAN_TITLE.key)
}
