/*
 * Passes a clicked card to the selection listener; a null listener makes clicks do nothing.
 */
package app.webcontent

import app.recycler.Callback

class CardClickBinder(private val listener: WebCardSource.CardSelectionListener?) :
    Callback<WebCardSource.WebCardItem> {

    override fun onItemClick(model: WebCardSource.WebCardItem) {
        listener?.onCardSelected(model)
    }
}
