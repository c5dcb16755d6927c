/*
 * Resolves link URLs from the per-locale target tables in global settings and fills the
 * (libraryName) placeholder according to the selected environment. Custom links come from the
 * stored library gateway data rather than from settings.
 */
package app.features

import app.prefs.UserPreferences
import app.strings.LocaleKey
import app.strings.LocaleProvider
import app.strings.SavedLocaleProvider
import app.templates.fillTemplate
import app.util.Dispatcher
import com.selsanex.core.datamodels.MobileAppCustomLink
import com.selsanex.core.helpers.qahelpers.Environment

class LinkUrlProviderImpl(
    private val globalSettingsProvider: GlobalSettingsProvider,
    private val sharedPreferenceStorage: UserPreferences,
    localeProvider: SavedLocaleProvider,
    private val dependencies: Dispatcher
) : LinkUrlProvider {
    private val localeProvider: LocaleProvider = localeProvider
    private val defaultLocale = LocaleKey.DEFAULT_LOCALE.key

    /**
     * The saved locale's tag is tried first, then the default locale. Because the sequence is
     * lazy, the default locale is read only when the first lookup yields null (no settings, no
     * locale entry, no target or no url). With identifier "abc", DEMO gives "abc.demo", STAGING
     * gives "abc.stage", QA gives "abc-qa.stage" and any other environment gives "abc".
     */
    override fun getLinkUrl(key: String): String? = arrayOf(localeProvider.locale?.toLanguageTag(), defaultLocale)
        .asSequence()
        .mapNotNull {
            // Skips the saved locale when none is set.
            if (it == null) return@mapNotNull null
            val environment = sharedPreferenceStorage.selectedEnvironment
            val libraryNameExtra = if (environment == Environment.QA) "-qa" else ""
            // A null library identifier leaves only the suffix, so QA with no identifier gives
            // "-qa.stage".
            val libraryName = "${dependencies.payload.selectedLibraryIdentifier ?: ""}$libraryNameExtra"

            when (sharedPreferenceStorage.selectedEnvironment) {
                Environment.DEMO ->
                    globalSettingsProvider.getSettings()?.globalSettings?.get(it)?.targets?.get(key)?.url
                        ?.fillTemplate(
                            mapOf(
                                "(libraryName)" to
                                        "${libraryName}.demo"
                            )
                        )
                Environment.STAGING, Environment.QA ->
                    globalSettingsProvider.getSettings()?.globalSettings?.get(it)?.targets?.get(key)?.url
                        ?.fillTemplate(
                            mapOf(
                                "(libraryName)"
                                        to "${libraryName}.stage"
                            )
                        )
                else -> globalSettingsProvider.getSettings()?.globalSettings?.get(it)?.targets?.get(key)?.url
                    ?.fillTemplate(mapOf("(libraryName)" to libraryName))
            }
        }
        .firstOrNull()

    /**
     * Null when no gateway data is stored.
     */
    override fun getCustomLinks(): List<MobileAppCustomLink>? =
        sharedPreferenceStorage.libraryGatewayData?.customLinks
}
