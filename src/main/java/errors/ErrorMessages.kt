package errors

import app.features.Translator
import app.rating.DialogMessage
import app.strings.LocalizableError
import app.strings.SettingsStringKey

/** The error in a dialog whose positive button has the text of [positiveKey]; cancel closes it. */
fun LocalizableError.toDialogMessage(translator: Translator, positiveKey: String) = DialogMessage(
    title = titleKey?.let { translator.getStringOrPlaceholder(it) },
    description = localize(translator),
    positiveActionText = translator.getStringOrPlaceholder(positiveKey),
    negativeActionText = translator.getStringOrPlaceholder(SettingsStringKey.CANCEL.key)
)

/** The error as a snackbar's text. */
fun LocalizableError.toSnackbarMessage(translator: Translator) = DialogMessage(description = localize(translator))
