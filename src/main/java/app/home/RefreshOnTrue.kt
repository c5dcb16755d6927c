package app.home

import com.selsanex.ui.fragments.mainfragments.home.HomeFragment

class RefreshOnTrue(private val fragment: HomeFragment) : (Boolean) -> Unit {
  override fun invoke(it: Boolean) {
    // A false value does nothing. Only true reloads the dashboard, with retry turned off.
    if (it) {
      HomeFragment.DEFAULT_INDEX
      fragment.homeViewModel.loadDashboard(false, retry = false)
    }
  }
}
