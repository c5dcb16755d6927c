/*
 * Carries CheckoutErrorFragment's arguments through a Bundle: toBundle writes three keys and
 * fromBundle reads them back, and only presenter is required.
 */
package app.checkout.error

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import com.selsanex.helpers.Presenter

/** Arguments of CheckoutErrorFragment: the screen that opened it, the ErrorType name and the error's details. */
data class ErrorArguments(
    val presenter: Presenter,
    val errorType: String?,
    val errorDetails: String?,
) : NavArgs {
    /**
     * These keys must match the ones fromBundle reads; presenter goes in as a Serializable, and
     * the two strings may be null.
     */
    fun toBundle(): Bundle = bundleOf("presenter" to presenter, "errorType" to errorType, "errorDetails" to errorDetails)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ErrorArguments(
            requireNotNull(bundle.getSerializable("presenter", Presenter::class.java)) { "Required argument \"presenter\" is missing" },
            bundle.getString("errorType"),
            bundle.getString("errorDetails"),
        )
    }
}
