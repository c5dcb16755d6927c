/*
 * Maps the gateway's message list to SystemMessageData, one entry per message in order; a null
 * list gives an empty result.
 */
package com.selsanex.core.datamodels

import java.text.SimpleDateFormat
import java.util.Locale

/** Answer of LibraryService.getSystemMessages: the library's messages (updated as yyyy-MM-dd'T'HH:mm:ss). */
data class SystemMessageDataModel(val messages: List<SystemMessage>?) {
    data class SystemMessage(val id: Long?, val title: String?, val source: String?, val text: String?, val updated: String?)

    fun mapToData(): List<SystemMessageData> = messages.orEmpty().map {
        /**
         * A stamp that doesn't match the pattern becomes a null date instead of throwing.
         */
        SystemMessageData(it.id, it.title, it.source, it.text, it.updated?.let { date ->
            runCatching { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(date) }.getOrNull()
        })
    }
}
