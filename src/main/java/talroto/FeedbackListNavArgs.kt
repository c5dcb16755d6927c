/*
 * Reads the feedback list's argument back out of a Bundle and requires a non-null presenter.
 */
package talroto

import android.os.Bundle
import androidx.navigation.NavArgs
import com.selsanex.helpers.Presenter

/** The feedback list's argument: the screen it is opened from (ToFeedbackList's "presenter"). */
data class FeedbackListNavArgs(val presenter: Presenter) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedbackListNavArgs {
            // The class loader is set first so that the bundle can resolve the Presenter class
            // when reading it.
            bundle.setClassLoader(FeedbackListNavArgs::class.java.classLoader)
            // A missing key and a null value both end in IllegalArgumentException.
            val presenter = bundle.get("presenter") as Presenter?
                ?: throw IllegalArgumentException("Required argument \"presenter\" is missing or null")
            return FeedbackListNavArgs(presenter)
        }
    }
}
