package savedsearch

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSavedSearchLayoutBinding
import com.selsanex.core.datamodels.SavedSearch
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel

/**
 * The saved searches the search screen shows before a query: a tap runs the saved search's query.
 * (app.savedsearch.SavedSearchAdapter, with its header and "view all", builds on list delegates not
 * in the build yet.)
 */
class SavedSearchAdapter(private val onSearch: (String) -> Unit) : RecyclerView.Adapter<SavedSearchItemBinding.Holder>() {
    private var items: List<SavedSearch> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(model: SearchViewModel, searches: List<SavedSearch>?) {
        items = searches.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SavedSearchItemBinding.Holder(ItemSavedSearchLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SavedSearchItemBinding.Holder, position: Int) {
        val search = items[position]
        holder.binding.title.text = search.name
        holder.binding.root.setOnClickListener { onSearch(search.query.orEmpty()) }
    }
}
