package app.ui.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData as t_2

internal class CombinedLiveDataUpdater(
  private val target: t_2<Any>,
  private val combiner: (Any?, Any?) -> Any?,
  private val sourceA: LiveData<Any>,
  private val sourceB: LiveData<Any>,
) : () -> Unit {
  /**
   * Either source value may be null before its first emission; the combiner receives both as they
   * are.
   */
  override fun invoke() {
    val valueA = sourceA.value
    val valueB = sourceB.value
    val result = combiner(valueA, valueB)
    target.value = result
  }
}
