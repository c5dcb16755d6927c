/*
 * Holds the navigation arguments of the search fragment and rebuilds them from a Bundle such as
 * the one OpenSearch writes. Every key is optional. A missing presenter or from falls back to its
 * default, and a missing request or title becomes null. A present presenter or from key that holds
 * null is rejected with IllegalArgumentException.
 */
package app.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom
import java.io.Serializable

/**
 * @param [presenter] The initial presenter
 * @param [from] Where the search was opened from
 * @param [request] Custom search request.
 * @param [title] Screen title
 */
data class SearchFragmentArgs(
    val presenter: Presenter = Presenter.SEARCH,
    val request: SearchRequest? = null,
    val title: String? = null,
    val from: NavigatedFrom = NavigatedFrom.OTHER
) : NavArgs {
    companion object {

        /**
         * @suppress
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFragmentArgs {
            // The class loader is set before any read so that custom Parcelable values in the
            // bundle can be unmarshalled.
            bundle.setClassLoader(SearchFragmentArgs::class.java.classLoader)
            val __presenter : Presenter?
            if (bundle.containsKey("presenter")) {
                // This check uses only the declared class. If Presenter implemented neither
                // interface, a present key would throw UnsupportedOperationException instead of
                // being read.
                if (Parcelable::class.java.isAssignableFrom(Presenter::class.java) || Serializable::class.java.isAssignableFrom(Presenter::class.java)) {
                    // bundle.get returns whatever was stored, so a value of some other type fails
                    // this cast with ClassCastException.
                    __presenter = bundle.get("presenter") as Presenter?
                } else {
                    throw UnsupportedOperationException(Presenter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__presenter == null) {
                    throw IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.")
                }
            } else {
                __presenter = Presenter.SEARCH
            }
            val __request : SearchRequest?
            if (bundle.containsKey("request")) {
                if (Parcelable::class.java.isAssignableFrom(SearchRequest::class.java) || Serializable::class.java.isAssignableFrom(SearchRequest::class.java)) {
                    // Unlike presenter and from, request accepts an explicit null, which gives the
                    // same result as an absent key.
                    __request = bundle.get("request") as SearchRequest?
                } else {
                    throw UnsupportedOperationException(SearchRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __request = null
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                // getString yields null when the value stored under the key is not a String.
                __title = bundle.getString("title")
            } else {
                __title = null
            }
            val __from : NavigatedFrom?
            if (bundle.containsKey("from")) {
                if (Parcelable::class.java.isAssignableFrom(NavigatedFrom::class.java) || Serializable::class.java.isAssignableFrom(NavigatedFrom::class.java)) {
                    __from = bundle.get("from") as NavigatedFrom?
                } else {
                    throw UnsupportedOperationException(NavigatedFrom::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__from == null) {
                    throw IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.")
                }
            } else {
                __from = NavigatedFrom.OTHER
            }
            // Example: a bundle holding only title "Books" yields Presenter.SEARCH, a null
            // request, "Books" and NavigatedFrom.OTHER.
            return SearchFragmentArgs(__presenter, __request, __title, __from)
        }
    }
}
