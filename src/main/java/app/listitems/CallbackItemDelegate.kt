package app.listitems

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSectionHeaderBinding
import app.databinding.ItemSwitchFilterBinding
import app.recycler.BindingAdapter
import app.recycler.Callback
import app.sectionlist.ItemViewHolder
import app.sectionlist.SectionHeader
import app.sectionlist.SwitchFilter
import app.sectionlist.SwitchFilterViewHolder
import app.ui.util.ViewUtils
import app.util.format
import com.selsanex.sandiego.R

/**
 * Two row kinds of the filter lists: 5 a filter with a switch (a tap reports it to the callback),
 * any other kind, without a callback, a plain section header with its count.
 * The list's view type is the row's layout, so a kind number another delegate of the same list
 * also uses (the search filter list's check rows are 1 too) keeps its own entry.
 */
class CallbackItemDelegate private constructor(itemClass: Class<*>, callback: Callback<*>?) :
    BindingAdapter<Any>(itemClass as Class<Any>, callback) {

    constructor(callback: Callback<*>?, viewType: Int) : this(if (viewType == 5) SwitchFilter::class.java else SectionHeader::class.java, callback)

    constructor(viewType: Int) : this(SectionHeader::class.java, null)

    val viewType: Int get() = getLayoutId()

    override fun getLayoutId(): Int = if (itemClass == SwitchFilter::class.java) R.layout.item_filter_switch else R.layout.item_section_header

    override fun createViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (itemClass == SwitchFilter::class.java) {
            SwitchFilterViewHolder(ItemSwitchFilterBinding.inflate(inflater, parent, false), callback as Callback<SwitchFilter>?)
        } else {
            ItemViewHolder(ItemSectionHeaderBinding.inflate(inflater, parent, false))
        }
    }

    override fun bindViewHolder(item: Any, holder: RecyclerView.ViewHolder) {
        if (item is SwitchFilter) {
            holder as SwitchFilterViewHolder
            holder.binding.setFilter(item)
            // Set on each bind, so a recycled row reports the filter it now shows.
            ViewUtils.setClickListener(holder.binding.root) { holder.onItemClick?.onItemClick(item) }
            holder.binding.executePendingBindings()
        } else {
            item as SectionHeader
            (holder as ItemViewHolder).binding.apply {
                header = item
                text = (if (item.totalCount > 0) listOf(item.title, item.totalCount.toString()) else listOf(item.title)).format()
                sectionTitle = item.title
                executePendingBindings()
            }
        }
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when (oldItem) {
        is SwitchFilter -> oldItem.itemId == (newItem as SwitchFilter).itemId
        else -> (oldItem as SectionHeader).id == (newItem as SectionHeader).id
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
