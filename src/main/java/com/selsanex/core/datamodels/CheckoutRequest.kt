package com.selsanex.core.datamodels

/** Body of LibraryService.checkout; its fields come with self-checkout. */
class CheckoutRequest
