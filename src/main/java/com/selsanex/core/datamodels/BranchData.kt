package com.selsanex.core.datamodels

/** A branch of the library (LibraryInformation.branchList); code is what preferred locations store. */
data class BranchData(val code: String?, val name: String?)
