package app.recycler

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A Delegate for the items of one class (itemClass), each bound to a data-binding row. The click
 * callback goes to the subclass, which hands it to its view holders; extra is a value the
 * subclass may set for its binds.
 */
abstract class BindingAdapter<T : Any>(val itemClass: Class<out T>, open val callback: Callback<*>?) : Delegate {
    var extra: Any? = null

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun isForItem(item: Any): Boolean = itemClass.isInstance(item)
}
