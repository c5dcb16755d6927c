/*
 * Turns the outcome of a barcode scan into an update on the fragment's barcodeViewModel, which
 * holds the shared state: query, mutableResult, mutableMessage and the scanner restart. For the
 * onboarding, login and library-card transitions, the scanned card's type is checked against the
 * library's configured card format. A match with a non-empty value is published through
 * mutableMessage. Any other card posts a ScannerMessage and restarts continuous scanning. For
 * every other transition, a new non-empty value is looked up in a coroutine, and errors become a
 * localized ScannerMessage.
 */
package com.selsanex.ui.fragments.mainfragments.search.barcode

import androidx.lifecycle.viewModelScope
import com.selsanex.core.datamodels.BarcodeScannerResponse
import com.selsanex.core.datamodels.Outcome
import com.selsanex.network.apicalls.login.NavigationTransition
import kotlinx.coroutines.launch
import app.scanner.ScannerMessage
import com.selsanex.core.datamodels.LibraryCardBarcodeFormat
import app.strings.BarcodeKey
import app.strings.LocalizableError
import app.ui.util.BarcodeFormatMapper

/**
 * Implemented as a function type, so the instance itself can be passed wherever a scan-result
 * callback of this shape is expected.
 */
internal class BarcodeScannerResultHandler(private val fragment: BarcodeScannerFragment) :
    (Outcome<BarcodeScannerResponse, LocalizableError>) -> Unit {
    override fun invoke(result: Outcome<BarcodeScannerResponse, LocalizableError>) {
        val viewModel = fragment.barcodeViewModel

        when (result) {
            is Outcome.Success -> {
                // Read with a safe call because the success body may be null; only the non-card
                // branch below uses it.
                val barcodeValue = result.value?.barcodeValue

                when (viewModel.navigationTransition) {
                    // These screens expect a library card barcode in the library's configured format.
                    NavigationTransition.FROM_ONBOARDING,
                    NavigationTransition.FROM_LOGIN,
                    NavigationTransition.FROM_LIBRARY_CARD -> {
                        val cards = result.value

                        // A success without a card body is treated like an unreadable card: the
                        // user sees the not-found message and scanning resumes.
                        if (cards == null) {
                            val localizedMessage =
                                viewModel.getStringOrPlaceholder(BarcodeKey.BARCODE_CARD_NOT_FOUND.key)
                            viewModel.mutableResult.value = ScannerMessage(
                                localizedMessage,
                                null,
                            )

                            viewModel.tryStartScan(continuous = true)
                        } else {
                            val formatName =
                                viewModel.apiClient.getLibraryInformation()?.libraryCardBarcodeFormat
                            // Matches the library's format name to the enum by exact name; a
                            // missing library info or an unknown name leaves format null, which
                            // sends the scan to the not-supported branch.
                            val format = LibraryCardBarcodeFormat.values().firstOrNull { it.name == formatName }?.let { BarcodeFormatMapper.toBarcodeFormat(it) }

                            // The scanned type must equal the flag of the configured format, e.g.
                            // a card of another symbology fails here even if its value is
                            // readable.
                            if (format != null &&
                                cards.type ==
                                BarcodeFormatMapper.toBarcodeFlag(format)
                            ) {
                                if (cards.barcodeValue.isEmpty()) {
                                    val localizedMessage =
                                        viewModel.getStringOrPlaceholder(BarcodeKey.BARCODE_CARD_NOT_FOUND.key)
                                    viewModel.mutableResult.value = ScannerMessage(
                                        localizedMessage,
                                        null,
                                    )

                                    viewModel.tryStartScan(continuous = true)
                                } else {
                                    viewModel.mutableMessage.value = cards.barcodeValue
                                }
                            } else {
                                // query holds the last unsupported value, so repeated frames of
                                // the same wrong card post the message once while scanning still
                                // restarts each time.
                                if (viewModel.query != cards.barcodeValue) {
                                    viewModel.query = cards.barcodeValue
                                    val localizedMessage =
                                        viewModel.getStringOrPlaceholder(BarcodeKey.BARCODE_NOT_SUPPORTED.key)
                                    viewModel.mutableResult.value =
                                        ScannerMessage(
                                            localizedMessage,
                                            null,
                                        )
                                }

                                viewModel.tryStartScan(continuous = true)
                            }
                        }
                    }

                    else ->
                        if (barcodeValue.isNullOrEmpty() || barcodeValue == viewModel.query) {
                            // Empty values and values equal to the stored query skip the lookup
                            // and just resume scanning.
                            viewModel.tryStartScan(continuous = true)
                        } else {
                            // The lookup runs in viewModelScope rather than the fragment's scope;
                            // scanning is not restarted on this path.
                            viewModel.viewModelScope.launch {
                                viewModel.lookupBarcode(barcodeValue)
                            }
                        }
                }
            }

            is Outcome.Error -> {
                // The error is localized against the view model, which supplies the strings.
                val errorText = result.value.localize(viewModel)
                viewModel.mutableResult.value = ScannerMessage(errorText, null)
            }

            // A success without a body has no barcode to handle.
            else -> {}
        }
    }
}
