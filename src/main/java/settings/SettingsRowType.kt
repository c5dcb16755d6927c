package settings

/**
 * Represents the view type of the row in the RecyclerView.
 */
enum class SettingsRowType {
    /**
     * Declaration order fixes each constant's ordinal, so reordering changes them.
     */
    ROWS,
    LOGOUT,
    CARD,
}
