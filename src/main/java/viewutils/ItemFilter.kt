package viewutils

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/** Lets touches reach a list's rows only while [enabled] says so. */
class ItemFilter(private val enabled: () -> Boolean) : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = !enabled()
}
