package app.webcontent

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemWebContentBinding
import app.recycler.Callback

/** A web content card row; a null listener leaves taps unhandled. */
class WebContentViewHolder(val binding: ItemWebContentBinding, val listener: Callback<WebCardSource.WebCardItem.CardItem>?) :
    RecyclerView.ViewHolder(binding.root)
