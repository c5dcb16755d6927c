package borrowing

import com.selsanex.core.datamodels.AccountStatusModel

/** The borrowing tab's rows. */
interface BorrowingRepository {
    /** Each row opens its web page; counts come from the account's borrowing summary (none without it). */
    fun getBorrowingData(summary: AccountStatusModel?): BorrowingData
}
