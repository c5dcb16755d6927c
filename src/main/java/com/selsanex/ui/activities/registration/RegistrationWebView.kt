package com.selsanex.ui.activities.registration

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.rating.DialogMessage
import app.strings.ErrorStringKey
import app.strings.LocaleProvider
import app.ui.util.KeyboardUtils
import webview.NavigationType
import webview.UrlRouter

/**
 * The page in the user's language: the locale's language tag as the "locale" query parameter; the
 * URL unchanged when no locale is set.
 */
fun String.withLocale(localeProvider: LocaleProvider): String =
    localeProvider.locale?.let {
        Uri.parse(this).buildUpon().appendQueryParameter("locale", it.toLanguageTag()).build().toString()
    } ?: this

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
}
