package settings

import androidx.lifecycle.MutableLiveData
import app.features.LibraryFeature
import app.features.LibraryFeatures
import app.prefs.UserPreferences
import app.crash.CrashReporter
import com.selsanex.ui.fragments.settings.SettingsViewModel

/** Whether a library feature is on. */
typealias FeatureState = Boolean

val SettingsViewModel.featureChecker: LibraryFeatures get() = featureFlagProvider

fun LibraryFeatures.check(feature: LibraryFeature): FeatureState = isEnabled(feature)

/** The signed-in user's name, as the last session refresh stored it. */
val SettingsViewModel.fullNameProvider: UserPreferences get() = sharedPreferenceStorage

fun UserPreferences.getFullName(): String? = userDisplayName

/** The crash log the view model gets as its accessibilityProvider. */
val SettingsViewModel.logger get() = accessibilityProvider

/** The sections the screen shows (the view model's own live data), and how they are rebuilt. */
@Suppress("UNCHECKED_CAST")
val SettingsViewModel.settingsState: MutableLiveData<List<SettingsSectionData>>
    get() = sections as MutableLiveData<List<SettingsSectionData>>

fun SettingsViewModel.buildSettingsState(): List<SettingsSectionData> = buildSections()

fun <T> MutableLiveData<T>.publish(value: T) {
    this.value = value
}

fun CrashReporter.log(message: String) = track(message)
