package app.ui.util

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope

/**
 * Yields the views below a [ViewGroup] in reverse child order, descending recursively into nested groups.
 * If the given view is not a [ViewGroup], the view itself is yielded.
 *
 * @param view The view to traverse, or the view group to iterate through.
 */
suspend fun SequenceScope<View>.reversedRecursiveChildren(view: View) {
  // Only leaf views are yielded, children last to first and depth first; groups themselves, the
  // root included, never are, and an empty group yields nothing.
  when (view) {
    is ViewGroup -> ViewGroupChildrenIterable(view)
      .flatMap(ChildToSequenceMapper)
      .let { yieldAll(it) }

    else -> yield(view)
  }
}
