package app.data

import androidx.annotation.DrawableRes
import androidx.lifecycle.MutableLiveData
import common.ViewState

/** A list's load state on the preferred-locations screen: nothing asked, loading, the list, or an error. */
sealed class ListState<out T> {
    object Idle : ListState<Nothing>()
    object Loading : ListState<Nothing>()
    data class Success<out T>(val data: T) : ListState<T>()
    data class Error(val message: String, @DrawableRes val icon: Int) : ListState<Nothing>()

    /** The state as the shared loading/empty/error layouts bind it. */
    fun converter(): ViewState<T> = when (this) {
        Idle -> ViewState.Idle
        Loading -> ViewState.Loading
        is Success -> ViewState.Success(data)
        is Error -> ViewState.Error(message, icon)
    }
}

/** Back to nothing loaded: the next load shows the loading state again. */
fun <T> MutableLiveData<ListState<T>>.reset() {
    value = ListState.Idle
}
