/*
 * Describes navigation to the message detail screen, packing the chosen message and presenter into
 * a new Bundle each time arguments is read.
 */
package app.librarymessage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.core.datamodels.SystemMessageData
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import java.io.Serializable

data class ToLibraryMessageDetail(
        val systemMessageData: SystemMessageData,
        val presenter: Presenter
) : NavDirections {
    override val actionId: Int = R.id.to_library_message_detail

    override val arguments: Bundle
        get() {
            return Bundle().apply {
                // Parcelable is checked before Serializable, so a type that implements both is
                // stored as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(SystemMessageData::class.java)) {
                    putParcelable("systemMessageData", systemMessageData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SystemMessageData::class.java)) {
                    putSerializable("systemMessageData", systemMessageData as Serializable)
                } else {
                    // A message type that implements neither interface makes reading arguments
                    // throw this exception.
                    throw UnsupportedOperationException(SystemMessageData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Unlike the message, a Presenter that implements neither interface is left out of
                // the bundle without an exception.
                if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
                    putParcelable("presenter", presenter as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                    putSerializable("presenter", presenter as Serializable)
                }
            }
        }
}
