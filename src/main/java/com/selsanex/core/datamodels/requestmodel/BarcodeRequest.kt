package com.selsanex.core.datamodels.requestmodel

/** Body of a password (PIN) reset request: the library card number. */
data class BarcodeRequest(val barcode: String)
