/*
 * Click handler that opens the library card screen with HOME as presenter; the clicked view is
 * ignored.
 */
package app.home

import android.view.View
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment

internal class LibraryCardClick(
  private val fragment: HomeFragment,
) : (View) -> Unit {
  override fun invoke(it: View): Unit {
    fragment.navigate(ToLibraryCard(Presenter.HOME))
  }
}
