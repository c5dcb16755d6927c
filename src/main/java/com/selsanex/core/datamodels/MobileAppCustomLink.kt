package com.selsanex.core.datamodels

/** A link of the library's own shown in the app (LibraryInformation.customLinks). */
data class MobileAppCustomLink(val title: String?, val url: String?)
