package com.selsanex.core.datamodels

/**
 * A branch of the library (LibraryInformation.branchList); code is what preferred locations store.
 * address is the short address the preferred-locations screen fills in from the locations.
 */
data class BranchData(val code: String?, val name: String?) {
    var address: String? = null
}
