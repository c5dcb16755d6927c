/*
 * Fragment-result listener written as an expression: onDismissed runs only for a true isDismissed
 * flag, otherwise Unit is returned.
 */
package app.home

import android.os.Bundle
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment

class DismissedResultHandler(private val fragment: HomeFragment) : (String, Bundle) -> Unit {
  override fun invoke(_key: String, result: Bundle) =
    if (result.getBoolean("isDismissed")) fragment.onDismissed() else Unit
}
