package settings

import androidx.lifecycle.ViewModelProvider
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.ui.fragments.settings.SettingsFragment
import com.selsanex.ui.fragments.settings.SettingsViewModel
import com.selsanex.ui.fragments.shared.SharedViewModel

/** The settings screen's view model (the one its `by viewModels()` gives). */
val SettingsFragment.viewModel: SettingsViewModel get() = ViewModelProvider(this)[SettingsViewModel::class.java]

fun SettingsFragment.viewModel(): SettingsViewModel = viewModel

/** A screen opened from settings was closed: settings is on screen again and counts as seen. */
fun SettingsFragment.dismiss() =
    ViewModelProvider(requireActivity())[SharedViewModel::class.java].trackPage(AnalyticsScreenName.SETTINGS)

/** Another card or account is in use: the session is refreshed and the sections rebuilt. */
suspend fun SettingsViewModel.refreshUserData() = RefreshUserDataJob(this)()

/** After logout the stored user is gone: the sections are rebuilt without it. */
fun SettingsViewModel.clearCachedUserData() = settingsState.publish(buildSettingsState())

/**
 * The hub's list rows from the view model's sections, in order: a card section gives its card rows, a
 * section of rows its title as a header (when it has one) and then its rows, the logout section its button.
 */
fun List<SettingsSectionData>.toSettingsItems(): List<SettingsAdapter.SettingsItem> = flatMap { section ->
    when (section.viewType) {
        SettingsRowType.CARD -> section.rowList.mapNotNull { row -> row.libraryCard?.let { SettingsAdapter.SettingsItem.UserCardItem(it) } }
        SettingsRowType.LOGOUT -> listOf(SettingsAdapter.SettingsItem.Logout(section.headerName, section.headerName))
        SettingsRowType.ROWS -> listOfNotNull(section.headerName.takeIf { it.isNotEmpty() }?.let { SettingsAdapter.SettingsItem.Header(it, it, 0) }) +
            section.rowList.map { SettingsAdapter.SettingsItem.RowItems(it.rowTitle, it.rowTitle, it.navigationType, it.isAvatarVisible) }
    }
}

/** A plain list of rows (the about screen's) as the adapter's row items. */
fun List<SettingsRowData>.toRowItems(): List<SettingsAdapter.SettingsItem> =
    listOf(SettingsSectionData("", this, SettingsRowType.ROWS)).toSettingsItems()
