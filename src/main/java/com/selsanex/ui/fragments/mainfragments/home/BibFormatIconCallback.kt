/*
 * Handles a failed image load for a shelf row by revealing the row's icon view and filling it with
 * the drawable mapped from the item's format. A successful load leaves the row untouched.
 */
package com.selsanex.ui.fragments.mainfragments.home

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.util.MaterialTypeIconMapper
import com.selsanex.core.datamodels.ShelfRowItem
import com.selsanex.sandiego.R
import imageloader.ImageLoadListener

class BibFormatIconCallback(private val item: ShelfRowItem, private val holder: HomeFragment.ShelfRowViewHolder, private val fragment: HomeFragment) : ImageLoadListener<Bitmap> {
    override fun onLoaded(resource: Bitmap) {}

    // When the image can't be loaded, show the icon of the item's format instead
    override fun onFailed() {
        // Visibility is set before the format and context checks, so the icon view appears even
        // when no drawable is then put into it.
        holder.itemView.findViewById<ImageView>(R.id.iconImageView)?.isVisible = true
        item.bibData?.bibFormat?.let { bibFormat ->
            fragment.context?.let {
                holder.itemView.findViewById<ImageView>(R.id.iconImageView)?.setImageDrawable(
                    ContextCompat.getDrawable(
                        it,
                        MaterialTypeIconMapper.iconResMap(bibFormat)
                    )
                )
            }
        }
    }
}
