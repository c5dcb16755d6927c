package com.google.android.play.core.appupdate

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.Image
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.features.LinkUrlProvider
import app.features.Translator
import app.features.format
import app.templates.fillTemplate
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope

/**
 * The app's own helpers that R8 merged into one class under this name; each member keeps the
 * name its callers use.
 */
object d_2 {

    /**
     * The translated string for key with its {name} placeholders filled (app.features.format).
     */
    @JvmStatic
    fun K(translator: Translator, key: String, arguments: Map<String, String>): String = translator.format(key, arguments)

    /**
     * The link target's URL for key with each "(name)" placeholder filled from arguments, as the
     * library name is filled in LinkUrlProviderImpl; null when no URL is configured.
     */
    @JvmStatic
    fun M(linkUrlProvider: LinkUrlProvider, key: String, arguments: Map<String, String>): String? =
        linkUrlProvider.getLinkUrl(key)?.fillTemplate(arguments.mapKeys { (name, _) -> "($name)" })

    @JvmStatic
    fun L(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /**
     * Opens a dialog screen full size: a bottom sheet expanded, any other dialog filling the window.
     * Called at the end of onCreateView, when the dialog exists; a plain fragment is left alone.
     */
    @JvmStatic
    fun D(fragment: Fragment) {
        val dialog = (fragment as? DialogFragment)?.dialog ?: return
        if (dialog is BottomSheetDialog) {
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    @JvmStatic
    fun e0(fragment: Fragment, requestKey: String, listener: (String, Bundle) -> Unit) =
        fragment.setFragmentResultListener(requestKey, listener)

    @JvmStatic
    fun d0(result: Bundle, fragment: Fragment, requestKey: String) =
        fragment.setFragmentResult(requestKey, result)

    @JvmStatic
    fun l(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    @JvmStatic
    fun c0(menuItem: MenuItem, contentDescription: CharSequence?) =
        MenuItemCompat.setContentDescription(menuItem, contentDescription)

    @JvmStatic
    fun v(condition: Boolean, message: String) =
        dagger.hilt.internal.Preconditions.checkState(condition, message)

    @JvmStatic
    fun u(message: String, condition: Boolean) {
        androidx.core.util.Preconditions.checkState(condition, message)
    }

    /**
     * A camera frame as a bitmap: its luminance (the Y plane) in grey, which is all a barcode
     * needs, turned upright by rotationDegrees.
     */
    @JvmStatic
    fun q0(image: Image, context: Context, rotationDegrees: Int): Bitmap {
        val plane = image.planes[0]
        val buffer = plane.buffer
        val width = image.width
        val pixels = IntArray(width * image.height) { i ->
            val y = buffer.get((i / width) * plane.rowStride + (i % width) * plane.pixelStride).toInt() and 0xff
            (0xff shl 24) or (y shl 16) or (y shl 8) or y
        }
        val bitmap = Bitmap.createBitmap(pixels, width, image.height, Bitmap.Config.ARGB_8888)
        if (rotationDegrees == 0) return bitmap
        val matrix = Matrix().apply { postRotate(rotationDegrees.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * The part of a frame the preview shows (it fills its view, centred): the frame's centre cut to
     * the preview's aspect ratio; the whole frame while the preview has no size.
     */
    @JvmStatic
    fun z(bitmap: Bitmap, previewView: View): Bitmap {
        if (previewView.width == 0 || previewView.height == 0) return bitmap
        val ratio = previewView.width.toFloat() / previewView.height
        var width = bitmap.width
        var height = bitmap.height
        if (width.toFloat() / height > ratio) width = (height * ratio).toInt() else height = (width / ratio).toInt()
        return Bitmap.createBitmap(bitmap, (bitmap.width - width) / 2, (bitmap.height - height) / 2, width, height)
    }

    /** A bib's jacket address: the largest size it has; null without a jacket. */
    fun H(bib: com.selsanex.core.datamodels.BibsData): String? =
        bib.briefInfo?.jacket?.let { it.large ?: it.medium ?: it.small ?: it.localUrl }

    /** Loads a bib's jacket with Glide, then calls [onLoaded] with it, or [onFailed]. */
    fun f0(bib: com.selsanex.core.datamodels.BibsData, context: Context, onLoaded: (Bitmap) -> Unit, onFailed: () -> Unit) {
        com.bumptech.glide.Glide.with(context).asBitmap().load(H(bib)).into(object : com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) = onLoaded(resource)
            override fun onLoadFailed(errorDrawable: android.graphics.drawable.Drawable?) = onFailed()
            override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {}
        })
    }
}
