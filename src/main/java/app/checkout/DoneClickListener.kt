/*
 * Done-button handler that first dismisses the finish dialog, then sets checkoutInProgress to true
 * on both checkout view models.
 */
package app.checkout

import android.view.View

class DoneClickListener(private val fragment: FinishCheckoutFragment): (View) -> Unit {
    override fun invoke(view: View) {
        fragment.dismiss()
        fragment.checkoutViewModel.checkoutInProgress.value = true
        fragment.rfidCheckoutViewModel.checkoutInProgress.value = true
    }
}
