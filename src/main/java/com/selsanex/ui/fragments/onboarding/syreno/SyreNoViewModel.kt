/*
 * Supplies the no-card screen's display values: title, labels, subtitle, branding and links. Each
 * value comes from a supplier that receives this model. Translation and dismiss behaviour are
 * forwarded to the injected handlers. Most values are lazy delegates computed on first read.
 * openLinkInternally, learnMoreLink and homeLink are exposed as Lazy objects themselves, so
 * callers read their value property.
 */
package com.selsanex.ui.fragments.onboarding.syreno

import androidx.lifecycle.ViewModel
import app.features.Translator
import app.syreno.BrandingSupplier
import app.syreno.HomeLinkSupplier
import app.syreno.LearnMoreInternalSupplier
import app.syreno.LearnMoreLinkSupplier
import app.syreno.LearnMoreTextSupplier
import app.syreno.SubtitleSupplier
import app.syreno.TitleSupplier
import app.syreno.VisitWebsiteTextSupplier
import common.AppNameProvider as ConfigSource
import dismiss.DismissHandler
import dismiss.ManualDismissHandler
import app.util.isNotNullOrEmpty
import app.checkout.CheckoutNavigator
import app.support.CheckoutRouter
import common.AppNameProvider as ConfigStore

class SyreNoViewModel(
    localizedStrings: Translator,
    manualDismissHandler: ManualDismissHandler,
    checkoutRouter: CheckoutRouter,
    configSource: ConfigSource
) : ViewModel(), Translator by localizedStrings, DismissHandler by manualDismissHandler {
    /**
     * Makes the constructor arguments public under these property names and types.
     */
    val libraryRepository: CheckoutNavigator = checkoutRouter
    val appInfoProvider: ConfigStore = configSource
    val stringProvider: Translator = localizedStrings

    val branding by lazy(BrandingSupplier(this))
    val learnMoreLabel by lazy(LearnMoreTextSupplier(this))
    /**
     * Without "by", the property is the Lazy itself, and its supplier runs on the first read of
     * value.
     */
    val openLinkInternally = lazy(LearnMoreInternalSupplier(this))
    val learnMoreLink = lazy(LearnMoreLinkSupplier(this))
    /**
     * Evaluated eagerly at construction, which forces learnMoreLink's supplier then. It must stay
     * below that declaration, or its delegate is still uninitialized.
     */
    val hasLearnMoreLink = learnMoreLink.value.isNotNullOrEmpty()

    val titleText by lazy(TitleSupplier(this))
    val visitWebsiteLabel by lazy(VisitWebsiteTextSupplier(this))

    val visitWebsiteSubtitle by lazy(SubtitleSupplier(this))

    /**
     * Unlike learnMoreLink, nothing reads this during construction, so its supplier waits until
     * the first read of value.
     */
    val homeLink = lazy(HomeLinkSupplier(this))
}
