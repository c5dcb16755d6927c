/*
 * Maps the settings string keys that open web pages to their navigation flow; every other key
 * yields null.
 */
package settings

import app.strings.SettingsStringKey
import com.selsanex.ui.viewhelpers.SettingsNavigationFlow

fun SettingsStringKey.toNavigationFlow(): SettingsNavigationFlow? =
    when (this) {
        SettingsStringKey.TERMS_OF_SERVICE -> SettingsNavigationFlow.SETTINGS_TERMS_OF_SERVICE
        SettingsStringKey.ACCESSIBILITY_STATEMENT -> SettingsNavigationFlow.SETTINGS_ACCESSIBILITY
        SettingsStringKey.PRIVACY -> SettingsNavigationFlow.SETTINGS_PRIVACY
        SettingsStringKey.ACCOUNT_SETTINGS -> SettingsNavigationFlow.SETTINGS_ACCOUNT_SETTINGS
        else -> {
            null
        }
    }

/** The callers' name for toNavigationFlow. */
object SettingsFlowMapper {
    /**
     * Both members delegate to the extension, so they always return the same flow for a key.
     */
    fun toNavigationFlow(key: SettingsStringKey): SettingsNavigationFlow? = key.toNavigationFlow()

    fun flowFor(key: SettingsStringKey): SettingsNavigationFlow? = key.toNavigationFlow()
}
