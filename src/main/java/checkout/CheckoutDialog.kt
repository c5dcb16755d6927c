package checkout

import android.app.Dialog
import android.content.Context
import androidx.navigation.fragment.findNavController
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.checkout.CheckoutFragment

/** The camera checkout shown as a dialog: back leaves the checkout as its close button does. */
class CheckoutDialog(private val fragment: CheckoutFragment, context: Context) :
    Dialog(context, R.style.AppTheme_Dialog_FullScreen) {
    override fun onBackPressed() {
        fragment.findNavController().navigateUp()
    }
}
