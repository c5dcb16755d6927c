package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A fixed list shown with one row layout; each row's holder binds its item through ItemHolder.
 */
abstract class BaseRecyclerAdapter<T : Any>(private var list: List<T>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ItemHolder {
        fun bind(item: Any)
    }

    /** The name home's row holders implement. */
    interface Binder : ItemHolder

    /** Shows [newList] in place of the current rows. */
    fun updateList(newList: List<T>) {
        list = newList
        notifyDataSetChanged()
    }

    /** R8's name for notifyDataSetChanged, as home calls it. */
    fun n() = notifyDataSetChanged()

    @LayoutRes
    abstract fun getLayoutResId(): Int

    abstract fun createViewHolder(view: View): RecyclerView.ViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        createViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutResId(), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemHolder).bind(list[position])
    }

    override fun getItemCount(): Int = list.size
}
