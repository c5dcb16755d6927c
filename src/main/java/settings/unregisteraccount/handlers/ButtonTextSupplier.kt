/*
 * Supplies the unregister button label, looked up through the view model's getStringOrPlaceholder
 * with the BUTTON_TEXT key on every call.
 */
package settings.unregisteraccount.handlers

import app.strings.UnregisterStrings
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountViewModel

internal class ButtonTextSupplier(
    private val model: UnregisterAccountViewModel,
) : () -> String {
    override fun invoke(): String {
        return model.getStringOrPlaceholder(UnregisterStrings.BUTTON_TEXT.key)
    }
}
