package com.selsanex.core.datamodels

/** Body of LibraryService.checkout: the account borrowing, the bib (metadataId) and the item's barcode. */
class CheckoutRequest(
    val accountId: Long,
    val metadataId: String,
    val barcode: String,
)
