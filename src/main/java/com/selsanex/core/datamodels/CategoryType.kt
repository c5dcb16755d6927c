package com.selsanex.core.datamodels

/**
 * value is the type's name in the remote config JSON.
 */
enum class CategoryType(val value: String) {
    SEARCH("search"),
    WEBVIEW("webview"),
    EXTERNAL_BROWSER("external_browser")
}
