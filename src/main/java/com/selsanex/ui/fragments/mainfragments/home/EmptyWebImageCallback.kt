/*
 * Handles a failed card image load by turning the landscape empty-resources drawable into a bitmap
 * and setting it on the card's image view. A bitmap drawable is reused or rescaled to its
 * intrinsic size. Any other drawable is rendered into a fresh ARGB_8888 bitmap of that size.
 * Nothing happens if the fragment has no context or the drawable can't be loaded.
 */
package com.selsanex.ui.fragments.mainfragments.home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.selsanex.sandiego.R
import imageloader.ImageLoadListener

class EmptyWebImageCallback(private val fragment: HomeFragment, private val holder: HomeFragment.CardViewHolder) : ImageLoadListener<Bitmap> {
    override fun onLoaded(resource: Bitmap) {}

    // When the image can't be loaded, show the empty web resources placeholder instead
    override fun onFailed() {
        fragment.context?.let { context ->
            ContextCompat.getDrawable(context, R.drawable.ic_empty_web_resources_landscape)?.let { drawable ->
                val bitmap = drawable.intrinsicWidth.let { width ->
                    drawable.intrinsicHeight.let { height ->
                        if (drawable is BitmapDrawable) {
                            drawable.bitmap?.let {
                                // The stored bitmap is reused only when it already matches the
                                // intrinsic size, so a 400×200 bitmap with a 400×200 intrinsic
                                // size stays as it is, while any mismatch is rescaled. A null
                                // stored bitmap yields null, and the image view is then left
                                // unchanged.
                                if (width == drawable.bitmap.width && height == drawable.bitmap.height) {
                                    drawable.bitmap
                                } else {
                                    Bitmap.createScaledBitmap(drawable.bitmap, width, height, true)
                                }
                            }
                        } else {
                            // The current bounds are saved so they can be restored after drawing
                            // at full intrinsic size, leaving the drawable's bounds as they were
                            // before this call.
                            val left: Int = drawable.bounds.left
                            val top: Int = drawable.bounds.top
                            val right: Int = drawable.bounds.right
                            val bottom: Int = drawable.bounds.bottom
                            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(bitmap)
                            drawable.setBounds(0, 0, width, height)
                            drawable.draw(canvas)
                            drawable.setBounds(left, top, right, bottom)
                            bitmap
                        }
                    }
                }

                bitmap?.let {
                    holder.itemView.findViewById<ImageView>(
                        R.id.staffListImageView
                    )?.setImageBitmap(bitmap)
                }
            }
        }
    }
}
