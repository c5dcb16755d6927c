/*
 * Shows the user's preferred locations as a full-screen dialog whose data-bound layout is tied to
 * PreferredLocationsViewModel. It observes the view model's branch list, error and save-result
 * LiveData, and rebuilds the list adapter on each branch emission. Each row is a BranchViewHolder
 * whose action button opens a per-branch menu through LocationMenuClickHandler, while the add
 * button goes through AddLocationClickListener. A successful save makes the fragment call refresh
 * on the view model, which reloads both lists. When the dialog is being removed, it posts a
 * dismissal result to the parent fragment manager under Presenter.PREFERRED_LOCATION.
 */
package com.selsanex.ui.fragments.settings.interaction.preferredlocations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.BranchData
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.google.android.play.core.appupdate.d_2
import app.adapters.SimpleRecyclerAdapter
import app.databinding.FragmentPreferredLocationsBinding
import app.settings.preferredlocations.AddLocationClickListener
import talroto.BaseHiltFragment as BaseSettingsDialogFragment
import app.settings.preferredlocations.DismissResultListener
import app.strings.LocationKey
import app.ui.util.applyMinSizeToParent
import app.ui.util.setClickListener
import app.ui.util.setTextWithAccessibility
import app.util.applyStyle
import app.util.hasText

class PreferredLocationsFragment : BaseSettingsDialogFragment() {

    /**
     * Public so helper classes given this fragment, such as DeleteLocationHandler, can reach it.
     */
    val viewModel: PreferredLocationsViewModel by viewModels()
    /**
     * Activity-scoped and shared beyond this screen; used here only for page tracking.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels()

    private lateinit var binding: FragmentPreferredLocationsBinding

    override fun getTheme(): Int = R.style.AppTheme_Dialog_FullScreen_HorizontalTransition

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Setting viewLifecycleOwner on the binding lets the layout's expressions observe the view
        // model's LiveData.
        binding = FragmentPreferredLocationsBinding.inflate(layoutInflater, container, false).apply {
            this.viewModel = this@PreferredLocationsFragment.viewModel
            this.lifecycleOwner = viewLifecycleOwner
            toolbar.applyStyle()
            toolbar.setNavigationOnClickListener { dismiss() }
        }
        d_2.D(this)
        return binding.root
    }

    override fun onPause() {
        // Sent only when the dialog is being removed, not on every pause. It is sent before
        // super.onPause().
        if (isRemoving) parentFragmentManager.setFragmentResult(Presenter.PREFERRED_LOCATION.name, bundleOf("isDismissed" to true))
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so returning to the dialog counts as another view.
        sharedViewModel.trackPage(AnalyticsScreenName.PREFERRED_LOCATIONS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each new list replaces the adapter outright rather than updating it, so rows and their
        // numbering are rebuilt from the new list.
        viewModel.branchesLiveData.observe(viewLifecycleOwner, Observer { branches ->
            binding.branchRecyclerView.adapter = SimpleRecyclerAdapter(
                branches,
                R.layout.layout_item_branch
            ) { itemView -> BranchViewHolder(itemView) }
        })

        viewModel.errorMessageData.observe(viewLifecycleOwner, Observer { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        })

        viewModel.saveResultData.observe(viewLifecycleOwner, Observer { saved ->
            if (saved == true) {
                // Only true triggers a reload; false or null is ignored.
                viewModel.refresh()
            }
        })

        // Results posted under PREFERRED_LOCATION_ACTION are handled by DismissResultListener,
        // which is given this fragment.
        setFragmentResultListener(Presenter.PREFERRED_LOCATION_ACTION.name, DismissResultListener(this))

        binding.addPreferredLocationButton.setClickListener(block = AddLocationClickListener(this))
    }

    inner class BranchViewHolder(view: View) : RecyclerView.ViewHolder(view),
        SimpleRecyclerAdapter.ItemBinder<BranchData> {

        private val branchIndexTextView: TextView = ViewCompat.requireViewById(view, R.id.branchIndexTextView)
        private val branchNameTextView: TextView = ViewCompat.requireViewById(view, R.id.branchNameTextView)
        private val branchAddressTextView: TextView = ViewCompat.requireViewById(view, R.id.branchAddressTextView)
        private val branchActionImageButton: ImageButton = ViewCompat.requireViewById(view, R.id.branchActionImageButton)

        override fun bind(data: BranchData) {
            // The position is zero-based, so the first row reads "1.".
            branchIndexTextView.setTextWithAccessibility(contentDescription = null, text = "${absoluteAdapterPosition + 1}.")

            branchNameTextView.setTextWithAccessibility(contentDescription = null, text = data.name.orEmpty())

            branchAddressTextView.apply {
                // Hidden rather than shown empty when the address has no text.
                visibility = if (data.address.hasText()) View.VISIBLE else View.GONE
                setTextWithAccessibility(contentDescription = null, text = data.address.orEmpty())
            }

            branchActionImageButton.apply {
                contentDescription = this@PreferredLocationsFragment.viewModel.getStringOrPlaceholder(LocationKey.PREFERRED_LOCATIONS_ACTIONS.key)

                applyMinSizeToParent()
                // A new handler is set on every bind, so a recycled row always acts on the branch
                // it currently shows.
                setClickListener(
                    block = LocationMenuClickHandler(
                        fragment = this@PreferredLocationsFragment,
                        anchorButton = this,
                        branch = data
                    )
                )
            }
        }
    }
}
