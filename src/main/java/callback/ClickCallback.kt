package callback

import android.view.View

/** A binding's click listener: passes its [sourceId] to the binding's [Listener]. */
class ClickCallback(private val listener: Listener, private val sourceId: Int) : View.OnClickListener {
    interface Listener {
        fun onCallbackClick(sourceId: Int)
    }

    override fun onClick(v: View) = listener.onCallbackClick(sourceId)
}
