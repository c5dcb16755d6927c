/*
 * Fragment-result listener that asks the home view model to set a personalized title when the
 * bundle's personalizedTitle flag is true.
 */
package app.home

import android.os.Bundle
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment

class PersonalizedTitleHandler(private val fragment: HomeFragment) : (String, Bundle) -> Unit {
  override fun invoke(_key: String, result: Bundle) {
    if (result.getBoolean("personalizedTitle")) {
      HomeFragment.DEFAULT_INDEX
      fragment.homeViewModel.setPersonalizedTitle()
    }
  }
}
