/*
 * Three tones for showing a status: critical, neutral or success.
 */
package app.ui.util

enum class StatusTone { CRITICAL, NEUTRAL, SUCCESS }
