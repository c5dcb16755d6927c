package app.search

import app.dialogs.DialogFragmentHost

/**
 * This callback holds no state, so a single shared object can dismiss any dialog.
 */
object DialogDismisser : (DialogFragmentHost) -> Unit {
    override fun invoke(dialog: DialogFragmentHost) {
        dialog.dismiss()
    }
}
