/*
 * Private Gson helper that converts a nullable map to type T through a JSON tree; a null map
 * becomes JsonNull.
 */
@file:JvmName("SiteDisabledErrorMetadataKt")

package com.selsanex.core.datamodels

import com.google.gson.Gson as Gson
import com.google.gson.JsonNull as JsonNull

private inline fun <reified T> Gson.fromMap(map: Map<String, Any>?): T {
    val parsedMap = map?.let {
        this.toJsonTree(it, it::class.java)
    } ?: JsonNull.INSTANCE

    return this.fromJson(
        parsedMap,
        T::class.java
    )
}
