/*
 * Navigation action for R.id.open_search that carries a presenter, an optional request and title,
 * and the origin. It writes them into a Bundle under the same keys that
 * SearchFragmentArgs.fromBundle reads back. Whether each value is stored as Parcelable or as
 * Serializable is decided at runtime from the interfaces its class implements.
 */
package app.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom
import java.io.Serializable

data class OpenSearch(
    val presenter: Presenter = Presenter.SEARCH,
    val request: SearchRequest? = null,
    val title: String? = null,
    val from: NavigatedFrom = NavigatedFrom.OTHER
) : NavDirections {
    override val actionId: Int get() = R.id.open_search

    /**
     * @return A [Bundle] of these values under the keys that [SearchFragmentArgs] reads
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        // If Presenter implements neither interface, no "presenter" key is written, and the reader
        // then falls back to Presenter.SEARCH.
        if (Parcelable::class.java.isAssignableFrom(Presenter::class.java)) {
            result.putParcelable("presenter", this.presenter as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
            result.putSerializable("presenter", this.presenter as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(SearchRequest::class.java)) {
            // A null request is still written under its key, and SearchFragmentArgs treats that
            // the same as an absent key.
            result.putParcelable("request", this.request as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SearchRequest::class.java)) {
            result.putSerializable("request", this.request as Serializable?)
        }
        result.putString("title", this.title)
        if (Parcelable::class.java.isAssignableFrom(NavigatedFrom::class.java)) {
            result.putParcelable("from", this.from as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavigatedFrom::class.java)) {
            result.putSerializable("from", this.from as Serializable)
        }
        return result
    }
}
