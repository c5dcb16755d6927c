package librarycard

/** Why a card is removed: the user chose it (MANUAL) or its stored PIN no longer signs in (FORCED). */
enum class RefreshReason {
    MANUAL,
    FORCED
}
