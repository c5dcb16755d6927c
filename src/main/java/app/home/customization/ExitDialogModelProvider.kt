/*
 * Builds the exit-without-saving dialog content, using the view model as the string lookup.
 * Strings are resolved on each call. The title and message come from settings keys, the positive
 * button from the common confirm key, and the negative button from the settings cancel key.
 */
package app.home.customization

import com.selsanex.ui.fragments.settings.customization.CustomizeHomeScreenViewModel
import app.rating.DialogMessage
import app.strings.CommonStringKey
import app.strings.SettingsStringKey

class ExitDialogModelProvider(
    private val viewModel: CustomizeHomeScreenViewModel
) : () -> DialogMessage {
    override fun invoke(): DialogMessage =
        DialogMessage(
            title = viewModel.getStringOrPlaceholder(SettingsStringKey.EXIT_WITHOUT_SAVING_TITLE.key),
            description = viewModel.getStringOrPlaceholder(SettingsStringKey.EXIT_WITHOUT_SAVING_MESSAGE.key),
            positiveActionText = viewModel.getStringOrPlaceholder(CommonStringKey.CONFIRM.key),
            negativeActionText = viewModel.getStringOrPlaceholder(SettingsStringKey.CANCEL.key),
        )
}
