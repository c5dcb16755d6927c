package com.selsanex.ui.activities.appswitcher

import androidx.lifecycle.ViewModel
import app.arrays.ArrayUtils
import app.prefs.UserPreferences

/**
 * The app switcher's view model (the screen that picks a library in the multi-library build). DI
 * builds it; no screen of this build's manifest shows it.
 */
class AppSwitcherViewModel(
    private val appModule: ArrayUtils,
    private val sharedPreferenceStorage: UserPreferences,
) : ViewModel()
