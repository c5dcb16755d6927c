package com.selsanex.ui.fragments.onboarding.syreno

import androidx.lifecycle.ViewModel
import app.features.LocalizedStrings
import app.features.Translator
import app.syreno.BrandingSupplier
import app.syreno.HomeLinkSupplier
import app.syreno.LearnMoreInternalSupplier
import app.syreno.LearnMoreLinkSupplier
import app.syreno.LearnMoreTextSupplier
import app.syreno.SubtitleSupplier
import app.syreno.TitleSupplier
import app.syreno.VisitWebsiteTextSupplier
import config.ConfigSource
import dismiss.DismissHandler
import dismiss.ManualDismissHandler
import app.util.isNotNullOrEmpty
import app.checkout.CheckoutNavigator
import app.support.CheckoutRouter
import services.ConfigStore

/**
 * Translator and dismiss-handler members are delegated. Suppliers given `this` can therefore call
 * them as view-model members.
 */
class SyreNoViewModel(
    localizedStrings: Translator,
    manualDismissHandler: ManualDismissHandler,
    checkoutRouter: CheckoutRouter,
    configSource: ConfigSource
) : ViewModel(), LocalizedStrings by localizedStrings, DismissHandler by manualDismissHandler {
    val sessionManager: CheckoutNavigator = checkoutRouter
    val configStore: ConfigStore = configSource

    /**
     * Each lazy supplier runs once, on first read, with the default synchronized mode.
     */
    val titleText by lazy(BrandingSupplier(this))
    val bodyText by lazy(LearnMoreTextSupplier(this))
    val learnMoreUrl by lazy(LearnMoreInternalSupplier(this))
    /**
     * Evaluated eagerly at construction, which forces learnMoreUrl's supplier then. It must stay
     * below that declaration, or its delegate is still uninitialized.
     */
    val hasLibraryName = learnMoreUrl.isNotNullOrEmpty()
    val libraryName by lazy(LearnMoreLinkSupplier(this))

    val visitWebsiteUrl by lazy(TitleSupplier(this))
    val visitWebsiteLabel by lazy(VisitWebsiteTextSupplier(this))

    val visitWebsiteSubtitle by lazy(SubtitleSupplier(this))

    val dismissLabel by lazy(HomeLinkSupplier(this))
}
