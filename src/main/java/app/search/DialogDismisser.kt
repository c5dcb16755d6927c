/*
 * A single shared callback that only dismisses whichever dialog it is given.
 */
package app.search

import com.afollestad.materialdialogs.MaterialDialog as DialogFragmentHost

object DialogDismisser : (DialogFragmentHost) -> Unit {
    override fun invoke(dialog: DialogFragmentHost) {
        dialog.dismiss()
    }
}
