/*
 * Fragment-result callback that calls the checkout fragment's onResume if isDismissed is true, and
 * does nothing otherwise.
 */
package app.checkout

import android.os.Bundle
import com.selsanex.ui.fragments.checkout.CheckoutFragment

class DismissResultListenerD(private val fragment: CheckoutFragment): (String, Bundle) -> Unit {
    override fun invoke(type: String, bundle: Bundle) {
        if (bundle.getBoolean("isDismissed")) fragment.onResume()
    }
}
