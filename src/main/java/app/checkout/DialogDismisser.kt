package app.checkout

import app.ui.dialog.DialogFragmentHost

/**
 * A stateless singleton, so one instance can dismiss any host.
 */
object DialogDismisser : (DialogFragmentHost) -> Unit {
    override fun invoke(dialog: DialogFragmentHost) {
        dialog.dismiss()
    }
}
