package app.ui.util

import android.view.View
import android.view.ViewGroup

/**
 * A [Sequence] over the child views of a [ViewGroup], from the last child to the first.
 *
 * @constructor Creates a [Sequence] for the given [ViewGroup].
 * @param group The [ViewGroup] whose child views will be iterated over.
 */
class ViewGroupChildrenIterable(
  private val group: ViewGroup
) : Sequence<View> {

  /**
   * Returns an iterator over the child views of the [ViewGroup] in reverse order.
   *
   * @return An [Iterator] over the [View] objects in the [ViewGroup].
   */
  override fun iterator(): Iterator<View> = ReversedChildIterator(group)
}
