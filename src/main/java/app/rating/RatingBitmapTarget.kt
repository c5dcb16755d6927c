/*
 * Receives a bitmap for the comment dialog, hides the placeholder image and shows a rounded copy
 * of the bitmap in the avatar view.
 */
package app.rating

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import com.selsanex.ui.viewhelpers.RatingCommentDialogFragment
import app.util.toRoundedBitmap

internal class RatingBitmapTarget(private val fragment: RatingCommentDialogFragment) :
    s7.c_2<Bitmap>() {

    override fun a(rawBitmap: Bitmap) {
        fragment.binding.placeholderImage.visibility = View.INVISIBLE
        val circularBitmap = rawBitmap.toRoundedBitmap()
        fragment.binding.avatarImage.setImageBitmap(circularBitmap)
    }

    /**
     * Placeholder drawables passed here are ignored.
     */
    override fun j(placeholder: Drawable?) {
    }
}
