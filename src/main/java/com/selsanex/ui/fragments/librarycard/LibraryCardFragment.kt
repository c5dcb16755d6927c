/*
 * Shows the user's stored library cards in a full-screen dialog, one swipeable page per card with
 * a dot tab for each page. LibraryCardViewModel supplies the cards and their status as LiveData.
 * Each new card list rebuilds the pager adapter and tab mediator in showCards, and the tab
 * listener recolours the dots as the selection moves. User actions (log in, retry, add card, use a
 * card) go to the view model, and outcomes go back to the parent fragment manager as string-keyed
 * fragment results, including on every pause. An add-card result arms pendingAction, so the next
 * card list opens on its last page.
 */
package com.selsanex.ui.fragments.librarycard

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.strings.AccountSource as FromTag
import bitmap.BitmapProvider
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.database.entities.LibraryCard
import com.selsanex.helpers.Presenter
import com.selsanex.helpers.ScreenBrightnessManager
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.LibraryCardBinding
import extensions.setupToolbar
import java.lang.ref.WeakReference
import javax.inject.Inject
import librarycard.LibraryCardFragmentArgs
import librarycard.CardFragment as LibraryCardItemFragment
import librarycard.ForcedRefreshAction
import app.ui.util.StatusTone
import app.ui.util.ViewUtils
import app.ui.util.showMessageDialog
import navigation.NavigationHelper

@AndroidEntryPoint
class LibraryCardFragment : Hilt_LibraryCardFragment() {

    /**
     * What to do when the next card list arrives: INITIAL keeps the pager's position, while
     * ADD_CARD jumps to the last page once and then falls back to INITIAL.
     */
    enum class PendingAction {
        INITIAL,
        ADD_CARD
    }

    private val libraryCardViewModel: LibraryCardViewModel by viewModels()
    override fun getTheme(): Int {
        return R.style.AppTheme_Dialog_FullScreen
    }

    /**
     * Public read-only access to the fragment-scoped view model, which the binding also receives
     * in onCreateView.
     */
    val viewModel: LibraryCardViewModel get() = libraryCardViewModel

