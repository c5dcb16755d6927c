/*
 * Display data for the user card item in the settings list; the color and the avatar may each be
 * absent.
 */
package settings

data class UserCard(
    val name: String,
    val assignedColor: String?,
    val actionText: String,
    val avatarUrl: String?,
    val contentDescription: String,
)
