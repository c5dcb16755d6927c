package com.selsanex.core.datamodels

/** Answer of LibraryService.getAccountStatus (borrowing summary): the account's borrowing counts. */
class AccountStatusModel(
    val checkedOut: Int?,
    val overdue: Int?,
    val dueSoon: Int?,
    val holdsReady: Int?,
    val fines: Double?
)
