/*
 * Sets a staff list image from a loaded bitmap by scaling it to the card's pixel width with its
 * proportions kept. Only the top part, up to the card height, is shown. A cleared load leaves the
 * view as it is.
 */
package com.selsanex.ui.fragments.mainfragments.home

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.ui.util.KeyboardUtils
import com.selsanex.sandiego.R
import imagetarget.ImageTarget

class StaffListImageTarget(private val holder: HomeFragment.StaffViewHolder) : ImageTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    // Scales the image to the card width and crops it to at most the card height
    override fun onResourceReady(resource: Bitmap) {
        val imageView = holder.itemView.findViewById<ImageView>(R.id.staffListImageView)
        val width = KeyboardUtils.dpToPx(292)
        val height = KeyboardUtils.dpToPx(160)
        val aspectRatio = resource.width.toFloat() / width.toFloat()
        val scaledHeight = (resource.height / aspectRatio).toInt()
        val scaledBitmap = Bitmap.createScaledBitmap(resource, width, scaledHeight, true)
        // The smaller of the two heights is used, so a short image keeps its full scaled height.
        // At 600 px wide, a 900×300 image becomes 600×200 and is shown whole.
        val finalHeight = if (height > scaledHeight) scaledHeight else height
        val cropBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, width, finalHeight)
        imageView?.setImageBitmap(cropBitmap)
    }
}
