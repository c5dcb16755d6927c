package app.webcontent

import app.recycler.Callback

class CardClickBinder(private val listener: WebCardSource.CardSelectionListener?) :
    Callback<WebCardSource.WebCardItem.Card> {

    /**
     * Each time a card is bound, it is reported to the listener as selected.
     */
    override fun onItemClick(model: WebCardSource.WebCardItem.Card) {
        // A null listener silently drops the selection.
        listener?.onCardSelected(model)
    }
}
