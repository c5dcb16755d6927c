package views

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The loading spinner of a list screen: shown while loading, gone otherwise. */
class LoadingSpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ProgressBar(context, attrs) {
    fun switchState(loading: Boolean?) {
        visibility = if (loading == true) VISIBLE else GONE
    }
}
