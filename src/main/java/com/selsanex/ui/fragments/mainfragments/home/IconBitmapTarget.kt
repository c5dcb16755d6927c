/*
 * When a receives a bitmap, it makes the icon view INVISIBLE, which keeps its layout space, and
 * shows the prepared bitmap in the image view. j does nothing.
 */
package com.selsanex.ui.fragments.mainfragments.home

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.selsanex.sandiego.R
import extensions.prepare

class IconBitmapTarget(
    val holder: HomeFragment.ShelfRowViewHolder
) : s7.c_2<Bitmap>() {

    override fun a(bitmap: Bitmap) {
        holder.findCachedViewById(R.id.iconImageView).visibility = View.INVISIBLE
        (holder.findCachedViewById(R.id.imageView) as ImageView).setImageBitmap(bitmap.prepare())
    }

    override fun j(placeholder: Drawable?) {
        // no-op
    }
}
