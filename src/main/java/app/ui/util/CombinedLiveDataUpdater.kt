/*
 * Recomputes a MediatorLiveData value from the current values of two LiveData sources each time it
 * is invoked.
 */
package app.ui.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData as t_2

internal class CombinedLiveDataUpdater<A, B, R>(
  private val target: t_2<R>,
  private val combiner: (A?, B?) -> R,
  private val sourceA: LiveData<A>,
  private val sourceB: LiveData<B>,
) : () -> Unit {
  override fun invoke() {
    val valueA = sourceA.value
    val valueB = sourceB.value
    // Either value is null until its source has emitted.
    val result = combiner(valueA, valueB)
    target.value = result
  }
}
