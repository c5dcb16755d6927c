/*
 * A row holder built on the category item binding's root, which also carries an optional click
 * callback and a primary color string.
 */
package app.search.category

import app.recycler.Callback
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSearchCategoriesLayoutBinding as CategoryItemBinding
import com.selsanex.core.datamodels.SearchCategory

class CategoryViewHolder(
    val binding: CategoryItemBinding,
    val clickListener: Callback<SearchCategory>?,
    val primaryColor: String
) : RecyclerView.ViewHolder(binding.root)
