package app.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DelegatingAdapterTest {
    private class Rows<T : Any>(itemClass: Class<T>) : BindingAdapter<T>(itemClass, null) {
        override fun getLayoutId() = 0
        override fun createViewHolder(parent: RecyclerView) = object : RecyclerView.ViewHolder(View(parent.context)) {}
        override fun bindViewHolder(item: Any, holder: RecyclerView.ViewHolder) {}
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }

    @Test
    fun eachItemGetsTheViewTypeOfTheDelegateForItsClass() {
        val adapter = DelegatingAdapter(mapOf(7 to Rows(String::class.java), 9 to Rows(Int::class.javaObjectType)))
        adapter.submitList(listOf("a", 1))
        assertEquals(listOf(7, 9), listOf(adapter.getItemViewType(0), adapter.getItemViewType(1)))
    }
}
