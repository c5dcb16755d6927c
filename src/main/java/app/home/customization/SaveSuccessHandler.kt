/*
 * Reacts to the outcome of saving the customization. On success, it signals the shared view
 * model's saveDataEvent and shows the success message as a snackbar on the main activity's root
 * view. It then closes the screen without a confirmation prompt. On failure, it does nothing.
 */
package app.home.customization

import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.fragments.settings.customization.CustomizeHomeScreenFragment
import events.Event
import app.ui.util.StatusTone
import views.showSnackbar

class SaveSuccessHandler(private val fragment: CustomizeHomeScreenFragment) : (Boolean) -> Unit {
    override fun invoke(isSuccessful: Boolean) {
        if (isSuccessful) {
            fragment.sharedViewModel.saveDataEvent.value = Event(true)
            (fragment.requireActivity() as MainActivity).binding.root.showSnackbar(
                fragment.viewModel.saveSuccessMessage.value,
                StatusTone.SUCCESS,
            )
            fragment.closeScreen(hasUnsavedChanges = false, showConfirmation = false)
        }
    }
}
