/*
 * Builds a fixed list of rows for the about screen, each pairing a localized title with a
 * navigation target. Titles come from the delegated Translator through getStringOrPlaceholder.
 * Targets are either fixed SettingsNavigation values or values worked out by getNavigationFlow.
 * The list is built once, when the view model is constructed, and exposed through rows for the
 * fragment to observe.
 */
package com.selsanex.ui.fragments.settings.interaction.aboutthisapp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import clock.SystemTimer
import dismiss.DismissHandler
import dismiss.ManualDismissHandler
import app.features.LocalizedStrings
import app.features.Translator
import settings.SettingsFlowMapper
import settings.SettingsNavigation
import settings.SettingsRowData
import app.strings.SettingsStringKey
import timing.Timer

class AboutAppViewModel(
    localizedStrings: LocalizedStrings,
    dismissHandler: ManualDismissHandler,
    timer: SystemTimer
): ViewModel(), Translator by localizedStrings, DismissHandler by dismissHandler {

    private val timer: Timer = timer

    private val actionsLazy = lazy { SettingsStringKey.values().map { getNavigationFlow(it) } }
    private val titlesLazy = lazy { SettingsStringKey.values().map { getStringOrPlaceholder(it.key) } }
    /**
     * All six rows are built in this initializer, so every title lookup and flow mapping happens
     * during construction, not when the fragment observes.
     */
    val rows: MutableLiveData<List<SettingsRowData>> = MutableLiveData(
        listOf(
            createRow(SettingsStringKey.APP_VERSION, SettingsNavigation.About),
            createRow(SettingsStringKey.HELP, SettingsNavigation.AccessibilityStatement),
            createRow(SettingsStringKey.TERMS_OF_SERVICE, getNavigationFlow(SettingsStringKey.TERMS_OF_SERVICE)),
            createRow(SettingsStringKey.PRIVACY, getNavigationFlow(SettingsStringKey.PRIVACY)),
            createRow(SettingsStringKey.ACCESSIBILITY_STATEMENT, getNavigationFlow(SettingsStringKey.ACCESSIBILITY_STATEMENT)),
            createRow(SettingsStringKey.UNREGISTER_ACCOUNT, SettingsNavigation.ContactUs)
        )
    )

    private fun createRow(key: SettingsStringKey, actionType: SettingsNavigation) =
        SettingsRowData(getStringOrPlaceholder(key.key), actionType, null)

    /**
     * If the mapper returns null for a key, the row falls back to TermsOfService. Otherwise it
     * becomes a WebView2 holding the key's string, the mapped flow and false.
     */
    private fun getNavigationFlow(key: SettingsStringKey): SettingsNavigation {
        val flow = SettingsFlowMapper.toNavigationFlow(key)
        return if (flow == null) SettingsNavigation.TermsOfService else SettingsNavigation.WebView2(
            key.key, flow, false
        )
    }
}
