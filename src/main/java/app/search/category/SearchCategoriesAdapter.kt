/*
 * A delegating adapter with one SectionAdapter, keyed by its own viewType, which gets the title
 * and a forwarder; item clicks go to CategoryListener, or nowhere when it is null.
 */
package app.search.category

import app.recycler.DelegatingAdapter
import app.sectionlist.SectionAdapter
import com.selsanex.core.datamodels.SearchCategory

class SearchCategoriesAdapter(
    title: String,
    categoryClickListener: SearchCategoriesAdapter.CategoryListener?
) : DelegatingAdapter(
    mapOf(
        SectionAdapter(
            title,
            CategoryClickForwarder(categoryClickListener),
            1
        ).let { it.viewType to it }
    )
) {
    fun interface CategoryListener {
        fun onCategorySelected(category: SearchCategory)
    }
}
