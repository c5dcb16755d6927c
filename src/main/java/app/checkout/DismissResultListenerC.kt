/*
 * Fragment-result callback that refreshes the checkout fragment by calling onResume when the
 * bundle reports isDismissed as true.
 */
package app.checkout

import android.os.Bundle
import com.selsanex.ui.fragments.checkout.CheckoutFragment

class DismissResultListenerC(private val fragment: CheckoutFragment): (String, Bundle) -> Unit {
    override fun invoke(type: String, bundle: Bundle) {
        if (bundle.getBoolean("isDismissed")) fragment.onResume()
    }
}
