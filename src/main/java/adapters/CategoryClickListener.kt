/*
 * A function-typed click handler that passes its config item to the holder's callback, if the
 * holder has one.
 */
package adapters

import android.view.View
import library.LibraryItems

class CategoryClickListener(private val item: LibraryItems.Config, private val holder: CategoryViewHolder) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.callback?.onItemClick(item)
    }

}
