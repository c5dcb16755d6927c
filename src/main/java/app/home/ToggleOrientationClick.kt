/*
 * Click handler that picks a checkout screen from the view model's landscape flag and sets the
 * activity's orientation before navigating.
 */
package app.home

import android.content.pm.ActivityInfo
import android.view.View
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment

internal class ToggleOrientationClick(
  private val fragment: HomeFragment,
) : (View) -> Unit {
  override fun invoke(it: View): Unit {
    // In landscape the orientation stops following the sensor and ToRfidCheckout opens. Otherwise
    // the screen locks to portrait and ToCheckout opens.
    if (fragment.homeViewModel.isLandscape.value) {
      fragment.requireActivity().requestedOrientation =
          ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
      fragment.navigate(ToRfidCheckout(Presenter.HOME))
    } else {
      fragment.requireActivity().requestedOrientation =
          ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
      fragment.navigate(ToCheckout(Presenter.HOME))
    }
  }
}
