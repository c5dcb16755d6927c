package checkouterror

import android.view.View
import androidx.fragment.app.Fragment
import app.checkout.error.ErrorDialogFragment

/** The RFID error screen's "view details": the gateway's results text (its arguments), in the details screen. */
class RatingDialogFragment(private val fragment: Fragment) : (View) -> Unit {
    override fun invoke(view: View) {
        RfidCheckoutErrorArgs.fromBundle(fragment.requireArguments()).results?.let { ErrorDialogFragment.show(fragment, it) }
    }
}
