package app.searchcategories

import android.view.View
import app.search.category.CategoryViewHolder
import com.selsanex.core.datamodels.SearchCategory

/**
 * A tap on a browse category hands it to the row's callback; without one the tap does nothing.
 */
class SearchCategoryClickListener(
    private val category: SearchCategory,
    private val holder: CategoryViewHolder
) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.clickListener?.onItemClick(category)
    }
}
