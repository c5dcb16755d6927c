/*
 * Wires DeepLinkWebViewClient to a DeepLinkResolver built from the user preferences, so links
 * resolve to DeepLinkDestination values. The caller chooses openExternally.
 */
package deeplink

import app.prefs.UserPreferences
import app.checkout.CheckoutNavigator
import whitelist.WhitelistEntryProvider

class StandardDeepLinkWebViewClient(
    preferences: UserPreferences,
    deepLinkRouter: DeepLinkHandler<DeepLinkDestination>,
    whitelistEntryProvider: WhitelistEntryProvider,
    libraryInformationProvider: CheckoutNavigator,
    openExternally: Boolean
) : DeepLinkWebViewClient<DeepLinkDestination>(
    deepLinkRouter,
    DeepLinkResolver(preferences),
    whitelistEntryProvider,
    libraryInformationProvider,
    openExternally
)
