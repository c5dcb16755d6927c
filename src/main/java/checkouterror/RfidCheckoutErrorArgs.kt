package checkouterror

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import com.selsanex.helpers.Presenter

/** Arguments of RFIDCheckoutErrorFragment: the opener, the failed step (an ErrorType name) and the gateway's results text. */
data class RfidCheckoutErrorArgs(
    val presenter: Presenter,
    val action: String?,
    val results: String?,
) : NavArgs {
    fun toBundle(): Bundle = bundleOf("presenter" to presenter, "action" to action, "results" to results)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = RfidCheckoutErrorArgs(
            requireNotNull(bundle.getSerializable("presenter", Presenter::class.java)) { "Required argument \"presenter\" is missing" },
            bundle.getString("action"),
            bundle.getString("results"),
        )
    }
}
