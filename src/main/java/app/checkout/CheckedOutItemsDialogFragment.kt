package app.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentDisplayCheckedOutItemsBinding
import app.databinding.ItemCheckedOutBinding
import app.strings.CheckoutStringKey
import com.selsanex.core.datamodels.CheckedOutItem
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.checkout.CheckoutViewModel
import com.selsanex.ui.fragments.checkout.DisplayCheckedOutItemsViewModel
import com.selsanex.ui.fragments.checkout.rfidcheckout.checkout.RFIDCheckoutViewModel
import talroto.BaseHiltFragment

/**
 * The items checked out in this checkout (the finish screen's "view items"): those of the RFID
 * checkout, else the current account's from the camera / typed checkout, with the summary line.
 */
class CheckedOutItemsDialogFragment : BaseHiltFragment() {
    private lateinit var binding: FragmentDisplayCheckedOutItemsBinding
    private val displayViewModel: DisplayCheckedOutItemsViewModel by viewModels()
    private val checkoutViewModel by viewModels<CheckoutViewModel>({ requireParentFragment() })
    private val rfidCheckoutViewModel by viewModels<RFIDCheckoutViewModel>({ requireParentFragment() })

    override fun getTheme() = R.style.AppTheme_Dialog_FullScreen

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDisplayCheckedOutItemsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = displayViewModel
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        displayViewModel.checkedOutItems = rfidCheckoutViewModel.checkedOutItems.value.orEmpty().ifEmpty {
            checkoutViewModel.checkedOutItemsSource.value?.get(displayViewModel.sharedPreferenceStorage.currentUserId).orEmpty()
        }
        displayViewModel.updateItemCountText(displayViewModel.checkedOutItems.size)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = ItemsAdapter(displayViewModel.checkedOutItems, displayViewModel.getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_LIST_DUE_DATE_LABEL.key))
        binding.invalidateAll()
    }

    private class ItemsAdapter(private val items: List<CheckedOutItem>, private val dueDateLabel: String) :
        RecyclerView.Adapter<ItemsAdapter.Holder>() {
        class Holder(val binding: ItemCheckedOutBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemCheckedOutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.title.text = items[position].title
            holder.binding.dueDate.text = "$dueDateLabel ${items[position].dueDate.orEmpty()}"
        }
    }
}
