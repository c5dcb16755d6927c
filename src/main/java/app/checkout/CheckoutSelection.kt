package app.checkout

/** The account the items are checked out for, as the checkout screen lists it. */
data class CheckoutSelection(val accountId: Long, val name: String?)
