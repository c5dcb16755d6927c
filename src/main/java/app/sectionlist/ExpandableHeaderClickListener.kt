/*
 * On any click, hands its ExpandableSectionHeader to the holder's callback; a null callback means
 * the click is ignored.
 */
package app.sectionlist

import android.view.View

class ExpandableHeaderClickListener(
    private val viewHolder: ExpandableSectionHeaderViewHolder,
    private val header: ExpandableSectionHeader
) : (View) -> Unit {
    override fun invoke(view: View) {
        viewHolder.onItemClick?.let { it.onItemClick(header) }
    }
}
