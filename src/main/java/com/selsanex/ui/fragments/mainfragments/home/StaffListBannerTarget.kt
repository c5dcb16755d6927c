/*
 * Fits a loaded bitmap into the staff list banner card. The image is scaled to the card's pixel
 * width with its proportions kept, then cut from the top down to at most the card height.
 */
package com.selsanex.ui.fragments.mainfragments.home

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.ui.util.KeyboardUtils
import com.selsanex.sandiego.R
import imagetarget.ImageTarget

class StaffListBannerTarget(private val holder: HomeFragment.CardViewHolder) : ImageTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {}

    // Scales the image to the card width and crops it to at most the card height
    override fun onResourceReady(resource: Bitmap) {
        val imageView = holder.itemView.findViewById<ImageView>(R.id.staffListImageView)
        val width = KeyboardUtils.dpToPx(292)
        val height = KeyboardUtils.dpToPx(160)
        val aspectRatio = resource.width.toFloat() / width.toFloat()
        val scaledHeight = (resource.height / aspectRatio).toInt()
        val scaledBitmap = Bitmap.createScaledBitmap(resource, width, scaledHeight, true)
        // With a card 600 px wide and 320 px high, a 1200×900 image scales to 600×450 and is
        // cropped to 600×320. A 1200×400 image becomes 600×200 and is not cropped.
        val finalHeight = if (height > scaledHeight) scaledHeight else height
        val cropBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, width, finalHeight)
        imageView?.setImageBitmap(cropBitmap)
    }

}
