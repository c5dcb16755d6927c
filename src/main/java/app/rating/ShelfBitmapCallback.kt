/*
 * Callback for a shelf item: a delivered bitmap is ignored, while b shows the dialog's placeholder
 * and sets an icon chosen from the item's bib format.
 */
package app.rating

import android.graphics.Bitmap
import android.view.View
import androidx.core.content.ContextCompat
import com.selsanex.core.datamodels.ShelfRowItem
import com.selsanex.ui.viewhelpers.RatingCommentDialogFragment
import app.ui.util.MaterialTypeIconMapper

internal class ShelfBitmapCallback(
    private val shelfItem: ShelfRowItem,
    private val fragment: RatingCommentDialogFragment
) : r7.d_2<Bitmap> {
    override fun a(data: Bitmap) {}

    override fun b() {
        fragment.binding.placeholderImage.visibility = View.VISIBLE
        // A missing bib format or context leaves the placeholder visible but unchanged.
        val bibFormat = shelfItem.bibData?.bibFormat ?: return
        val binding = fragment.binding
        val context = fragment.context ?: return
        binding.placeholderImage.setImageDrawable(
            ContextCompat.getDrawable(context, MaterialTypeIconMapper.toIconRes(bibFormat))
        )
    }
}
