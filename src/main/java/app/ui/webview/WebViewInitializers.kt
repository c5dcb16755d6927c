package app.ui.webview

import app.features.LibraryFeature
import app.features.LibraryFeatures
import com.selsanex.ui.fragments.shared.webview.WebViewViewModel

/** The signed-in user's name (the account switch's title and initials). */
class HomeUrlInitializer(private val viewModel: WebViewViewModel) : () -> String? {
    override fun invoke(): String? = viewModel.sharedPreferenceStorage.userDisplayName
}

/** The session cookies stored at login, handed on to the library's web site. */
class BaseUrlInitializer(private val viewModel: WebViewViewModel) : () -> List<String> {
    override fun invoke(): List<String> = viewModel.sharedPreferenceStorage.cookies ?: emptyList()
}

/** The library's web site; its pages get the session cookies before they load. */
class LogoutUrlInitializer(private val viewModel: WebViewViewModel) : () -> String? {
    override fun invoke(): String? = viewModel.libraryInfoProvider.arguments?.homeLink
}

/** The account switch in the toolbar: the MULTIPLE_ACCOUNTS flag. */
class AutoLoadEnabledInitializer(private val featureFlagProvider: LibraryFeatures) : () -> Boolean {
    override fun invoke(): Boolean = featureFlagProvider.isEnabled(LibraryFeature.MULTIPLE_ACCOUNTS)
}
