package app.librarymessage

import androidx.recyclerview.widget.RecyclerView
import app.recycler.Callback
import app.databinding.ItemLibraryMessageBinding
import com.selsanex.core.datamodels.SystemMessageData
import com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListViewModel

/**
 * View holder for a [SystemMessageData] item.
 */
class LibraryMessageViewHolder(
        val binding: ItemLibraryMessageBinding,
        val clickListener: Callback<SystemMessageData>?,
        val libraryMessageListViewModel: LibraryMessageListViewModel
) : RecyclerView.ViewHolder(binding.root)
