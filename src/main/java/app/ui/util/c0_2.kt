package app.ui.util

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** List helper under its short name: a vertical list with a divider between rows. */
object c0_2 {
    @JvmStatic
    fun c(list: RecyclerView) {
        list.layoutManager = LinearLayoutManager(list.context)
        list.addItemDecoration(DividerItemDecoration(list.context, DividerItemDecoration.VERTICAL))
    }
}
