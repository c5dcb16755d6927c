package app.util

import android.view.View
import app.dashboard.EventsLocationDelegate
import app.strings.EventsStrings
import com.selsanex.helpers.Arguments
import com.selsanex.ui.viewhelpers.NavigationFlow

/**
 * R8's merged "view all" listener, picked by [type]. Case 9, a location's events section: the
 * library's events at that location (the section's key), on the library's site. No other case is
 * registered in the first commit; their bodies are lost.
 */
class ViewAllClickListener(private val type: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            9 -> (target as EventsLocationDelegate).run {
                navigator(NavigationFlow.LOCAL_EVENTS, EventsStrings.LOCAL_EVENTS.key, Arguments(hashMapOf("locationId" to sectionKey)))
            }
        }
    }
}
