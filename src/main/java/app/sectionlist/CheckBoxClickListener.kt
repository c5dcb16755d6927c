/*
 * On any click, passes its CheckBoxFilter to the holder's callback, if one is set.
 */
package app.sectionlist

import android.view.View

class CheckBoxClickListener(
    private val viewHolder: CheckBoxViewHolder,
    private val filter: CheckBoxFilter
) : (View) -> Unit {
    override fun invoke(view: View) {
        viewHolder.onItemClick?.let { it.onItemClick(filter) }
    }
}
