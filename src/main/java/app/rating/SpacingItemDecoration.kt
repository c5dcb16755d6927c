/*
 * Gives every RecyclerView item the same fixed offsets, in pixels, on all four sides.
 */
package app.rating

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    val top: Int,
    val left: Int,
    val right: Int,
    val bottom: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Inside apply, the Rect's own top, left, right and bottom shadow the decoration's
        // properties. Each right-hand side is therefore qualified with this@SpacingItemDecoration,
        // and the unqualified bottom on the left is the Rect's field.
        outRect.apply {
            bottom = this@SpacingItemDecoration.bottom
            this.top = this@SpacingItemDecoration.top
            this.right = this@SpacingItemDecoration.right
            this.left = this@SpacingItemDecoration.left
        }
    }
}
