/*
 * Shows the user's shelves as a list and turns shelf taps and title selections into navigation.
 * onCreateView inflates the binding, sets up the toolbar's account-switch item from
 * MyShelvesViewModel, and only then stores the binding, which onViewCreated needs. onViewCreated
 * attaches a ShelvesListAdapter, ties eight LiveData streams from the two view models to observers
 * bound to the view lifecycle, and starts loading. Shelf Link clicks and selected titles both go
 * through toLinkRequest before navigateSafe.
 */
package com.selsanex.ui.fragments.mainfragments.shelves

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuItemCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.BibsData
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.selsanex.ui.viewhelpers.NavigationFlow
import app.databinding.FragmentMyShelvesBinding
import app.userswitch.openCardSwitcher
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as AppBottomSheetDialog
import androidx.fragment.app.DialogFragment as AppDialogFragment
import extensions.hideKeyboard
import app.extensions.navigateSafely as navigateSafe
import extensions.userProfileInitials
import links.LinkDetails
import shelves.EmptyLists
import shelves.EmptyLists.Link
import shelves.LibraryCardObserver
import shelves.LinkRequest
import shelves.ShelfItem
import shelves.ShelvesBaseFragment
import shelves.ShelvesDataObserver
import shelves.ShelvesFragmentArgs
import shelves.ShelvesListAdapter
import shelves.ShelvesStateObserver
import app.strings.BibKey

class MyShelvesFragment : ShelvesBaseFragment(), ShelvesListAdapter.ShelfItemClickListener {

    /**
     * Assigned only at the end of onCreateView; onViewCreated reads it, and any read before that
     * assignment throws because it is lateinit.
     */
    lateinit var binding: FragmentMyShelvesBinding

    /**
     * Scoped to the activity, so shelf state, including a loaded Success, outlives this fragment's
     * view and is reused when the view is recreated.
     */
    val myShelvesViewModel: MyShelvesViewModel by activityViewModels()

    val sharedViewModel: SharedViewModel by activityViewModels()

    val libraryCardViewModel: LibraryCardViewModel by viewModels()

    private val args: ShelvesFragmentArgs by navArgs()

    lateinit var listAdapter: ShelvesListAdapter
    private var bottomSheet: AppBottomSheetDialog? = null
    private var dialogFragment: AppDialogFragment? = null
    /**
     * Member extensions usable only inside this fragment; findInitialsView yields null when the
     * switch item has no action view or that view has no initials TextView.
     */
    fun Toolbar.findSwitchItem(): MenuItem = menu.findItem(R.id.action_switch)
    fun Toolbar.findInitialsView(): TextView? =
        (findSwitchItem().actionView)?.findViewById<TextView>(R.id.initials)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflate =
            FragmentMyShelvesBinding.inflate(
                layoutInflater,
                container,
                false
            ).apply {
                lifecycleOwner = viewLifecycleOwner
                viewModel = myShelvesViewModel


            }

        // The switch item and its initials badge show only when shelves are enabled; title and
        // content description get the same text so screen readers announce the signed-in name.
        with(inflate.toolbar) {
            findSwitchItem().setVisible(myShelvesViewModel.shelvesEnabled)
            findInitialsView()?.isVisible = myShelvesViewModel.shelvesEnabled
            hideKeyboard()
            with(findSwitchItem()) {
                title = myShelvesViewModel.signedInAccessibilityText
                MenuItemCompat.setContentDescription(this, myShelvesViewModel.signedInAccessibilityText)
                // The listener sits on the action view that holds the initials; the card
                // switcher's callback opens the profile dialog.
                actionView?.setOnClickListener {
                    openCardSwitcher(libraryCardViewModel) {
                        navigateSafe(
                            ShelvesFragmentDirections.actionNavShelvesToProfileDialog()
                        )
                    }
                }
            }

            findInitialsView()?.let { textView ->
                textView.text = myShelvesViewModel.shelfLists.userProfileInitials
                textView.contentDescription = myShelvesViewModel.signedInAccessibilityText
            }
        }

        binding = inflate
        return binding.root
    }

    /**
     * Shelves items onClick listener
     */
    override fun onShelfItemClicked(item: ShelfItem) {
        // Only Link items navigate; a Link whose link is null, and every other item type, is
        // ignored.
        when (item) {
            is ShelfItem.Link -> {
                val nonNullLink = item.link ?: return
                navigateSafe(toLinkRequest(nonNullLink))
            }
            else -> Unit
        }
    }

    override fun onPause() {
        super.onPause()
        // Hide dialogs when the fragment is no longer visible
        bottomSheet?.dismiss()
        dialogFragment?.dismiss()
    }


    /**
     * Wraps the chosen title as a Link to the BIBS flow so it takes the same toLinkRequest path as
     * shelf taps; a missing briefInfo or id gives an empty bibId instead of leaving the key out.
     */
    override fun onBibsSelected(bibsData: BibsData) {
        navigateSafe(
            toLinkRequest(
                Link(
                    LinkDetails(
                        titleKey = BibKey.BIB_ABOUT_THIS_TITLE.key,
                        flow = NavigationFlow.BIBS,
                        presenter = Presenter.MY_SHELVES,
                        arguments = Arguments(hashMapOf("bibId" to (bibsData.briefInfo?.id ?: "")))
                    )
                )
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen logs the SHELVES page again.
        sharedViewModel.trackPage(AnalyticsScreenName.SHELVES)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Needs binding from onCreateView; the adapter gets the view model, its lazily built
        // shelfRows and this fragment as click listener.
        listAdapter = ShelvesListAdapter(myShelvesViewModel, myShelvesViewModel.shelfRows, this)
        binding.toolbar.hideKeyboard()

        with(binding.listShelves) {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        // Bound to viewLifecycleOwner, so each observer is removed when the view is destroyed and
        // does not pile up when it is recreated.
        myShelvesViewModel.dashboardSection.observe(viewLifecycleOwner, ShelvesDataObserver(this, 0))
        myShelvesViewModel.shelvesInfoStream.observe(viewLifecycleOwner, ShelvesStateObserver(this, 0))
        myShelvesViewModel.avatarColor.observe(viewLifecycleOwner, LibraryCardObserver(this, 0))
        myShelvesViewModel.avatarInitials.observe(viewLifecycleOwner, ShelvesDataObserver(this, 1))
        libraryCardViewModel.mutableCardSwitched.observe(viewLifecycleOwner, ShelvesStateObserver(this, 1))
        libraryCardViewModel.message.observe(viewLifecycleOwner, LibraryCardObserver(this, 1))
        libraryCardViewModel.cardRemoved.observe(viewLifecycleOwner, ShelvesDataObserver(this, 2))
        myShelvesViewModel.avatarImageUrl.observe(viewLifecycleOwner, ShelvesStateObserver(this, 2))

        // Runs on every view creation; because the view model lives in the activity, an earlier
        // Success stays shown instead of switching back to Loading.
        myShelvesViewModel.loadShelves()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Copies arguments, flow and title key from the link details but always uses
         * Presenter.MY_SHELVES, marks the request as tab navigation and not from a web view.
         */
        fun toLinkRequest(links: EmptyLists): LinkRequest = when (links) {
            is Link -> LinkRequest(
                links.details.arguments, Presenter.MY_SHELVES, links.details.flow,
                links.details.titleKey,
                tabNavigationFlow = true,
                isFromWebView = false
            )
        }
    }
}
