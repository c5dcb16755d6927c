package com.selsanex.core.datamodels

/** Answer of LibraryService.getAccountStatus (borrowing summary): the account's borrowing counts. */
data class AccountStatusModel(
    val checkedOut: Int? = null,
    val overdue: Int? = null,
    val dueSoon: Int? = null,
    val holdsReady: Int? = null,
    val fines: Double? = null
) {
    fun mapToData() = AccountStatus(overdue, dueSoon, holdsReady, fines)
}
