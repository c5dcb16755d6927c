/*
 * Navigation directions to the search destination, carrying an optional request and title plus a
 * presenter and origin that default to SEARCH and OTHER. Each read of arguments builds a fresh
 * Bundle. Every typed value is written as Parcelable or Serializable, depending on which interface
 * its class implements at runtime. hashCode and toString are overridden to list the fields in
 * bundle order rather than constructor order.
 */
package savedsearch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom
import java.io.Serializable

data class ToSearchDirections(
    val request: SearchRequest? = null,
    val presenter: Presenter = Presenter.SEARCH,
    val from: NavigatedFrom = NavigatedFrom.OTHER,
    val title: String? = null
) : NavDirections {

    override val actionId = R.id.to_search

    override val arguments: Bundle
        get() {
            val result = Bundle()

            // If SearchRequest is neither Parcelable nor Serializable, "request" is left out of
            // the bundle entirely.
            if (Parcelable::class.java.isAssignableFrom(SearchRequest::class.java)) {
                // A null request is stored as a null entry, since the cast is nullable.
                result.putParcelable("request", this.request as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SearchRequest::class.java)) {
                result.putSerializable("request", this.request as Serializable?)
            }

            result.putString("title", this.title)

            if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
                result.putParcelable("presenter", this.presenter as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                result.putSerializable("presenter", this.presenter as Serializable)
            }

            if (Parcelable::class.java.isAssignableFrom(NavigatedFrom::class.java)) {
                result.putParcelable("from", this.from as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NavigatedFrom::class.java)) {
                result.putSerializable("from", this.from as Serializable)
            }

            return result
        }

    // hashCode and toString follow the argument order: request, title, presenter, from
    override fun hashCode(): Int {
        var result = request?.hashCode() ?: 0
        // Same 31-multiplier fold as generated data-class hashing, with null fields counting as 0.
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + presenter.hashCode()
        result = result * 31 + from.hashCode()
        return result
    }

    override fun toString(): String {
        return "ToSearch(request=" + request + ", title=" + title + ", presenter=" + presenter + ", from=" + from + ")"
    }
}
