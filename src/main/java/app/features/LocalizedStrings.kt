/*
 * Looks up strings in the per-locale string tables of global settings, trying the saved locale
 * before the default locale. Count and fraction strings are formatted by choosing a template by
 * category. It also supplies the app label, the library name and the parts of the locale tag.
 */
package app.features

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.numbers.toQuantityLabel
import app.prefs.UserPreferences
import app.strings.CommonStringKey
import app.strings.LocaleKey
import app.strings.LocaleProvider
import app.strings.SavedLocaleProvider
import java.text.NumberFormat
import java.util.Locale

class LocalizedStrings(
    private val context: Context,
    private val globalSettingsProvider: GlobalSettingsProvider,
    private val sharedPreferenceStorage: UserPreferences,
    localeProvider: SavedLocaleProvider
) : Translator {
    private val localeProvider: LocaleProvider = localeProvider
    private val defaultLocale = LocaleKey.DEFAULT_LOCALE.key

    /**
     * API 33 and later use the ApplicationInfoFlags overload, and older versions use the int flag.
     * A package that is not found gives an empty name.
     */
    override fun getAppName(): String = try {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.ApplicationInfoFlags.of(0)
            )
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
        }.let { context.packageManager.getApplicationLabel(it).toString() })
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    /**
     * A missing key shows up wrapped, e.g. "title" becomes "????title????".
     */
    override fun getStringOrPlaceholder(key: String): String =
        getStringOrDefault(key, "????$key????")


    override fun formatCountString(
        hashMap: HashMap<CountCategory, String>,
        count: Int
    ): String {
        // Only exact matches pick a category: 0 gives ZERO, 1 gives ONE, and 5 or -1 give OTHER.
        val countCategory = CountCategory.valueMap[count] ?: CountCategory.OTHER
        // If the map has no template for the category, the null is turned into the text "null".
        val format = hashMap[countCategory].toString()
        val countText = count.toQuantityLabel(localeProvider)

        return com.google.android.play.core.appupdate.d_2.K(this, format, mapOf("count" to countText))
    }

    /**
     * Lazy, so the default locale is looked up only when the saved locale has no entry. An entry
     * that exists, even an empty one, wins over the default locale.
     */
    override fun getStringOrDefault(key: String, fallbackValue: String): String =
        arrayOf(localeProvider.locale?.toLanguageTag(), defaultLocale)
            .asSequence()
            .mapNotNull { localeKey ->
                localeKey?.let {
                    globalSettingsProvider.getSettings()?.globalSettings?.get(it)?.strings?.get(key)
                }
            }
            .firstOrNull() ?: fallbackValue

    /**
     * Gives the same result as getStringOrPlaceholder for every key.
     */
    override fun getString(key: String): String {
        // Like getStringOrDefault, the saved locale is consulted first, then the default locale.
        return arrayOf(localeProvider.locale?.toLanguageTag(), defaultLocale)
            .asSequence()
            .mapNotNull { localeKey ->
                localeKey?.let {
                    globalSettingsProvider.getSettings()?.globalSettings?.get(it)?.strings?.get(key)
                }
            }
            .firstOrNull() ?: "????$key????"

    }

    override fun getLoadingLabel(): String =
        getStringOrPlaceholder(CommonStringKey.LOADING_ACCESSIBILITY_LABEL.key)

    /**
     * Empty when there is no gateway data or no full name.
     */
    override fun getLibraryName(): String = sharedPreferenceStorage.libraryGatewayData?.fullName ?: ""

    override fun formatFractionString(
        hashMap: HashMap<FractionCategory, String>,
        fraction: Float
    ): String {
        // Float keys must match exactly: 0.5f gives ZERO_HALF, while 0.25f and 2.0f give OTHER.
        val fractionCategory =
            FractionCategory.valueMap[fraction] ?: FractionCategory.OTHER
        val template = hashMap[fractionCategory].toString()
        // Uses the saved locale, or the device default when none is saved. For example, 0.5 is
        // written "0,5" under a German locale.
        val fractionAsText =
            NumberFormat.getNumberInstance(localeProvider.locale ?: Locale.getDefault())
                .format(fraction)

        return com.google.android.play.core.appupdate.d_2.K(this, template, mapOf("count" to fractionAsText))
    }

    /**
     * With no saved locale on an en-US device this is "en-US", so getLanguageCode gives "en" and
     * getCountryCode gives "US".
     */
    override fun getLocaleTag(): String = (localeProvider.locale ?: Locale.getDefault()).toLanguageTag()

    override fun getLanguageCode(): String = Locale.forLanguageTag(getLocaleTag()).language

    override fun getCountryCode(): String = Locale.forLanguageTag(getLocaleTag()).country
}
