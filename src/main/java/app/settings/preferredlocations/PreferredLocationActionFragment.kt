/*
 * Presents a full-screen dialog that lists branches and applies the LocationAction it was created
 * with to whichever branch the user taps. It works through a PreferredLocationsViewModel owned by
 * its parent fragment: filteredBranchesData drives the list and the empty state, branchesLiveData
 * refills the view model's branches list, and each tap calls applyBranchAction. The action travels
 * in the arguments bundle from newInstance and is read back only when a row is tapped.
 */
package app.settings.preferredlocations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BaseRecyclerAdapter
import app.databinding.FragmentPreferredLocationActionBinding
import app.util.isNotNullOrEmpty
import app.ui.util.applyText
import app.ui.util.bindViewModel
import app.ui.util.setOnClick
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.BranchData
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.settings.interaction.preferredlocations.PreferredLocationsViewModel
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.google.android.play.core.appupdate.d_2
import talroto.BaseHiltFragment as BaseDialogFragment

class PreferredLocationActionFragment : BaseDialogFragment() {

    companion object {
        /**
         * Stores action and presenter under fixed keys; BranchViewHolder reads the action back
         * with the same key, so renaming only one side leaves taps doing nothing.
         */
        fun newInstance(
            action: LocationAction,
            presenter: Presenter
        ): PreferredLocationActionFragment {
            return PreferredLocationActionFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("action", action)
                    putSerializable("presenter", presenter)
                }
            }
        }
    }

    /**
     * Scoped to the parent fragment rather than to this dialog, so it outlives the dialog;
     * requireParentFragment throws unless the dialog was shown as a child, which
     * AddLocationClickListener does through childFragmentManager.
     */
    val preferredLocationsViewModel by viewModels<PreferredLocationsViewModel>({ requireParentFragment() })
    private val sharedViewModel by activityViewModels<SharedViewModel>()
    private lateinit var binding: FragmentPreferredLocationActionBinding
    private var branches: List<BranchData>? = null
    override fun getTheme(): Int = R.style.AppTheme_Dialog_FullScreen_HorizontalTransition

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPreferredLocationActionBinding.inflate(layoutInflater, container, false)
        binding.viewModel = preferredLocationsViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        d_2.D(this)
        return binding.root
    }

    override fun onPause() {
        // Runs on every pause, not only on dismissal, and before super, so saveResult is true
        // whenever the dialog leaves the foreground.
        preferredLocationsViewModel.saveResult.value = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        sharedViewModel.trackPage(AnalyticsScreenName.LOCATION_SELECTION)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        preferredLocationsViewModel.filteredBranchesData.observe(viewLifecycleOwner) {
            // Each emission shows the empty state for an empty list and swaps in a new adapter
            // built from the list instead of updating the old one.
            binding.emptyState.isVisible = it.isEmpty()
            binding.searchResults.adapter = ActionLocationsAdapter(this, it)
        }
        preferredLocationsViewModel.branchesLiveData.observe(viewLifecycleOwner) {
            // Clears the list before adding, so each emission replaces the view model's branches
            // list rather than appending to it.
            preferredLocationsViewModel.branches.clear()
            branches?.let { branch -> preferredLocationsViewModel.branches.addAll(branch) }
            preferredLocationsViewModel.branches.addAll(it)
        }
    }

    inner class BranchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        BaseRecyclerAdapter.ItemHolder {
        override fun bind(item: Any) {
            val data = item as BranchData
            // The index label and the action button are hidden in this dialog, so only the name
            // and, when present, the address show.
            ViewCompat.requireViewById<TextView>(itemView, R.id.branchIndexTextView).apply {
                isVisible = false
            }
            val branchNameTextView = ViewCompat.requireViewById<TextView>(itemView, R.id.branchNameTextView)
            branchNameTextView.applyText(data.name.orEmpty(), null)
            ViewCompat.requireViewById<TextView>(itemView, R.id.branchAddressTextView).apply {
                // Null and empty addresses both hide the line, and orEmpty keeps a null address
                // from reaching applyText.
                isVisible = data.address.isNotNullOrEmpty()
                applyText(data.address.orEmpty(), null)
            }
            ViewCompat.requireViewById<ImageButton>(itemView, R.id.branchActionImageButton).apply {
                isVisible = false
            }
            ViewCompat.requireViewById<ConstraintLayout>(itemView, R.id.mainLayout).apply {
                bindViewModel(preferredLocationsViewModel)
                setOnClick {
                    // The action is read at tap time, and the tap does nothing if arguments are
                    // missing or hold no LocationAction; a dialog opened by
                    // AddLocationClickListener calls applyBranchAction(ADD, branch).
                    val action = arguments?.getSerializable("action") as? LocationAction
                    if (action != null) {
                        preferredLocationsViewModel.applyBranchAction(action, data)
                    }
                }
            }
        }
    }
}
