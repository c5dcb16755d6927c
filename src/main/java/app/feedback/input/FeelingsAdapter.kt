/*
 * Shows feeling options as radio rows, tints each radio with the optional brand color and attaches
 * a click listener built from the view model and the row's option. Each submitted list also
 * rebuilds feelingPositions, which ScrollToSelectedFeelingAction reads to find the selected
 * feeling's row.
 */
package app.feedback.input

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemOptionRowBinding
import app.ui.util.ViewUtils
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.feedback.input.FeedbackInputViewModel
import com.selsanex.ui.viewhelpers.bindingadapters.setColor

class FeelingsAdapter(
    private val tintColor: Int?,
    viewModel: FeedbackInputViewModel
) : ListAdapter<FeedbackFeelingOption, FeelingsAdapter.FeelingViewHolder>(FeelingDiffCallback()) {

    /**
     * This assignment compiles only because the view model implements FeelingSelectionListener.
     */
    private val listener: FeelingSelectionListener = viewModel
    /**
     * Null until a list is submitted, and null again after submitting null. With duplicate ids the
     * last index wins: ids a, b, a map a to 2.
     */
    var feelingPositions: Map<String, Int>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeelingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemOptionRowBinding.inflate(inflater, parent, false)
        return FeelingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FeelingViewHolder, position: Int) {
        val option = getItem(position)
        holder.binding.apply {
            ViewUtils.setText(textView, option.title, null)
            radioButton.isChecked = option.isSelected
            // Passes the brand tint, which may be null, together with the generic dark grey color.
            radioButton.setColor(tintColor, ContextCompat.getColor(radioButton.context, R.color.colorGenericDarkGrey))
            root.setOnClickListener(ActionClickListener(listener, 0, option))
        }
    }

    override fun submitList(list: List<FeedbackFeelingOption>?) {
        super.submitList(list)
        // Maps each option id to its position in the list
        feelingPositions = list?.mapIndexed { index, item -> item.id to index }?.toMap()
    }

    class FeelingViewHolder(val binding: ItemOptionRowBinding) : RecyclerView.ViewHolder(binding.root)

    class FeelingDiffCallback : DiffUtil.ItemCallback<FeedbackFeelingOption>() {
        /**
         * Identity uses the id alone while contents use data class equality, so toggling
         * isSelected rebinds the same row.
         */
        override fun areItemsTheSame(oldItem: FeedbackFeelingOption, newItem: FeedbackFeelingOption): Boolean = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: FeedbackFeelingOption, newItem: FeedbackFeelingOption): Boolean = oldItem == newItem
    }
}
