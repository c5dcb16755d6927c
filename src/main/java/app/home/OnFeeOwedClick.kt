/*
 * Click handler that ignores the clicked view and starts the fee-owed borrowing flow from the home
 * fragment.
 */
package app.home

import android.view.View
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment
import com.selsanex.ui.viewhelpers.NavigationFlow

class OnFeeOwedClick(private val fragment: HomeFragment) : (View) -> Unit {
  override fun invoke(it: View) {
    HomeFragment.navigateToBorrowingFlow(fragment, NavigationFlow.BORROWING_FEE_OWED)
  }
}
