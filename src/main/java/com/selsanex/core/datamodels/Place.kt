/*
 * Holds a place's optional name and no other fields.
 */
package com.selsanex.core.datamodels

data class Place(
    val name: String?,
)
