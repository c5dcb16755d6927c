/*
 * Returns the first character of the stored user name in upper case, so "maria" gives "M"; a null
 * name falls back to a single space.
 */
package settings.unregisteraccount.handlers

import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountViewModel

internal class InitialsSupplier(
    private val model: UnregisterAccountViewModel,
) : () -> String {
    override fun invoke(): String {
        return (model.sharedPreferenceStorage.getUserName() ?: " ")[0].toString().uppercase()
    }
}
