package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A fixed list shown with one row layout; each row's holder binds its item through ItemHolder.
 */
abstract class BaseRecyclerAdapter<T : Any>(private val list: List<T>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ItemHolder {
        fun bind(item: Any)
    }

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
