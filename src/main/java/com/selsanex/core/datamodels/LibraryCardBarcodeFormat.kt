package com.selsanex.core.datamodels

/** The symbologies a library's cards are printed in (LibraryInformation.libraryCardBarcodeFormat). */
enum class LibraryCardBarcodeFormat { CODE_128, CODE_39, CODABAR, ITF }
