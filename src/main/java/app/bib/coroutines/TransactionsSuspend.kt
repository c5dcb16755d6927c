package app.bib.coroutines

class TransactionsSuspend(
    private val manager: BibManagerImpl,
    private val userId: String
) {

    /**
     * Uses the stored account id, as the shelf calls do.
     */
    suspend operator fun invoke() = manager.bibApi.getTransactions(
        libraryId = manager.sharedPreferenceStorage.accountId,
        userId = userId
    )
}
