/*
 * Adapts a single-type list for RecyclerView. The viewType fixed at construction decides whether
 * rows are expandable section headers or search category buttons, and every override branches on
 * it. Creation inflates the matching binding and gives the holder the shared callback, cast to
 * that item type. Binding fills the row, applies primaryColor and attaches a new click listener
 * for each item. Diffing compares headers by equality and id, and categories by title and
 * equality.
 */
package app.sectionlist

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.recycler.BindingAdapter
import app.recycler.Callback
import app.databinding.ItemExpandableSectionHeaderBinding
import app.databinding.ItemSearchCategoriesLayoutBinding
import app.searchcategories.SearchCategoryClickListener
import app.search.category.CategoryViewHolder as SearchCategoryViewHolder
import app.ui.util.ViewUtils
import com.selsanex.core.datamodels.SearchCategory
import com.selsanex.sandiego.R

class SectionAdapter(
    val primaryColor: String,
    override val callback: Callback<*>?,
    val viewType: Int,
) : BindingAdapter<Any>(
    if (viewType != 1) {
        ExpandableSectionHeader::class.java
    } else {
        SearchCategory::class.java
    },
    callback
) {
    // Two categories with the same title count as the same item even if other fields differ.
    // Headers must be fully equal, so a change in isExpanded or totalCount makes a different item.
    override fun areItemsTheSame(item1: Any, item2: Any): Boolean {
        val result = when (viewType) {
            0 ->
                (item1 as ExpandableSectionHeader) == (item2 as ExpandableSectionHeader)
            else ->
                (item1 as SearchCategory).title == (item2 as SearchCategory).title
        }
        return result
    }

    // For headers, matching ids mean equal contents; for categories, every data class field is
    // compared.
    override fun areContentsTheSame(item1: Any, item2: Any): Boolean =
        when (viewType) {
            0 ->
                (item1 as ExpandableSectionHeader).id == (item2 as ExpandableSectionHeader).id
            else ->
                (item1 as SearchCategory) == (item2 as SearchCategory)
        }

    override fun bindViewHolder(item: Any, viewHolder: RecyclerView.ViewHolder) {
        when (viewType) {
            // The listener is rebuilt on every bind so that a recycled row reports the header it
            // shows now. executePendingBindings applies the binding values right away instead of
            // on the next frame.
            0 -> with(viewHolder as ExpandableSectionHeaderViewHolder) {
                val header = item as ExpandableSectionHeader
                binding.header = header
                ViewUtils.setOnClickListener(
                    binding.root,
                    ExpandableHeaderClickListener(viewHolder, header)
                )
                binding.primaryColor = primaryColor
                binding.executePendingBindings()
            }
            else -> with(viewHolder as SearchCategoryViewHolder) {
                val searchCategory = item as SearchCategory
                binding.primaryColor = primaryColor
                binding.button.text = searchCategory.title
                binding.button.setOnClickListener(
                    SearchCategoryClickListener(
                        searchCategory,
                        viewHolder
                    )
                )
                binding.executePendingBindings()
            }
        }
    }

    // The cast is unchecked, so a callback of another type fails only when it is called. A null
    // callback gives rows that ignore taps.
    override fun createViewHolder(parent: RecyclerView): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> ExpandableSectionHeaderViewHolder(
                ItemExpandableSectionHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                ),
                callback as Callback<ExpandableSectionHeader>?
            )
            else -> SearchCategoryViewHolder(
                ItemSearchCategoriesLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                ),
                callback as Callback<SearchCategory>?,
                primaryColor,
            )
        }

    // The layout follows the same rule: 0 is the header layout, and any other value is the
    // category layout.
    override fun getLayoutId(): Int = when (viewType) {
        0 -> R.layout.item_expandable_section_header
        else -> R.layout.item_search_categories_layout
    }
}
