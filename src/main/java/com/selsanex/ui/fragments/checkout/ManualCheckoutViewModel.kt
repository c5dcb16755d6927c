/*
 * Backs the manual checkout screen. Translation and dismissal are delegated to the injected
 * objects. Title, summary and error texts are each built once, on first read, by a factory given
 * this view model.
 */
package com.selsanex.ui.fragments.checkout

import androidx.lifecycle.ViewModel
import app.checkout.CheckoutSummaryLazy
import app.checkout.ErrorMessageLazy
import app.checkout.TitleTextLazy
import dismiss.DismissHandler
import dismiss.ManualDismissHandler
import app.features.LocalizedStrings
import app.features.Translator

class ManualCheckoutViewModel(
    strings: LocalizedStrings,
    manualDismissHandler: ManualDismissHandler
) : ViewModel(), Translator by strings, DismissHandler by manualDismissHandler {

    val titleText by lazy(TitleTextLazy(this))
    val checkoutSummary by lazy(CheckoutSummaryLazy(this))
    val errorMessage by lazy(ErrorMessageLazy(this))
}
