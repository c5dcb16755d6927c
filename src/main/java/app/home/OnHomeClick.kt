/*
 * Click handler that builds a direction to the customize-home-screen destination with the HOME
 * presenter and navigates there from the fragment through CheckoutUtils.
 */
package app.home

import android.view.View
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment
import app.logging.CheckoutUtils
import settings.ToCustomizeHomeScreen

class OnHomeClick(private val fragment: HomeFragment) : (View) -> Unit {
  override fun invoke(it: View) {
    val navDirection = ToCustomizeHomeScreen(presenter = Presenter.HOME)
    CheckoutUtils.navigate(fragment, navDirection)
  }
}
