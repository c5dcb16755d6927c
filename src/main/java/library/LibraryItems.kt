package library

/** The borrowing tab's rows besides its statuses (borrowing.BorrowingItem): a section header. */
sealed class LibraryItems {
    data class Config(val title: String) : LibraryItems()
}
