package app.ui.util

/**
 * Declaration order sets the ordinals and the order of values().
 */
internal enum class StatusTone { CRITICAL, NEUTRAL, SUCCESS }
