/*
 * Click handler that ignores the view and reports a cancelled account switch to the host's
 * listener.
 */
package librarycard

import android.view.View

class SwitchAccountClickAction(private val cardHost: CardHostFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        cardHost.switchAccountClickListener.onSwitchAccountCancelled()
    }
}
