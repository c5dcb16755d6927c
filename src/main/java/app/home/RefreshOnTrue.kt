package app.home

import com.selsanex.ui.fragments.mainfragments.home.HomeFragment

class RefreshOnTrue(private val fragment: HomeFragment) : (Boolean) -> Unit {
  override fun invoke(it: Boolean) {
    // A false value does nothing. Only true reloads the dashboard, not as a refresh.
    if (it) {
      HomeFragment.DEFAULT_INDEX
      fragment.homeViewModel.loadDashboard(false, calledFromMainActivity = false)
    }
  }
}
