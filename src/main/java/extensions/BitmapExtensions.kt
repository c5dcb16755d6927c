package extensions

import android.graphics.Bitmap

/** A 1×1 (or smaller) bitmap: the stand-in a catalogue sends for a jacket it doesn't have. */
fun Bitmap.isEmpty() = width <= 1 || height <= 1

/** A software ARGB_8888 bitmap an ImageView can draw (Glide may hand out hardware bitmaps). */
fun Bitmap.prepare(): Bitmap = if (config == Bitmap.Config.ARGB_8888) this else copy(Bitmap.Config.ARGB_8888, false)
