/*
 * Combines the p_2 contract with access to a SettingsActions instance.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner as p_2
import app.cards.CardsStorageImpl as SettingsActions

interface FeatureOwner : p_2 {
    fun settingsActions(): SettingsActions
}
