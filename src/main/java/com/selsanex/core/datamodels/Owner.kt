/*
 * Wraps a single nullable Long id.
 */
package com.selsanex.core.datamodels

data class Owner(
    val id: Long?,
)
