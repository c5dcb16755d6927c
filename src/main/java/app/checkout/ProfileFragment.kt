/*
 * Lists the items checked out in this checkout, with the account switch in the toolbar.
 * onCreateView inflates the layout and the account menu. onViewCreated then feeds ToolbarObserver
 * from both checkout view models' item lists (kind 0), the avatar initials (kind 1) and the shared
 * flag (kind 2). Each call to refresh picks the list and builds a new adapter. Both checkout view
 * models belong to the parent fragment, so this screen works only as that fragment's child.
 */
package app.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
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
import com.selsanex.ui.fragments.shared.SharedViewModel
import talroto.BaseHiltFragment

/**
 * The items checked out in this checkout (the finish screen's "view items"): those of the RFID
 * checkout, else the current account's from the camera / typed checkout, with the summary line, and
 * the account in its toolbar (ToolbarObserver).
 */
class ProfileFragment : BaseHiltFragment() {
    /**
     * Set in onCreateView; refresh reads it, so calling refresh before that throws.
     */
    lateinit var binding: FragmentDisplayCheckedOutItemsBinding
    val displayItemsViewModel: DisplayCheckedOutItemsViewModel by viewModels()
    /**
     * A Lazy of the activity-wide view model, not the model itself, hence the .value in
     * onViewCreated.
     */
    @JvmField val sharedViewModel = activityViewModels<SharedViewModel>()
    /**
     * Shared with the parent fragment; requireParentFragment throws IllegalStateException if this
     * fragment has no parent fragment.
     */
    private val checkoutViewModel by viewModels<CheckoutViewModel>({ requireParentFragment() })
    private val rfidCheckoutViewModel by viewModels<RFIDCheckoutViewModel>({ requireParentFragment() })

    override fun getTheme() = R.style.AppTheme_Dialog_FullScreen

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDisplayCheckedOutItemsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = displayItemsViewModel
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        // getSwitchItem depends on this menu; without it, findItem finds no switch item.
        binding.toolbar.inflateMenu(R.menu.account_switch_menu)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        checkoutViewModel.checkedOutItemsByAccount.observe(viewLifecycleOwner, ToolbarObserver(this, 0))
        rfidCheckoutViewModel.checkedOutItems.observe(viewLifecycleOwner, ToolbarObserver(this, 0))
        displayItemsViewModel.avatarInitials.observe(viewLifecycleOwner, ToolbarObserver(this, 1))
        sharedViewModel.value.flag.observe(viewLifecycleOwner, ToolbarObserver(this, 2))
    }

    /**
     * findItem returns null when the menu lacks the item, and the non-null return type then throws
     * a NullPointerException.
     */
    fun getSwitchItem(toolbar: Toolbar): MenuItem = toolbar.menu.findItem(R.id.action_switch)

    /**
     * Null when the switch item has no action view.
     */
    fun getInitialsView(toolbar: Toolbar): TextView? = getSwitchItem(toolbar).actionView?.findViewById(R.id.initials)

    /** Lists the items checked out (again), with the summary line. */
    fun refresh() {
        // A null or empty RFID list falls back to the camera checkout's lists by account. If the
        // RFID list is empty, the map is {42: [a, b, c]} and the current user is 42, three items
        // show. A null map or an absent user gives an empty list.
        displayItemsViewModel.checkedOutItems = rfidCheckoutViewModel.checkedOutItems.value.orEmpty().ifEmpty {
            checkoutViewModel.checkedOutItemsSource.value?.get(displayItemsViewModel.sharedPreferenceStorage.currentUserId).orEmpty()
        }
        displayItemsViewModel.updateItemCountText(displayItemsViewModel.checkedOutItems.size)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The due-date label is looked up once per refresh and shared by every row of the new
        // adapter.
        binding.recyclerView.adapter = ItemsAdapter(displayItemsViewModel.checkedOutItems, displayItemsViewModel.getStringOrPlaceholder(CheckoutStringKey.CHECKOUT_LIST_DUE_DATE_LABEL.key))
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
            // With a null due date, the row shows only the label and a trailing space.
            holder.binding.dueDate.text = "$dueDateLabel ${items[position].dueDate.orEmpty()}"
        }
    }

    companion object {
        const val REQUEST_CODE = 1
    }
}
