/*
 * Zero-argument callback that dismisses the fragment's navigationCoordinator, and does nothing
 * while that coordinator is null.
 */
package app.home

import com.selsanex.ui.fragments.mainfragments.home.HomeFragment
import kotlin.jvm.internal.Lambda

class BottomSheetDismissLambda(private val fragment: HomeFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.navigationCoordinator?.dismiss()
    }
}
