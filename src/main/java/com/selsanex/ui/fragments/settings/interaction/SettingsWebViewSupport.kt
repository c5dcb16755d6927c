package com.selsanex.ui.fragments.settings.interaction

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel.CardMessage
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdapters
import app.search.OpenSearch
import deeplink.StandardDeepLinkWebViewClient
import extensions.navigate
import librarycard.RefreshReason
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import webview.NavigationType

/** The settings page as a dialog: a plain one in the fragment's theme. */
class SettingsWebViewDialog(fragment: DialogFragment, context: Context) : Dialog(context, fragment.theme)

/** The page's browser client: the platform's defaults. */
class WebChromeHandler(val fragment: Fragment) : WebChromeClient()

/** A file the page offers opens outside the app. */
class WebLoadHandler(val fragment: Fragment) : DownloadListener {
    override fun onDownloadStart(url: String, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) =
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/** JavaScript and DOM storage on (the account pages need both); links go through the deep-link router. */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.setupWebView(chrome: WebChromeClient, router: StandardDeepLinkWebViewClient, downloads: DownloadListener, viewModel: SettingsWebViewViewModel) {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    webChromeClient = chrome
    webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
            router.shouldOverrideUrlLoading(view, request.url, NavigationType.MAIN_FRAME)
    }
    setDownloadListener(downloads)
}

/** The page of the chosen flow loads into the web view (and again whenever the flow's url changes). */
fun SettingsWebViewFragment.attachSession() =
    binding.viewModel.flowUrl.observe(viewLifecycleOwner) { binding.textWebView.loadUrl(it) }

/** The account switch opens the card switcher. */
fun SettingsWebViewFragment.switchAccount() = navigate(ActionOnlyNavDirections(R.id.to_userSwitch))

fun Toolbar.applyStyle(styled: Boolean?) = ViewBindingAdapters.applyStyle(this, styled)

@Suppress("FunctionName")
fun SearchNavigation(request: SearchRequest, presenter: Presenter, from: NavigatedFrom, title: String?) =
    OpenSearch(presenter, request, title, from)

// The card and avatar state the screen hands to its binding.
var SettingsWebViewFragment.dialogVisible: Boolean? get() = binding.dialogVisible; set(v) { binding.dialogVisible = v }
var SettingsWebViewFragment.loading: Boolean? get() = binding.loading; set(v) { binding.loading = v }
var SettingsWebViewFragment.message: CardMessage? get() = binding.message; set(v) { binding.message = v }
var SettingsWebViewFragment.cardRemoved: Pair<Boolean, RefreshReason>? get() = binding.cardRemoved; set(v) { binding.cardRemoved = v }
var SettingsWebViewFragment.avatarColor: String? get() = binding.avatarColor; set(v) { binding.avatarColor = v }
var SettingsWebViewFragment.avatarInitials: String? get() = binding.avatarInitials; set(v) { binding.avatarInitials = v }
var SettingsWebViewFragment.avatarImageUrl: String? get() = binding.avatarImageUrl; set(v) { binding.avatarImageUrl = v }
var SettingsWebViewFragment.accessibilityText: String? get() = binding.accessibilityText; set(v) { binding.accessibilityText = v }
