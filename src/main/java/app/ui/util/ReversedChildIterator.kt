package app.ui.util

import android.view.View
import android.view.ViewGroup

/**
 * A read-only [Iterator] used to iterate through the child views of a [ViewGroup]
 * in reverse order.
 *
 * @constructor Creates an iterator for the given [ViewGroup].
 * @param group The [ViewGroup] whose child views will be iterated over in reverse order.
 */
class ReversedChildIterator(
  private val group: ViewGroup
) : Iterator<View> {

  /** Index used to track the current position in the iteration. Starts from the last child. */
  private var index = group.childCount - 1

  /**
   * Checks if there are more child views to iterate over.
   *
   * @return `true` if there is at least one more child to iterate, `false` otherwise.
   */
  override fun hasNext() = index >= 0

  /**
   * Retrieves the next child view in the reverse iteration.
   *
   * @return The next child [View].
   * @throws IndexOutOfBoundsException If no child exists at the current index.
   */
  override fun next() = index--
    .let(group::getChildAt)
    ?: throw IndexOutOfBoundsException()
}
