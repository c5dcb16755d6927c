package com.selsanex.ui.activities.registration

import android.annotation.SuppressLint
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.rating.DialogMessage
import app.strings.ErrorStringKey
import app.ui.util.KeyboardUtils
import webview.NavigationType
import webview.UrlRouter

/**
 * The registration web view: scripts and storage on (the site's forms need them), its links
 * through the router, and a page that fails to load shown as the error dialog for UNKNOWN_LOAD_ERROR.
 */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.configure(errorState: (ErrorStringKey) -> DialogMessage, router: UrlRouter) {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
            router.shouldOverrideUrlLoading(view, request.url, NavigationType.MAIN_FRAME)

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            if (request.isForMainFrame) {
                KeyboardUtils.showDialog(view.context, errorState(ErrorStringKey.UNKNOWN_LOAD_ERROR))
            }
        }
    }
    // The binding may have started the page before these settings: it is loaded again with them.
    url?.let { loadUrl(it) }
}
