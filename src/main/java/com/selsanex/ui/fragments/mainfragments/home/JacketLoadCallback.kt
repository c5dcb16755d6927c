/*
 * Calling b replaces the bib's jacket image with the empty-jacket layout. The bitmap passed to a
 * is ignored.
 */
package com.selsanex.ui.fragments.mainfragments.home

import android.graphics.Bitmap
import android.view.View
import com.selsanex.sandiego.R

class JacketLoadCallback(
    val holder: HomeFragment.BibViewHolder
) : r7.d_2<Bitmap> {

    override fun a(result: Bitmap) {
        // no-op
    }

    override fun b() {
        holder.findCachedViewById(R.id.jacketImageView).visibility = View.GONE
        holder.findCachedViewById(R.id.emptyJacketLayout).visibility = View.VISIBLE
    }
}
