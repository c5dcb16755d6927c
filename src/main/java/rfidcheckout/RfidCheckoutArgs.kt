package rfidcheckout

import android.os.Bundle
import androidx.navigation.NavArgs
import com.selsanex.helpers.Presenter

/** Arguments of RFIDCheckoutFragment (action to_rfidCheckout): the screen that opened it. */
data class RfidCheckoutArgs(val presenter: Presenter) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = RfidCheckoutArgs(
            requireNotNull(bundle.getSerializable("presenter", Presenter::class.java)) { "Required argument \"presenter\" is missing" }
        )
    }
}
