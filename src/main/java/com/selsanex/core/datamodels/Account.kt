package com.selsanex.core.datamodels

import java.util.Date

/** A library account of the signed-in user (SessionDataModel entities). */
data class Account(
    val id: Long,
    val libId: Long?,
    val barcode: String?,
    val expiryDate: Date?,
    val preferredLocations: List<String>?
)
