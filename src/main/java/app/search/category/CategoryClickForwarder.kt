package app.search.category

import adapters.Callback
import com.selsanex.core.datamodels.SearchCategory

class CategoryClickForwarder(private val listener: SearchCategoriesAdapter.CategoryListener?) :
    Callback<SearchCategory> {
    override fun call(model: SearchCategory) {
        // With a null listener, taps on a category do nothing instead of failing.
        listener?.onCategorySelected(model)
    }
}
