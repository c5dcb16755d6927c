package app.webcontent

import app.recycler.DelegatingAdapter
import app.recycler.ItemAdapter

/**
 * Adapter with a single card binding; selections go to the listener, and a null listener makes
 * them do nothing.
 */
class WebCardSource(listener: CardSelectionListener?) : DelegatingAdapter(adapterPair(listener)) {

    sealed class WebCardItem {

        /**
         * Only contentDescription may be null; every other field is required.
         */
        data class Card(
            val title: String,
            val cardDescription: String,
            val url: String,
            val imageUrl: String,
            val contentDescription: String?,
            val postType: String
        ) : WebCardItem()

        /** A web content card of a list row (ItemAdapter's view type 9). */
        data class CardItem(val card: com.selsanex.core.datamodels.webcontent.Card) : WebCardItem()
    }

    interface CardSelectionListener {

        fun onCardSelected(item: WebCardItem)
    }

    companion object {

        // The single card binding, registered under its own binding type.
        private fun adapterPair(listener: CardSelectionListener?) =
            ItemAdapter(CardClickBinder(listener), 9).let { binding ->
                mapOf(Pair(binding.viewType, binding))
            }
    }
}
