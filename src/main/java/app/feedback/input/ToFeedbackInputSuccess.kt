/*
 * Navigation directions to the feedback success destination, carrying a Presenter under the
 * "presenter" key.
 */
package app.feedback.input

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import java.io.Serializable

data class ToFeedbackInputSuccess(
    val presenter : Presenter
) : NavDirections {
    override val actionId: Int = R.id.to_feedbackInputSuccess

    /**
     * The Bundle is built afresh on every read. Parcelable is tried before Serializable, so a type
     * implementing both is stored as Parcelable, and an enum Presenter takes the Serializable
     * branch.
     */
    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
                result.putParcelable("presenter", this.presenter as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                result.putSerializable("presenter", this.presenter as Serializable)
            } else {
                throw UnsupportedOperationException(Presenter::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
