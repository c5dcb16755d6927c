/*
 * Hosts a web page whose URL, title and toolbar come from WebViewViewModel and the fragment's
 * navigation arguments. onViewCreated seeds the view model from navArgs, attaches LiveData
 * observers that load URLs into the WebView and pass title, dismiss-action and card changes to
 * updateBottomNav, then configures the WebView with clients and handlers that call back into this
 * fragment. Back presses go through navigateBack, which walks WebView history before finishing. A
 * download goes from onDownload, through a storage-permission request on older Android versions,
 * to startDownload, which enqueues it with DownloadManager. Deep links caught by the web client
 * arrive at handle and become login, search or location navigation.
 */
package com.selsanex.ui.fragments.shared.webview

import android.Manifest
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.net.toUri
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.selsanex.ui.viewhelpers.NavigationFlow
import app.databinding.WebViewBinding
import de.hdodenhof.circleimageview.CircleImageView
import deeplink.DeepLinkDestination
import deeplink.DeepLinkHandler
import deeplink.StandardDeepLinkWebViewClient
import app.sheets.BottomSheetFragment as WebViewBottomSheet
import androidx.fragment.app.DialogFragment as WebViewDialog
import directions.locationArgs
import extensions.finish
import extensions.formatTitle
import extensions.navigate as navigateTo
import extensions.setupToolbar
import kotlinx.coroutines.launch
import dismiss.DismissAction
import permissions.hasPermission
import app.strings.ShareKey as StringKey
import analytics.LoadState
import webview.DownloadCompleteReceiver
import app.search.OpenSearch as SearchArgs
import webview.WebViewChromeClient
import webview.WebViewDownloadListener
import webview.WebViewErrorHandler
import webview.WebViewFragmentArgs
import app.ui.webview.WebViewFragmentBase
import webview.WebViewNavigationHandler
import webview.WebViewOverrideHandler
import webview.WebViewPermissionHandler

class WebViewFragment : WebViewFragmentBase(), DeepLinkHandler<DeepLinkDestination> {

