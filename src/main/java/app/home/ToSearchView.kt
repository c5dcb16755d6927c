/*
 * Navigation direction to the search view. Every argument has a default, so a bare ToSearchView()
 * sends a null request and title, OTHER as origin and SEARCH as presenter. Each read of arguments
 * builds a new bundle under the keys request, title, from and presenter.
 */
package app.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom
import java.io.Serializable

data class ToSearchView(
  val request: SearchRequest? = null,
  val title: String? = null,
  val from: NavigatedFrom = NavigatedFrom.OTHER,
  val presenter: Presenter = Presenter.SEARCH
): NavDirections {
  public override val actionId: Int get() = R.id.to_search_view

  public override val arguments: Bundle get() {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(SearchRequest::class.java)) {
      // A null request is still written, because the cast keeps it nullable, so the key exists
      // with a null value.
      result.putParcelable("request", this.request as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SearchRequest::class.java)) {
      result.putSerializable("request", this.request as Serializable?)
    }
    result.putString("title", this.title)
    // From and presenter are non-null and cast without a question mark; a class implementing
    // neither interface leaves its key out.
    if (Parcelable::class.java.isAssignableFrom(NavigatedFrom::class.java)) {
      result.putParcelable("from", this.from as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NavigatedFrom::class.java)) {
      result.putSerializable("from", this.from as Serializable)
    }
    if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
      result.putParcelable("presenter", this.presenter as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
      result.putSerializable("presenter", this.presenter as Serializable)
    }
    return result
  }
}
