/*
 * Supplies the activity with translated strings and with the preferences it uses to save session
 * time. Only the translator and preferences are kept as properties; the other constructor
 * parameters are accepted but not stored.
 */
package com.selsanex.ui.activities.main

import androidx.lifecycle.ViewModel
import com.bc.analytics.AnalyticsManager
import dagger.hilt.android.lifecycle.HiltViewModel
import app.features.LinkUrlProviderImpl
import app.features.Translator
import app.prefs.UserPreferences
import app.support.CheckoutRouter
import domain.SessionTimer
import javax.inject.Inject

@HiltViewModel
class MainViewModel @Inject constructor(
    private val stringLookup: Translator,
    linkUrlProviderImpl: LinkUrlProviderImpl,
    analyticsManager: AnalyticsManager,
    checkoutRouter: CheckoutRouter,
    internal val sharedPreferenceStorage: UserPreferences,
    sessionTimer: SessionTimer
) : ViewModel() {
    /**
     * Delegates the lookup to the injected Translator.
     */
    public fun translate(key: String): String {
        return stringLookup.getStringOrPlaceholder(key)
    }
}
