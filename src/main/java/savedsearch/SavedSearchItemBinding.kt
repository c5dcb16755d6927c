/*
 * Drives saved-search rows in a BindingAdapter list. createViewHolder inflates the row layout into
 * a Holder, bindViewHolder fills in the title and sends both taps to the listener, each carrying
 * that row's SavedSearch, and the two comparison methods let the list tell a moved row from a
 * changed one.
 */
package savedsearch

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSavedSearchLayoutBinding
import app.recycler.BindingAdapter
import com.selsanex.core.datamodels.SavedSearch
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchViewModel

/**
 * A row of the saved-searches screen: its name runs the search, its button opens the actions.
 */
class SavedSearchItemBinding(
    private val model: SavedSearchViewModel,
    private val listener: SavedSearchListAdapter.ItemActionListener
) : BindingAdapter<SavedSearch>(SavedSearch::class.java, null) {
    val viewType: Int = 0

    override fun getLayoutId(): Int = R.layout.item_saved_search_layout

    override fun createViewHolder(parent: RecyclerView): RecyclerView.ViewHolder =
        Holder(ItemSavedSearchLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(item: Any, holder: RecyclerView.ViewHolder) {
        // The adapter passes the item and the holder untyped, so these casts expect only
        // SavedSearch items and this binding's Holder; any other type throws ClassCastException.
        val search = item as SavedSearch
        val binding = (holder as Holder).binding
        binding.title.text = search.name
        // Both click lambdas are set again on every bind and capture the current search, so a
        // recycled holder reports the item now bound to it.
        binding.root.setOnClickListener { listener.onItemAction(search, SavedSearchAction.RUN_SEARCH) }
        binding.actionsButton.setOnClickListener { listener.onItemAction(search, SavedSearchAction.OPEN_ACTIONS) }
    }

    /**
     * Identity is the id alone, so an edited search keeps its row; areContentsTheSame then uses
     * SavedSearch's equals to decide whether the row is redrawn.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = (oldItem as SavedSearch).id == (newItem as SavedSearch).id

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    class Holder(val binding: ItemSavedSearchLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
