package app.ui.util

import android.view.View
import kotlin.sequences.Sequence
import kotlin.sequences.sequence

/**
 * A mapper function that maps a [View] to a [Sequence] of [View] objects by using a coroutine
 * to recursively traverse the view's children in reverse order.
 */
object ChildToSequenceMapper : (View) -> Sequence<View> {

  /**
   * Maps a [View] to a [Sequence] of its descendants (or itself if it is not a [ViewGroup]).
   *
   * @param root The view to map and traverse.
   * @return A [Sequence] of [View] objects found under the provided [View].
   */
  override operator fun invoke(root: View): Sequence<View> = sequence { reversedRecursiveChildren(root) }
}
