package app.bib.coroutines

class TransactionsSuspend(
    private val manager: BibManagerImpl,
    private val userId: String
) {

    /**
     * Uses the stored library id, while the shelf calls use the account id.
     */
    suspend operator fun invoke() = manager.bibApi.getTransactions(
        libraryId = manager.sharedPreferenceStorage.getLibraryId(),
        userId = userId
    )
}
