/*
 * One settings section: its header text, its rows and the view type used for them.
 */
package settings

data class SettingsSectionData(
    val headerName: String,
    val rowList: List<SettingsRowData>,
    val viewType: SettingsRowType
)
