package app.ui.util

import android.view.View

/**
 * A click listener that prevents rapid successive clicks by enforcing a minimum time interval
 * between valid click actions.
 *
 * @property clickAction A lambda to execute when a valid click is detected.
 * @property debounceIntervalMs The debounce interval in milliseconds (2000 ms).
 */
internal class DebouncedClickListener(
  private val clickAction: (View) -> Unit
) : View.OnClickListener {

  private var lastClickTime: Long = 0
  private val debounceIntervalMs: Long = 2000L

  override fun onClick(v: View) {
    val now = System.currentTimeMillis()
    // Clicks within 2000 ms of the last accepted one are dropped: accepted at t=1000, ignored
    // until t=3000. The initial 0 lets the first click through.
    if (now - lastClickTime >= debounceIntervalMs) {
      lastClickTime = now
      clickAction(v)
    }
  }
}
