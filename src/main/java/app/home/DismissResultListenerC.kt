/*
 * Two-argument result callback that ignores the key string and calls onDismissed only if
 * isDismissed is true in the bundle.
 */
package app.home

import android.os.Bundle
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment
import kotlin.jvm.internal.Lambda

class DismissResultListenerC(private val fragment: HomeFragment) : Lambda<Unit>(2), (String, Bundle) -> Unit {
    override fun invoke(p1: String, bundle: Bundle) {
        if (bundle.getBoolean("isDismissed")) {
            fragment.onDismissed()
        }
    }
}
