/*
 * Lists suggestions as data-bound rows. The caller swaps items as a whole, each bind sets the
 * suggestion on the binding, and a tap sends its query string to onBibSelected.
 */
package searchadapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSuggestionRowBinding
import app.search.SearchBibListener
import com.selsanex.core.datamodels.Suggestion

/**
 * The suggestions while typing: a tap searches for the suggestion.
 */
class SearchSuggestionsAdapter(private val listener: SearchBibListener) : RecyclerView.Adapter<SearchSuggestionsAdapter.Holder>() {
    var items: List<Suggestion> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemSuggestionRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val suggestion = items[position]
        holder.binding.suggestion = suggestion
        // Applied at once, so a recycled row never shows an earlier suggestion for a frame.
        holder.binding.executePendingBindings()
        // The lambda captures this position's suggestion, and rebinding replaces it, so a recycled
        // row reports its current query.
        holder.binding.root.setOnClickListener { listener.onBibSelected(suggestion.query) }
    }

    class Holder(val binding: ItemSuggestionRowBinding) : RecyclerView.ViewHolder(binding.root)
}
