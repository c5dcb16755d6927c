/*
 * Wraps one rating row's binding as the item view and keeps the callback that RatingClickListener
 * calls when a rating is submitted.
 */
package app.rating

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CustomRateListRowBinding as RatingItemBinding
import com.selsanex.ui.viewhelpers.RatingViewModel

class RatingViewHolder(
    val binding: RatingItemBinding,
    viewModel: RatingViewModel,
    val listener: RatingCallback?
) : RecyclerView.ViewHolder(binding.root)