    val webViewModel by viewModels<WebViewViewModel>()
    val libraryCardViewModel by viewModels<LibraryCardViewModel>()
    val sharedViewModel: SharedViewModel by activityViewModels()
    private val navArgs by navArgs<WebViewFragmentArgs>()
    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through ?. so calls made
     * while no view exists do nothing.
     */
    @JvmField var binding: WebViewBinding? = null
    /**
     * Kept in a field because the permission callback only receives a granted flag, so
     * startDownload reads the URL from here once permission arrives.
     */
    private var downloadUrl: String? = null
    /**
     * Created in onViewCreated, which runs before onResume, so it already exists when the first
     * registration happens.
     */
    private var downloadReceiver: DownloadCompleteReceiver? = null
    var bottomSheetDialog: WebViewBottomSheet? = null
    var webViewDialog: WebViewDialog? = null

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created,
     * which registerForActivityResult requires; the result is routed to writeExternalPermission.
     */
    private val requestWriteExternalPermission =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            ::writeExternalPermission
        )

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this as the owner ties the callback to the fragment's lifecycle, so it stops
        // intercepting back presses once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher
            .addCallback(this) {
                navigateBack()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is cleared in onDestroyView, so each new view gets a fresh inflation and
        // runs the toolbar setup below.
        if (binding == null) {
            binding = WebViewBinding.inflate(
                layoutInflater,
                container,
                false
            ).apply {
                viewModel = webViewModel
                lifecycleOwner = viewLifecycleOwner
                // A null autoLoadEnabled value counts as false. For example, auto-load on with
                // flow LEARN_MORE still hides the switch item, because both conditions must hold.
                toolbar.findSwitchItem().isVisible = webViewModel.autoLoadEnabled.value == true &&
                        navArgs.flow !in
                        listOf(NavigationFlow.LEARN_MORE, NavigationFlow.BIB_AVAILABILITY, NavigationFlow.WEB_CONTENT)
                // Unlike the switch item, the initials view depends only on autoLoadEnabled and
                // ignores the flow.
                toolbar.findInitialsView()?.visibility = if (webViewModel.autoLoadEnabled.value == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                toolbar.setNavigationOnClickListener {
                    navigateBack()
                }

                // The share item starts hidden; when it is tapped, the view model decides what to
                // share, and the result comes back through the shareUrl observer.
                toolbar.menu.findItem(R.id.action_share).apply {
                    title = webViewModel.getStringOrPlaceholder(StringKey.SHARE_TITLE.key)
                    MenuItemCompat.setContentDescription(this, null)
                    isVisible = false
                    setOnMenuItemClickListener {
                        webViewModel.onShareClicked()
                        true
                    }
                }

                toolbar.findSwitchItem().apply {
                    title = webViewModel.lazyHomeUrl.value
                    MenuItemCompat.setContentDescription(this, null)
                    actionView?.setOnClickListener {
                        setCredentials(requireContext())
                    }
                }

                toolbar.findInitialsView()?.text = formatTitle(webViewModel.lazyHomeUrl.value)
                setupToolbar(toolbar)
            }
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so the receiver only listens while the fragment
        // is resumed.
        requireActivity().unregisterReceiver(downloadReceiver)
        bottomSheetDialog?.dismiss()
        webViewDialog?.dismiss()
    }

    /**
     * The lint suppression covers the pre-Android 13 branch, which registers without an export
     * flag. Android 13 and later register with RECEIVER_EXPORTED, since the download-complete
     * broadcast comes from the system's download service, not from this app.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun onResume() {
        super.onResume()
        val intentFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(
                downloadReceiver,
                intentFilter,
                Context.RECEIVER_EXPORTED
            )
        } else {
            requireActivity().registerReceiver(
                downloadReceiver,
                intentFilter,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        webViewModel.apply {
            // showBack picks BACK; otherwise NONE is used.
            dismissActionState.value = if (navArgs.showBack) {
                DismissAction.BACK
            } else {
                DismissAction.NONE
            }
            navigate(navArgs.flow, args = navArgs.arguments)
            // The argument map is copied into a HashMap; if either arguments or its map is null,
            // null is passed instead.
            updateTitle(navArgs.title, navArgs.arguments?.map?.let(::HashMap))
        }

        // When loading becomes true the bottom navigation is toggled. When it becomes false, the
        // title is restored from navArgs, replacing any title set while the page loaded.
        webViewModel.loading.observe(viewLifecycleOwner) {
            it.either(
                ifTrue = { expandCollapseBottomNav() },
                ifFalse = {
                    webViewModel.updateTitle(navArgs.title, navArgs.arguments?.map?.let(::HashMap))
                }
            )
        }

        libraryCardViewModel.dialogVisible.observe(viewLifecycleOwner) {
            if (it == true) {
                // Only on the location and check-ins routes is the library card dialog dismissed
                // instead of starting login.
                if (sharedViewModel.currentScreenRoute.value in
                    listOf(
                            LocationDestination.route,
                            CheckInsDestination.route,
                        )
                ) {
                    libraryCardViewModel.dismissDialog()
                } else {
                    libraryCardViewModel.onLogin()
                }
            }
        }

        // While a card is being added, the title switches to the add-card strings. It is restored
        // from navArgs when the web view's loading becomes false.
        libraryCardViewModel.loading.observe(viewLifecycleOwner) {
            if (it == true) {
                webViewModel.updateTitle(
                    webViewModel.getStringOrPlaceholder("add_card"),
                    hashMapOf("title" to webViewModel.getStringOrPlaceholder("added_card_to_digital_wallet"))
                )
            }
        }

        libraryCardViewModel.cardRemoved.observe(viewLifecycleOwner) { updateBottomNav(it) }
        libraryCardViewModel.mutableCardSwitched.observe(viewLifecycleOwner, app.ui.webview.WebViewUpdateObserver(this, 0))
        webViewModel.title.observe(viewLifecycleOwner) { updateBottomNav(it) }
        webViewModel.dismissAction.observe(viewLifecycleOwner) { updateBottomNav(it) }
        // Each emitted URL is loaded into the WebView; if there is no binding at that moment, the
        // URL is dropped.
        webViewModel.navigationUrl.observe(viewLifecycleOwner) { binding?.webView?.loadUrl(it) }
        webViewModel.shareUrl.observe(viewLifecycleOwner) { share(it) }

        // Passing this fragment as deepLinkRouter is what routes intercepted links to handle.
        // navArgs.allowExternal decides whether links may open outside the app.
        binding?.webView?.apply {
            WebViewConfigurer.configure(
                webView = this,
                webChromeClient = WebViewChromeClient(
                    webViewModel = webViewModel,
                ),
                webViewClient = StandardDeepLinkWebViewClient(
                    preferences = webViewModel.sharedPreferenceStorage,
                    deepLinkRouter = this@WebViewFragment,
                    whitelistEntryProvider = webViewModel.userDataStore,
                    libraryInformationProvider = webViewModel.libraryInfoProvider,
                    openExternally = navArgs.allowExternal,
                ),
                downloadListener = WebViewDownloadListener(this@WebViewFragment),
                permissionHandler = WebViewPermissionHandler(this@WebViewFragment),
                errorHandler = WebViewErrorHandler(this@WebViewFragment),
                loginHandler = webViewModel,
                navigationHandler = WebViewNavigationHandler(this@WebViewFragment),
                overrideUrlHandler = WebViewOverrideHandler(this@WebViewFragment),
            )
        }

        // Must exist before onResume registers it; onResume runs after this method.
        downloadReceiver = DownloadCompleteReceiver(this)
        // Runs last, once observers and WebView handlers are in place.
        webViewModel.loadInitialState()
    }

    /**
     * The switch item's action view holds the avatar and initials views. The finders below return
     * null when there is no action view.
     */
    fun Toolbar.findSwitchItem(): MenuItem = menu.findItem(R.id.action_switch)

    fun Toolbar.findAvatarView(): CircleImageView? =
        findSwitchItem().actionView?.findViewById(R.id.avatar)

    fun Toolbar.findInitialsView(): TextView? =
        findSwitchItem().actionView?.findViewById(R.id.initials)

    /**
     * If the WebView has history, one page is popped and the navArgs title is re-applied with no
     * arguments. Otherwise the transition back to native is tracked and the screen finishes.
     */
    private fun navigateBack() {
        if (binding?.webView?.canGoBack() == true) {
            binding?.webView?.goBack()
            webViewModel.updateTitle(navArgs.title, null)
        } else {
            webViewModel.trackWebViewToNative(LoadState.START)
            finish()
        }
    }

    /**
     * A denial does nothing, and downloadUrl keeps the last requested URL.
     */
    private fun writeExternalPermission(allow: Boolean) {
        if (allow) {
            startDownload()
        }
    }

    private fun startDownload() {
        // With no stored URL, nothing is enqueued.
        downloadUrl?.let { url ->
            val context = requireContext()
            // The file keeps the URL's last path segment as its name, so a path ending in
            // /files/guide.pdf saves guide.pdf in the public Downloads folder. If the download
            // service is unavailable, the request is dropped without an error.
            val request = DownloadManager.Request(url.toUri()).apply {
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    url.toUri().lastPathSegment
                )
            }
            (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?)?.enqueue(request)
        }
    }

    override fun handle(destination: DeepLinkDestination) {
        // Tracking runs for every destination, including those that fall through to the empty else
        // branch.
        webViewModel.trackWebViewToNative(LoadState.START)
        (destination as DeepLinkDestination?)?.let {
            when (it) {
                DeepLinkDestination.LoginDestination -> {
                    // login runs in the view model's scope, so it continues if the view is
                    // destroyed and is cancelled when the view model is cleared.
                    webViewModel.viewModelScope.launch {
                        webViewModel.login(webViewModel::loginRedirect)
                    }
                }

                is DeepLinkDestination.SearchDestination -> {
                    navigateTo(
                        SearchArgs(
                            Presenter.WEBVIEW,
                            it.request,
                            null,
                            NavigatedFrom.OTHER,
                        )
                    )
                }

                is DeepLinkDestination.LocationDestination -> {
                    navigateTo(locationArgs(it.locationID, Presenter.WEBVIEW))
                }

                else -> {}
            }
        }
    }

    /**
     * From Android 13 on, or when the permission is already held, the download starts at once.
     * With no attached context the permission check fails, so the permission is requested instead.
     */
    fun onDownload(url: String) {
        downloadUrl = url
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
            context?.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == true
        ) {
            startDownload()
        } else {
            requestWriteExternalPermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }
}
