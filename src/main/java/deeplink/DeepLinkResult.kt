package deeplink

import android.net.Uri
import urls.isSpecialUrl

/** What the registration pages tell the app. */
enum class DeepLinkResult {
    SUCCESS
}

/**
 * The registration site sends the patron on to another page of the library's site once the
 * registration is done: that page is SUCCESS; the registration form itself and other sites are
 * not resolved.
 */
class RegistrationResultResolver : UriResolver<DeepLinkResult> {
    override fun resolve(uri: Uri): DeepLinkResult? =
        DeepLinkResult.SUCCESS.takeIf { uri.isSpecialUrl() && uri.path?.contains("/user/register") == false }
}

/** The registration web view's client: a finished registration goes to the handler. */
class RegistrationDeepLinkWebViewClient(
    deepLinkRouter: DeepLinkHandler<DeepLinkResult>,
    whitelistEntryProvider: whitelist.WhitelistEntryProvider,
    libraryInformationProvider: app.checkout.CheckoutNavigator
) : DeepLinkWebViewClient<DeepLinkResult>(
    deepLinkRouter,
    RegistrationResultResolver(),
    whitelistEntryProvider,
    libraryInformationProvider,
    false
)
