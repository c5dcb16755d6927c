/*
 * Handles confirmation in the exit-without-saving dialog. It ignores the dialog argument and
 * closes the customization screen with hasUnsavedChanges and showConfirmation both false.
 */
package app.home.customization

import com.selsanex.ui.fragments.settings.customization.CustomizeHomeScreenFragment
import com.afollestad.materialdialogs.MaterialDialog as DialogFragmentHost

class ExitDialogConfirmHandler(
    private val fragment: CustomizeHomeScreenFragment
) : (DialogFragmentHost) -> Unit {
    override fun invoke(dialog: DialogFragmentHost) {
        fragment.closeScreen(hasUnsavedChanges = false, showConfirmation = false)
    }
}
