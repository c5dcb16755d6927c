/*
 * Produces the unregister screen message by passing the view model, the MESSAGE key and a
 * libraryName value taken from the view model to d_2.K.
 */
package settings.unregisteraccount.handlers

import app.strings.UnregisterStrings
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountViewModel
import com.google.android.play.core.appupdate.d_2

internal class MessageSupplier(
    private val model: UnregisterAccountViewModel,
) : () -> String {
    override fun invoke(): String {
        return d_2.K(
            model,
            UnregisterStrings.MESSAGE.key,
            mapOf("libraryName" to model.getLibraryName()),
        )
    }
}
