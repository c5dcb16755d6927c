/*
 * Returns the user name from shared preference storage on each call, or an empty string when it is
 * null.
 */
package settings.unregisteraccount.handlers

import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountViewModel

internal class SurnameSupplier(
    private val model: UnregisterAccountViewModel,
) : () -> String {
    override fun invoke(): String {
        return model.sharedPreferenceStorage.getUserName() ?: ""
    }
}
