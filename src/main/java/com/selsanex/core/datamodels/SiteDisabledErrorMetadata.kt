/*
 * Converts an error response's meta into SiteDisabledErrorMetadata by round-tripping it through a
 * Gson JSON tree, and returns null when the response or meta is null.
 */
package com.selsanex.core.datamodels

import com.google.gson.Gson as Gson

data class SiteDisabledErrorMetadata(val fullName: String?, val homeLink: String?) {

    companion object {
        fun from(errorResponse: ErrorGatewayData?): SiteDisabledErrorMetadata? {
            return errorResponse?.meta?.let {
                val gson = Gson()
                val jsonTree = gson.toJsonTree(it, it::class.java)
                gson.fromJson(
                    jsonTree,
                    SiteDisabledErrorMetadata::class.java
                )
            }
        }
    }
}
