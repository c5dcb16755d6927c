/*
 * Stateless function object that dismisses whichever MaterialDialog it is given.
 */
package app.checkout

import com.afollestad.materialdialogs.MaterialDialog as DialogFragmentHost

object DialogDismisser : (DialogFragmentHost) -> Unit {
    override fun invoke(dialog: DialogFragmentHost) {
        dialog.dismiss()
    }
}
