/*
 * Turns a list of untyped items into four kinds of row, picked by each item's runtime type in
 * getItemViewType. onCreateViewHolder builds the view for that type, and onBindViewHolder fills
 * it. Taps go out through ShelfItemClickListener. ListAdapter compares list updates using Diff.
 */
package shelves

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemMyShelvesLayoutBinding
import app.databinding.ItemShelvesSectionHeaderLayoutBinding
import com.selsanex.core.datamodels.BibsData
import com.selsanex.core.datamodels.ShelfRowItem
import com.selsanex.ui.fragments.mainfragments.shelves.MyShelvesViewModel

/**
 * The My Shelves list: headers, shelf rows (title and count; a tap opens the shelf's page), dividers,
 * and a carousel of titles (a tap opens the title's page).
 */
class ShelvesListAdapter(
    private val viewModel: MyShelvesViewModel,
    private val shelfTitles: Map<String, String>,
    private val listener: ShelfItemClickListener
) : ListAdapter<Any, RecyclerView.ViewHolder>(Diff) {

    interface ShelfItemClickListener {
        fun onShelfItemClicked(item: ShelfItem)
        fun onBibsSelected(bibsData: BibsData)
    }

    /**
     * shelfRow is set only for shelf rows; every other holder keeps just its plain view.
     */
    class Holder(view: View, val shelfRow: ItemMyShelvesLayoutBinding? = null) : RecyclerView.ViewHolder(view)

    /**
     * Any item that is not a header, link or carousel is drawn as a divider.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ShelfItem.Header -> HEADER
        is ShelfItem.Link -> SHELF
        is ShelfItem.Carousel -> CAROUSEL
        else -> DIVIDER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Unknown view types fall through to a blank view one pixel high, which serves as the
        // divider.
        return when (viewType) {
            HEADER -> Holder(ItemShelvesSectionHeaderLayoutBinding.inflate(inflater, parent, false).root)
            SHELF -> ItemMyShelvesLayoutBinding.inflate(inflater, parent, false).let { Holder(it.root, it) }
            // The carousel starts as an empty horizontal row; its entries are added at bind time.
            CAROUSEL -> Holder(LinearLayout(parent.context).apply { orientation = LinearLayout.HORIZONTAL })
            else -> Holder(View(parent.context).apply { minimumHeight = 1 })
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        // Dividers have no branch here, since there is nothing to bind.
        when (val item = getItem(position)) {
            is ShelfItem.Header -> (view as TextView).text = item.title
            is ShelfItem.Link -> (holder as Holder).shelfRow?.let {
                it.titleText.text = item.title
                it.countText.text = item.count.toString()
                view.setOnClickListener { listener.onShelfItemClicked(item) }
            }
            is ShelfItem.Carousel -> (view as LinearLayout).let { row ->
                row.removeAllViews()
                // The row was emptied just before this, because a recycled holder still holds the
                // previous carousel's views. Entries that are not ShelfRowItem are skipped.
                item.items.filterIsInstance<ShelfRowItem>().forEach { shelfRow ->
                    row.addView(TextView(row.context).apply {
                        // Missing bib data or brief info gives an empty title.
                        text = shelfRow.bibsData?.briefInfo?.title.orEmpty()
                        setPadding(16, 16, 16, 16)
                        // A tap on an entry without bib data does nothing.
                        setOnClickListener { shelfRow.bibsData?.let(listener::onBibsSelected) }
                    })
                }
            }
        }
    }

    private object Diff : DiffUtil.ItemCallback<Any>() {
        /**
         * Two links with the same title count as the same row. When equals still tells them apart,
         * that row is rebound in place rather than removed and inserted.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            oldItem == newItem || (oldItem is ShelfItem.Link && newItem is ShelfItem.Link && oldItem.title == newItem.title)

        @android.annotation.SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }

    /**
     * View type ids shared by getItemViewType and onCreateViewHolder.
     */
    companion object {
        const val HEADER = 0
        const val SHELF = 1
        const val DIVIDER = 2
        const val CAROUSEL = 3
    }
}
