package com.selsanex.core.datamodels

/** Answer of LibraryService.checkout; its fields come with self-checkout. */
class CheckoutDataModel
