/*
 * Builds the borrowing tab's list in a fixed order from one account summary. getBorrowingData
 * hands each row's string key, navigation flow, optional count and optional feature to row.
 * listOfNotNull then drops the rows row returned as null, so a disabled feature removes only its
 * own row and the rest keep their order. Only the checked-out, coming-due, overdue and
 * ready-for-pickup rows take counts from the summary; all others get null. The only state kept
 * between calls is the feature provider and the strings given at construction.
 */
package app.loader

import app.features.LibraryFeature
import app.features.LibraryFeatures
import app.features.LocalizedStrings
import app.features.Translator
import app.strings.BorrowingKey
import app.strings.SavedLocaleProvider
import borrowing.BorrowingData
import borrowing.BorrowingItem
import borrowing.BorrowingItemAction
import borrowing.BorrowingRepository
import borrowing.NavigationItem
import com.selsanex.core.datamodels.AccountStatusModel
import com.selsanex.ui.viewhelpers.NavigationFlow

/**
 * The borrowing tab's rows (BorrowingRepositoryImpl): checked out and holds with their statuses,
 * then history, fees, interlibrary loans, messages and suggested purchases, the optional ones as
 * the library's features allow. Titles are the translated keys; each row opens its web page.
 */
class LibraryDataLoader(
    private val featureFlagProvider: LibraryFeatures,
    localeProvider: SavedLocaleProvider,
    strings: LocalizedStrings
) : BorrowingRepository {
    /**
     * The constructor's strings, held as a Translator so row can call getStringOrPlaceholder on
     * them for each title.
     */
    private val strings: Translator = strings

    /**
     * A null summary still yields every row the features allow, each with a null count. Example:
     * with borrowing history off and the other three features on, the list has 13 of its 14 rows,
     * and fees follows suspended holds directly.
     */
    override fun getBorrowingData(summary: AccountStatusModel?): BorrowingData = BorrowingData(
        listOfNotNull(
            row(BorrowingKey.HEADER_CHECKED_OUT, NavigationFlow.BORROWING_CHECKED_OUT, summary?.checkedOut),
            row(BorrowingKey.CHECKED_OUT_STATUS_OUT, NavigationFlow.BORROWING_OUT, null),
            row(BorrowingKey.CHECKED_OUT_STATUS_COMING_DUE, NavigationFlow.BORROWING_DUE_SOON, summary?.dueSoon),
            row(BorrowingKey.CHECKED_OUT_STATUS_OVERDUE, NavigationFlow.BORROWING_OVERDUE, summary?.overdue),
            row(BorrowingKey.HEADER_HOLD, NavigationFlow.BORROWING_HOLDS, null),
            row(BorrowingKey.HOLD_STATUS_READY_FOR_PICKUP, NavigationFlow.BORROWING_READY, summary?.holdsReady),
            row(BorrowingKey.HOLD_STATUS_READY_FOR_IN_TRANSIT, NavigationFlow.BORROWING_IN_TRANSIT, null),
            row(BorrowingKey.HOLD_STATUS_READY_FOR_NOT_YET_AVAILABLE, NavigationFlow.BORROWING_NOT_YET_AVAILABLE, null),
            row(BorrowingKey.HOLD_STATUS_READY_FOR_SUSPENDED, NavigationFlow.BORROWING_SUSPENDED, null),
            row(BorrowingKey.HEADER_BORROWING_HISTORY, NavigationFlow.BORROWING_HISTORY, null, LibraryFeature.BORROWING_HISTORY),
            row(BorrowingKey.HEADER_FEES, NavigationFlow.BORROWING_FEE_OWED, null),
            row(BorrowingKey.HEADER_INTERLIBRARY_LOAN_REQUESTS, NavigationFlow.BORROWING_INTERLIBRARY_LOANS, null, LibraryFeature.INTERLIBRARY_LOANS),
            row(BorrowingKey.HEADER_MESSAGES, NavigationFlow.BORROWING_MESSAGES, null, LibraryFeature.ACCOUNT_MESSAGES),
            row(BorrowingKey.HEADER_SUGGESTED_PURCHASES, NavigationFlow.BORROWING_SUGGESTED_PURCHASES, null, LibraryFeature.SUGGESTED_PURCHASES)
        )
    )

    /**
     * The feature is checked first: a row with no feature always appears, and one with a feature
     * appears only while isEnabled returns true. The same key is used twice, translated for the
     * shown title and passed untranslated to NavigationItem together with the flow.
     */
    private fun row(title: BorrowingKey, flow: NavigationFlow, count: Int?, feature: LibraryFeature? = null): BorrowingItem? =
        if (feature != null && !featureFlagProvider.isEnabled(feature)) null
        else BorrowingItem(strings.getStringOrPlaceholder(title.key), count,
            BorrowingItemAction.Navigate(NavigationItem(flow, title.key, null)))
}
