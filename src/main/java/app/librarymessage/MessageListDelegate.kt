/*
 * Binds one kind of list row, chosen by the constructor that built it: library messages or section
 * headers. The message form keeps the list view model in extra and the click callback in its base
 * class, and creates LibraryMessageViewHolder rows. The header form keeps the section title in
 * extra and creates ItemViewHolder rows. Every override branches on type, so each instance handles
 * only items of the class it registered.
 */
package app.librarymessage

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.recycler.BindingAdapter
import app.recycler.Callback
import app.databinding.ItemLibraryMessageBinding
import app.databinding.ItemSectionHeaderBinding
import app.sectionlist.ItemViewHolder
import app.sectionlist.SectionHeader
import app.ui.util.setClickListener
import app.util.format
import com.selsanex.core.datamodels.SystemMessageData
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListViewModel

/**
 * Handles data binding for [SystemMessageData] items in the [LibraryMessageAdapter],
 * or for section headers when created with a section title.
 */
class MessageListDelegate : BindingAdapter<Any> {
    // 0 binds library messages, 1 binds section headers
    private val type: Int
    // extra (BindingAdapter's) holds the view model for library messages, the section title for
    // section headers

    constructor(
        viewModel: LibraryMessageListViewModel,
        callback: MessageClickListener?
    ) : super(
        itemClass = SystemMessageData::class.java,
        callback = callback
    ) {
        type = 0
        // createViewHolder later casts extra back to the view model, so it must be set here.
        this@MessageListDelegate.extra = viewModel
    }

    constructor(sectionTitle: String) : super(
            itemClass = SectionHeader::class.java,
            callback = null
    ) {
        type = 1
        // Read back in bindViewHolder as a String for every header row.
        extra = sectionTitle
    }

    /**
     * Both items are cast to this delegate's item class. They count as the same item when they are
     * equal.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (type == 0) {
            oldItem as SystemMessageData == newItem as SystemMessageData
        } else {
            (oldItem as SectionHeader) == (newItem as SectionHeader)
        }
    }

    /**
     * Contents count as unchanged when the ids match.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (type == 0) {
            (oldItem as SystemMessageData).id == (newItem as SystemMessageData).id
        } else {
            (oldItem as SectionHeader).id == (newItem as SectionHeader).id
        }
    }

    override fun bindViewHolder(model: Any, viewHolder: RecyclerView.ViewHolder) {
        if (type == 0) {
            val data = model as SystemMessageData
            val holder = viewHolder as LibraryMessageViewHolder

            holder.binding.apply {
                message = data
                viewModel = holder.libraryMessageListViewModel
                // The handler captures this row's message. Without a callback, the click is
                // ignored.
                root.setClickListener { holder.clickListener?.onItemClick(data) }

                // Applies the bound values now instead of on the next frame, so the row shows the
                // new data at once.
                executePendingBindings()
            }

        } else {
            val header = model as SectionHeader
            val holder = viewHolder as ItemViewHolder
            val sectionTitle = extra as String

            holder.binding.apply {
                this.header = header
                this.sectionTitle = sectionTitle

                val count = header.totalCount
                val title = header.title
                // A count is shown only when it is positive: the title Unread with totalCount 3
                // gives the list [Unread, 3], while totalCount 0 gives [Unread] alone, and either
                // list is then passed to format.
                val text = if (count > 0) {
                    listOf(title, count.toString())
                } else {
                    listOf(title)
                }
                this.text = text.format()

                executePendingBindings()
            }
        }
    }

    override fun createViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        return if (type == 0) {
            val binding = ItemLibraryMessageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // The callback is the MessageClickListener given to the first constructor, or null.
            LibraryMessageViewHolder(binding, callback as Callback<SystemMessageData>?, extra as LibraryMessageListViewModel)
        } else {
            val binding = ItemSectionHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ItemViewHolder(binding)
        }
    }

    override fun getLayoutId(): Int {
        return if (type == 0) {
            R.layout.item_library_message
        } else {
            R.layout.item_section_header
        }
    }
}
