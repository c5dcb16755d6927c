package dismiss

/**
 * What a screen's toolbar navigation button does: go back, close the screen, or nothing (no button).
 */
enum class DismissAction { BACK, CLOSE, NONE }
