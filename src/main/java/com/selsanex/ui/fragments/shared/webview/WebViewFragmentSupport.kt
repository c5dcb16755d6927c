package com.selsanex.ui.fragments.shared.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.webkit.DownloadListener
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import androidx.navigation.ActionOnlyNavDirections
import app.userswitch.openCardSwitcher
import com.selsanex.sandiego.R
import extensions.navigate
import webview.NavigationType
import webview.UrlRouter

/** Runs [ifTrue] when the value is true, [ifFalse] otherwise (false or unknown). */
fun Boolean?.either(ifTrue: () -> Unit, ifFalse: () -> Unit) = if (this == true) ifTrue() else ifFalse()

/** Routes of the screens that add a card as a step of their own flow (the web view moves that flow on). */
object LocationDestination { const val route = "location" }
object CheckInsDestination { const val route = "checkIns" }

/**
 * Sets a web page's view up: JavaScript and DOM storage on (the library's pages need both), the
 * browser client, the link router, and downloads handed to the screen.
 */
object WebViewConfigurer {
    @SuppressLint("SetJavaScriptEnabled")
    fun configure(
        webView: WebView,
        webChromeClient: WebChromeClient,
        webViewClient: UrlRouter,
        downloadListener: DownloadListener,
        permissionHandler: Any,
        errorHandler: Any,
        loginHandler: WebViewViewModel,
        navigationHandler: Any,
        overrideUrlHandler: Any,
    ) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webChromeClient = webChromeClient
        // Links in the page go through the router (deep links into the app, outside sites); the rest load here.
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                webViewClient.shouldOverrideUrlLoading(view, request.url, NavigationType.MAIN_FRAME)
        }
        webView.setDownloadListener(downloadListener)
    }
}

/** While a page loads its share action is hidden; it shows again with the page's title. */
fun WebViewFragment.expandCollapseBottomNav() {
    binding?.toolbar?.menu?.findItem(R.id.action_share)?.isVisible = false
}

/** A page title (or card change) came in: the title goes on the toolbar and the page can be shared. */
fun WebViewFragment.updateBottomNav(value: Any?) {
    (value as? String)?.let { binding?.toolbar?.title = it }
    binding?.toolbar?.menu?.findItem(R.id.action_share)?.isVisible = value is String
}

/** The user tapped share: the page's address goes to the apps that take text, through the system's chooser (once). */
fun WebViewFragment.share(url: String?) {
    url ?: return
    webViewModel.shareUrl.value = null
    startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, url).setType("text/plain"), null))
}

/** The account switch in the toolbar opens the card switcher; a chosen card is switched to and the page loads again. */
fun WebViewFragment.setCredentials(context: Context) =
    openCardSwitcher(libraryCardViewModel) { navigate(ActionOnlyNavDirections(R.id.to_userSwitch)) }
