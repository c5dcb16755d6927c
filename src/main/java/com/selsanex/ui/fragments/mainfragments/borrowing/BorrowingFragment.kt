/*
 * Shows the user's borrowing list in a RecyclerView under a toolbar that carries an account-switch
 * menu item. onCreateView inflates the binding and sets up that item from an activity-scoped
 * BorrowingViewModel. onViewCreated then attaches the list adapter, subscribes nine observers
 * across the borrowing, avatar and library card LiveData, records a render start and starts the
 * load. Item taps come back through onItemClicked and become a link request. The binding is
 * lateinit, so onCreateView must run before onViewCreated touches it, and dialogs held in two
 * fields are dismissed on pause.
 */
package com.selsanex.ui.fragments.mainfragments.borrowing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import shelves.ShelvesBaseFragment as BaseBorrowingFragment
import borrowing.BorrowingDataObserver
import shelves.LinkRequest as BorrowingDirections
import borrowing.BorrowingErrorObserver
import borrowing.BorrowingFragmentArgs
import borrowing.BorrowingItem
import borrowing.BorrowingItemAction
import borrowing.BorrowingListAdapter
import borrowing.BorrowingLoadingObserver

import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel
import com.selsanex.ui.fragments.shared.SharedViewModel

import app.databinding.FragmentBorrowingBinding

import de.hdodenhof.circleimageview.CircleImageView

import app.sheets.BottomSheetFragment
import androidx.fragment.app.DialogFragment as PopupDialogFragment

import androidx.fragment.app.createViewModelLazy

import app.logging.i8_2

import listeners.IndexedClickListener

import analytics.LoadState as TraceStatus

import app.ui.util.c0_2

class BorrowingFragment : BaseBorrowingFragment(), BorrowingListAdapter.OnItemClickListener {

    companion object {
        const val INITIAL_TAB = 0
    }

    lateinit var binding: FragmentBorrowingBinding
    /**
     * Both dialog fields are nullable; onPause dismisses whichever is set and skips a null one.
     */
    var bottomSheetDialog: BottomSheetFragment? = null
    lateinit var listAdapter: BorrowingListAdapter
    var backStackFragment: PopupDialogFragment? = null

    /**
     * Only Navigate actions do anything. The item's navigation arguments, link and title key are
     * packed with Presenter.MY_BORROWING and the flags true and false into a link request, which
     * is handed to i8_2.U0 with this fragment. An item whose action is null is ignored.
     */
    override fun onItemClicked(item: BorrowingItem) {
        val model = item.action
        when (model) {
            is BorrowingItemAction.Navigate -> {
                val data = model.navigationItem
                i8_2.U0(
                    this,
                    BorrowingDirections(
                        data.arguments,
                        Presenter.MY_BORROWING,
                        data.link,
                        data.titleKey,
                        true,
                        false
                    )
                )
            }
            null -> return
        }
    }

    /**
     * The toolbar menu must contain R.id.action_switch, because the result is declared non-null.
     * The avatar and initials lookups go through this item's action view and give null when that
     * view or the child view is missing.
     */
    fun switchAccountMenuItem(toolbar: Toolbar): MenuItem =
        toolbar.menu.findItem(R.id.action_switch)

    fun avatarView(toolbar: Toolbar): CircleImageView? =
        switchAccountMenuItem(toolbar).actionView?.findViewById(R.id.avatar)

    /**
     * Scoped to the activity's ViewModelStore, so the same instance is shared with other fragments
     * of the activity and survives this fragment's view being rebuilt. Both the layout binding and
     * the toolbar setup read it.
     */
    val borrowingViewModel by createViewModelLazy(
        BorrowingViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )
    private val sharedViewModel by createViewModelLazy(
        SharedViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )

    fun initialsView(toolbar: Toolbar): TextView? =
        switchAccountMenuItem(toolbar).actionView?.findViewById(R.id.initials)

    /**
     * Unlike the two view models above, this one is scoped to this fragment, so its card-switch,
     * loading and message streams belong to this screen only.
     */
    val libraryCardViewModel: LibraryCardViewModel by viewModels()

    // Navigation arguments of this destination
    private val args: BorrowingFragmentArgs by navArgs()

    override fun onCreateView
    (
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentBorrowingBinding.inflate(layoutInflater, container, false)
        // Needed so that LiveData expressions in the layout update, and so that they stop with the
        // view's lifecycle.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setViewModel(borrowingViewModel)

        // The visibility of both the menu item and the initials follows isAccountSwitchEnabled,
        // which the view model computes once. The initials text and accessibility description are
        // set even when the initials are hidden, and this reads accountName, which runs its lazy
        // initializer.
        binding.toolbar.let { toolbar ->
            switchAccountMenuItem(toolbar).isVisible = borrowingViewModel.isAccountSwitchEnabled
            initialsView(toolbar)?.run {
                visibility = if (borrowingViewModel.isAccountSwitchEnabled) View.VISIBLE else View.GONE
            }
            i8_2.h1(toolbar)
            // A tap on the switch item's action view goes to IndexedClickListener with index 7 and
            // this fragment.
            switchAccountMenuItem(toolbar).actionView?.setOnClickListener(IndexedClickListener(7, this))
            initialsView(toolbar)?.let {
                it.text = i8_2.r0(borrowingViewModel.accountName)
                it.contentDescription = borrowingViewModel.getAccountAccessibilityText()
            }
        }

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Dismissing here keeps sheets and popups from staying on screen once the fragment leaves
        // the foreground.
        bottomSheetDialog?.dismiss()
        backStackFragment?.dismiss()
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so each return to this screen logs the page view again.
        sharedViewModel.trackPage(AnalyticsScreenName.BORROWING)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The fragment itself is passed as the click listener, so row taps reach onItemClicked.
        listAdapter = BorrowingListAdapter(this)

        binding.apply {
            i8_2.h1(toolbar)
            recyclerView.let { list ->
                list.adapter = listAdapter
                c0_2.c(list)
            }
        }

        // The same three observer classes are each reused with index 0, 1 or 2 for three groups.
        // Index 0 covers the borrowing list, loading flag and result resource; 1 covers the avatar
        // initials, image URL and accessibility text; 2 covers the library card switch, loading
        // and message. All are bound to viewLifecycleOwner, so they detach when the view is
        // destroyed.
        borrowingViewModel.borrowingData.observe(viewLifecycleOwner, BorrowingDataObserver(this, 0))
        borrowingViewModel.loadingState.observe(viewLifecycleOwner, BorrowingLoadingObserver(this, 0))
        borrowingViewModel.borrowingResource.observe(viewLifecycleOwner, BorrowingErrorObserver(this, 0))

        borrowingViewModel.avatarInitials.observe(viewLifecycleOwner, BorrowingDataObserver(this, 1))
        borrowingViewModel.avatarImageUrl.observe(viewLifecycleOwner, BorrowingLoadingObserver(this, 1))
        borrowingViewModel.accessibilityText.observe(viewLifecycleOwner, BorrowingErrorObserver(this, 1))

        libraryCardViewModel.mutableCardSwitched.observe(viewLifecycleOwner, BorrowingDataObserver(this, 2))
        libraryCardViewModel.loading.observe(viewLifecycleOwner, BorrowingLoadingObserver(this, 2))
        libraryCardViewModel.message.observe(viewLifecycleOwner, BorrowingErrorObserver(this, 2))

        // The start status is recorded before loadBorrowing is called, so the start mark comes
        // before the load request.
        borrowingViewModel.trackRender(TraceStatus.START)
        borrowingViewModel.loadBorrowing()
    }
}
