package storage

/**
 * What to do when multiple accounts were turned off for a patron who has several cards.
 */
interface MultiAccountAction {
    val onMultipleAccounts: () -> Unit
}
