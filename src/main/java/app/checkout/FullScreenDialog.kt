/*
 * Dialog whose back button dismisses the finish fragment and marks checkout in progress on both
 * view models, as Done does.
 */
package app.checkout

import android.app.Dialog
import android.content.Context
import com.selsanex.sandiego.R

class FullScreenDialog(private val fragment: FinishCheckoutFragment, context: Context) :
    Dialog(context, R.style.AppTheme_Dialog_FullScreen) {

    override fun onBackPressed() {
        fragment.dismiss()
        fragment.checkoutViewModel.checkoutInProgress.value = true
        fragment.rfidCheckoutViewModel.checkoutInProgress.value = true
    }
}
