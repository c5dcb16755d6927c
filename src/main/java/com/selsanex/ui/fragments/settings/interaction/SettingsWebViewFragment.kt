/*
 * Shows a settings web page in a WebView, choosing the page from navigation args and giving the
 * view model the title and user name. It also sets up a toolbar with an account-switch action.
 * Page script can call AccountSwitch.accountSettingsSwitched, which records the switch in
 * companion-object fields shared by every instance; onCreate resets them only on a fresh start.
 * onPause stores the switched user name as a credential and publishes both values as the
 * "accountSettingSwitched" fragment result. Links the page opens come back through handle, and
 * back presses step through WebView history before leaving the screen.
 */
package com.selsanex.ui.fragments.settings.interaction

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom
import app.databinding.FragmentSettingsWebviewBinding
import deeplink.DeepLinkDestination
import deeplink.DeepLinkHandler
import deeplink.StandardDeepLinkWebViewClient
import de.hdodenhof.circleimageview.CircleImageView
import app.sheets.BottomSheetFragment as AppBottomSheetFragment
import androidx.fragment.app.DialogFragment as AppDialogFragment
import extensions.formatLabel
import app.util.hasValue
import extensions.navigate
import extensions.finish as popBack
import extensions.setupToolbar
import directions.locationArgs
import talroto.BaseHiltFragment as BaseFragment

class SettingsWebViewFragment : BaseFragment(), DeepLinkHandler<DeepLinkDestination> {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSettingsWebviewBinding
    private val viewModel: SettingsWebViewViewModel by viewModels()
    /**
     * Scoped to this fragment; onViewCreated copies its LiveData values into the fragment.
     */
    private val libraryCardViewModel: LibraryCardViewModel by viewModels()
    /**
     * Dismissed in onPause whenever one is set.
     */
    var bottomSheet: AppBottomSheetFragment? = null

    /**
     * Supplies userName, title, titleId, flow and showSwitchAccount, all read in onCreateView.
     */
    private val args: SettingsWebViewArgs by navArgs()
    var dialogFragment: AppDialogFragment? = null

    // Called by the account settings page when the user switches to another account.
    class AccountSwitchInterface {
        /**
         * Called from page script, not from Kotlin; onViewCreated registers this class under the
         * name "AccountSwitch". The message argument is ignored.
         */
        @JavascriptInterface
        fun accountSettingsSwitched(message: String, username: String) {
            // Writes go to companion fields, so the values outlive this fragment instance and
            // onPause can read them.
            accountSettingSwitched = true
            accountUsername = username
        }
    }

