package app.prefs

/** Whether multiple library cards were enabled when the app last started. */
enum class PreviousMultiAccountState {
    ENABLED,
    DISABLED
}
