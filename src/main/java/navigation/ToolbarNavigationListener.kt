package navigation

import android.view.View
import androidx.fragment.app.Fragment

/**
 * A toolbar's navigation button: leaves the screen the way system back does, so registered back
 * callbacks run. [case] is the call site's number in the shared listener (unused here).
 */
class ToolbarNavigationListener(private val case: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
