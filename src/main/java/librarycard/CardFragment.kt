/*
 * Shows one library card as a page inside a parent card screen. It reads the card and its pager
 * position from arguments in onCreate, binds them with the view models in onCreateView, and wires
 * the buttons in onViewCreated. The list view model is scoped to the parent fragment so every page
 * shares it, the page view model to this fragment, and the shared one to the activity. The dismiss
 * button either warns about the active card or asks whether to remove the card, clearing the
 * shared isRefreshing flag while it does.
 */
package librarycard

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import shelves.ShelvesBaseFragment as Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import bitmap.BitmapProvider
import com.selsanex.database.entities.LibraryCard
import com.selsanex.ui.fragments.librarycard.CardViewModel
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel
import com.selsanex.ui.fragments.shared.SharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentCardBinding
import message.createSnackbar
import message.styleSnackbar
import app.ui.util.StatusTone
import app.ui.util.showMessageDialog
import util.visible
import javax.inject.Inject

@AndroidEntryPoint
class CardFragment : Fragment() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    @Inject
    lateinit var bitmapProvider: BitmapProvider
    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var binding: FragmentCardBinding
    private var libraryCard: LibraryCard? = null

    private val libraryCardViewModel: LibraryCardViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    private val cardViewModel: CardViewModel by viewModels(
        ownerProducer = { this }
    )

    private val sharedViewModel: SharedViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DI injects the card screen, not its pages: a page draws with the card screen's provider.
        bitmapProvider = (requireParentFragment() as com.selsanex.ui.fragments.librarycard.LibraryCardFragment).bitmapProvider
        arguments?.let { bundle ->
            libraryCard = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("libraryCard", LibraryCard::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("libraryCard") as? LibraryCard
            }
            with(bundle) {
                // getInt returns 0 for a missing key, so absent position arguments start the pager
                // at index 0 with a count of 0.
                val currentIndex = getInt("currentIndex")
                val totalCount = getInt("totalCards")
                cardViewModel.initializePagerIndex(currentIndex, totalCount)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With no card argument the page view model keeps the card it already holds; otherwise the
        // card and its active flag are set before the binding reads them.
        libraryCard?.let { lc ->
            cardViewModel.libraryCard = lc
            cardViewModel.isActiveCard.value = cardViewModel.libraryCard.isActive
        }

        binding = FragmentCardBinding.inflate(inflater, container, false).apply {
            bitmapProvider = this@CardFragment.bitmapProvider
            this.libraryCardViewModel = this@CardFragment.libraryCardViewModel
            this.cardViewModel = this@CardFragment.cardViewModel
            this.libraryCard = this@CardFragment.libraryCard
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // While a dismiss prompt has cleared the shared flag, a resume leaves the card view as it
        // is; otherwise the card view is made visible, and the flag is set to true either way.
        if (libraryCardViewModel.isRefreshing) {
            binding.libraryCardView.cardView.visible()
        }
        libraryCardViewModel.isRefreshing = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            libraryCardView.switchAccountButton.setOnClickListener {
                // Only records CARD as the source on the list view model; this page does nothing
                // more on the click.
                libraryCardViewModel.setSwitchAccountClickSource(SwitchAccountClickSource.CARD)
            }
            libraryCardView.dismissButton.setOnClickListener {
                // For the active card the snackbar path never calls onCancel, so the flag stays
                // false until the next onResume sets it.
                libraryCardViewModel.isRefreshing = false
                showCardStatus {
                    libraryCardViewModel.isRefreshing = true
                }
            }
        }
    }

    /**
     * Shows a critical snackbar for the active card; otherwise asks in a dialog
     * whether the card should be removed.
     */
    private fun showCardStatus(onCancel: () -> Unit) {
        // Only an explicit true counts as active; a null or false value leads to the removal
        // dialog.
        if (cardViewModel.isActiveCard.value == true) {
            val snackbar = createSnackbar(binding.root)
            styleSnackbar(snackbar, cardViewModel.snackbarMessage, StatusTone.CRITICAL)
            snackbar.show()
        } else {
            // The dialog gets null as its third argument; confirming removes this page's card
            // through the list view model with reason MANUAL, and cancelling runs onCancel.
            showMessageDialog(
                requireContext(),
                cardViewModel.removeCardDialog,
                null,
                { libraryCardViewModel.removeCard(cardViewModel.libraryCard, RefreshReason.MANUAL) },
                { onCancel() }
            )
        }
    }
}
