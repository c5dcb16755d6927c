/*
 * Fragment-result callback that re-runs the checkout fragment's onResume when the bundle's
 * isDismissed flag is true, ignoring the request key.
 */
package app.checkout

import android.os.Bundle
import com.selsanex.ui.fragments.checkout.CheckoutFragment

class DismissResultListener(private val fragment: CheckoutFragment): (String, Bundle) -> Unit {
    override fun invoke(format: String, bundle: Bundle) {
        if (bundle.getBoolean("isDismissed")) fragment.onResume()
    }
}
