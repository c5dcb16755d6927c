package com.selsanex.core.datamodels

/** An item checked out in this session: the gateway's answer, and the bib and format it was found as. */
data class CheckedOutItem(val metadataId: String?, var barcode: String?, val title: String?, val dueDate: String?) {
    var searchBibData: SearchBibData? = null
    var bibAvailabilityFormat: BibAvailabilityFormat? = null
}
