/*
 * Shows search results as data-bound cards. The caller replaces items as a whole, and each bind
 * hands the bib to the layout binding and routes the row tap and the availability tap to the
 * SearchBibListener.
 */
package searchadapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSearchCardBinding
import app.search.SearchBibListener
import com.selsanex.core.datamodels.SearchBibData
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel

/**
 * The results of a search: a tap on a row opens the title, a tap on its availability shows the
 * formats' availability.
 */
class SearchResultsAdapter(
    private val listener: SearchBibListener,
    private val viewModel: SearchViewModel
) : RecyclerView.Adapter<SearchResultsAdapter.Holder>() {
    var items: List<SearchBibData> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemSearchCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bib = items[position]
        holder.binding.bib = bib
        // Flushing the binding now keeps a recycled card from showing the previous bib's values
        // until the next frame.
        holder.binding.executePendingBindings()
        // A bib with a null id makes the row tap do nothing.
        holder.binding.root.setOnClickListener { bib.id?.let(listener::onBibIdSelected) }
        holder.binding.availabilityButton.setOnClickListener {
            // Only the first of availableFormats is reported; an empty list leaves the button
            // inert.
            bib.availableFormats.firstOrNull()?.let { listener.onAvailabilitySelected(bib, it) }
        }
    }

    class Holder(val binding: ItemSearchCardBinding) : RecyclerView.ViewHolder(binding.root)
}
