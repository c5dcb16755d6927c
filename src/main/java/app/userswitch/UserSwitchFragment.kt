/*
 * Shows a sheet that lists the view model's library cards, re-sorted by descending sortKey on
 * every cards update, with a close button that dismisses it. cardListener reaches the adapter only
 * once, in onViewCreated, so it must be set before the view exists. openCardSwitcher sets it when
 * the sheet attaches, and that listener dismisses the sheet and then switches cards.
 */
package app.userswitch

import analytics.AnalyticsEvent2
import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SwitchUserLayoutBinding
import app.ui.util.minSize
import com.selsanex.database.entities.LibraryCard
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.selsanex.ui.viewhelpers.userswitch.UserSwitchViewModel
import com.google.android.play.core.appupdate.d_2
import savedsearch.BaseSheetFragment as BaseFragment

class UserSwitchFragment : BaseFragment() {

    private val viewModel by viewModels<UserSwitchViewModel>()
    private val sharedViewModel by viewModels<SharedViewModel>()

    var cardListener: LibraryCardListener? = null
    private lateinit var binding: SwitchUserLayoutBinding

    private lateinit var userSwitchAdapter: UserSwitchAdapter

    private val viewCache = mutableMapOf<Any, Any>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = SwitchUserLayoutBinding.inflate(layoutInflater, container, false)

        // Read once here, so later userName changes are not shown.
        binding.userName = viewModel.userName.value

        d_2.D(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AnalyticsTracker.track(
            AnalyticsEvent2.ACTION_SHEET_OPENED,
            requireActivity()
        )

        binding.closeButton.minSize()
        binding.closeButton.setOnClickListener { dismiss() }

        userSwitchAdapter = UserSwitchAdapter(viewModel, cardListener)

        binding.userList.layoutManager = LinearLayoutManager(requireContext())
        binding.userList.adapter = userSwitchAdapter


        // Bound to viewLifecycleOwner, so the observer ends with the view; sortedWith returns a
        // new sorted list and leaves the emitted one unchanged.
        viewModel.cards.observe(viewLifecycleOwner) {
            userSwitchAdapter.submitList(it.sortedWith(LibraryCardSortComparator<LibraryCard>()))
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}

/**
 * Opens the card switcher with [open], from a screen beside it (same fragment manager): the sheet gets a
 * cardListener that closes it and switches to the chosen card through [cards], as a card page's "use this
 * card" does; the screen's observer of the switch shows that patron's data.
 */
fun Fragment.openCardSwitcher(cards: LibraryCardViewModel, open: () -> Unit) {
    // Added before open() so the attach caused by showing the sheet is caught; the sheet must join
    // parentFragmentManager for this to fire.
    parentFragmentManager.addFragmentOnAttachListener(object : FragmentOnAttachListener {
        override fun onAttachFragment(manager: FragmentManager, sheet: Fragment) {
            // Other fragments are ignored, and the listener stays registered for them.
            if (sheet !is UserSwitchFragment) return
            // Removed on the first switcher attach, so it acts once per call.
            manager.removeFragmentOnAttachListener(this)
            // Attach comes before onCreateView, so onViewCreated hands this listener to the
            // adapter.
            sheet.cardListener = LibraryCardListener { sheet.dismiss(); cards.switchCard(it) }
        }
    })
    open()
}
