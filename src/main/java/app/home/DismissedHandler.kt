/*
 * Fragment-result listener that calls onDismissed only when the bundle's isDismissed flag is true;
 * a missing key reads as false.
 */
package app.home

import android.os.Bundle
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment

class DismissedHandler(private val fragment: HomeFragment) : (String, Bundle) -> Unit {
  override fun invoke(_key: String, result: Bundle) {
    if (result.getBoolean("isDismissed")) fragment.onDismissed()
  }
}
