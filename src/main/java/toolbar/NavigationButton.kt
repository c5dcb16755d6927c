package toolbar

/**
 * The button a screen's toolbar shows at its start.
 */
enum class NavigationButton {
    NONE,
    BACK,
    CLOSE
}
