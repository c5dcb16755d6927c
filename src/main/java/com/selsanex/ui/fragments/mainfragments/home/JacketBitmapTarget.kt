package com.selsanex.ui.fragments.mainfragments.home

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.selsanex.sandiego.R
import extensions.isEmpty
import extensions.prepare

class JacketBitmapTarget(
    val holder: HomeFragment.BibViewHolder
) : s7.c_2<Bitmap>() {

    /**
     * The jacket image and the empty-jacket layout are switched together, so only one of them is
     * visible: an empty (1×1) jacket shows the empty-jacket layout.
     */
    override fun a(bitmap: Bitmap) {
        if (!bitmap.isEmpty()) {
            holder.findCachedViewById(R.id.jacketImageView).visibility = View.VISIBLE
            holder.findCachedViewById(R.id.emptyJacketLayout).visibility = View.GONE
            (holder.findCachedViewById(R.id.jacketImageView) as ImageView).setImageBitmap(bitmap.prepare())
        } else {
            holder.findCachedViewById(R.id.jacketImageView).visibility = View.GONE
            holder.findCachedViewById(R.id.emptyJacketLayout).visibility = View.VISIBLE
        }
    }

    /**
     * The placeholder is ignored, and the views keep their current state.
     */
    override fun j(placeholder: Drawable?) {
        // no-op
    }
}
