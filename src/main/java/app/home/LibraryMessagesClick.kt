/*
 * Click handler that opens library messages, passing HOME explicitly even though ToLibraryMessages
 * defaults to it.
 */
package app.home

import android.view.View
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment

internal class LibraryMessagesClick(
  private val fragment: HomeFragment,
) : (View) -> Unit {
  override fun invoke(it: View): Unit {
    fragment.navigate(ToLibraryMessages(Presenter.HOME))
  }
}
