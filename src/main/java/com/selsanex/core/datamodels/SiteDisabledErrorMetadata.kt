package com.selsanex.core.datamodels

import com.google.gson.Gson as Gson
import wd.JsonTreeReader
import wd.JsonTreeWriter

data class SiteDisabledErrorMetadata(val fullName: String?, val homeLink: String?) {

    companion object {
        /**
         * This returns null when the response or its meta is null. Otherwise meta goes through a
         * Gson JSON tree so its fields map onto this class.
         */
        fun from(errorResponse: ErrorGatewayData?): SiteDisabledErrorMetadata? {
            return errorResponse?.meta?.let {
                val gson = Gson()
                val jsonWriter = JsonTreeWriter()
                gson.toJson(it, it::class.java, jsonWriter)
                gson.fromJson(
                    JsonTreeReader(jsonWriter.get()),
                    SiteDisabledErrorMetadata::class.java
                )
            }
        }
    }
}
