package com.selsanex.core.datamodels

/** A read barcode: its format flag (-1 unknown, null for typed entries) and its value. */
data class BarcodeScannerResponse(val type: Int? = null, val barcodeValue: String)
