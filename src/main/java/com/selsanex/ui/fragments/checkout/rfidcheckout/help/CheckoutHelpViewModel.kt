/*
 * Supplies the help dialog's texts. Translation and dismiss handling come by delegation to the
 * injected objects. Each text provider receives this view model and is evaluated lazily, once.
 */
package com.selsanex.ui.fragments.checkout.rfidcheckout.help

import androidx.lifecycle.ViewModel
import dismiss.DismissHandler
import dismiss.ManualDismissHandler
import app.checkout.help.HelpImageTextProvider
import app.checkout.help.HelpInstructionsProvider
import app.checkout.help.HelpTitleProvider
import app.checkout.help.LocalizedMessagesProvider
import app.checkout.help.TabNotFoundTitleProvider
import app.support.CheckoutRouter
import app.checkout.CheckoutNavigator as Router
import app.features.LocalizedStrings
import app.features.Translator

class CheckoutHelpViewModel(
    featureFlagSettings: ManualDismissHandler,
    localizationProvider: LocalizedStrings,
    settings: CheckoutRouter
) : ViewModel(), Translator by localizationProvider, DismissHandler by featureFlagSettings {
    val router: Router = settings

    val helpTitle by lazy(
        TabNotFoundTitleProvider(
            this
        )
    )
    /**
     * Kept as the Lazy object itself rather than delegated, so readers get the text through value.
     */
    val helpBody = lazy(LocalizedMessagesProvider(this))
    val helpFooter by lazy(HelpTitleProvider(this))
    val helpLinkText by lazy(HelpInstructionsProvider(this))
    val helpDismissText by lazy(HelpImageTextProvider(this))
}
