/*
 * Enumerates permissions; UGC_FREE_TEXT is its only constant.
 */
package com.selsanex.core.datamodels

enum class Permission {
    UGC_FREE_TEXT,
}
