package com.selsanex.core.datamodels

/**
 * A link the library adds to the home screen.
 */
data class MobileAppCustomLink(
    val title: String?,
    val url: String?
)
