package app.ui.util

import androidx.lifecycle.Observer

/**
 * Adapts a no-argument action to an Observer of any value type.
 */
class ActionObserver<T>(private val action: () -> Unit) : Observer<T> {

  override fun onChanged(o: T) {
    // The emitted value is ignored; every change runs the action
    action()
  }
}
