/*
 * Stateless dialog callback that does nothing but dismiss the dialog passed in.
 */
package app.search

import com.afollestad.materialdialogs.MaterialDialog as DialogFragmentHost

object DismissDialogHandler : (DialogFragmentHost) -> Unit {

    override fun invoke(dialog: DialogFragmentHost) {
        dialog.dismiss()
    }
}
