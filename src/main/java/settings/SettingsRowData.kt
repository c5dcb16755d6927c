/*
 * Data for one settings row: its title, navigation target, an optional user card and an avatar
 * flag that defaults to false.
 */
package settings

data class SettingsRowData(
    val rowTitle: String,
    val navigationType: SettingsNavigation,
    val libraryCard: UserCard? = null,
    val isAvatarVisible: Boolean = false
)
