/*
 * Click handler that ignores the clicked view and asks the card host to dismiss the card.
 */
package librarycard

import android.view.View

class DismissClickAction(private val cardHost: CardHostFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        cardHost.dismissCard()
    }
}
