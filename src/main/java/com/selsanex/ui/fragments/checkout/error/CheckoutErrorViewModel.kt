/*
 * Backs the checkout error screen, with dismissal and translation delegated to the injected
 * objects. Six display texts are each built on first read by a factory that receives this view
 * model. Two title/message pairs cover a failed checkout and a failed security deactivation.
 */
package com.selsanex.ui.fragments.checkout.error

import androidx.lifecycle.ViewModel
import app.checkout.error.ActionLabelFactory
import app.checkout.error.ButtonLabelFactoryCheckout
import app.checkout.error.CheckoutSummaryFactoryError
import app.checkout.error.DetailTextFactory
import app.checkout.error.ErrorMessageFactoryCheckout
import app.checkout.error.TitleTextFactoryCheckout
import dismiss.DismissHandler
import dismiss.ManualDismissHandler
import app.strings.SavedLocaleProvider
import app.features.LocalizedStrings
import app.features.Translator
import app.strings.CheckoutStringKey

class CheckoutErrorViewModel(
    manualDismissHandler: ManualDismissHandler,
    strings: LocalizedStrings,
    savedLocaleProvider: SavedLocaleProvider
) : ViewModel(), DismissHandler by manualDismissHandler, Translator by strings {

    val titleText by lazy(TitleTextFactoryCheckout(this))
    val errorMessage by lazy(ErrorMessageFactoryCheckout(this))
    val detailText by lazy(DetailTextFactory(this))
    val checkoutSummary by lazy(CheckoutSummaryFactoryError(this))
    val actionLabel by lazy(ActionLabelFactory(this))
    val buttonLabel by lazy(ButtonLabelFactoryCheckout(this))

    /** The RFID error screen's texts: a failed checkout, or a failed deactivation of the security. */
    val checkoutErrorTitle: String get() = titleText
    /**
     * Getters that pass through the cached lazy values, so the factories still run at most once.
     */
    val checkoutErrorMessage: String get() = errorMessage
    /**
     * Resolved through the delegated strings on first read by CheckoutStringKey, then kept. A
     * later change of strings does not update these values.
     */
    val deactivationFailedTitle by lazy { getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_SECURITY_ERROR_TITLE.key) }
    val deactivationFailedMessage by lazy { getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_SECURITY_ERROR_DESCRIPTION.key) }
}
