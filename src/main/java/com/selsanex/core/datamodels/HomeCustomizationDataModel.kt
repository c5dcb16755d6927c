package com.selsanex.core.datamodels

import app.strings.HomeStrings

/** A home screen section as stored in "homeCustomizationSettings": its header, place and visibility. */
data class HomeCustomizationDataModel(
    val header: HomeStrings,
    val position: Int,
    val isVisible: Boolean,
    val sectionId: String? = null
)
