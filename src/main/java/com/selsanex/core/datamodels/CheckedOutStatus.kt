/*
 * Three states of a checked-out item: out, coming due, overdue.
 */
package com.selsanex.core.datamodels

enum class CheckedOutStatus {
    OUT,
    COMING_DUE,
    OVERDUE
}
