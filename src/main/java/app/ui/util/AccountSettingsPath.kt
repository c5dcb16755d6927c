/*
 * URL path fragments that mark account settings pages for the web view client.
 */
package app.ui.util

enum class AccountSettingsPath(val value: String) {
  ACCOUNT_SETTINGS("account/username")
}
