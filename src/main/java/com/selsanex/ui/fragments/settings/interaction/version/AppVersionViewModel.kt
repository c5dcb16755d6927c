/*
 * Supplies the text and colors for the version screen layout, each read from LocalizedStrings or
 * UserPreferences on first access and then cached; dismiss behavior is delegated wholesale to the
 * injected ManualDismissHandler.
 */
package com.selsanex.ui.fragments.settings.interaction.version

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dismiss.DismissHandler
import dismiss.ManualDismissHandler
import app.features.LocalizedStrings
import javax.inject.Inject
import app.prefs.UserPreferences

@HiltViewModel
class AppVersionViewModel @Inject constructor(
    localizedStrings: LocalizedStrings,
    sharedPreferenceStorage: UserPreferences,
    manualDismissHandler: ManualDismissHandler
) : ViewModel(), DismissHandler by manualDismissHandler {

    /**
     * Because of lazy, later changes in the source objects are not seen for the rest of this
     * ViewModel's lifetime.
     */
    val primary: String by lazy { localizedStrings.primary }
    val primaryColor: Int by lazy { localizedStrings.primaryColor }
    val secondaryColor: Int by lazy { localizedStrings.secondaryColor }
    val secondary: String by lazy { localizedStrings.secondary }
    val tertiary: String by lazy { localizedStrings.tertiary }
    val quaternary: String by lazy { sharedPreferenceStorage.quaternary }

}
