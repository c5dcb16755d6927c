package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/** A fixed list of [items], each row inflated from [layoutRes] and bound by its own holder. */
class SimpleRecyclerAdapter<T, VH>(
    private val items: List<T>,
    @LayoutRes private val layoutRes: Int,
    private val createHolder: (View) -> VH
) : RecyclerView.Adapter<VH>() where VH : RecyclerView.ViewHolder, VH : SimpleRecyclerAdapter.ItemBinder<T> {

    /** A row holder that shows one item. */
    interface ItemBinder<T> {
        fun bind(data: T)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        createHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size
}
