/*
 * The result reaches the screen only through view-model state: a boolean set to true on success,
 * or a localized error string.
 */
package settings.unregisteraccount.handlers

import app.strings.LocalizableError
import com.selsanex.core.datamodels.Outcome
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountViewModel

/** Unregisters the current account; on success signs out and removes the stored library card. */
internal suspend fun UnregisterAccountViewModel.unregisterUser() {
    val libraryCardBarcodeNumber = sharedPreferenceStorage.getBarcode() ?: ""
    // The card is looked up before the request and logout, so the later deletion uses the card
    // found here.
    val libraryCard = preferenceStore.getCard(libraryCardBarcodeNumber)
    // Both success variants, with or without a body, are handled the same way; other outcomes
    // change no state.
    when (val unregisterResult = analyticsHelper.unregister()) {
        is Outcome.SuccessWithNoResponseBody, is Outcome.Success<*> -> {
            userSessionManager.logout()
            libraryCard?.let { preferenceStore.deleteCard(it) }
            mutableBooleanState.value = true
        }
        is Outcome.Error<*> -> {
            // The error value is localized with this view model as the argument before it is
            // posted.
            val errorMessage = (unregisterResult.value as LocalizableError).localize(this)
            mutableStringState.value = errorMessage
        }
        else -> {}
    }
}
