/*
 * Sets the view model's booleanEvent to Loading, then launches unregisterUser in viewModelScope;
 * the dialog argument is unused.
 */
package settings.unregisteraccount.handlers

import androidx.lifecycle.viewModelScope
import common.ViewState
import com.afollestad.materialdialogs.MaterialDialog as DialogFragmentHost
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountFragment
import kotlinx.coroutines.launch

/** Starts the unregister coroutine once the confirmation dialog is confirmed. */
internal class ConfirmResultHandler(
    private val fragment: UnregisterAccountFragment,
) : (DialogFragmentHost) -> Unit {
    override fun invoke(result: DialogFragmentHost) {
        // Loading is posted synchronously, before the launched request starts.
        fragment.unregisterViewModel.booleanEvent.value = ViewState.Loading
        // Runs in viewModelScope, so the request is cancelled if the view model is cleared.
        fragment.unregisterViewModel.viewModelScope.launch {
            fragment.unregisterViewModel.unregisterUser()
        }
    }
}
