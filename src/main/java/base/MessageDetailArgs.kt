/*
 * Rebuilds the message detail's arguments from a navigation bundle; a missing message throws, a
 * missing presenter falls back to the library messages list.
 */
package base

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selsanex.core.datamodels.SystemMessageData
import com.selsanex.helpers.Presenter

/** The message detail's arguments (ToLibraryMessageDetail writes them): the message and who opened it. */
data class MessageDetailArgs(val systemMessageData: SystemMessageData, val presenter: Presenter) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): MessageDetailArgs {
            // Set before reading so the message's parcelable class can be found when the bundle
            // unparcels.
            bundle.setClassLoader(MessageDetailArgs::class.java.classLoader)
            val message = bundle.getParcelable<Parcelable>("systemMessageData") as SystemMessageData?
                ?: throw IllegalArgumentException("Argument \"systemMessageData\" is missing or null.")
            // An absent presenter counts as opened from the messages list.
            val presenter = bundle.getSerializable("presenter") as Presenter? ?: Presenter.LIBRARY_MESSAGES_LIST
            return MessageDetailArgs(message, presenter)
        }
    }
}
