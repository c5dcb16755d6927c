package com.selsanex.core.datamodels

/** The shelves a title can be put on, with the gateway's name of each. */
enum class ShelfType(val identifier: String) {
    FOR_LATER("for_later"),
    COMPLETED("completed")
}
