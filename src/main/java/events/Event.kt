package events

import androidx.lifecycle.Observer

/**
 * A LiveData value that is handled once: getContentIfNotHandled returns the content on the first
 * call and null after that, so a re-attached observer does not replay it.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    fun peekContent(): T = content

    /**
     * Calls onEventUnhandledContent only for an event not handled before.
     */
    class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
        override fun onChanged(value: Event<T>) {
            value.getContentIfNotHandled()?.let(onEventUnhandledContent)
        }
    }
}
