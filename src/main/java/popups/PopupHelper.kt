package popups

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/** One popup at a time, anchored under a view of the home screen. */
class PopupHelper {
    private var popup: PopupWindow? = null

    fun show(anchor: View, content: View) {
        dismiss()
        popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            .also { it.showAsDropDown(anchor) }
    }

    fun dismiss() {
        popup?.dismiss()
        popup = null
    }
}
