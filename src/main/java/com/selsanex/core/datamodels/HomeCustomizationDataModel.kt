package com.selsanex.core.datamodels

import app.strings.HomeStrings

/**
 * A home screen section as stored in "homeCustomizationSettings": its title key, its place in the
 * order, whether it is shown, and an id the customization list tells rows apart by.
 */
data class HomeCustomizationDataModel(
    val header: HomeStrings,
    var position: Int,
    var isVisible: Boolean,
    val sectionId: String = header.key
)
