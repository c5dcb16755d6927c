package com.selsanex.core.datamodels

/** The account's borrowing counts the home tiles show (overdue, due soon, ready for pickup, fees owed). */
data class AccountStatus(
    val overdue: Int? = null,
    val dueSoon: Int? = null,
    val ready: Int? = null,
    val feeOwed: Double? = null
)
