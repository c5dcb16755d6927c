package callback

import android.view.View

/** A binding's click listener: passes its [clickId] to the binding's handler. */
class ClickListenerImpl(private val handler: ClickHandler, private val clickId: Int) : View.OnClickListener {
    interface ClickHandler {
        fun onClickAction(clickAction: Int)
    }

    override fun onClick(v: View) = handler.onClickAction(clickId)
}