    /**
     * Activity-scoped, so analytics go through a view model that outlives this dialog.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels()

    /**
     * Built anew for every card list, so pages are never edited in place and each list replaces
     * the whole set.
     */
    inner class LibraryCardPagerAdapter(manager: FragmentManager) : FragmentStateAdapter(manager, lifecycle) {
        var cards = listOf<LibraryCard>()
        // Item ids of the current cards, used to tell which pages still exist
        var itemIds = cards.map { it.hashCode().toLong() }.toMutableList()
        // The id comes from the card's hashCode, and containsItem checks the same value, so the
        // pager can tell whether a saved page still belongs to the current list.
        override fun getItemId(position: Int): Long {
            return cards[position].hashCode().toLong()
        }

        // Must agree with getItemId; an id missing from itemIds makes FragmentStateAdapter discard
        // that page's fragment.
        override fun containsItem(itemId: Long): Boolean {
            return itemIds.contains(itemId)
        }

        override fun getItemCount(): Int {
            return cards.size
        }

        // Each page gets its card plus a one-based position and the total, e.g. position 0 of 3
        // cards gives currentIndex 1 and totalCards 3.
        override fun createFragment(position: Int): Fragment {
            val mDataSetTypeSize = cards.size
            return LibraryCardItemFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("libraryCard", cards[position])
                    putInt("currentIndex", position + 1)
                    putInt("totalCards", mDataSetTypeSize)
                }
            }
        }
    }

    private val navArgs: LibraryCardFragmentArgs by navArgs()

    @Inject
    lateinit var bitmapProvider: BitmapProvider
    /**
     * Written by the addCardListener result and consumed in showCards.
     */
    private var pendingAction = PendingAction.INITIAL
    /**
     * The last selected tab, kept so showCards can grey its dot before the tabs are rebuilt.
     */
    private var cardTab: TabLayout.Tab? = null

    private var viewPagerAdapter: LibraryCardPagerAdapter? = null
    private var tabMediator: TabLayoutMediator? = null
    @Inject
    lateinit var navigationHelper: NavigationHelper
    /**
     * Nullable and accessed with ?. after creation, so callbacks that arrive without a view do
     * nothing.
     */
    private var binding: LibraryCardBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LibraryCardBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@LibraryCardFragment.viewModel
            tabState = bitmapProvider
            toolbar.setupToolbar()
            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
        }
        // Only a dialog window gets the lifecycle observer; the window is held weakly, so the
        // observer does not keep it alive.
        this.dialog?.window?.let {
            lifecycle.addObserver(ScreenBrightnessManager(WeakReference(it)))
        }
        com.google.android.play.core.appupdate.d_2.D(this)
        // Safe here because binding was assigned just above.
        return binding!!.root
    }

    override fun onPause() {
        // Sent on every pause, not only on dismissal, so the parent sees the latest state whenever
        // this screen leaves the foreground.
        parentFragmentManager.setFragmentResult("personalizedTitle", bundleOf("personalizedTitle" to true))
        parentFragmentManager.setFragmentResult("isCardSwitched", bundleOf("isCardSwitched" to viewModel.cardSwitched))
        if (isRemoving) parentFragmentManager.setFragmentResult(Presenter.LIBRARY_CARD.name, bundleOf("isDismissed" to true))
        // Reset after reporting, so the next pause reports false unless another switch happens in
        // between.
        viewModel.cardSwitched = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Only settings, home and unregister entries are tracked; every other source records no
        // page view.
        when (navArgs.switchFromSource) {
            Presenter.SETTINGS -> sharedViewModel.trackPage(AnalyticsScreenName.LIBRARY_CARDS, fromTag = FromTag.FROM_SETTINGS)
            Presenter.HOME -> sharedViewModel.trackPage(AnalyticsScreenName.LIBRARY_CARDS, fromTag = FromTag.FROM_HOME)
            Presenter.UNREGISTER -> sharedViewModel.trackPage(AnalyticsScreenName.LIBRARY_CARDS, fromTag = FromTag.FROM_UNREGISTER)
            else -> {}
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The bundle is ignored; getting the result is enough to arm the jump to the newly added
        // card on the next list.
        setFragmentResultListener("addCardListener") { _, bundle ->
            pendingAction = PendingAction.ADD_CARD
        }
        setFragmentResultListener(Presenter.LOGIN.name) { _, _ ->
            viewModel.onLogin()
        }
        binding?.loginButton?.setOnClickListener {
            viewModel.onLogin()
        }
        binding?.retryButton?.setOnClickListener {
            viewModel.retry()
        }
        binding?.root?.findViewById<View>(R.id.add_card_button)?.setOnClickListener { librarycard.AddCardClickAction(this)(it) }
        // A card page's "use this card": the page on screen becomes the active card.
        viewModel.switchAccountClickSource.observe(viewLifecycleOwner) {
            // Uses the page on screen, or the first page when there is no pager; with no cards,
            // nothing is switched.
            viewPagerAdapter?.cards?.getOrNull(binding?.viewPager?.currentItem ?: 0)?.let { viewModel.switchCard(it) }
        }
        binding?.tabLayout?.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A tab without a custom view gets one here and is styled on this selection.
                    if (tab?.customView == null) {
                        tab?.setCustomView(R.layout.custom_tab_layout)
                    }
                    val tabView = tab?.customView
                    if (tabView != null) {
                        tabView.background = ResourcesCompat.getDrawable(
                            requireContext().resources,
                            R.drawable.icon_selected_card_indicator,
                            null
                        )
                        tabView.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorGenericGreenDark
                            )
                        )
                    }
                    // Remembered so showCards can reset this dot when a new list arrives.
                    cardTab = tab
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    val tabView = tab?.customView
                    if (tabView != null) {
                        tabView.background = ResourcesCompat.getDrawable(
                            requireContext().resources,
                            R.drawable.default_dot,
                            null
                        )

                        tabView.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorGenericGrey
                            )
                        )
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    // Selects the tab only if it is not already selected, so a tap on the current
                    // tab does not style it again.
                    if (tab?.isSelected != true) tab?.select()
                }
            }
        )
        // Every emission rebuilds the pager from scratch through showCards.
        viewModel.cards.observe(viewLifecycleOwner) { libraryCards ->
            showCards(libraryCards)
        }

        viewModel.mutableCardSwitched.observe(viewLifecycleOwner) { cardSwitched ->
            if (cardSwitched == true) {
                parentFragmentManager.setFragmentResult("personalizedTitle", bundleOf("personalizedTitle" to true))
                // The pages show the stored cards anew, the chosen one now in use.
                viewModel.onLogin()
            }
        }

        // Sends the same title and switch results as onPause, plus finishCheckout, as soon as the
        // dialog flag becomes true.
        viewModel.dialogVisible.observe(viewLifecycleOwner) {
            if (it == true) {
                parentFragmentManager.setFragmentResult("personalizedTitle", bundleOf("personalizedTitle" to true))
                parentFragmentManager.setFragmentResult("finishCheckout", bundleOf("finishCheckout" to true))
                parentFragmentManager.setFragmentResult("isCardSwitched", bundleOf("isCardSwitched" to viewModel.cardSwitched))
            }
        }

        viewModel.cardRemoved.observe(viewLifecycleOwner) {
            // PROGRESS swaps the error view for the spinner, DONE clears the spinner and refresh
            // views, and ERROR does the same but also shows the error view; other statuses leave
            // the views as they are.
            when(it.status) {
                DatabaseStatus.PROGRESS -> {
                    binding?.errorLayout?.hide()
                    binding?.loadingLayout?.show()
                }
                DatabaseStatus.DONE -> {
                    binding?.loadingLayout?.hide()
                    binding?.refreshLayout?.hide()
                }
                DatabaseStatus.ERROR -> {
                    binding?.loadingLayout?.hide()
                    binding?.refreshLayout?.hide()
                    binding?.errorLayout?.show()
                }
                else -> Unit
            }
        }

        // A snackbar message, or a dialog offering to remove a card whose PIN no longer signs in.
        viewModel.message.observe(viewLifecycleOwner) { message ->
            when (message) {
                is LibraryCardViewModel.CardMessage.Snackbar ->
                    ViewUtils.showSnackbar(requireView(), message.message.description, StatusTone.CRITICAL)
                is LibraryCardViewModel.CardMessage.Dialog ->
                    showMessageDialog(requireContext(), message.message, null, { ForcedRefreshAction(this, message)() })
            }
        }
    }

    /**
     * The unsorted list is kept only for its size, which the sorted copy shares.
     */
    private fun showCards(libraryCards: List<LibraryCard>) {
        // Stable sorts: default cards end up first, the rest keep the first ordering
        val sortedLibraryCards = libraryCards
            .sortedBy { card -> card.password }
            .sortedByDescending { card -> card.isDefault }

        viewPagerAdapter = LibraryCardPagerAdapter(childFragmentManager).apply {
            cards = sortedLibraryCards.toMutableList()
            // Needed because the itemIds initializer ran while cards was still empty.
            itemIds = cards.map { it.hashCode().toLong() }.toMutableList()
        }

        binding?.apply {
            // The old selected tab is greyed before the tabs are replaced, because a new selection
            // styles only the newly selected tab.
            cardTab?.customView?.background =
                ResourcesCompat.getDrawable(
                    requireContext().resources,
                    R.drawable.default_dot,
                    null
                )

            cardTab?.customView?.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorGenericGrey
                    )
                )

            viewPager.adapter = viewPagerAdapter

            // The previous mediator is detached first, so only one mediator keeps the tabs in sync
            // with the pager.
            tabMediator?.detach()
            // The tab configurator is empty; the dots get their look only from the selection
            // listener.
            tabMediator = TabLayoutMediator(tabLayout, viewPager) { _, _ -> }.also { it.attach() }

            when(pendingAction) {
                PendingAction.ADD_CARD -> {
                    // For 3 cards the index is 2, the last sorted page, and it is set without
                    // animation.
                    val index = libraryCards.lastIndex
                    binding?.viewPager?.setCurrentItem(index, false)
                    pendingAction = PendingAction.INITIAL
                }
                else -> {}
            }
        }
    }
}
