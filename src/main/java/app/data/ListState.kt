package app.data

import common.ViewState

/** The preferred-locations screen's name for a list's load state. */
typealias ListState<T> = ViewState<T>

/** The state as the list's layout binds it (loading, list, or empty/error view). */
fun <T> ViewState<T>.converter(): ViewState<T> = this

/** Back to nothing loaded: the next load shows the loading state again. */
fun <T> androidx.lifecycle.MutableLiveData<ViewState<T>>.reset() {
    value = ViewState.Idle
}
