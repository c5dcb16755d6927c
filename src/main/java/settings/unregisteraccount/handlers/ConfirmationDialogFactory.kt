/*
 * Builds the unregister confirmation dialog content, fetching each text from the view model at
 * call time.
 */
package settings.unregisteraccount.handlers

import app.rating.DialogMessage
import app.strings.SettingsStringKey
import app.strings.UnregisterStrings
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountViewModel

internal class ConfirmationDialogFactory(
    private val model: UnregisterAccountViewModel,
) : () -> DialogMessage {
    override fun invoke(): DialogMessage {
        // Argument order is title, message, confirm label, then the shared settings CANCEL label;
        // the trailing 1 is passed through unchanged.
        return DialogMessage(
                model.getStringOrPlaceholder(UnregisterStrings.CONFIRMATION_TITLE.key),
                model.getStringOrPlaceholder(UnregisterStrings.CONFIRMATION_MESSAGE.key),
                model.getStringOrPlaceholder(UnregisterStrings.CONFIRM_BUTTON.key),
                model.getStringOrPlaceholder(SettingsStringKey.CANCEL.key),
                1,
        )
    }
}
