/*
 * Passes recycler item clicks on to the category listener, and drops them silently when no
 * listener was given.
 */
package app.search.category

import app.recycler.Callback
import com.selsanex.core.datamodels.SearchCategory

class CategoryClickForwarder(private val listener: SearchCategoriesAdapter.CategoryListener?) :
    Callback<SearchCategory> {
    override fun onItemClick(model: SearchCategory) {
        listener?.onCategorySelected(model)
    }
}
