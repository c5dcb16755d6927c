/*
 * Delegate for the divider rows of a filter list: it inflates item_section_divider, binds nothing,
 * and treats any two items it compares as the same unchanged row.
 */
package app.listitems

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSectionDividerBinding
import app.recycler.BindingAdapter
import app.sectionlist.BaseViewHolder
import app.ui.items.SectionDivider
import com.selsanex.sandiego.R

/** A row with nothing to bind and no click: the divider between two sections of a filter list. */
class PlainItemDelegate(val viewType: Int) : BindingAdapter<Any>(SectionDivider::class.java, null) {

    override fun getLayoutId(): Int = R.layout.item_section_divider

    /**
     * The parent's context gives the inflater the list's theme, and attaching later lets the
     * RecyclerView add the row itself.
     */
    override fun createViewHolder(parent: RecyclerView): RecyclerView.ViewHolder =
        BaseViewHolder(ItemSectionDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Nothing to bind, since the divider layout shows no data.
     */
    override fun bindViewHolder(item: Any, holder: RecyclerView.ViewHolder) = Unit

    /**
     * Any two items given here match, so a diff keeps divider rows instead of removing and
     * reinserting them.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = true

    /**
     * Contents never differ, so a divider row is never rebound after a diff.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = true
}
