package com.selsanex.core.datamodels

/** Answer of LibraryService.checkout: the item checked out and when it is due (ISO 8601). */
class CheckoutDataModel(
    val metadataId: String?,
    val barcode: String?,
    val title: String?,
    val dueDate: String?,
) {
    fun mapToData() = CheckedOutItem(metadataId, barcode, title, dueDate)
}
