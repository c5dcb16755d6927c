/*
 * Stateless dialog action that dismisses whatever dialog it receives, so one shared object can
 * serve every caller.
 */
package app.home.customization

import com.afollestad.materialdialogs.MaterialDialog as DialogFragmentHost

object DismissDialogAction : (DialogFragmentHost) -> Unit {
    override fun invoke(dialog: DialogFragmentHost) {
        dialog.dismiss()
    }
}
