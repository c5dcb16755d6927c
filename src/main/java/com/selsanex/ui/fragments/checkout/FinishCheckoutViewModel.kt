/*
 * Holds the finish-checkout screen's state. Translation calls go to the injected strings object by
 * delegation. Each displayed value is built on first read by a supplier that receives this view
 * model, and is then reused.
 */
package com.selsanex.ui.fragments.checkout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.checkout.FinishCheckoutBrandingSupplier
import app.checkout.FinishDoneLabelSupplier
import app.checkout.FinishHeadingSupplier
import app.checkout.FinishViewItemsSupplier
import app.features.CountCategory
import app.features.LocalizedStrings
import app.features.Translator
import app.support.CheckoutRouter
import app.checkout.CheckoutNavigator as Router

class FinishCheckoutViewModel(strings: LocalizedStrings, checkoutRouter: CheckoutRouter) :
    ViewModel(), Translator by strings {

    val libraryInformationSource: Router = checkoutRouter

    val branding by lazy(FinishCheckoutBrandingSupplier(this))
    val heading by lazy(FinishHeadingSupplier(this))
    val doneLabel by lazy(FinishDoneLabelSupplier(this))
    val viewItems by lazy(FinishViewItemsSupplier(this))

    /**
     * Starts as an empty string. text and itemCountText are this same mutable instance, so a write
     * through either shows in both.
     */
    private val mutableText = MutableLiveData("")
    val text = mutableText

    /** The finish screen's count line ("1 item" / "n items"); FinishCheckoutFragment fills it. */
    val itemCountText = text

    /**
     * Copies keys into a new HashMap before passing them to the delegated formatCountString, so
     * the caller's map itself is not the one handed on.
     */
    fun formatCount(keys: Map<CountCategory, String>, count: Int): String = formatCountString(HashMap(keys), count)
}
