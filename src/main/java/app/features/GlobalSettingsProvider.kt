/*
 * Contract for global settings: a nullable getter, and a load that returns success or a
 * localizable error.
 */
package app.features

import app.strings.LocalizableError
import com.selsanex.core.datamodels.GlobalSettings
import com.selsanex.core.datamodels.Outcome

interface GlobalSettingsProvider {
    fun getSettings(): GlobalSettings?
    fun loadSettings(): Outcome<GlobalSettings, LocalizableError>
}
