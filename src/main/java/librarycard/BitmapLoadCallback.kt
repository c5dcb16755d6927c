/*
 * Listens for a card image load for the card host: a loaded bitmap changes nothing, while a failed
 * load hides the loading indicator and shows the card image view.
 */
package librarycard

import android.graphics.Bitmap
import android.view.View
import image.ImageLoadListener

class BitmapLoadCallback(private val cardHost: CardHostFragment) : ImageLoadListener<Bitmap> {
    override fun onBitmapLoaded(bitmap: Bitmap?) {
        // Nothing to do when the bitmap loads.
    }

    override fun onLoadFailed() {
        with(cardHost.binding) {
            loadingIndicator.visibility = View.GONE
            cardImage.visibility = View.VISIBLE
        }
    }
}
