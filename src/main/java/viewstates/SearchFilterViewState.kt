package viewstates

import app.rating.DialogMessage
import com.selsanex.core.datamodels.SearchResults

/** The search filter sheet: loading results, showing its filters, closing (with the results it leaves), or failed. */
sealed class SearchFilterViewState {
    object Loading : SearchFilterViewState()

    object Loaded : SearchFilterViewState()

    data class Close(val results: SearchResults?) : SearchFilterViewState()

    data class Error(val message: DialogMessage) : SearchFilterViewState()
}
