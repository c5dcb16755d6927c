package dismiss

/**
 * What a screen's toolbar navigation button does: go back, or nothing (no button).
 */
enum class DismissAction { BACK, NONE }
