package com.selsanex.core.datamodels

import app.strings.HomeStrings

/** Answer of LibraryService.getAccountDashboard: the account's borrowing counts and its for-later shelf. */
data class AccountDashboard(
    val checkedOut: Int? = null,
    val overdue: Int? = null,
    val dueSoon: Int? = null,
    val holdsReady: Int? = null,
    val fines: Double? = null,
    val forLater: List<BibsData>? = null
) {
    /** The home section of the for-later shelf: a row of its bibs. */
    fun mapToData() = DashboardSection(
        DashboardSectionType.FOR_LATER_SHELF, HomeStrings.FOR_LATER_SHELF.key,
        listOf(DashboardData(expandableItems = forLater.orEmpty()))
    )
}
