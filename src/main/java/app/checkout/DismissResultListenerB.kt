/*
 * Same fragment-result callback: when isDismissed is true it calls the checkout fragment's
 * onResume, whatever the request key.
 */
package app.checkout

import android.os.Bundle
import com.selsanex.ui.fragments.checkout.CheckoutFragment

class DismissResultListenerB(private val fragment: CheckoutFragment): (String, Bundle) -> Unit {
    override fun invoke(format: String, bundle: Bundle) {
        if (bundle.getBoolean("isDismissed")) fragment.onResume()
    }
}
