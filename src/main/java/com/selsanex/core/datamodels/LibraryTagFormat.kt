package com.selsanex.core.datamodels

/**
 * The data model of a library's RFID tags, which TagDecoder reads.
 */
enum class LibraryTagFormat {
    ALPHANUMERIC_3M,
    ISO_28560_2,
    ISO_28560_3
}
