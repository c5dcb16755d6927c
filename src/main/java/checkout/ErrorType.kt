package checkout

/** What failed, as the checkout error screens receive it (by name) in their arguments. */
enum class ErrorType {
    CHECKOUT,
    DEACTIVATE_SECURITY,
    UNKNOWN_LOAD_ERROR
}
