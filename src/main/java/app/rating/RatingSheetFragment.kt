/*
 * Shows a bottom sheet of rating choices for one shelf row. onCreateView preselects the rating
 * that matches the row's user rating and publishes the row to the view model. onViewCreated wires
 * the list adapter, whose taps go to RatingSheetListener, and subscribes to the view model's live
 * data. Any dismissal hands the view model's row back to ratingCallback.
 */
package app.rating

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsanex.core.datamodels.ShelfRowItem
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.selsanex.ui.viewhelpers.RatingViewModel
import analytics.AnalyticsEvent2 as AnalyticsEvent
import analytics.AnalyticsTracker
import app.databinding.RateSheetLayoutBinding as RecyclerBinding
import app.ui.util.ButtonStyler
import app.ui.util.StatusTone
import app.ui.util.ViewUtils

class RatingSheetFragment  : HiltBottomSheetFragment() {

    /**
     * Exposed as a plain Java field; when it is null, dismissal notifies no one.
     */
    @JvmField
    var ratingCallback: RatingCallback? = null
    lateinit var binding: RecyclerBinding

    /**
     * Read here only in onCreateView, so a later change does not redo the preselection.
     */
    @JvmField
     var shelfRowItem: ShelfRowItem? = null
    val viewModel: RatingViewModel by viewModels()
    private val sharedViewModel: SharedViewModel by viewModels()
    /**
     * Assigned in onViewCreated, so calling refresh() before then throws.
     */
    lateinit var ratingAdapter: RatingListAdapter

    fun showMessage(message: String, tone: StatusTone) {
        // Shows nothing when the dialog or its window is absent, since each step is a safe call.
        dialog?.window?.decorView?.let { ViewUtils.showStatusMessage(it, message, tone) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerBinding.inflate(layoutInflater, parent, false)
        // The title is taken once from the current value; later changes to lazyRatingFormat don't
        // update it here.
        binding.setTitle(viewModel.lazyRatingFormat.value)
        shelfRowItem?.let { item ->
            item.userRating?.let { userRating ->
                val rate = userRating.toFloat()
                // userRating is converted to Float so it can be compared with each model's rate,
                // so a user rating of 4 matches rate 4.0f. The reset runs before the copy below is
                // taken.
                viewModel.resetSelection()
                // Preselect the rating the user already gave this item
                val ratings = (viewModel.mutableRatings.value ?: emptyList()).toMutableList()
                val index = ratings.indexOfFirst { it.rate == rate }
                // When no model has that rate (index -1), nothing is preselected and the live list
                // is left as it is.
                if (index != -1) {
                    viewModel.selectedIndex = index
                    // The copy is a new list holding the same model objects, so this flag is set
                    // on the shared model. Assigning the new list then notifies observers.
                    ratings[index].isSelected = true
                    viewModel.mutableRatings.value = ratings
                }
            }
            // The row is published even when it has no user rating.
            viewModel.mutableShelfRow.value = item
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        // Runs on every dismissal, including the action button's dismiss(), and passes the view
        // model's row rather than this fragment's field.
        ratingCallback?.onItemSelected(viewModel.shelfRowItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AnalyticsTracker.track(AnalyticsEvent.ACTION_SHEET_OPENED, requireContext())
        binding.actionButton.apply {
            ButtonStyler.applyMinSize(this)

            setOnClickListener { dismiss() }
        }
        binding.recyclerView.apply {
            val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            // If the drawable can't be resolved, no divider is added at all.
            androidx.core.content.ContextCompat.getDrawable(context, R.drawable.list_divider)
                ?.let {
                    divider.setDrawable(it)
                    addItemDecoration(divider)
                }
            ratingAdapter = RatingListAdapter(viewModel, RatingSheetListener(this@RatingSheetFragment))
            layoutManager = LinearLayoutManager(requireContext())
            adapter = ratingAdapter
        }
        // Observers are bound to viewLifecycleOwner and stop when the view is destroyed.
        // The list is set sorted and rebound whole, because selection flags are changed inside
        // the existing models.
        viewModel.ratings.observe(viewLifecycleOwner, RatingEventObserver(this, 0))

        viewModel.shelfRow.observe(viewLifecycleOwner, ShelfRowObserver(this, 0))
        viewModel.selectedRating.observe(viewLifecycleOwner, RatingModelObserver(this, 0))
        viewModel.title.observe(viewLifecycleOwner, RatingModelObserver(this, 1))
        viewModel.rating.observe(viewLifecycleOwner, ShelfRowObserver(this, 1))
        viewModel.text.observe(viewLifecycleOwner, ShelfRowObserver(this, 2))
        viewModel.selection.observe(viewLifecycleOwner, RatingEventObserver(this, 2))
        viewModel.message.observe(viewLifecycleOwner, RatingEventObserver(this, 1))

    }
    /** Rebinds the rating rows, after the host changed the view model's row. */
    fun refresh() = ratingAdapter.notifyDataSetChanged()

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
