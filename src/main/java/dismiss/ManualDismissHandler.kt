package dismiss

import app.features.Translator
import app.strings.CommonStringKey

/**
 * BACK is labelled with the "navigate up" string, CLOSE with the "navigate close" one; NONE has no button, so no label.
 */
class ManualDismissHandler(private val translator: Translator) : DismissHandler {
    override fun dismissLabel(dismissAction: DismissAction): String =
        when (dismissAction) {
            DismissAction.BACK -> translator.getStringOrPlaceholder(CommonStringKey.NAVIGATE_UP.key)
            DismissAction.CLOSE -> translator.getStringOrPlaceholder(CommonStringKey.NAVIGATE_CLOSE.key)
            DismissAction.NONE -> ""
        }
}
