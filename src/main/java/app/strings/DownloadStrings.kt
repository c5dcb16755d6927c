/*
 * Maps download messages to lookup keys; the key stays private and is read through getKey.
 */
package app.strings

enum class DownloadStrings(
    private val key: String
) {
    DOWNLOAD_NOT_ALLOWED("downloadNotAllowed"),
    DOWNLOAD_COMPLETED("downloadCompleted"),
    STORAGE_PERMISSION_MESSAGE("storagePermissionRequiredAndroid"),
    OPEN_SETTINGS("openSettings");

    fun getKey(): String = key
}