    /**
     * Receives destinations that the deep-link WebView client set up in onViewCreated resolves
     * from the page.
     */
    override fun handle(destination: DeepLinkDestination) {
        when (destination) {
            is DeepLinkDestination.LoginDestination -> {
                // Login only refreshes the session; the screen stays where it is.
                viewModel.reloadSettings()
            }
            is DeepLinkDestination.SearchDestination -> {
                navigate(
                    SearchNavigation(
                        destination.request,
                        Presenter.SEARCH,
                        NavigatedFrom.OTHER,
                        null
                    )
                )
            }
            is DeepLinkDestination.LocationDestination -> {
                // Uses the companion presenter, so the location screen sees SETTINGS_WEBVIEW as
                // its source.
                navigate(locationArgs(destination.locationID, presenter))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null state means the fragment is being recreated, so a switch recorded earlier in
        // the companion is kept rather than cleared.
        if (savedInstanceState == null) {
            accountSettingSwitched = false
            accountUsername = ""
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return SettingsWebViewDialog(this, requireContext())
    }

    private fun navigateBack() {
        // If the page has history, a press goes back one page; otherwise the fragment closes.
        // Example: after following two links, two presses return to the first page and a third
        // leaves.
        if (requireView().findViewById<WebView>(R.id.textWebView)!!.canGoBack()) {
            requireView().findViewById<WebView>(R.id.textWebView)!!.goBack()
        } else {
            popBack()
        }
    }

    /**
     * These extensions look up the menu item each time they are read; avatar and initials are null
     * when the item has no action view or the view is not found in it.
     */
    private val Toolbar.switchItem: MenuItem
        get() = menu.findItem(R.id.action_switch)

    private val Toolbar.avatar: CircleImageView?
        get() = switchItem.actionView?.findViewById(R.id.avatar)

    private val Toolbar.initials: TextView?
        get() = switchItem.actionView?.findViewById(R.id.initials)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) : View {
        binding =
            FragmentSettingsWebviewBinding.inflate(
                layoutInflater,
                container,
                false
            )
        val viewModel = viewModel
        // Only a non-null argument overwrites the view model's user name.
        args.userName?.let {
            viewModel.mutableUserName.value = it
        }
        // A non-null title wins, because let returns Unit and the elvis stops there; titleId is
        // resolved only when title is null.
        args.title?.let {
            viewModel.mutableTitle.value = it
        } ?: args.titleId?.let {
            viewModel.mutableTitle.value = viewModel.getStringOrPlaceholder(it)
        }
        // Sets flowUrl before the binding is attached; with the lifecycle owner set, the layout
        // still gets the value.
        viewModel.loadFlow(args.flow)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.toolbar.apply {
            // The switch needs both the view model's visibility flag and the argument, while
            // initials depend only on the flag.
            switchItem.let { item ->
                item.isVisible = viewModel.accountSwitchVisible && args.showSwitchAccount
            }
            initials?.apply {
                visibility = if (viewModel.accountSwitchVisible.not()) View.GONE else View.VISIBLE
            }
            setNavigationOnClickListener { navigateBack() }
            setupToolbar()
            switchItem.apply {
                title = viewModel.accountTitle
                applyStyle(null)
                // The listener goes on the action view, so taps on the custom avatar layout start
                // the switch.
                actionView?.setOnClickListener {
                    switchAccount()
                }
            }
            initials?.apply {
                text = viewModel.accountTitle.formatLabel()
            }
        }
        attachSession()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        // Runs before the result is published and before super.onPause, so the credential already
        // holds the new name when the previous screen reacts.
        if (accountUsername.hasValue()) {
            viewModel.setUserName(accountUsername)
        }
        // Lets the previous screen know whether the account was switched.
        parentFragmentManager.setFragmentResult(
            "accountSettingSwitched",
            bundleOf(
                "accountSettingSwitched" to accountSettingSwitched,
                "accountUsernameSwitched" to accountUsername
            )
        )
        super.onPause()
        // Dismissal happens on every pause, including when the screen is only covered for a
        // moment.
        bottomSheet?.dismiss()
            dialogFragment?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The non-null assertion throws if the layout has no view with this id.
        val webview = requireView().findViewById<WebView>(R.id.textWebView)!!

        // This fragment is the client's DeepLinkHandler, so matched links are sent to handle
        // instead of opening externally.
        webview.setupWebView(WebChromeHandler(this), StandardDeepLinkWebViewClient(
            viewModel.sharedPreferenceStorage,
            this,
            viewModel.tracker,
            viewModel.checkoutNavigator,
            openExternally = false
        ), WebLoadHandler(this), viewModel)

        requireView().findViewById<WebView>(R.id.textWebView)!!.addJavascriptInterface(
            AccountSwitchInterface(),
            "AccountSwitch"
        )

        // Each observer copies the latest value into the fragment property of the same name and
        // stops when the view is destroyed.
        libraryCardViewModel.dialogVisible.observe(viewLifecycleOwner) {
        dialogVisible = it
        }

        libraryCardViewModel.loading.observe(viewLifecycleOwner) {
            loading = it
        }

        libraryCardViewModel.message.observe(viewLifecycleOwner) {
            message = it
        }

        libraryCardViewModel.cardRemoved.observe(viewLifecycleOwner) {
            cardRemoved = it
        }

        viewModel.avatarColor.observe(viewLifecycleOwner) {
           avatarColor = it
        }

        viewModel.avatarInitials.observe(viewLifecycleOwner) {
            avatarInitials = it
        }

        viewModel.avatarImageUrl.observe(viewLifecycleOwner) {
            avatarImageUrl = it
        }

        viewModel.accessibilityText.observe(viewLifecycleOwner) {
            accessibilityText = it
        }

        // Runs after the observers are attached, so the avatar values it produces reach them.
        viewModel.loadAvatarStyle()
    }

    companion object {
        /**
         * These fields are process-wide and shared by every instance; presenter also labels
         * location navigation.
         */
        val presenter = Presenter.SETTINGS_WEBVIEW
        var accountSettingSwitched = false
        var accountUsername = ""
    }
}
