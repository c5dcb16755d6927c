/*
 * Full-screen dialog shown after checkout that displays how many items were checked out and offers
 * View items and Done buttons. It binds its own FinishCheckoutViewModel to the layout and reads
 * counts from view models scoped to the parent fragment. It exposes those view models so its
 * listeners and FullScreenDialog can mark checkout as in progress again. While being removed, it
 * posts a CHECKOUT_FINISH result to the parent's fragment manager.
 */
package app.checkout

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.checkout.CheckoutViewModel
import com.selsanex.ui.fragments.checkout.FinishCheckoutViewModel
import com.selsanex.ui.fragments.checkout.rfidcheckout.checkout.RFIDCheckoutViewModel
import com.selsanex.ui.fragments.shared.SharedViewModel
import app.databinding.FragmentFinishCheckoutBinding
import app.features.CountCategory
import app.strings.CheckoutStringKey
import app.ui.util.setClickListener
import dagger.hilt.android.AndroidEntryPoint
import talroto.BaseHiltFragment

@AndroidEntryPoint
class FinishCheckoutFragment : BaseHiltFragment() {
    private lateinit var binding: FragmentFinishCheckoutBinding

    private val finishViewModel by viewModels<FinishCheckoutViewModel>()

    /**
     * Scoped to the parent fragment, so this instance is shared with it; requireParentFragment
     * throws if this fragment is not hosted as a child.
     */
    val checkoutViewModel by viewModels<CheckoutViewModel>({
        requireParentFragment()
    })

    private val sharedViewModel: SharedViewModel by activityViewModels()

    val rfidCheckoutViewModel by viewModels<RFIDCheckoutViewModel>({
        requireParentFragment()
    })

    override fun getTheme() = R.style.AppTheme_Dialog_FullScreen

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // FullScreenDialog makes the back button behave like the Done button.
        return FullScreenDialog(this, requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before onViewCreated, which wires the buttons through it.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_finish_checkout, container, false
        )
        // Lets data binding observe view-model values only while the view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = finishViewModel
        return binding.root
    }

    override fun onPause() {
        // Sent only on dismissal, not on every pause. Parent listeners re-run onResume when
        // isDismissed is true.
        if (isRemoving) parentFragmentManager.setFragmentResult(Presenter.CHECKOUT_FINISH.name, bundleOf("isDismissed" to true))
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen is tracked again each time it returns.
        sharedViewModel.trackPage(AnalyticsScreenName.CHECKEDOUT_FINISH)
    }

    /**
     * Example: an RFID count of 0 fails takeIf, so two accounts holding 2 and 3 items give 5. With
     * neither count available the result is DEFAULT_INDEX, 0. The ONE and OTHER string keys go to
     * formatCount, and its result is stored in itemCountText.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewItemsButton.setClickListener(ViewItemsClickListener(this))
        binding.doneButton.setClickListener(DoneClickListener(this))
        // Prefer the RFID count (none in the camera checkout); otherwise count every item across all accounts
        finishViewModel.formatCount(
            mapOf(CountCategory.ONE to CheckoutStringKey.CHECKOUT_ITEM_COUNT_ONE.key,
                CountCategory.OTHER to CheckoutStringKey.CHECKOUT_ITEM_COUNT_MANY.key),
            rfidCheckoutViewModel.checkedOutCount.value?.takeIf { it > 0 }
                ?: checkoutViewModel.checkedOutItemsSource.value?.flatMap { it.value }?.size ?: DEFAULT_INDEX
        ).let { finishViewModel.itemCountText.value = it }
    }

    companion object Factory {
        /**
         * Item count used when neither view model supplies one.
         */
        private const val DEFAULT_INDEX = 0
        fun newInstance(presenter: Presenter): FinishCheckoutFragment {
            val fragment = FinishCheckoutFragment()
            val args = Bundle()
            args.putSerializable("presenter", presenter)
            fragment.arguments = args
            return fragment
        }
    }
}
